package com.bumptech.glide.load;

import com.bumptech.glide.load.data.ParcelFileDescriptorRewinder;

import java.io.FileInputStream;
import java.io.IOException;

import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;
import com.bumptech.glide.load.resource.bitmap.RecyclableBufferedInputStream;

public final class b_2
implements c_2.a_2 {
    public final ParcelFileDescriptorRewinder a;
    public final ArrayPool b;

    public b_2(ParcelFileDescriptorRewinder parcelFileDescriptorRewinder, ArrayPool pool) {
        this.a = parcelFileDescriptorRewinder;
        this.b = pool;
    }

    /**
     * The descriptor is rewound before and after the read, even when the parser throws.
     */
    public final int a(ImageHeaderParser imageHeaderParser) throws IOException {
        RecyclableBufferedInputStream stream = null;
        int orientation;
        try {
            FileInputStream fileInputStream = new FileInputStream(this.a.rewindAndGet().getFileDescriptor());
            stream = new RecyclableBufferedInputStream(fileInputStream, this.b);
            orientation = imageHeaderParser.getOrientation(stream, this.b);
        }
        catch (Throwable throwable) {
            if (stream != null) {
                try {
                    stream.close();
                }
                catch (IOException iOException) {}
            }
            this.a.rewindAndGet();
            throw throwable;
        }
        // A failed close is ignored so it cannot replace the orientation already read.
        try {
            stream.close();
        }
        catch (IOException iOException) {}
        this.a.rewindAndGet();
        return orientation;
    }
}
