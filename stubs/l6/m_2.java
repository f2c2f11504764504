// Stand-in for Google Mobile Ads' Preconditions (R8 name l6.m_2).
package l6;

import java.util.Objects;

public final class m_2 {
    public static void g(Object value, String message) {
        Objects.requireNonNull(value, message);
    }

    /** Main-thread check: not enforced here. */
    public static void c(String message) {
    }
}
