/*
 * Click handler for the photo button. It releases the sticker view, raises the ad helper's
 * adLoading flag, and has the activity's resultLauncher run an image picker with a callback for
 * the result.
 */
package app.listeners;

import android.content.Intent;
import android.provider.MediaStore;
import android.view.View;

import com.cyletia.Christmas.Video.Maker.with.music.MainActivity;

/**
 * The photo button of {@link MainActivity}: opens the image picker, whose result goes to
 * removeBackground. Falls back to an {@code ACTION_GET_CONTENT} chooser.
 */
public final class PhotoClickListener implements View.OnClickListener {

    public final MainActivity activity;

    public PhotoClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.releaseStickerView();
        // adLoading is raised before leaving for the picker, and cleared by the result handler.
        activity.adsUtils.adLoading = true;
        // ACTION_PICK on the external image collection is tried first; any exception while
        // launching switches to the GET_CONTENT chooser below.
        try {
            Intent i = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            // The picked result goes to a ResultDispatcher built with the activity and 0.
            activity.resultLauncher.launch(i, new ResultDispatcher(activity, 0));
        } catch (Exception e) {
            Intent intent = new Intent();
            intent.setType("image/*");
            intent.setAction(Intent.ACTION_GET_CONTENT);
            // The chooser result goes to an ActivityResultListener built with the activity and 0.
            activity.resultLauncher.launch(Intent.createChooser(intent, "Select Picture"), new ActivityResultListener(activity, 0));
        }
    }
}
