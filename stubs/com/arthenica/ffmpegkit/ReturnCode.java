// Stand-in for FFmpegKit's ReturnCode (com.arthenica.ffmpegkit): the ffmpeg exit code (0 success, 255 cancel).
package com.arthenica.ffmpegkit;

/**
 * Offers no isSuccess or isCancel helpers, unlike FFmpegKit's ReturnCode.
 */
public class ReturnCode {
    /** The exit code. */
    public final int value;

    public ReturnCode(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    @Override
    public String toString() {
        return String.valueOf(value);
    }
}
