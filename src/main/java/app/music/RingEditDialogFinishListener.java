package app.music;

import android.content.DialogInterface;

/**
 * Finishes the host's activity for any button. whichButton is not checked.
 */
public final class RingEditDialogFinishListener implements DialogInterface.OnClickListener {

    public final AudioCutThread holder;

    public RingEditDialogFinishListener(AudioCutThread holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(DialogInterface dialog, int whichButton) {
        holder.activity.finish();
    }

}
