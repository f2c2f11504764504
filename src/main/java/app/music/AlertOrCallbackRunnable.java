package app.music;

import android.app.AlertDialog;

import com.cyletia.Christmas.Video.Maker.with.music.R;

import com.google.android.exoplayer2.source.MediaPeriod;

/**
 * Kind 0 shows a failure alert whose only button finishes the activity. Any other kind only checks
 * that target is a MediaPeriod. target must match kind.
 */
public final class AlertOrCallbackRunnable implements Runnable {
    public final int kind;
    public final Object target;

    @Override
    public void run() {
        switch (kind) {
            case 0: {
                AudioCutThread cutThread = (AudioCutThread) target;
                // Uses activityRef.get() as the context. Because the dialog is not cancelable, OK
                // is the only way out.
                new AlertDialog.Builder(cutThread.activity.activityRef.get())
                        .setTitle(R.string.alert_title_failure)
                        .setMessage("Error")
                        .setPositiveButton(R.string.alert_ok_button, new RingEditDialogFinishListener(cutThread))
                        .setCancelable(false)
                        .show();
                return;
            }
            default: {
                MediaPeriod mediaPeriod = (MediaPeriod) target;
            }
        }
    }

    public AlertOrCallbackRunnable(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }
}
