/*
 * After releasing the current sticker and hiding the frames list, opens a centred, untitled,
 * transparent-background text dialog over PhotoFrames. Its cancel button gets a
 * DialogDismissClickListener. Its OK button gets a TextInputClickListener with the EditText and
 * the dialog. Both listeners use mode 1.
 */
package app.listeners;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.EditText;

import com.cyletia.Christmas.Video.Maker.with.music.PhotoFrames;
import com.cyletia.Christmas.Video.Maker.with.music.R;

import java.util.Objects;

 public final class TextInputDialogClickListener implements View.OnClickListener {
	public final PhotoFrames activity;

	public TextInputDialogClickListener(PhotoFrames activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.releaseStickerView();
		activity.framesRecycler.setVisibility(View.GONE);
		// activityRef.get() supplies the dialog's context and must still hold the activity here.
		final Dialog dialog = new Dialog(activity.activityRef.get(), R.style.Theme_Dialog);
		// requestFeature has to come before setContentView, or Android throws
		// AndroidRuntimeException.
		Objects.requireNonNull(dialog.getWindow()).requestFeature(Window.FEATURE_NO_TITLE);
		// Back presses and outside taps do not close it, so it closes only through its buttons'
		// listeners.
		dialog.setCancelable(false);
		dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		dialog.getWindow().setGravity(Gravity.CENTER);
		dialog.setContentView(R.layout.dialog_text);
		final EditText editText_msg = dialog.findViewById(R.id.edit);
		editText_msg.requestFocus();
		dialog.findViewById(R.id.btn_cancel).setOnClickListener(new DialogDismissClickListener(dialog, 1));
		dialog.findViewById(R.id.btn_ok).setOnClickListener(new TextInputClickListener(activity, editText_msg, dialog, 1));
		dialog.show();
	}
}
