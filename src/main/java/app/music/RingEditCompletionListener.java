/*
 * Completion listener that holds only the cutter activity and leaves all end-of-playback handling
 * to its stopPlayback.
 */
package app.music;

import android.media.MediaPlayer;

import com.cyletia.Christmas.Video.Maker.with.music.music.RingEditActivity;

/**
 * Stops the cutter's playback when the player reaches the end of the file.
 */
public final class RingEditCompletionListener implements MediaPlayer.OnCompletionListener {

    /**
     * The cutter to stop; set once in the constructor.
     */
    public final RingEditActivity activity;

    public RingEditCompletionListener(RingEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCompletion(MediaPlayer player) {
        activity.stopPlayback();
    }

}
