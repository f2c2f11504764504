// Stand-in for FFmpegKit's FFmpegSession (com.arthenica.ffmpegkit): one ffmpeg command with its callbacks and result.
package com.arthenica.ffmpegkit;

import java.util.concurrent.Future;

/**
 * Keeps no session id, timing or log history, unlike FFmpegKit's sessions.
 */
public class FFmpegSession implements Session {
    final String[] arguments;
    final FFmpegSessionCompleteCallback completeCallback;
    final LogCallback logCallback;
    final StatisticsCallback statisticsCallback;
    public ReturnCode returnCode;
    /** The future of an async run. */
    public Future<?> future;
    volatile SessionState state = SessionState.CREATED;
    String failStackTrace;

    public FFmpegSession(String[] arguments, FFmpegSessionCompleteCallback completeCallback, LogCallback logCallback,
                         StatisticsCallback statisticsCallback) {
        this.arguments = arguments;
        this.completeCallback = completeCallback;
        this.logCallback = logCallback;
        this.statisticsCallback = statisticsCallback;
    }

    @Override
    public SessionState getState() {
        return state;
    }

    @Override
    public ReturnCode getReturnCode() {
        return returnCode;
    }

    @Override
    public String getFailStackTrace() {
        return failStackTrace;
    }
}
