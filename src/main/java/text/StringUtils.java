/*
 * String helpers with Kotlin Intrinsics null checks, which throw on a null argument.
 */
package text;

import kotlin.jvm.internal.Intrinsics;

public class StringUtils {
    /**
     * For example, "clip.final.mp4" gives "mp4", "a." gives "", and a string without a dot is
     * returned unchanged.
     */
    public static String substringAfterLastDot(String str) {
        Intrinsics.checkNotNullParameter(str, "<this>");
        Intrinsics.checkNotNullParameter(str, "missingDelimiterValue");
        int lastDot = str.lastIndexOf('.', StringUtils.lastIndex(str));
        if (lastDot != -1) {
            str = str.substring(lastDot + 1, str.length());
            Intrinsics.checkNotNullExpressionValue(str, "this as java.lang.String\u2026ing(startIndex, endIndex)");
        }
        return str;
    }

    public static final int lastIndex(CharSequence charSequence) {
        Intrinsics.checkNotNullParameter(charSequence, "<this>");
        return charSequence.length() - 1;
    }

    // Bit 2 of the mask selects the default start index of 0.
    public static int indexOfChar(CharSequence charSequence, char c, int startIndex, int mask) {
        startIndex = (mask & 2) != 0 ? 0 : startIndex;
        // The cast requires an actual String, and any other CharSequence throws
        // ClassCastException.
        return ((String) charSequence).indexOf(c, startIndex);
    }
}
