package app.listeners;

import androidx.appcompat.app.AppCompatActivity;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.EditText;

import com.cyletia.Christmas.Video.Maker.with.music.MainActivity;
import com.cyletia.Christmas.Video.Maker.with.music.PhotoFrames;
import com.cyletia.Christmas.Video.Maker.with.music.R;

/**
 * Two buttons on two screens: in {@code MainActivity} (kind 0) it builds and shows a
 * text-input dialog with cancel/ok listeners, and in {@code PhotoFrames} (other kinds) it
 * finishes the activity.
 */
public final class TextDialogClickListener implements View.OnClickListener {

    public final int kind;
    public final AppCompatActivity target;

    public TextDialogClickListener(AppCompatActivity target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onClick(View v) {
        switch (kind) {
            case 0: {
                MainActivity activity = (MainActivity) target;
                // The sticker view is released before the text dialog opens.
                activity.releaseStickerView();
                Dialog addTextDialog = new Dialog(activity.activityRef.get(), R.style.Theme_Dialog);
                // The no-title feature is requested before setContentView, because requesting it
                // later throws.
                addTextDialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
                // Back and outside touches do not close the dialog; only its buttons act.
                addTextDialog.setCancelable(false);
                addTextDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                addTextDialog.getWindow().setGravity(Gravity.CENTER);
                addTextDialog.setContentView(R.layout.dialog_text);
                EditText textEditText = addTextDialog.findViewById(R.id.edit);
                // Focus goes to the edit field before the dialog is shown.
                textEditText.requestFocus();
                // Cancel uses kind 0 of DialogDismissClickListener, which dismisses the dialog. OK
                // passes the edit text and the dialog to TextInputClickListener.
                addTextDialog.findViewById(R.id.btn_cancel).setOnClickListener(new DialogDismissClickListener(addTextDialog, 0));
                (addTextDialog.findViewById(R.id.btn_ok)).setOnClickListener(new TextInputClickListener(activity, textEditText, addTextDialog, 0));
                addTextDialog.show();
                return;
            }
            default: {
                Activity activity = (PhotoFrames) target;
                activity.finish();
            }
        }
    }
}
