/*
 * Keeps the activity's capture layout the same size as the player frame. On each global layout
 * pass it reads the frame's current width and height. If they differ from the capture layout's
 * params, it gives the capture layout new params of that size, centred in its parent.
 */
package app.listeners;

import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.RelativeLayout;

import com.cyletia.Christmas.Video.Maker.with.music.MainActivity;
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout;

import java.util.Objects;

public final class CenterVideoLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

    public final MainActivity activity;
    public final AspectRatioFrameLayout playerView;

    public CenterVideoLayoutListener(MainActivity mainActivity, AspectRatioFrameLayout aspectRatioFrameLayout) {
        this.activity = mainActivity;
        this.playerView = aspectRatioFrameLayout;
    }

    @Override
    public final void onGlobalLayout() {
        MainActivity mainActivity = this.activity;
        View view = this.playerView;
        Objects.requireNonNull(mainActivity);
        int width = view.getWidth();
        int height = view.getHeight();
        // The early return when both sizes already match keeps the listener from setting new
        // params, and so requesting another layout, on every pass.
        if (mainActivity.captureLayout.getLayoutParams().width == width && mainActivity.captureLayout.getLayoutParams().height == height) return;
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(width, height);
        // This rule sits on RelativeLayout params, so the capture layout's parent is expected to
        // be a RelativeLayout for the centring to apply.
        params.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
        mainActivity.captureLayout.setLayoutParams(params);
    }
}
