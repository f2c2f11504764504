// Stand-in for Google Mobile Ads' Preconditions.
package ads;

import java.util.Objects;

/**
 * checkMainThread lets every thread through here, while the library's Preconditions throws
 * IllegalStateException when called off the main thread.
 */
public final class Preconditions {
    public static void checkNotNull(Object value, String message) {
        Objects.requireNonNull(value, message);
    }

    /** Main-thread check: not enforced here. */
    public static void checkMainThread(String message) {
    }
}
