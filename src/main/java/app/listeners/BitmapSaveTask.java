/*
 * Runnable run off the UI thread by ActionClickListener: writes the captured bitmap as a PNG into
 * a ChristmasFrames folder under the public Pictures directory. On success it asks the activity's
 * ad helper, on the UI thread, to show an interstitial with a ShareImageAction for the new file;
 * on failure it posts a toast. The progress dialog is dismissed in both cases.
 */
package app.listeners;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.os.Environment;
import android.widget.Toast;

import com.cyletia.Christmas.Video.Maker.with.music.PhotoFrames;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Objects;

public final class BitmapSaveTask implements Runnable {
    public final PhotoFrames photoFrames;
    public final Bitmap bitmap;
    public final Dialog dialog;

    public BitmapSaveTask(PhotoFrames photoFrames, Bitmap bitmap, Dialog dialog) {
        this.photoFrames = photoFrames;
        this.bitmap = bitmap;
        this.dialog = dialog;
    }

    @Override
    public final void run() {
        PhotoFrames activity = this.photoFrames;
        Bitmap payload = this.bitmap;
        Dialog mProgrssDialog = this.dialog;

        Objects.requireNonNull(activity);

        File myDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES) + "/ChristmasFrames");
        if (!myDir.exists()) {
            // mkdirs also creates missing parents. A failure is only logged, and opening
            // the stream below then throws into the catch.
            boolean isDir = myDir.mkdirs();
            System.out.println("isDir  " + isDir);
        }
        // The name comes from the current time in milliseconds, for example 12345_christmas.png.
        String fileName = System.currentTimeMillis() + "_christmas.png";
        File file = new File(myDir.getAbsolutePath(), fileName);

        if (file.exists ()) {
            activity.setFinishOnTouchOutside(file.delete());
        }
        try {
            FileOutputStream fileOutputStream = new FileOutputStream(file);
            try {
                // PNG is lossless, so the quality value 90 has no effect on the output.
                payload.compress(Bitmap.CompressFormat.PNG, 90, fileOutputStream);
                fileOutputStream.flush();
            } finally {
                // Closing in finally shuts the stream even when compress or flush throws; that
                // exception still reaches the outer catch.
                fileOutputStream.close();
            }

            ShareImageAction activityListener = new ShareImageAction(activity, file);
            // showInterstitialAd touches views, so it is posted to the UI thread.
            activity.runOnUiThread(() -> activity.adsUtils.showInterstitialAd(activityListener));
        } catch (Exception e) {
            e.printStackTrace();
            // Runs on a worker thread, so the toast has to be shown on the UI thread
            activity.runOnUiThread(() -> Toast.makeText(activity.getApplicationContext(), "Image Saving Failed", Toast.LENGTH_SHORT).show());
        }
        mProgrssDialog.dismiss();
    }
}
