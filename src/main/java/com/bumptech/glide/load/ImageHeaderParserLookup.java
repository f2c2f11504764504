/*
 * Static helpers that ask a list of image header parsers, in list order, for an image's
 * orientation or type and return the first real answer. The descriptor-based lookups hand each
 * attempt to a reader that rewinds the descriptor. The stream-based ones mark the stream once and
 * reset it after every parser, wrapping it first when it cannot mark. -1 and UNKNOWN mean no
 * parser gave an answer.
 */
package com.bumptech.glide.load;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;

import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;
import com.bumptech.glide.load.resource.bitmap.RecyclableBufferedInputStream;

public final class ImageHeaderParserLookup {
    /**
     * Asks each parser in list order and returns the first orientation other than -1. An empty
     * list, or no parser answering, gives -1.
     */
    public static int getOrientation(List<ImageHeaderParser> list, OrientationReader reader) throws IOException {
        int size = list.size();
        int index = 0;
        while (index < size) {
            ImageHeaderParser imageHeaderParser = list.get(index);
            // The reader is cast to FileDescriptorOrientationReader, so it must be one;
            // OrientationReader itself declares no method.
            int orientation = ((FileDescriptorOrientationReader) reader).getOrientation(imageHeaderParser);
            if (orientation != -1) {
                // Once one parser answers, later parsers are not asked.
                return orientation;
            }
            ++index;
        }
        return -1;
    }

    /**
     * A null stream gives -1 without consulting any parser.
     */
    public static int getOrientation(List<ImageHeaderParser> list, InputStream inputStream, ArrayPool pool) throws IOException {
        // Starts at -1, so an empty list returns that value.
        int orientation = -1;
        if (inputStream == null) {
            return -1;
        }
        // Mark and reset replay the same bytes to each parser, so a stream without mark support is
        // wrapped first.
        if (!inputStream.markSupported()) {
            inputStream = new RecyclableBufferedInputStream(inputStream, pool);
        }
        // 5242880 is 5 MiB (5 * 1024 * 1024). A parser reading further than that before reset may
        // make the reset fail.
        inputStream.mark(5242880);
        int size = list.size();
        int index = 0;
        while (index < size) {
            ImageHeaderParser imageHeaderParser = list.get(index);
            try {
                // Every parser starts reading at the marked position.
                orientation = imageHeaderParser.getOrientation(inputStream, pool);
            }
            catch (Throwable throwable) {
                // Resets on failure too, so the caller gets the stream back at the marked
                // position.
                inputStream.reset();
                throw throwable;
            }
            // The reset lets the next parser see the same first bytes and leaves the caller's
            // stream at the mark on return.
            inputStream.reset();
            if (orientation != -1) {
                return orientation;
            }
            ++index;
        }
        // Here orientation is -1: either the list was empty or the last parser answered -1.
        return orientation;
    }

    /**
     * Works like the orientation lookup but stops at the first type other than UNKNOWN; an empty
     * list gives UNKNOWN.
     */
    public static ImageHeaderParser.ImageType getType(List<ImageHeaderParser> list, TypeReader reader) throws IOException {
        int size = list.size();
        int index = 0;
        while (index < size) {
            ImageHeaderParser imageHeaderParser = list.get(index);
            // The same kind of cast as in the orientation lookup: the reader must be a
            // FileDescriptorTypeReader.
            ImageHeaderParser.ImageType imageType = ((FileDescriptorTypeReader) reader).getType(imageHeaderParser);
            if (imageType != ImageHeaderParser.ImageType.UNKNOWN) {
                return imageType;
            }
            ++index;
        }
        return ImageHeaderParser.ImageType.UNKNOWN;
    }

    /**
     * Same mark, try and reset sequence as the stream orientation lookup, with UNKNOWN in place of
     * -1; a null stream gives UNKNOWN without asking any parser.
     */
    public static ImageHeaderParser.ImageType getType(List<ImageHeaderParser> list, InputStream inputStream, ArrayPool pool) throws IOException {
        if (inputStream == null) {
            return ImageHeaderParser.ImageType.UNKNOWN;
        }
        if (!inputStream.markSupported()) {
            inputStream = new RecyclableBufferedInputStream(inputStream, pool);
        }
        // Same 5 MiB read limit as the orientation lookup.
        inputStream.mark(5242880);
        int size = list.size();
        int index = 0;
        ImageHeaderParser.ImageType imageType;
        while (index < size) {
            ImageHeaderParser imageHeaderParser = list.get(index);
            try {
                imageType = imageHeaderParser.getType(inputStream);
            }
            catch (Throwable throwable) {
                // Resets before rethrowing, so the stream is back at the mark even on failure.
                inputStream.reset();
                throw throwable;
            }
            inputStream.reset();
            if (imageType != ImageHeaderParser.ImageType.UNKNOWN) {
                return imageType;
            }
            ++index;
        }
        return ImageHeaderParser.ImageType.UNKNOWN;
    }

    /**
     * Marker interface with no methods; the lookups cast to the concrete reader class.
     */
    public interface OrientationReader {
    }

    /**
     * Marker interface with no methods; getType casts it to FileDescriptorTypeReader.
     */
    public interface TypeReader {
    }
}
