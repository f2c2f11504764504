// Stand-in for FFmpegKit (com.arthenica.ffmpegkit): runs ffmpeg commands, waiting or in the background.
package com.arthenica.ffmpegkit;

public class FFmpegKit {
    /** Runs the command and returns when ffmpeg has ended. */
    public static FFmpegSession executeWithArguments(String[] arguments) {
        FFmpegSession session = new FFmpegSession(arguments, null, null, null);
        FFmpegKitConfig.ffmpegExecute(session);
        return session;
    }

    /** Starts the command on the FFmpegKitConfig executor; the complete callback follows the run. */
    public static FFmpegSession executeWithArgumentsAsync(String[] arguments, FFmpegSessionCompleteCallback completeCallback,
                                                          LogCallback logCallback, StatisticsCallback statisticsCallback) {
        FFmpegSession session = new FFmpegSession(arguments, completeCallback, logCallback, statisticsCallback);
        FFmpegKitConfig.a(session);
        session.j = FFmpegKitConfig.f.submit(new AsyncFFmpegExecuteTask(session));
        return session;
    }
}
