// Stand-in for FFmpegKit's Session (com.arthenica.ffmpegkit).
package com.arthenica.ffmpegkit;

public interface Session {
    SessionState getState();

    /** Null until the command ran to its end. */
    ReturnCode getReturnCode();

    String getFailStackTrace();
}
