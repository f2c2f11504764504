/*
 * Confirms the text dialog. If the EditText is empty it shows a toast. Otherwise it hides the
 * keyboard, closes the dialog, adds a text sticker to the host's sticker view, and swaps the main
 * buttons for the text controls. Mode 0 expects a MainActivity host and any other mode
 * PhotoFrames, and both branches run the same steps on their own host's fields.
 * HideOverlayTouchListener later reverses the button swap on MainActivity.
 */
package app.listeners;

import android.app.Dialog;
import android.graphics.Typeface;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import com.xiaopo.flying.sticker.TextSticker;

import com.cyletia.Christmas.Video.Maker.with.music.MainActivity;
import com.cyletia.Christmas.Video.Maker.with.music.PhotoFrames;
import com.cyletia.Christmas.Video.Maker.with.music.R;
import com.xiaopo.flying.sticker.StickerView;

import java.util.Objects;

public final class TextInputClickListener implements View.OnClickListener {

    public final AppCompatActivity host;
    public final EditText input;
    public final Dialog dialog;
    public final int mode;

    public TextInputClickListener(AppCompatActivity host, EditText input, Dialog dialog, int mode) {
        this.mode = mode;
        this.host = host;
        this.input = input;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0: {
                MainActivity mainActivity = (MainActivity) this.host;
                EditText editText = this.input;
                Dialog dialog = this.dialog;
                // A null host stops here with a NullPointerException before the dialog or any view
                // is touched.
                Objects.requireNonNull(mainActivity);
                // On empty input the dialog stays open and only a long toast is shown. No sticker
                // is added.
                if (editText.getText().toString().equals("")) {
                    Toast.makeText(mainActivity.getApplicationContext(), "Please Enter Text..", Toast.LENGTH_LONG).show();
                } else {
                    ((InputMethodManager) mainActivity.getSystemService("input_method")).hideSoftInputFromWindow(editText.getWindowToken(), 0);
                    // The keyboard is hidden with the EditText's window token, read before the
                    // dialog holding that EditText is dismissed.
                    dialog.dismiss();
                    final TextSticker textSticker = new TextSticker(mainActivity.getApplicationContext());
                    // The sticker receives the Editable itself rather than a String copy, so it
                    // holds the same text object as the EditText.
                    textSticker.text = editText.getText();
                    // The typeface is loaded from assets on every confirm. createFromAsset throws
                    // if that asset path is missing.
                    textSticker.setTypeface(Typeface.createFromAsset(mainActivity.getAssets(), "fonts/Aquire.otf"));
                    textSticker.setTextColor(mainActivity.getResources().getColor(R.color.white));
                    // The alpha goes on the whole sticker view, not just the new sticker, so every
                    // sticker already shown is affected too.
                    mainActivity.stickerView.setAlpha(editText.getAlpha());
                    // refreshLayout comes after text, typeface and colour are all set, so whatever
                    // it computes uses the final values.
                    textSticker.refreshLayout();
                    StickerView stickerView = mainActivity.stickerView;
                    // constrained is set and a redraw is queued before the sticker is added.
                    stickerView.constrained = true;
                    stickerView.postInvalidate();
                    mainActivity.stickerView.addSticker(textSticker, "text");
                    mainActivity.stickerView.hideBorder();
                    // The text controls replace the main buttons, which still keep their space in the
                    // layout.
                    mainActivity.textButtons.setVisibility(View.VISIBLE);
                    mainActivity.mainButtons.setVisibility(View.INVISIBLE);
                }
                return;
            }
            default: {
                PhotoFrames photoFrames = (PhotoFrames) this.host;
                EditText editText = this.input;
                Dialog dialog = this.dialog;
                Objects.requireNonNull(photoFrames);
                // Same check as mode 0: only an exactly empty string is refused, so input of just
                // spaces still becomes a sticker.
                if (editText.getText().toString().equals("")) {
                    Toast.makeText(photoFrames.getApplicationContext(), "Please Enter Text..", Toast.LENGTH_LONG).show();
                } else {
                    ((InputMethodManager) photoFrames.getSystemService("input_method")).hideSoftInputFromWindow(editText.getWindowToken(), 0);
                    // As in mode 0, the keyboard is hidden first, then the dialog is closed, and
                    // only then is the sticker built.
                    dialog.dismiss();
                    final TextSticker textSticker = new TextSticker(photoFrames.getApplicationContext());
                    textSticker.text = editText.getText();
                    textSticker.setTypeface(Typeface.createFromAsset(photoFrames.getAssets(), "fonts/Aquire.otf"));
                    textSticker.setTextColor(photoFrames.getResources().getColor(R.color.white));
                    // Changes the alpha of the whole PhotoFrames sticker view, including its
                    // earlier stickers.
                    photoFrames.stickerView.setAlpha(editText.getAlpha());
                    textSticker.refreshLayout();
                    StickerView stickerView = photoFrames.stickerView;
                    stickerView.constrained = true;
                    stickerView.postInvalidate();
                    photoFrames.stickerView.addSticker(textSticker, "text");
                    photoFrames.stickerView.hideBorder();
                    // Visible text controls plus invisible main buttons keep the main buttons'
                    // space reserved in the layout.
                    photoFrames.textButtons.setVisibility(View.VISIBLE);
                    photoFrames.mainButtons.setVisibility(View.INVISIBLE);
                }
            }
        }
    }
}
