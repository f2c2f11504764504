/*
 * Drives RingEditActivity end to end under Robolectric, with real ffmpeg and ffprobe on the PATH.
 * Inputs are generated as a test-pattern video and a sine tone in a temporary folder, and outputs
 * are probed. Decoding and cutting run on worker threads, so waitFor alternates real sleeps with
 * idling the main looper until a condition holds. ShadowMediaPlayer only accepts sources given
 * media info, which open registers for playable files. The tests cover cutting, rotation during
 * loading, an unreadable file and the zoom limits.
 */
package com.cyletia.Christmas.Video.Maker.with.music;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.cyletia.Christmas.Video.Maker.with.music.music.RingEditActivity;

import java.io.File;
import java.nio.file.Files;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class AudioCutterTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    static String run(String... cmd) throws Exception {
        Process p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
        String out = new String(p.getInputStream().readAllBytes()).trim();
        // With stderr merged into the output, all of it is read before waitFor so the pipe cannot
        // fill. The text becomes the assertion message, so a failing command's output appears in
        // the report.
        assertEquals(out, 0, p.waitFor());
        return out;
    }

    /** Idles the main looper while the worker threads run, for at most 60 s. */
    static void waitFor(BooleanSupplier done) throws Exception {
        // Each round sleeps real time for the workers, then runs any main-thread work they posted,
        // since handler posts only run when the looper is idled.
        for (int i = 0; i < 600 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
        }
        // This final check fails the test if the condition never held.
        assertTrue(done.getAsBoolean());
    }

    RingEditActivity open(File music, boolean playable) throws Exception {
        File clip = new File(tmp.getRoot(), "clip.mp4");
        // A two-second 160x120 clip at 10 fps, passed as vPath: the video the cut audio is placed
        // under.
        run("ffmpeg", "-y", "-f", "lavfi", "-i", "testsrc=size=160x120:rate=10:duration=2", "-c:v", "mpeg4", clip.getPath());
        if (playable) {
            // MediaInfo(4000, 0) gives a 4000 ms duration and no preparation delay.
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(music.getAbsolutePath()), new ShadowMediaPlayer.MediaInfo(4000, 0));
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RingEditActivity.class)
                .putExtra("music", music.getAbsolutePath()).putExtra("vPath", clip.getAbsolutePath());
        // setup runs create, start, postCreate, resume and visible.
        return Robolectric.buildActivity(RingEditActivity.class, intent).setup().get();
    }

    RingEditActivity openTone() throws Exception {
        File tone = new File(tmp.getRoot(), "tone.mp3");
        // A four-second 440 Hz tone, matching the 4000 ms registered for the player.
        run("ffmpeg", "-y", "-f", "lavfi", "-i", "sine=frequency=440:duration=4", tone.getPath());
        RingEditActivity a = open(tone, true);
        // The player is loaded too, so no load of this test's fails in a later one.
        waitFor(() -> a.waveformView.loaded && !a.loadingDialog.isShowing() && a.mediaPlayer != null);
        return a;
    }

    static void drag(View marker, float from, float to) {
        long t = SystemClock.uptimeMillis();
        // For events built this way, raw x equals x, so a drag from 100 to 140 moves the marker 40
        // px to the right.
        marker.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, from, 0, 0));
        marker.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, to, 0, 0));
        marker.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, to, 0, 0));
    }

    @Test
    public void cutsTheSelectionUnderTheVideo() throws Exception {
        RingEditActivity a = openTone();
        int max = a.maxPosition;
        // The full width at zoom factor 1 spans the whole 4 s tone, within 0.1 s to allow for
        // frame rounding.
        assertEquals(4.0, a.waveformView.pixelsToSeconds(max), 0.1);
        assertEquals(0, a.mStartPos);
        assertEquals(max, a.mEndPos);

        // The start marker moves 40 px right and the end marker 40 px left, giving a selection of
        // 40 to max-40.
        drag(a.startMarker, 100, 140);
        drag(a.endMarker, 100, 60);
        assertEquals(40, a.mStartPos);
        assertEquals(max - 40, a.mEndPos);
        // The expected cut length, taken from the selection width in pixels.
        double seconds = a.waveformView.pixelsToSeconds(a.mEndPos - a.mStartPos);

        // The click starts the cut; the test then waits until the activity finishes.
        a.findViewById(R.id.main_text).performClick();
        waitFor(a::isFinishing);
        // No alert means the cut and the mux both succeeded.
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        String video = shadowOf(a).getResultIntent().getStringExtra("videoPath");
        assertTrue(new File(a.getFilesDir(), "NameVideoMaker/.temp/temp.mp3").isFile());
        String audio = run("ffprobe", "-v", "error", "-select_streams", "a:0", "-show_entries", "stream=duration", "-of", "csv=p=0", video);
        // The muxed audio stream must last as long as the selection, within 0.15 s.
        assertEquals(seconds, Double.parseDouble(audio), 0.15);
        // A video stream must still be present after the mux.
        assertFalse(run("ffprobe", "-v", "error", "-select_streams", "v:0", "-show_entries", "stream=codec_type", "-of", "csv=p=0", video).isEmpty());
    }

    @Test
    public void rotationWhileLoadingLeavesNoLoadingDialogUp() throws Exception {
        File tone = new File(tmp.getRoot(), "tone.mp3");
        run("ffmpeg", "-y", "-f", "lavfi", "-i", "sine=frequency=440:duration=4", tone.getPath());
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(tone.getAbsolutePath()), new ShadowMediaPlayer.MediaInfo(4000, 0));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RingEditActivity.class).putExtra("music", tone.getAbsolutePath());
        // Only create runs here, so the loading dialog is still showing when the configuration
        // changes.
        ActivityController<RingEditActivity> controller = Robolectric.buildActivity(RingEditActivity.class, intent).create();
        RingEditActivity a = controller.get();
        Dialog loading = a.loadingDialog;
        assertTrue(loading.isShowing());
        Configuration landscape = new Configuration(a.getResources().getConfiguration());
        landscape.orientation = Configuration.ORIENTATION_LANDSCAPE;
        // The test keeps a reference to the first dialog, so it fails if that instance is still
        // showing after the change.
        controller.configurationChange(landscape);
        waitFor(() -> a.waveformView.loaded && !a.loadingDialog.isShowing() && a.mediaPlayer != null);
        assertFalse(loading.isShowing());
    }

    @Test
    public void unreadableFileShowsAlertWhoseOkCloses() throws Exception {
        File bad = tmp.newFile("bad.mp3");
        // The file holds text, so decoding fails and the failure alert appears instead of a
        // waveform.
        Files.write(bad.toPath(), "not audio".getBytes());
        RingEditActivity a = open(bad, false);
        waitFor(() -> !a.loadingDialog.isShowing() && ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(a.getText(R.string.alert_title_failure), shadowOf(alert).getTitle());
        assertFalse(a.waveformView.loaded);
        alert.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Idling lets any work posted by the click run before the checks.
        ShadowLooper.idleMainLooper();
        assertTrue(a.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(a).getResultCode());
    }

    @Test
    public void zoomButtonsStopAtTheirEndsKeepingTheSelection() throws Exception {
        RingEditActivity a = openTone();
        double end = a.waveformView.pixelsToSeconds(a.mEndPos);
        View in = a.findViewById(R.id.zoom_in), out = a.findViewById(R.id.zoom_out);
        assertTrue(in.isEnabled() && out.isEnabled());
        // Nine clicks are more than the six levels need; the loop stops as soon as the button is
        // disabled.
        for (int i = 0; i < 9 && in.isEnabled(); i++) {
            in.performClick();
        }
        assertEquals(0, a.waveformView.zoomLevel);
        assertFalse(in.isEnabled());
        assertTrue(out.isEnabled());
        // The end marker keeps its time through each rescale, within 0.01 s.
        assertEquals(end, a.waveformView.pixelsToSeconds(a.mEndPos), 0.01);
        // The activity's maxPosition must follow the view's after zooming.
        assertEquals(a.waveformView.getMaxPosition(), a.maxPosition);
        out.performClick();
        assertTrue(in.isEnabled());
        for (int i = 0; i < 9 && out.isEnabled(); i++) {
            out.performClick();
        }
        assertEquals(a.waveformView.numZoomLevels - 1, a.waveformView.zoomLevel);
        assertFalse(out.isEnabled());
        assertTrue(in.isEnabled());
        // At the coarsest level one pixel is the largest step, so the tolerance widens to one
        // pixel's time.
        assertEquals(end, a.waveformView.pixelsToSeconds(a.mEndPos), a.waveformView.pixelsToSeconds(1));
        in.performClick();
        assertTrue(out.isEnabled());
        while (in.isEnabled()) {
            in.performClick();
        }
        // Back at the first level the waveform is still in view.
        assertTrue(a.offset + " of " + a.maxPosition, a.offset >= 0 && a.offset + a.waveformView.getWidth() / 2 <= a.maxPosition);
        // The activity and the view must agree on the offset after zooming.
        assertEquals(a.offset, a.waveformView.getOffset());
    }
}
