/*
 * Clears RingEditActivity's loading flag when the dialog is cancelled, for example by the back
 * key, so the activity knows loading has ended.
 */
package app.music;

import android.content.DialogInterface;

import com.cyletia.Christmas.Video.Maker.with.music.music.RingEditActivity;

public final class RingEditCancelListener implements DialogInterface.OnCancelListener {

    public final RingEditActivity activity;

    public RingEditCancelListener(RingEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        activity.loading = false;
    }

}
