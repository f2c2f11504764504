/*
 * Click listener that closes the given CreationsActivity by calling finish on every click,
 * whichever view was clicked.
 */
package app.listeners;

import android.view.View;

import com.cyletia.Christmas.Video.Maker.with.music.CreationsActivity;

public final class FinishClickListener implements View.OnClickListener {
    public final CreationsActivity activity;

    public FinishClickListener(CreationsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.finish();
    }
}
