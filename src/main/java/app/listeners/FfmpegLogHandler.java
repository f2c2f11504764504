/*
 * A LogCallback that drops every ffmpeg log line.
 */
package app.listeners;

import com.arthenica.ffmpegkit.Log;
import com.arthenica.ffmpegkit.LogCallback;

/**
 * Ignores ffmpeg's log lines. It holds no state, so one shared instance serves every session.
 */
public final class FfmpegLogHandler implements LogCallback {
    /**
     * Shared instance to register wherever a log callback is needed.
     */
    public static final FfmpegLogHandler INSTANCE = new FfmpegLogHandler();

    @Override
    public void apply(Log log) {
    }
}
