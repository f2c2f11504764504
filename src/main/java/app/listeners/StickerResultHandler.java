/*
 * Serves two callers through one activity reference. As a ResultLauncher callback it decodes the
 * sticker picked by index and adds it to the sticker view of MainActivity. As a SoundFile progress
 * listener it keeps the editor's startTime moving and reports whether RingEditActivity is still
 * loading. Each method casts the activity to its own type, so an instance works only for the
 * method matching the activity it was built with.
 */
package app.listeners;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import androidx.activity.result.ActivityResult;

import com.cyletia.Christmas.Video.Maker.with.music.MainActivity;
import com.cyletia.Christmas.Video.Maker.with.music.ResultLauncher;
import com.cyletia.Christmas.Video.Maker.with.music.music.RingEditActivity;

import app.audio.SoundFile;
import androidx.appcompat.app.AppCompatActivity;
import com.xiaopo.flying.sticker.BitmapSticker;

import java.util.Objects;

public final class StickerResultHandler implements ResultLauncher.ActivityResultCallback, SoundFile.ProgressListener {
    /**
     * Typed as AppCompatActivity; onResult needs a MainActivity and checkThrottle a
     * RingEditActivity.
     */
    public final AppCompatActivity activity;

    public StickerResultHandler(AppCompatActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResult(Object obj) {
        MainActivity main = (MainActivity)this.activity;
        ActivityResult value = (ActivityResult)obj;
        // A null activity casts without error, so this check is what throws NullPointerException
        // at once.
        Objects.requireNonNull(main);

        Intent selection = value.getData();
        // When the result carries no data, no sticker is added.
        if (selection != null) {
            // This is the index sent back by the sticker picker. A missing extra gives 0, so
            // stickerImages must not be empty, and an index outside the array throws.
            int itemIndex = selection.getIntExtra("pos", 0);
            // Each element of stickerImages is passed as a drawable resource id and decoded
            // through the activity's resources.
            Bitmap image = BitmapFactory.decodeResource(main.getResources(), main.stickerImages[itemIndex]);

            BitmapSticker sticker = new BitmapSticker(image);
            main.stickerView.addSticker(sticker, "0");
        }
    }

    @Override
    public final boolean checkThrottle() {
        RingEditActivity editor = (RingEditActivity) this.activity;
        Objects.requireNonNull(editor);

        long currentTime = System.currentTimeMillis();
        long timeSinceDrag = currentTime - editor.startTime;
        // startTime is reset only when more than 100 ms have passed. For example, a call 150 ms
        // later resets it and one 50 ms later does not. The loading flag is returned either way.
        if (timeSinceDrag > 100L) {
            editor.startTime = currentTime;
        }

        // While loading stays true, decoding goes on; once it turns false, SoundFile.create stops
        // and returns null.
        return editor.loading;
    }
}
