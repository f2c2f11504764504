/*
 * Turns a Glide Bitmap resource into a byte-array resource by compressing it with a fixed format
 * and quality.
 */
package app.transcode;

import android.graphics.Bitmap;

import com.bumptech.glide.load.resource.bytes.BytesResource;

import java.io.ByteArrayOutputStream;

import com.bumptech.glide.load.Options;

import com.bumptech.glide.load.engine.Resource;

public final class BitmapToBytesTranscoder implements ResourceTranscoder<Bitmap, byte[]> {
    public final Bitmap.CompressFormat format;
    public final int quality;

    public BitmapToBytesTranscoder() {
        // JPEG at quality 100, the top of the 0 to 100 range Bitmap.compress accepts.
        this.quality = 100;
        this.format = Bitmap.CompressFormat.JPEG;
    }

    public Resource<byte[]> transcode(Resource<Bitmap> toTranscode, Options options) {
        Bitmap bitmap = (Bitmap) toTranscode.get();
        ByteArrayOutputStream os = new ByteArrayOutputStream();
        bitmap.compress(format, quality, os);
        // Recycled only after compress has read the pixels, because recycling lets Glide release
        // or reuse the bitmap.
        toTranscode.recycle();
        return new BytesResource(os.toByteArray());
    }
}
