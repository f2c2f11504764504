/*
 * Static helper that opens a Uri through the content resolver and decodes it with BitmapFactory.
 */
package app.listeners;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.util.Log;

import java.io.InputStream;

/**
 * Decodes a picked image (a content or file Uri) into a bitmap.
 */
public final class BitmapLoader {

    /** Returns null, after logging, when the image cannot be opened or decoded. */
    public static Bitmap load(Context context, Uri uri) {
        // try-with-resources closes the stream after decoding, also when decoding fails.
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            // decodeStream itself returns null for data it cannot decode, so callers must check
            // for null in either case.
            return BitmapFactory.decodeStream(in);
        } catch (Exception e) {
            Log.e("BitmapLoader", "Cannot load " + uri, e);
            return null;
        }
    }
}
