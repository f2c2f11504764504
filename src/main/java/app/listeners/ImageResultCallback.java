package app.listeners;

import androidx.activity.result.ActivityResult;
import com.google.android.exoplayer2.util.ListenerSet;

import android.content.Intent;
import android.net.Uri;

import com.cyletia.Christmas.Video.Maker.with.music.PhotoFrames;
import com.cyletia.Christmas.Video.Maker.with.music.ResultLauncher;
import com.cyletia.Christmas.Video.Maker.with.music.SelectFramesActivity;

/**
 * Two-flavored callback: as a {@link ResultLauncher.ActivityResultCallback} it handles the
 * photo-picker result of {@link SelectFramesActivity} and opens {@code PhotoFrames}; as a
 * {@code ListenerSet.Event} it does nothing.
 */
public final class ImageResultCallback implements ResultLauncher.ActivityResultCallback, ListenerSet.Event {

    public final Object owner;
    public final int position;

    public ImageResultCallback(Object owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public void onResult(Object result) {
        // owner must be a SelectFramesActivity here. A
        // mismatch throws ClassCastException.
        SelectFramesActivity selectFramesActivity = (SelectFramesActivity) owner;
        int selectedPosition = position;
        ActivityResult activityResult = (ActivityResult) result;
        Intent data = activityResult.getData();
        // adLoading is cleared for every result, including a cancelled one.
        selectFramesActivity.adsUtils.adLoading = false;
        // No result intent means nothing was picked, so nothing opens.
        if (data != null) {
            Uri originalUri = data.getData();
            Intent intent = new Intent(selectFramesActivity.getApplicationContext(), PhotoFrames.class);
            // PhotoFrames receives the picked URI as a string under "photo" and the position under
            // "pos".
            intent.putExtra("photo", originalUri.toString());
            intent.putExtra("pos", selectedPosition);
            selectFramesActivity.startActivity(intent);
        }
    }

    @Override
    public void invoke(Object view) {
    }
}
