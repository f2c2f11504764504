// Stand-in for an R8-named builder precondition check of the Google Mobile Ads SDK.
package util;

public final class Checks {
    /** Throws IllegalStateException when a required builder input was not set. */
    public static <T> void checkRequired(T value, Class<T> type) {
        if (value == null) throw new IllegalStateException(type.getCanonicalName() + " must be set");
    }
}
