// Stand-in for FFmpegKit's Log (com.arthenica.ffmpegkit): one line of ffmpeg's output.
package com.arthenica.ffmpegkit;

public class Log {
    /**
     * The message is dropped, unlike FFmpegKit's Log, which keeps it for getMessage.
     */
    public Log(String message) {
    }
}
