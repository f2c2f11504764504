/*
 * Turns a frame tap into an image pick launched through the activity's activityLauncher, paired
 * with a PickedImageResultCallback that carries the tapped position. The gallery ACTION_PICK
 * intent is tried first. If launching it throws, a GET_CONTENT chooser for any image type is
 * launched with the same kind of callback.
 */
package listeners;

import android.content.Intent;
import android.provider.MediaStore;

import com.cyletia.Christmas.Video.Maker.with.music.FrameAdapter;
import com.cyletia.Christmas.Video.Maker.with.music.SelectFramesActivity;

import app.listeners.PickedImageResultCallback;

/**
 * A frame tapped in {@link SelectFramesActivity}: opens the image picker. The picked photo and the
 * frame position then open PhotoFrames (PickedImageResultCallback).
 */
public final class FrameSelectedListener implements FrameAdapter.FrameClickCallback {

    public final SelectFramesActivity activity;

    public FrameSelectedListener(SelectFramesActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFrameSelected(int position) {
        // adLoading is raised before leaving for the picker, and cleared by the result handler.
        activity.adsUtils.adLoading = true;
        try {
            Intent i = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            // Each launch gets its own callback, so the picked image is tied to the frame that was
            // tapped.
            activity.activityLauncher.launch(i, new PickedImageResultCallback(activity, position));
        } catch (Exception e) {
            Intent intent = new Intent();
            intent.setType("image/*");
            intent.setAction(Intent.ACTION_GET_CONTENT);
            // The same activity and position are passed, so the result is handled the same way
            // whichever picker returns it.
            activity.activityLauncher.launch(Intent.createChooser(intent, "Select Picture"), new PickedImageResultCallback(activity, position));
        }
    }
}
