// Stand-in for FFmpegKit's Statistics (com.arthenica.ffmpegkit): the time reached by ffmpeg's progress output.
package com.arthenica.ffmpegkit;

/**
 * Carries only the time; FFmpegKit's Statistics also gives size, bitrate and speed.
 */
public class Statistics {
    /** Time reached in the output, in ms. */
    public final int time;

    public Statistics(int time) {
        this.time = time;
    }
}
