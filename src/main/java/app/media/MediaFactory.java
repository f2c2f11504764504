package app.media;

import android.net.Uri;

import codec.CodecInfo;
import codec.RingEditDialogHost;

import extractor.Extractor;
import extractor.ExtractorFactory;
import extractor.ExtractorFlags;

import java.util.Map;
import java.util.regex.Pattern;

import util.Constants;

public final class MediaFactory implements ExtractorFactory, RingEditDialogHost.CodecScorer {
    public static final app.media.MediaFactory INSTANCE;

    public MediaFactory() {
    }

    public Extractor[] createExtractors() {
        // A new extractor instance is returned on every call.
        return new Extractor[]{new FrameExtractor()};
    }

    @Override
    public final int score(Object obj) {
        // obj must be a CodecInfo, otherwise the cast throws ClassCastException.
        CodecInfo it = (CodecInfo) obj;
        Pattern pattern = RingEditDialogHost.PATTERN;
        String name = it.name;
        // Google software codecs score highest; the raw MTK decoder is avoided before API 26
        return !name.startsWith("OMX.google") && !name.startsWith("c2.android")
                ? Constants.SDK_INT < 26 && name.equals("OMX.MTK.AUDIO.DECODER.RAW") ? -1 : 0 : 1;
    }

    @Override
    public final Extractor[] createExtractors(Uri uri, Map map) {
        int flags = ExtractorFlags.FLAGS;
        return this.createExtractors();
    }

    static {
        INSTANCE = new app.media.MediaFactory();
    }
}
