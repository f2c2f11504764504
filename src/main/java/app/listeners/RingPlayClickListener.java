/*
 * Kind sets the branch and the cast: a LaunchActivity for 0, a RingEditActivity otherwise.
 * Playback runs inside a block synchronized on the activity, so the play/stop check and the player
 * setup do not interleave with other code that locks the same activity. Pixel positions from the
 * waveform are turned into a millisecond window; where the file allows it, only that byte range is
 * loaded into the player, and then playback starts and the UI is refreshed.
 */
package app.listeners;

import androidx.appcompat.app.AppCompatActivity;

import android.content.Intent;
import android.media.AudioManager;
import android.view.View;

import com.cyletia.Christmas.Video.Maker.with.music.CreationsActivity;
import com.cyletia.Christmas.Video.Maker.with.music.LaunchActivity;
import com.cyletia.Christmas.Video.Maker.with.music.R;
import com.cyletia.Christmas.Video.Maker.with.music.music.RingEditActivity;

import app.music.RingEditCompletionListener;

import java.io.FileInputStream;

/**
 * Kind {@code 0} opens {@link CreationsActivity} from {@link LaunchActivity} when storage
 * permission is granted, otherwise requests it. Other kinds toggle playback in
 * {@link RingEditActivity}: stop when playing, else play the selected region, from a subset of
 * the file when possible.
 */
public final class RingPlayClickListener implements View.OnClickListener {

    public final int kind;
    public final AppCompatActivity target;

    public RingPlayClickListener(AppCompatActivity target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onClick(View v) {
        switch (kind) {
            case 0: {
                LaunchActivity activity = (LaunchActivity) target;
                // Without permission, nothing is opened; the request is made, and the user must
                // click again once it is granted.
                if (activity.hasStoragePermission())
                    activity.startActivity(new Intent(activity.getApplicationContext(), CreationsActivity.class));
                else
                    activity.requestStoragePermissions();
                return;
            }
            default: {
                RingEditActivity ringEditActivity = (RingEditActivity) target;
                // The start position is read before the lock is taken; the comparisons below read
                // the fields again inside it.
                int audioStartPositionPx = ringEditActivity.mStartPos;
                synchronized (ringEditActivity) {
                    // This toggles playback: a click while playing only stops, and a null player
                    // makes the click do nothing.
                    if (ringEditActivity.playing) {
                        ringEditActivity.stopPlayback();
                    } else if (ringEditActivity.mediaPlayer != null) {
                        try {
                            ringEditActivity.playStartMs = ringEditActivity.waveformView.pixelsToMillis(audioStartPositionPx);
                            // Example: with mStartPos 100 and mEndPos 400 the value equals
                            // mStartPos, so the last branch plays to pixel 400; if the start lay
                            // past mEndPos, play would run to maxPosition.
                            if (audioStartPositionPx < ringEditActivity.mStartPos) {
                                ringEditActivity.playEndMs = ringEditActivity.waveformView.pixelsToMillis(ringEditActivity.mStartPos);
                            } else if (audioStartPositionPx > ringEditActivity.mEndPos) {
                                ringEditActivity.playEndMs = ringEditActivity.waveformView.pixelsToMillis(ringEditActivity.maxPosition);
                            } else {
                                ringEditActivity.playEndMs = ringEditActivity.waveformView.pixelsToMillis(ringEditActivity.mEndPos);
                            }
                            // Offset 0 means player time equals file time; it stays 0 unless a
                            // subset is loaded.
                            ringEditActivity.playOffsetMs = 0;

                            double startTimeSec, endTimeSec;
                            // Milliseconds become seconds, for example 2500 ms becomes 2.5 s,
                            // before conversion to frames.
                            startTimeSec = ringEditActivity.playStartMs * 0.001;
                            int startFrame = ringEditActivity.waveformView.secondsToFrames(startTimeSec);
                            endTimeSec = ringEditActivity.playEndMs * 0.001;
                            // Times are converted back to waveform positions, which
                            // getByteOffset maps into the file.
                            int endFrame = ringEditActivity.waveformView.secondsToFrames(endTimeSec);

                            int startByteOffset = ringEditActivity.soundFile.getByteOffset(startFrame);
                            int endByteOffset = ringEditActivity.soundFile.getByteOffset(endFrame);

                            // The subset is tried only when the flag is set and both offsets are
                            // non-negative; otherwise the player keeps its current source and the
                            // code seeks within it.
                            if (ringEditActivity.useSubset && startByteOffset >= 0 && endByteOffset >= 0) {
                                try {
                                    ringEditActivity.mediaPlayer.reset();
                                    ringEditActivity.mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                                    FileInputStream subsetInput = new FileInputStream(ringEditActivity.inputFile.getAbsolutePath());
                                    // The subset covers endByteOffset - startByteOffset bytes, starting at
                                    // startByteOffset.
                                    ringEditActivity.mediaPlayer.setDataSource(subsetInput.getFD(),
                                            startByteOffset,
                                            endByteOffset - startByteOffset);
                                    // The stream is closed right after setDataSource, before
                                    // prepare.
                                    subsetInput.close();
                                    ringEditActivity.mediaPlayer.prepare();
                                    // In a subset, player position 0 is playStartMs in the file,
                                    // so that start is kept as the offset.
                                    ringEditActivity.playOffsetMs = ringEditActivity.playStartMs;
                                } catch (Exception e) {
                                    System.out.println("Exception trying to play file subset");
                                    ringEditActivity.mediaPlayer.reset();
                                    ringEditActivity.mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                                    ringEditActivity.mediaPlayer.setDataSource(ringEditActivity.inputFile.getAbsolutePath());
                                    ringEditActivity.mediaPlayer.prepare();
                                    ringEditActivity.playOffsetMs = 0;
                                }
                            }

                            // The completion listener is set on every play, whichever source was
                            // loaded.
                            ringEditActivity.mediaPlayer.setOnCompletionListener(new RingEditCompletionListener(ringEditActivity));
                            ringEditActivity.playing = true;

                            // A seek is needed only when the whole file is loaded; a subset
                            // already begins at the start of the region.
                            if (ringEditActivity.playOffsetMs == 0) {
                                ringEditActivity.mediaPlayer.seekTo(ringEditActivity.playStartMs);
                            }
                            ringEditActivity.mediaPlayer.start();
                            ringEditActivity.updateDisplay();
                            ringEditActivity.updatePlayButton();
                        } catch (Exception e) {
                            // Any failure in setup, seeking or starting shows the play_error
                            // string with the exception.
                            ringEditActivity.showError(e, ringEditActivity.getString(R.string.play_error));
                        }
                    }
                }
            }
        }
    }
}
