package app.music;

import android.app.AlertDialog;

import com.cyletia.Christmas.Video.Maker.with.music.R;

import media.EditorSource;
import media.EditorState;

/**
 * Kind 0 shows a failure alert whose only button finishes the activity. Any other kind calls the
 * editor callback. target must match kind.
 */
public final class AlertOrCallbackRunnable implements Runnable {
    public final int kind;
    public final Object target;

    @Override
    public void run() {
        switch (kind) {
            case 0: {
                RingEditDialogHost holder = (RingEditDialogHost) target;
                // Uses activityRef.get() as the context. Because the dialog is not cancelable, OK
                // is the only way out.
                new AlertDialog.Builder(holder.activity.activityRef.get())
                        .setTitle(R.string.alert_title_failure)
                        .setMessage("Error")
                        .setPositiveButton(R.string.alert_ok_button, new RingEditDialogFinishListener(holder))
                        .setCancelable(false)
                        .show();
                return;
            }
            default: {
                EditorState editorState = (EditorState) target;
                // Released editor states are skipped, so the callback never receives a released
                // state.
                if (!editorState.released) {
                    EditorSource.EditorCallback callback = editorState.callback;
                    callback.onReady(editorState);
                }
            }
        }
    }

    public AlertOrCallbackRunnable(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }
}
