/*
 * Detects an image's type from a ParcelFileDescriptor: it rewinds, wraps the descriptor in a
 * pooled buffered stream, asks one parser, then closes and rewinds again. It is the type
 * counterpart of FileDescriptorOrientationReader, and ImageHeaderParserLookup's descriptor-based
 * getType casts its reader to this class.
 */
package com.bumptech.glide.load;

import com.bumptech.glide.load.data.ParcelFileDescriptorRewinder;

import java.io.FileInputStream;
import java.io.IOException;

import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;
import com.bumptech.glide.load.resource.bitmap.RecyclableBufferedInputStream;

public final class FileDescriptorTypeReader implements ImageHeaderParserLookup.TypeReader {
    /**
     * Source of the descriptor, positioned at its start on every rewindAndGet.
     */
    public final ParcelFileDescriptorRewinder rewinder;
    /**
     * Buffer pool for the stream wrapped around the descriptor.
     */
    public final ArrayPool pool;

    public FileDescriptorTypeReader(ParcelFileDescriptorRewinder rewinder, ArrayPool pool) {
        this.rewinder = rewinder;
        this.pool = pool;
    }

    /**
     * Rewinds before parsing so the parser starts at the beginning. It rewinds again afterwards,
     * on success or failure, so the next reader of the descriptor also starts there.
     */
    public final ImageHeaderParser.ImageType getType(ImageHeaderParser imageHeaderParser) throws IOException {
        RecyclableBufferedInputStream stream = null;
        ImageHeaderParser.ImageType imageType;
        try {
            // The rewind comes first so parsing starts at the first byte, whatever an earlier
            // reader left.
            FileInputStream fileInputStream = new FileInputStream(this.rewinder.rewindAndGet().getFileDescriptor());
            stream = new RecyclableBufferedInputStream(fileInputStream, this.pool);
            imageType = imageHeaderParser.getType(stream);
        }
        catch (Throwable throwable) {
            // A null stream means the failure came before wrapping, so there is nothing to close.
            if (stream != null) {
                try {
                    stream.close();
                }
                catch (IOException iOException) {}
            }
            this.rewinder.rewindAndGet();
            // The parser's failure is rethrown unchanged once the stream is closed and the
            // descriptor rewound.
            throw throwable;
        }
        // A failed close is ignored so it cannot replace the detected type.
        try {
            stream.close();
        }
        catch (IOException closeException) {}
        this.rewinder.rewindAndGet();
        return imageType;
    }
}
