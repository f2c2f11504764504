/*
 * Runs after a download finishes, on the thread its handler serves. In mode 0 it asks the media
 * scanner to index the file. It then opens MainActivity with the file's path if the file exists
 * and the download completed. If the download did not complete, it deletes the file that is there.
 * In both cases it closes the loading dialog.
 */
package app.listeners;

import android.content.Intent;
import android.media.MediaScannerConnection;

import com.cyletia.Christmas.Video.Maker.with.music.MainActivity;
import com.cyletia.Christmas.Video.Maker.with.music.SelectVideoActivity;

import java.io.File;

/**
 * Posted back after a download. In mode 0 the target is a SelectVideoActivity and the payload the
 * downloaded File. In other modes the payload is a String.
 */
public final class PostDownloadRunnable implements Runnable {

    public final Object target;
    public final Object payload;
    public final int mode;

    public PostDownloadRunnable(Object target, Object payload, int mode) {
        this.mode = mode;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0: {
                SelectVideoActivity selectVideoActivity = (SelectVideoActivity) this.target;
                File file = (File) this.payload;
                // The scan is requested before the exists check, so it is asked for even on a file
                // about to be deleted. Completion is reported to ScanCompletedListener.INSTANCE.
                MediaScannerConnection.scanFile(selectVideoActivity.getApplicationContext(), new String[]{file.toString()}, null, ScanCompletedListener.INSTANCE);
                // VideoDownloadRunnable sets isDownloading true only after the whole stream is
                // written and false when anything throws. So a file from a failed download is
                // deleted instead of opened.
                if (file.exists() && selectVideoActivity.isDownloading) {
                    Intent intent = new Intent(selectVideoActivity.getApplicationContext(), MainActivity.class);
                    intent.putExtra("path", file.getAbsolutePath());
                    selectVideoActivity.startActivity(intent);
                } else if (file.exists()) {
                    boolean deleted = file.delete();
                    System.out.println("Delete " + deleted);
                }
                // Dismissed on every mode 0 path, success or not.
                selectVideoActivity.loadingDialog.dismiss();
                return;
            }
            default: {
                // Other modes only cast the payload to String, so a payload of another type throws
                // ClassCastException here.
                String string = (String) this.payload;
            }
        }
    }
}
