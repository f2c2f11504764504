package app.listeners;

import com.cyletia.Christmas.Video.Maker.with.music.SelectVideoActivity;

/**
 * Posted to the UI thread once per chunk. contentLength holds the total content length, not a
 * percentage. For example, 2500 of 10000 bytes shows "25%".
 */
public final class DownloadProgressRunnable implements Runnable {

    public final SelectVideoActivity activity;
    public final int contentLength;

    public DownloadProgressRunnable(SelectVideoActivity selectVideoActivity, int contentLength) {
        this.activity = selectVideoActivity;
        this.contentLength = contentLength;
    }

    @Override
    public final void run() {
        SelectVideoActivity activity = this.activity;
        // bytes read so far as a percentage of the content length
        activity.titleView.setText(String.valueOf((int) (activity.downloadedBytes * 100L / contentLength)).concat("%"));
        System.out.println("Progress");
    }
}
