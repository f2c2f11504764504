// Stand-in for an R8-named Huawei SDK log utility (not served): prints to the Android log.
package logutil;

import android.util.Log;

public final class LogPrinter {
    public static void print(String tag, String message) {
        Log.i(tag, message);
    }
}
