/*
 * Finishes the given RingEditActivity on a click of any button in the dialog; the button index is
 * ignored.
 */
package app.music;

import android.content.DialogInterface;

import com.cyletia.Christmas.Video.Maker.with.music.music.RingEditActivity;

public final class RingEditFinishListener implements DialogInterface.OnClickListener {

    public final RingEditActivity activity;

    public RingEditFinishListener(RingEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int whichButton) {
        activity.finish();
    }

}
