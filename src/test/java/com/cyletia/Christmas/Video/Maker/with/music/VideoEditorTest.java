/*
 * Drives MainActivity, the editor, end to end under Robolectric with native graphics. The real
 * ffmpeg executable on the host creates the input clip and reads back what the editor saves.
 * Before each test, openEditor writes a 2 s blue 320x240 clip into the app's files dir and
 * registers its duration with the shadow metadata retriever. It then opens the editor on that
 * clip. Background work is followed with await, which sleeps and idles the main looper until a
 * condition holds. diff compares colours by channel so that pixel checks tolerate encoding loss.
 */
package com.cyletia.Christmas.Video.Maker.with.music;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.exoplayer2.Player;
import com.xiaopo.flying.sticker.Sticker;

import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;
import java.util.function.BooleanSupplier;

import javax.imageio.ImageIO;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;


/** Video editor (issue 6): decorate a clip, save it with the overlay burnt in, background removal. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class VideoEditorTest {
    /**
     * dir is the app's files dir, where every generated input goes; editor is kept so a test can
     * drive the lifecycle through destroy.
     */
    private File dir, clip;
    private ActivityController<MainActivity> editor;
    private MainActivity main;

    /**
     * Prepends "ffmpeg -y -loglevel error", so outputs are overwritten without a prompt and only
     * errors print. For example, ffmpeg("-i", "a.mp4", "b.png") runs "ffmpeg -y -loglevel error -i
     * a.mp4 b.png". Output goes to the test console, and any non-zero exit status fails the test.
     */
    private static void ffmpeg(String... args) throws Exception {
        String[] cmd = new String[args.length + 4];
        cmd[0] = "ffmpeg"; cmd[1] = "-y"; cmd[2] = "-loglevel"; cmd[3] = "error";
        System.arraycopy(args, 0, cmd, 4, args.length);
        assertEquals(0, new ProcessBuilder(cmd).inheritIO().start().waitFor());
    }

    /**
     * Checks the condition before each sleep, so an already-true state returns at once. It polls
     * up to 600 times at 100 ms, about 60 s. Idling the looper between checks runs callbacks
     * posted from background work on this thread.
     */
    private static void await(BooleanSupplier done) throws Exception {
        for (int i = 0; i < 600; i++) {
            if (done.getAsBoolean()) return;
            Thread.sleep(100);
            ShadowLooper.idleMainLooper();
        }
        throw new AssertionError("timed out");
    }

    /**
     * Sums the absolute differences of the blue, green and red bytes (shifts 0, 8, 16) and ignores
     * alpha, giving 0 to 765. For example, diff(0xE57739, 0xE07030) = 5 + 7 + 9 = 21.
     */
    private static int diff(int a, int b) {
        int d = 0;
        for (int s = 0; s < 24; s += 8) d += Math.abs(((a >> s) & 255) - ((b >> s) & 255));
        return d;
    }

    @Before
    public void openEditor() throws Exception {
        dir = RuntimeEnvironment.getApplication().getFilesDir();
        clip = new File(dir, "clip.mp4");
        // 4:3, so the save command pads it to 9:16.
        ffmpeg("-f", "lavfi", "-i", "color=c=blue:s=320x240:d=2", "-pix_fmt", "yuv420p", clip.getPath());
        // The shadow retriever answers only with metadata registered for a source, so the duration
        // is given by hand to match the clip's d=2.
        ShadowMediaMetadataRetriever.addMetadata(DataSource.toDataSource(clip.getPath()), MediaMetadataRetriever.METADATA_KEY_DURATION, "2000");
        // The editor takes its input clip from the "path" extra.
        Intent open = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("path", clip.getPath());
        editor = Robolectric.buildActivity(MainActivity.class, open).setup();
        main = editor.get();
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void stickerAndTextAreBurntIntoTheSavedVideo() throws Exception {
        main.findViewById(R.id.sticker).performClick();
        ShadowLooper.idleMainLooper();
        // The sticker button starts StickerActivity for a result; its own result is handed back by
        // hand with receiveResult, since both activities are built separately.
        Intent pick = shadowOf(main).getNextStartedActivityForResult().intent;
        StickerActivity stickers = Robolectric.buildActivity(StickerActivity.class, pick).setup().get();
        ShadowLooper.idleMainLooper();
        RecyclerView grid = stickers.findViewById(R.id.stickerRecycler);
        // Tapping the third cell picks that sticker and finishes the picker.
        grid.getChildAt(2).findViewById(R.id.sticker).performClick();
        assertTrue(stickers.isFinishing());
        shadowOf(main).receiveResult(pick, shadowOf(stickers).getResultCode(), shadowOf(stickers).getResultIntent());
        Sticker bauble = main.stickerView.getCurrentSticker(); // a round orange sticker, moved clear of the text
        // Moves the bauble up by a sixth of the sticker view's height.
        bauble.getMatrix().postTranslate(0, -main.stickerView.getHeight() / 6f);
        View box = main.findViewById(R.id.aspectLayout);
        // The capture area matches the on-screen video box; the overlay coordinates used below are
        // measured in it.
        assertEquals(box.getWidth() + "x" + box.getHeight(), main.captureLayout.getWidth() + "x" + main.captureLayout.getHeight());
        main.findViewById(R.id.text).performClick();
        Dialog textDialog = ShadowDialog.getLatestDialog();
        ((EditText) textDialog.findViewById(R.id.edit)).setText("Merry Christmas");
        textDialog.findViewById(R.id.btn_ok).performClick();
        // The entered text becomes a second sticker.
        assertEquals(2, main.stickerView.getStickerCount());
        // A touch beside the stickers, over the player, closes the text tools.
        assertEquals(View.VISIBLE, main.textButtons.getVisibility());
        // An ACTION_DOWN 2 px inside the box's top-left corner.
        main.frameLayout.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, box.getLeft() + 2, box.getTop() + 2, 0));
        assertEquals(View.GONE, main.textButtons.getVisibility());
        ShadowLooper.idleMainLooper();

        while (shadowOf(main).getNextStartedActivity() != null) ShadowLooper.idleMainLooper();
        main.findViewById(R.id.save).performClick();
        // The progress dialog stays up while the save runs.
        assertTrue(main.dialog.isShowing());
        // A one-element array carries the started intent out of the lambda, which cannot assign a
        // local.
        Intent[] share = new Intent[1];
        await(() -> (share[0] = shadowOf(main).getNextStartedActivity()) != null);
        assertFalse(main.dialog.isShowing());
        // The progress text shows a positive percentage, such as "37%"; "0%" would not match.
        assertTrue(main.textView.getText().toString().matches("[1-9]\\d*%"));
        assertEquals(ShareVideoActivity.class.getName(), share[0].getComponent().getClassName());
        File out = new File(share[0].getStringExtra("video_path"));
        assertEquals(main.outputFile, out);
        assertTrue(out.getPath().matches(".*/Movies/ChristmasVideos/\\d+\\.mp4") && out.length() > 0);

        File outPng = new File(dir, "out.png");
        // Extracts the first frame of the saved video as a PNG for pixel checks.
        ffmpeg("-i", out.getPath(), "-frames:v", "1", outPng.getPath());
        BufferedImage res = ImageIO.read(outPng);
        // 320x240 padded to 9:16 at width 320 gives 568 rows, with (568 - 240) / 2 = 164 rows
        // above the clip.
        assertEquals("320x568", res.getWidth() + "x" + res.getHeight());
        // Where the bauble sat over the video on screen (the clip fitted into the capture area), in the
        // saved frame's pixels (the clip centred in the 9:16 pad).
        PointF c = new PointF();
        bauble.fillCenter(c);
        // The clip is fitted into the capture area with this scale and centred. Undoing that
        // offset and scale maps screen points to clip pixels, and 164 is added for the pad. With a
        // 1080x1440 area, scale is min(3.375, 6) = 3.375 and the clip sits 315 px down. A centre
        // at (540, 600) maps to x0 = 160 and y0 = 285 / 3.375 + 164 ≈ 248.4.
        float scale = Math.min(main.captureLayout.getWidth() / 320f, main.captureLayout.getHeight() / 240f);
        float x0 = (c.x - (main.captureLayout.getWidth() - 320 * scale) / 2) / scale;
        float y0 = (c.y - (main.captureLayout.getHeight() - 240 * scale) / 2) / scale + (568 - 240) / 2f;
        // The box starts inverted, so the first matching pixel sets every side; if nothing
        // matches, right stays -1 and the centre checks fail.
        int left = 320, right = -1, top = 568, bottom = -1;
        for (int y = 0; y < res.getHeight(); y++) {
            for (int x = 0; x < res.getWidth(); x++) {
                // Pixels within 60 of the bauble's orange count as the sticker.
                if (diff(res.getRGB(x, y), 0xE57739) < 60) {
                    left = Math.min(left, x); right = Math.max(right, x);
                    top = Math.min(top, y); bottom = Math.max(bottom, y);
                }
            }
        }
        assertEquals(x0, (left + right) / 2f, 3);
        assertEquals(y0, (top + bottom) / 2f, 3);
        // Undistorted: the art's orange is 52 px wide and 57 high (the ball and its cap).
        assertEquals("round", (right - left) * 57 / 52f, bottom - top, 3);
        // Row 400 lies inside the clip's rows 164 to 403, so it is blue; row 2 lies in the pad,
        // which is black.
        assertTrue(diff(res.getRGB(2, 400), Color.BLUE) < 60 && diff(res.getRGB(2, 2), Color.BLACK) < 30);
        ShareVideoActivity shown = Robolectric.buildActivity(ShareVideoActivity.class, share[0]).setup().get();
        // The share screen plays exactly the saved file.
        assertEquals(Uri.fromFile(out), shown.player.getCurrentMediaItem().localConfiguration.uri);
    }

    /**
     * Writes a 64x64 white PNG with a filled 32x32 box at (16, 16) in the given colour, then picks
     * it.
     */
    private Dialog pickPhoto(String name, String box) throws Exception {
        File png = new File(dir, name);
        ffmpeg("-f", "lavfi", "-i", "color=c=white:s=64x64", "-vf", "drawbox=x=16:y=16:w=32:h=32:color=" + box + ":t=fill", "-frames:v", "1", png.getPath());
        return pick(png);
    }

    /**
     * The photo button starts ACTION_PICK for a result. The test answers with the file's URI, and
     * the editor then shows a dialog that the caller awaits.
     */
    private Dialog pick(File png) {
        main.findViewById(R.id.photo).performClick();
        Intent pick = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        shadowOf(main).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png)));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        return dialog;
    }

    @Test
    public void backgroundRemovalAddsTheForegroundOrClosesTheDialogOnFailure() throws Exception {
        Dialog dialog = pickPhoto("photo.png", "red");
        // The dialog closes when processing ends, whether it succeeded or failed.
        await(() -> !dialog.isShowing());
        assertEquals(1, main.stickerView.getStickerCount());
        // The sticker is the cut-out: the white background is transparent, the red box stays opaque.
        Sticker s = main.stickerView.getCurrentSticker();
        // Draws the sticker into a bitmap of its own size. Concatenating the inverse of its matrix
        // cancels the placement, so the cut-out is drawn from the bitmap's origin.
        Bitmap cut = Bitmap.createBitmap(s.getWidth(), s.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(cut);
        Matrix back = new Matrix();
        assertTrue(s.getMatrix().invert(back));
        canvas.concat(back);
        s.draw(canvas);
        // Pixel (2, 2) comes from the white margin, which must be fully transparent.
        assertEquals(0, Color.alpha(cut.getPixel(2, 2)));
        int centre = cut.getPixel(s.getWidth() / 2, s.getHeight() / 2);
        assertTrue(Color.alpha(centre) == 255 && diff(centre, Color.RED) < 30);

        // A plain white picture has nothing to cut out: the segmentation fails and the dialog closes.
        Dialog failing = pickPhoto("photo2.png", "white");
        await(() -> !failing.isShowing());
        // A failed removal adds no sticker.
        assertEquals(1, main.stickerView.getStickerCount());

        // A file that is no picture fails to load, and the dialog closes too.
        File notAPicture = new File(dir, "notes.png");
        // Plain text bytes under a .png name.
        Files.write(notAPicture.toPath(), "not a picture".getBytes());
        Dialog unloadable = pick(notAPicture);
        await(() -> !unloadable.isShowing());
        assertEquals(1, main.stickerView.getStickerCount());
    }

    @Test
    public void leavingTheEditorOrTheShareScreenReleasesItsPlayer() throws Exception {
        // Waits until the player has loaded the clip, so the teardown below acts on a prepared
        // player.
        await(() -> main.player.getPlaybackState() == Player.STATE_READY);
        editor.pause().stop().destroy();
        // A player that is released or stopped reports STATE_IDLE.
        assertEquals(Player.STATE_IDLE, main.player.getPlaybackState());

        Intent open = new Intent(RuntimeEnvironment.getApplication(), ShareVideoActivity.class).putExtra("video_path", clip.getPath());
        ActivityController<ShareVideoActivity> share = Robolectric.buildActivity(ShareVideoActivity.class, open).setup();
        await(() -> share.get().player.getPlaybackState() == Player.STATE_READY);
        share.pause().stop().destroy(); // gone without Back, as on a rotation
        assertEquals(Player.STATE_IDLE, share.get().player.getPlaybackState());
    }

    @Test
    public void failedFfmpegRunClosesTheDialogWithAToast() throws Exception {
        assertEquals(clip.getPath(), main.videoPath); // the save command's input
        // Without its input file, the save's ffmpeg run fails.
        assertTrue(clip.delete());
        main.findViewById(R.id.save).performClick();
        await(() -> !main.dialog.isShowing());
        assertEquals("Creating Name Video Fail", ShadowToast.getTextOfLatestToast());
        // A failed save starts no share screen.
        assertEquals(null, shadowOf(main).getNextStartedActivity());
    }
}
