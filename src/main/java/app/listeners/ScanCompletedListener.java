/*
 * A MediaScannerConnection scan-completed listener with an empty body.
 */
package app.listeners;

import android.media.MediaScannerConnection;
import android.net.Uri;

/**
 * Scan callback for downloaded videos. Nothing waits for the scan, so it does nothing; it holds no
 * state, so one shared instance serves every scan.
 */
public final class ScanCompletedListener implements MediaScannerConnection.OnScanCompletedListener {
    /**
     * One instance with no fields, handed to every scan instead of creating a new listener each
     * time.
     */
    public static final ScanCompletedListener INSTANCE = new ScanCompletedListener();

    @Override
    public void onScanCompleted(String path, Uri uri) {
    }
}
