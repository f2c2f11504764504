/*
 * Click handler that finishes the stored MainActivity whatever view was clicked. The view argument
 * is ignored, so it may be set on any button.
 */
package app.listeners;

import android.view.View;

import com.cyletia.Christmas.Video.Maker.with.music.MainActivity;

public final class FinishActivityListener implements View.OnClickListener {

    public final MainActivity activity;

    public FinishActivityListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void onClick(View view) {
        activity.finish();
    }
}
