/*
 * Kind sets the branch and the cast of target: MainActivity for 0, PhotoFrames for 1,
 * ShareVideoActivity for any other value. For kind 0 the steps run in order on the UI thread:
 * pause the player, build and show a non-cancelable progress dialog, then snapshot captureLayout
 * into a bitmap. Only that bitmap, with the activity, is handed to a SaveStickerTask on a
 * background thread.
 */
package app.listeners;

import androidx.appcompat.app.AppCompatActivity;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import com.cyletia.Christmas.Video.Maker.with.music.MainActivity;
import com.cyletia.Christmas.Video.Maker.with.music.PhotoFrames;
import com.cyletia.Christmas.Video.Maker.with.music.R;
import com.cyletia.Christmas.Video.Maker.with.music.ShareVideoActivity;

import java.util.concurrent.Executors;

/**
 * Three-flavor handler: the save button in {@link MainActivity} (kind 0) builds the loading
 * dialog, captures the layout into a bitmap and submits a {@code SaveStickerTask} to an
 * executor; kind 1 toggles the frames list in {@link PhotoFrames}; other kinds finish
 * {@link ShareVideoActivity}.
 */
public final class SaveOrToggleClickListener implements View.OnClickListener {

    public final int kind;
    public final AppCompatActivity target;

    public SaveOrToggleClickListener(AppCompatActivity target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onClick(View v) {
        switch (kind) {
            case 0: {
                MainActivity activity = (MainActivity) target;
                activity.releaseStickerView();
                activity.player.setPlayWhenReady(false);
                // The dialog and its proValue text view are stored on the activity, and the text
                // starts at "0%".
                activity.dialog = new Dialog(activity.activityRef.get());
                activity.dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                if (activity.dialog.getWindow() != null) {
                    activity.dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                }
                activity.dialog.setContentView(R.layout.save_loading);
                // With cancel turned off, the back key cannot close the dialog, so other code must
                // dismiss it.
                activity.dialog.setCancelable(false);
                activity.textView = activity.dialog.findViewById(R.id.proValue);

                ImageView imageView = activity.dialog.findViewById(R.id.imageLoad);
                Animation animation = AnimationUtils.loadAnimation(activity.getApplicationContext(), R.anim.rotation);
                imageView.startAnimation(animation);
                activity.textView.setText("0%");
                activity.dialog.show();
                // The cache is enabled and built, copied with createBitmap, and only then
                // disabled, so the copy is taken while the cache bitmap still exists.
                activity.captureLayout.setDrawingCacheEnabled(true);
                activity.captureLayout.buildDrawingCache();
                Bitmap bitmap = Bitmap.createBitmap(activity.captureLayout.getDrawingCache());
                activity.captureLayout.setDrawingCacheEnabled(false);
                // Each click creates a new single-thread executor, so a second save runs on its
                // own thread.
                Executors.newSingleThreadExecutor().execute(new SaveStickerTask(activity, bitmap));
                return;
            }
            case 1: {
                PhotoFrames photoFrames = (PhotoFrames) target;
                photoFrames.releaseStickerView();
                // A GONE list becomes VISIBLE; VISIBLE, and also INVISIBLE, become GONE.
                photoFrames.framesRecycler.setVisibility(photoFrames.framesRecycler.getVisibility() == View.GONE ? View.VISIBLE : View.GONE);
                return;
            }
            default: {
                // Only ShareVideoActivity is accepted here; any other activity throws
                // ClassCastException before finish.
                Activity activity = (ShareVideoActivity) target;
                activity.finish();
            }
        }
    }
}
