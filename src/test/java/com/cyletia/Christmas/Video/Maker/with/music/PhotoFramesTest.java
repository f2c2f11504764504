/*
 * Robolectric tests for the photo frame editor, run with native graphics so that bitmaps are
 * really drawn, compressed and decoded. openEditor walks the real flow from the frame list,
 * through a gallery pick answered with a solid blue PNG, into PhotoFrames. addSticker and addText
 * then add stickers through StickerActivity's result and through the text dialog. The tests cover
 * saving the composed image to Pictures/ChristmasFrames and sharing it through a content URI, the
 * empty-text check, colour and shadow controls that act only on text stickers, back handling, and
 * a cancelled pick.
 */
package com.cyletia.Christmas.Video.Maker.with.music;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.os.SystemClock;
import android.text.TextPaint;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.SeekBar;

import androidx.recyclerview.widget.RecyclerView;

import com.xiaopo.flying.sticker.BitmapSticker;
import com.xiaopo.flying.sticker.TextSticker;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PhotoFramesTest {
    static final int BLUE = Color.BLUE;

    @Test
    public void frameAndPhotoDecoratedSavedAndShared() throws Exception {
        // The host's external storage root and its public Pictures folder are one tree, as on a device.
        ShadowEnvironment.setExternalStorageDirectory(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getParentFile().toPath());
        PhotoFrames pf = openEditor(2);
        addSticker(pf, 3);
        addText(pf, "Merry");
        // One bitmap sticker and one text sticker are now on the canvas.
        assertEquals(2, pf.stickerView.getStickerCount());

        File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "ChristmasFrames");
        // Saving finishes off the main thread. The loop checks every 50 ms, idling the looper each
        // time, for up to 1200 rounds (about 60 s), until the share screen is started.
        pf.findViewById(R.id.save).performClick();
        Intent next = null;
        for (int i = 0; i < 1200 && next == null; i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
            next = shadowOf(pf).getNextStartedActivity();
        }
        assertNotNull("no share screen within 60 s of save", next);
        assertEquals(ShareImageActivity.class.getName(), next.getComponent().getClassName());
        File png = new File(next.getStringExtra("photo"));
        assertEquals(dir.getAbsolutePath(), png.getParent());
        assertTrue(png.getName().endsWith(".png"));
        Bitmap saved = BitmapFactory.decodeStream(new java.io.FileInputStream(png));
        View frame = pf.findViewById(R.id.frame);
        // The saved image has the frame view's width, not the photo's 64 pixels, so it is a render
        // of the frame area.
        assertEquals(frame.getWidth(), saved.getWidth());
        Bitmap frameOnly = Bitmap.createBitmap(frame.getWidth(), frame.getHeight(), Bitmap.Config.ARGB_8888);
        frame.draw(new Canvas(frameOnly));
        int opaque = 0, same = 0;
        // Only the top eighth of the rows is compared, and only where the frame alone is fully
        // opaque. A few differing pixels are tolerated: with 1000 opaque pixels, at least 901 must
        // match.
        for (int y = 0; y < saved.getHeight() / 8; y++) {
            for (int x = 0; x < saved.getWidth(); x++) {
                int f = frameOnly.getPixel(x, y);
                if (Color.alpha(f) == 255) { opaque++; if (saved.getPixel(x, y) == f) same++; }
            }
        }
        assertTrue(opaque > 0 && same > opaque * 9 / 10);

        ShareImageActivity share = Robolectric.buildActivity(ShareImageActivity.class, next).setup().get();
        share.findViewById(R.id.share).performClick();
        // Three seconds of looper time let the share button's pending work run before the chooser
        // is read.
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        Intent chooser = shadowOf(share).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser carries the actual ACTION_SEND intent in EXTRA_INTENT.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content", uri.getScheme());
        // The stream is a content URI under the app's file provider authority, and reading it back
        // must give exactly the saved pixels.
        assertEquals("com.cyletia.Christmas.Video.Maker.with.music.file_provider", uri.getAuthority());
        Bitmap shared = BitmapFactory.decodeStream(share.getContentResolver().openInputStream(uri));
        assertTrue(shared.sameAs(saved));
    }

    @Test
    public void emptyTextGivesToastAndNoSticker() throws Exception {
        PhotoFrames pf = openEditor(0);
        Dialog dialog = openTextDialog(pf, "");
        // With empty text, OK shows a toast, keeps the dialog open and adds no sticker.
        dialog.findViewById(R.id.btn_ok).performClick();
        assertEquals("Please Enter Text..", ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());
        assertEquals(0, pf.stickerView.getStickerCount());
    }

    @Test
    public void colourAndShadowActOnlyOnTextSticker() throws Exception {
        PhotoFrames pf = openEditor(0);
        SeekBar size = pf.findViewById(R.id.seekBar);
        addSticker(pf, 0);
        BitmapSticker picture = (BitmapSticker) pf.stickerView.getCurrentSticker();
        // With a bitmap sticker selected, the colour bars and the size bar change nothing. color
        // stays 0, shadowRadius is still 2, and no sticker is replaced or added.
        touch(pf.findViewById(R.id.colorSeekBar), 0.5f);
        touch(pf.findViewById(R.id.shadowColorSeekBar), 0.3f);
        size.setProgress(9);
        assertEquals(0, pf.color);
        assertEquals(2, pf.shadowRadius);
        assertSame(picture, pf.stickerView.getCurrentSticker());
        assertEquals(1, pf.stickerView.getStickerCount());

        addText(pf, "Joy");
        TextPaint paint = paintOf((TextSticker) pf.stickerView.getCurrentSticker());
        assertEquals(Color.WHITE, paint.getColor());
        // The colour button shows the colour tools, and idling lets layout give the bar a width.
        // touch needs that width, because it multiplies it by the fraction.
        pf.findViewById(R.id.color).performClick();
        ShadowLooper.idleMainLooper();
        assertNotEquals(0, pf.findViewById(R.id.colorSeekBar).getWidth());
        // Different positions on the two bars give a text colour and a separate shadow colour.
        // pf.color holds the shadow colour, and size progress 7 sets both the shadow radius and
        // its dx.
        touch(pf.findViewById(R.id.colorSeekBar), 0.25f);
        touch(pf.findViewById(R.id.shadowColorSeekBar), 0.55f);
        size.setProgress(7);
        assertNotEquals(Color.WHITE, paint.getColor());
        assertNotEquals(0, pf.color);
        assertNotEquals(paint.getColor(), pf.color);
        assertEquals(pf.color, paint.getShadowLayerColor());
        assertEquals(7f, paint.getShadowLayerRadius(), 0f);
        assertEquals(7f, paint.getShadowLayerDx(), 0f);
    }

    @Test
    public void backClosesTextToolsFirstThenTheScreen() throws Exception {
        PhotoFrames pf = openEditor(0);
        addText(pf, "Noel");
        assertEquals(View.VISIBLE, pf.textButtons.getVisibility());
        // The first back press hides the text tools and brings back the main buttons without
        // finishing; the second press finishes the screen.
        pf.onBackPressed();
        assertEquals(View.GONE, pf.textButtons.getVisibility());
        assertEquals(View.VISIBLE, pf.mainButtons.getVisibility());
        assertFalse(pf.isFinishing());
        pf.onBackPressed();
        assertTrue(pf.isFinishing());
    }

    @Test
    public void pickerResultWithoutAPhotoOpensNothing() {
        SelectFramesActivity sf = Robolectric.buildActivity(SelectFramesActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        sf.framesRecycler.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.frame).performClick();
        Intent pick = shadowOf(sf).getNextStartedActivityForResult().intent;
        // A cancelled pick starts the picker again, and only that. The list screen stays open.
        shadowOf(sf).receiveResult(pick, Activity.RESULT_CANCELED, new Intent());
        assertEquals(Intent.ACTION_PICK, shadowOf(sf).getNextStartedActivity().getAction());
        assertEquals(null, shadowOf(sf).getNextStartedActivity());
        assertFalse(sf.isFinishing());
    }

    /** Frame list -> tap frame pos -> picker -> a picked blue PNG -> PhotoFrames. */
    static PhotoFrames openEditor(int pos) throws Exception {
        SelectFramesActivity sf = Robolectric.buildActivity(SelectFramesActivity.class).setup().get();
        // Scrolling and idling lay out the row at pos so its view holder exists.
        sf.framesRecycler.scrollToPosition(pos);
        ShadowLooper.idleMainLooper();
        RecyclerView.ViewHolder holder = sf.framesRecycler.findViewHolderForAdapterPosition(pos);
        holder.itemView.findViewById(R.id.frame).performClick();
        Intent pick = shadowOf(sf).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        File png = new File(sf.getCacheDir(), "photo.png");
        // A 64x48 bitmap filled with blue is saved as PNG in the cache folder, and its file URI is
        // returned as the picked photo.
        Bitmap photo = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
        photo.eraseColor(BLUE);
        try (FileOutputStream out = new FileOutputStream(png)) { photo.compress(Bitmap.CompressFormat.PNG, 100, out); }
        shadowOf(sf).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png)));
        Intent open = shadowOf(sf).getNextStartedActivity();
        assertEquals(PhotoFrames.class.getName(), open.getComponent().getClassName());
        // The chosen frame's position travels as the "pos" extra.
        assertEquals(pos, open.getIntExtra("pos", -1));
        PhotoFrames pf = Robolectric.buildActivity(PhotoFrames.class, open).setup().get();
        ShadowLooper.idleMainLooper();
        // The frame view must be drawn from frameDrawables[pos], and the photo view must show the
        // picked pixels; pixel (5, 5) lies inside the 64x48 image.
        assertEquals(pf.frameDrawables[pos], shadowOf(((android.widget.ImageView) pf.findViewById(R.id.frame)).getDrawable()).getCreatedFromResId());
        Bitmap shown = ((android.graphics.drawable.BitmapDrawable) pf.photoView.getDrawable()).getBitmap();
        assertEquals(BLUE, shown.getPixel(5, 5));
        return pf;
    }

    /** Sticker button -> StickerActivity -> tap sticker k -> its result back in PhotoFrames. */
    static void addSticker(PhotoFrames pf, int k) {
        // Counts before and after, so the helper works however many stickers already exist.
        int count = pf.stickerView.getStickerCount();
        pf.findViewById(R.id.sticker).performClick();
        ShadowLooper.idleMainLooper();
        Intent req = shadowOf(pf).getNextStartedActivityForResult().intent;
        assertEquals(StickerActivity.class.getName(), req.getComponent().getClassName());
        StickerActivity sa = Robolectric.buildActivity(StickerActivity.class, req).setup().get();
        ShadowLooper.idleMainLooper();
        sa.recyclerView.findViewHolderForAdapterPosition(k).itemView.findViewById(R.id.sticker).performClick();
        assertTrue(sa.isFinishing());
        // StickerActivity's own result code and intent are delivered back, which is what a real
        // finish would return.
        shadowOf(pf).receiveResult(req, shadowOf(sa).getResultCode(), shadowOf(sa).getResultIntent());
        assertEquals(count + 1, pf.stickerView.getStickerCount());
    }

    static Dialog openTextDialog(PhotoFrames pf, String text) {
        pf.findViewById(R.id.text).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.edit)).setText(text);
        return dialog;
    }

    static void addText(PhotoFrames pf, String text) {
        Dialog dialog = openTextDialog(pf, text);
        dialog.findViewById(R.id.btn_ok).performClick();
        assertFalse(dialog.isShowing());
        ShadowLooper.idleMainLooper();
        TextSticker sticker = (TextSticker) pf.stickerView.getCurrentSticker();
        // The new text sticker becomes the current sticker, and the text tools are shown.
        assertEquals(text, sticker.text.toString());
        assertEquals(View.VISIBLE, pf.textButtons.getVisibility());
    }

    static void touch(View bar, float f) {
        long t = SystemClock.uptimeMillis();
        // Sends a single ACTION_DOWN at fraction f of the bar's width, centred vertically, with no
        // UP after it; a bar with zero width puts every touch at x = 0.
        MotionEvent e = MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, bar.getWidth() * f, bar.getHeight() / 2f, 0);
        bar.dispatchTouchEvent(e);
    }

    static TextPaint paintOf(TextSticker s) throws Exception {
        // Reads the library's private paint field by reflection, because the checks need its
        // colour and shadow layer.
        Field f = TextSticker.class.getDeclaredField("paint");
        f.setAccessible(true);
        return (TextPaint) f.get(s);
    }
}
