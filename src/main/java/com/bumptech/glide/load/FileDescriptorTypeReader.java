package com.bumptech.glide.load;

import com.bumptech.glide.load.data.ParcelFileDescriptorRewinder;

import java.io.FileInputStream;
import java.io.IOException;

import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;
import com.bumptech.glide.load.resource.bitmap.RecyclableBufferedInputStream;

public final class a_2 implements c_2.b_2 {
    public final ParcelFileDescriptorRewinder a;
    public final ArrayPool b;

    public a_2(ParcelFileDescriptorRewinder rewinder, ArrayPool pool) {
        this.a = rewinder;
        this.b = pool;
    }

    /**
     * Rewinds before parsing so the parser starts at the beginning. It rewinds again afterwards,
     * on success or failure, so the next reader of the descriptor also starts there.
     */
    public final ImageHeaderParser.ImageType a(ImageHeaderParser imageHeaderParser) throws IOException {
        RecyclableBufferedInputStream stream = null;
        ImageHeaderParser.ImageType imageType;
        try {
            FileInputStream fileInputStream = new FileInputStream(this.a.rewindAndGet().getFileDescriptor());
            stream = new RecyclableBufferedInputStream(fileInputStream, this.b);
            imageType = imageHeaderParser.getType(stream);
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
        // A failed close is ignored so it cannot replace the detected type.
        try {
            stream.close();
        }
        catch (IOException closeException) {}
        this.a.rewindAndGet();
        return imageType;
    }
}
