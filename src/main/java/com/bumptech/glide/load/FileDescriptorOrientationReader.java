/*
 * Reads an image's orientation from a ParcelFileDescriptor with one parser: the descriptor is
 * rewound, wrapped in a pooled buffered stream, and given to the parser. ImageHeaderParserLookup
 * calls it once per parser in turn, which is why every read starts and ends with a rewind.
 */
package com.bumptech.glide.load;

import com.bumptech.glide.load.data.ParcelFileDescriptorRewinder;

import java.io.FileInputStream;
import java.io.IOException;

import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;
import com.bumptech.glide.load.resource.bitmap.RecyclableBufferedInputStream;

public final class FileDescriptorOrientationReader
implements ImageHeaderParserLookup.OrientationReader {
    /**
     * Each rewindAndGet returns the descriptor positioned at its start.
     */
    public final ParcelFileDescriptorRewinder rewinder;
    /**
     * Supplies the stream's buffers and is handed to the parser as well.
     */
    public final ArrayPool pool;

    public FileDescriptorOrientationReader(ParcelFileDescriptorRewinder rewinder, ArrayPool pool) {
        this.rewinder = rewinder;
        this.pool = pool;
    }

    /**
     * The descriptor is rewound before and after the read, even when the parser throws.
     */
    public final int getOrientation(ImageHeaderParser imageHeaderParser) throws IOException {
        RecyclableBufferedInputStream stream = null;
        int orientation;
        try {
            // The FileInputStream reads from the descriptor's current position, so the rewind is
            // what makes the parser start at the first byte.
            FileInputStream fileInputStream = new FileInputStream(this.rewinder.rewindAndGet().getFileDescriptor());
            stream = new RecyclableBufferedInputStream(fileInputStream, this.pool);
            orientation = imageHeaderParser.getOrientation(stream, this.pool);
        }
        catch (Throwable throwable) {
            // stream is still null when opening failed before the wrap, so there is nothing to
            // close.
            if (stream != null) {
                try {
                    stream.close();
                }
                catch (IOException iOException) {}
            }
            this.rewinder.rewindAndGet();
            // The original failure is rethrown after the cleanup; an error from closing is
            // swallowed above.
            throw throwable;
        }
        // A failed close is ignored so it cannot replace the orientation already read.
        try {
            stream.close();
        }
        catch (IOException iOException) {}
        this.rewinder.rewindAndGet();
        return orientation;
    }
}
