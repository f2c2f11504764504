/*
 * Gives ExoPlayer the same single-extractor list, holding only a FLAC extractor, whatever the URI
 * or response headers. It also ranks audio decoders by name through score.
 */
package app.media;

import android.net.Uri;

import com.google.android.exoplayer2.mediacodec.MediaCodecInfo;

import com.google.android.exoplayer2.extractor.Extractor;
import com.google.android.exoplayer2.extractor.ExtractorsFactory;
import com.google.android.exoplayer2.extractor.flac.FlacExtractor;

import java.util.Map;
import java.util.regex.Pattern;

import com.google.android.exoplayer2.util.Util;

public final class MediaFactory implements ExtractorsFactory {
    /**
     * Shared instance, created when the class loads.
     */
    public static final app.media.MediaFactory INSTANCE;

    public MediaFactory() {
    }

    public Extractor[] createExtractors() {
        return new Extractor[]{new FlacExtractor()};
    }

    public final int score(Object obj) {
        // obj must be a MediaCodecInfo, otherwise the cast throws ClassCastException.
        MediaCodecInfo codecInfo = (MediaCodecInfo) obj;
        // Examples: "OMX.google.aac" and "c2.android.flac" score 1. "OMX.MTK.AUDIO.DECODER.RAW"
        // scores -1 below API 26 and 0 from API 26 on. Any other name scores 0.
        String name = codecInfo.name;
        // Google software codecs score highest; the raw MTK decoder is avoided before API 26
        return !name.startsWith("OMX.google") && !name.startsWith("c2.android")
                ? Util.SDK_INT < 26 && name.equals("OMX.MTK.AUDIO.DECODER.RAW") ? -1 : 0 : 1;
    }

    @Override
    public final Extractor[] createExtractors(Uri uri, Map map) {
        // The URI and header map are ignored.
        return this.createExtractors();
    }

    static {
        INSTANCE = new app.media.MediaFactory();
    }
}
