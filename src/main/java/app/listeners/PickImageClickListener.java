package app.listeners;

import androidx.appcompat.app.AppCompatActivity;

import android.content.Intent;
import android.provider.MediaStore;
import android.view.View;

import com.cyletia.Christmas.Video.Maker.with.music.MainActivity;
import com.cyletia.Christmas.Video.Maker.with.music.PhotoFrames;

/**
 * Kind {@code 0} releases the sticker view of {@link MainActivity} and runs a
 * {@code StickerLauncher} through the ads helper. Other kinds, used by {@link PhotoFrames}, hide
 * the frames list and launch the image picker, falling back to an {@code ACTION_GET_CONTENT}
 * chooser.
 */
public final class PickImageClickListener implements View.OnClickListener {

    public final int kind;
    public final AppCompatActivity target;

    public PickImageClickListener(AppCompatActivity target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onClick(View v) {
        switch (kind) {
            case 0: {
                MainActivity activity = (MainActivity) target;
                // The sticker view is released before the ads helper runs the launcher.
                activity.releaseStickerView();
                activity.adsUtils.showInterstitialAd(new StickerLauncher(activity));
                return;
            }
            default: {
                PhotoFrames photoFrames = (PhotoFrames) target;
                // adLoading is raised before leaving for the picker.
                photoFrames.adsUtils.adLoading = true;
                photoFrames.releaseStickerView();
                photoFrames.framesRecycler.setVisibility(View.GONE);
                try {
                    Intent i = new Intent(Intent.ACTION_PICK,
                            MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                    // Both paths pass 1 to their result handler.
                    photoFrames.activityLauncher.launch(i, new ResultDispatcher(photoFrames, 1));
                } catch (Exception e) {
                    Intent intent = new Intent();
                    intent.setType("image/*");
                    intent.setAction(Intent.ACTION_GET_CONTENT);
                    photoFrames.activityLauncher.launch(Intent.createChooser(intent, "Select Picture"), new ActivityResultListener(photoFrames, 1));
                }
            }
        }
    }
}
