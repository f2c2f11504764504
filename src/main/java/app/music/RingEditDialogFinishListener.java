/*
 * Finishes the activity held by the given AudioCutThread on any click in the dialog, whichever
 * button was pressed.
 */
package app.music;

import android.content.DialogInterface;

public final class RingEditDialogFinishListener implements DialogInterface.OnClickListener {

    public final AudioCutThread cutThread;

    public RingEditDialogFinishListener(AudioCutThread cutThread) {
        this.cutThread = cutThread;
    }

    @Override
    public void onClick(DialogInterface dialog, int whichButton) {
        cutThread.activity.finish();
    }

}
