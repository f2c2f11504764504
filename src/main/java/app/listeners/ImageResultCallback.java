package app.listeners;

import android.content.Intent;
import android.net.Uri;

import com.cyletia.Christmas.Video.Maker.with.music.PhotoFrames;
import com.cyletia.Christmas.Video.Maker.with.music.ResultLauncher;
import com.cyletia.Christmas.Video.Maker.with.music.SelectFramesActivity;

/**
 * Two-flavored callback: as a {@link ResultLauncher.ActivityResultCallback} it handles the
 * photo-picker result of {@link SelectFramesActivity} and opens {@code PhotoFrames}; as a
 * {@code k5.o.a_2} it forwards two events to a listener.
 */
public final class ImageResultCallback implements ResultLauncher.ActivityResultCallback, k5.o.a_2 {

    public final Object owner;
    public final int position;

    public ImageResultCallback(Object owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public void onActivityResult(Object result) {
        // owner must be a SelectFramesActivity here, while c() expects a u3.v0_2 argument. A
        // mismatch throws ClassCastException.
        SelectFramesActivity selectFramesActivity = (SelectFramesActivity) owner;
        int selectedPosition = position;
        androidx.activity.result.a_2 activityResult = (androidx.activity.result.a_2) result;
        Intent data = activityResult.b;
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
    public void c(Object view) {
        u3.v0_2 holder = (u3.v0_2) view;
        // h() runs before f0() on the same object.
        holder.h();
        holder.f0();
    }
}
