/*
 * Downloads a video from a URL on the thread that runs it. It writes the bytes to videos/<id>.mp4
 * under the activity's files directory and posts a progress update to the UI thread for each chunk
 * read. On success it sets the activity's isDownloading to true, and on any exception to false. In
 * both cases it then posts a mode 0 PostDownloadRunnable through the given handler, which opens or
 * deletes the file and closes the loading dialog.
 */
package app.listeners;

import android.os.Handler;
import android.util.Log;

import com.cyletia.Christmas.Video.Maker.with.music.SelectVideoActivity;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.Objects;

public final class VideoDownloadRunnable implements Runnable {

    public final SelectVideoActivity activity;
    public final String url;
    public final int videoId;
    public final Handler handler;
    public final File destination;

    public VideoDownloadRunnable(SelectVideoActivity selectVideoActivity, String url, int videoId, Handler handler, File destination) {
        this.activity = selectVideoActivity;
        this.url = url;
        this.videoId = videoId;
        this.handler = handler;
        this.destination = destination;
    }

    @Override
    public final void run() {
        SelectVideoActivity selectVideoActivity = this.activity;
        String address = this.url;
        int id = this.videoId;
        Handler handler = this.handler;
        File file = this.destination;
        Objects.requireNonNull(selectVideoActivity);
        try {
            URL videoUrl = new URL(address);
            URLConnection connection = videoUrl.openConnection();
            connection.connect();
            // The leading slash in the child name still resolves inside getFilesDir(). mkdirs
            // returns false when the directory already exists, and that is only printed.
            File directory = new File(selectVideoActivity.getFilesDir(), "/videos");
            boolean created = directory.mkdirs();
            System.out.println(created);
            int contentLength = connection.getContentLength();
            // The bytes are read through a new stream from openStream, not from the connection
            // opened above. The buffer holds 8192 bytes, while each read asks for up to 1024.
            InputStream input = new BufferedInputStream(videoUrl.openStream(), 8192);
            selectVideoActivity.videoFile = new File(directory.getAbsolutePath() + "/" + id + ".mp4");
            OutputStream output = new FileOutputStream(selectVideoActivity.videoFile);
            try {
                byte[] buffer = new byte[1024];
                while (true) {
                    int read = input.read(buffer);
                    if (read == -1) {
                        break;
                    }
                    // downloadedBytes accumulates bytes read and is not reset here. It must start at
                    // zero for the percentage to be right.
                    selectVideoActivity.downloadedBytes += read;
                    // One runnable is queued per read, so a 10 MB file read in 1024-byte chunks
                    // queues about ten thousand UI updates.
                    selectVideoActivity.runOnUiThread(new DownloadProgressRunnable(selectVideoActivity, contentLength));
                    output.write(buffer, 0, read);
                }
                output.flush();
            } finally {
                // These closes run even when a read or write throws, and the exception then
                // reaches the outer catch.
                output.close();
                input.close();
            }
            // Set only after the loop ends and both streams close without error, so true means the
            // whole stream was copied.
            selectVideoActivity.isDownloading = true;
        } catch (Exception exception) {
            selectVideoActivity.isDownloading = false;
            if (exception.getMessage() != null)
                Log.e("Error", exception.getMessage());
        }
        // Posted after both the success path and the catch, so the follow-up step runs and can
        // close the loading dialog either way.
        handler.post(new PostDownloadRunnable(selectVideoActivity, file, 0));
    }
}
