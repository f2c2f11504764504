package app.listeners;

import android.net.Uri;

import java.util.Map;

/**
 * Extractors factory that supplies a single {@code g4.e_2} extractor; as a {@code q4.g_2.a_2}
 * callback it always answers {@code false}.
 */
public final class ExtractorFactory implements z3.m_2, q4.g_2.a_2 {
  /**
   * Both instances behave the same, because the class holds no state.
   */
  public static final ExtractorFactory defaultInstance = new ExtractorFactory();

  public static final ExtractorFactory extractorInstance = new ExtractorFactory();

  public z3.h_2[] b() {
    // Every call builds a new extractor, so callers never share one.
    return new z3.h_2[] {new g4.e_2()};
  }

  @Override
  public boolean a(int n0, int n1, int n2, int n3, int n4) {
    // Every combination of arguments is answered false.
    return false;
  }

  @Override
  public z3.h_2[] d(Uri uri, Map httpResponseHeaders) {
    return b();
  }
}
