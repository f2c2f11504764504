/*
 * Both static instances behave the same, since the class holds no state. Every request for
 * extractors returns a one-element array holding a new Mp4Extractor, so only MP4 content can be
 * parsed through this factory.
 */
package app.listeners;

import android.net.Uri;

import com.google.android.exoplayer2.extractor.Extractor;
import com.google.android.exoplayer2.extractor.ExtractorsFactory;
import com.google.android.exoplayer2.extractor.mp4.Mp4Extractor;
import com.google.android.exoplayer2.metadata.id3.Id3Decoder;

import java.util.Map;

/**
 * Extractors factory that supplies a single {@code Mp4Extractor}; as an {@code Id3Decoder.FramePredicate}
 * callback it always answers {@code false}.
 */
public final class ExtractorFactory implements ExtractorsFactory, Id3Decoder.FramePredicate {
  public static final ExtractorFactory defaultInstance = new ExtractorFactory();

  public static final ExtractorFactory extractorInstance = new ExtractorFactory();

  public Extractor[] createExtractors() {
    return new Extractor[] {new Mp4Extractor()};
  }

  @Override
  public boolean evaluate(int majorVersion, int id0, int id1, int id2, int id3) {
    // Answering false for every frame tells the ID3 decoder to decode none of them.
    return false;
  }

  @Override
  public Extractor[] createExtractors(Uri uri, Map httpResponseHeaders) {
    // The URI and the response headers are ignored, and the result matches the no-argument
    // overload.
    return createExtractors();
  }
}
