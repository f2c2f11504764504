// Stand-in for Google Mobile Ads' background executor holder (R8 name t6.v80).
package t6;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public final class v80 {
    public static final Executor b = Executors.newCachedThreadPool();
}
