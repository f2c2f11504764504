// Stand-in for FFmpegKit (com.arthenica.ffmpegkit): runs an ffmpeg command and waits for it.
package com.arthenica.ffmpegkit;

public class FFmpegKit {
    /** Runs the command and returns when ffmpeg has ended. */
    public static FFmpegSession executeWithArguments(String[] arguments) {
        FFmpegSession session = new FFmpegSession(arguments, null, null, null);
        FFmpegKitConfig.ffmpegExecute(session);
        return session;
    }
}
