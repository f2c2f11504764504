package app.listeners;

import androidx.activity.result.ActivityResult;

import android.content.Intent;
import android.net.Uri;

import com.cyletia.Christmas.Video.Maker.with.music.PhotoFrames;
import com.cyletia.Christmas.Video.Maker.with.music.ResultLauncher;
import com.cyletia.Christmas.Video.Maker.with.music.SelectFramesActivity;

/**
 * Result callback for the image picker in {@code SelectFramesActivity}: clears the ads loading
 * flag and, when a result intent came back, opens {@code PhotoFrames} with the picked photo URI
 * and the stored position.
 */
public final class PickedImageResultCallback implements ResultLauncher.ActivityResultCallback {

    public final SelectFramesActivity activity;
    public final int position;

    public PickedImageResultCallback(SelectFramesActivity activity, int position) {
        this.activity = activity;
        this.position = position;
    }

    @Override
    public void onResult(Object result) {
        SelectFramesActivity selectFramesActivity = activity;
        int selectedPosition = position;
        ActivityResult activityResult = (ActivityResult) result;
        Intent data = activityResult.getData();
        // The flag is cleared on every result, including a cancelled one.
        selectFramesActivity.adsUtils.adLoading = false;
        // No result intent means nothing was picked, so nothing opens.
        if (data != null) {
            Uri originalUri = data.getData();
            // Nor does a result intent that carries no URI.
            if (originalUri == null) return;
            Intent intent = new Intent(selectFramesActivity.getApplicationContext(), PhotoFrames.class);
            // PhotoFrames is opened with the extras "photo" (the URI as a string) and "pos" (the
            // position given at construction).
            intent.putExtra("photo", originalUri.toString());
            intent.putExtra("pos", selectedPosition);
            selectFramesActivity.startActivity(intent);
        }
    }
}
