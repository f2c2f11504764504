// Stand-in for FFmpegKit's ReturnCode (com.arthenica.ffmpegkit): the ffmpeg exit code (0 success, 255 cancel).
package com.arthenica.ffmpegkit;

public class ReturnCode {
    /** The exit code (getValue()). */
    public final int a;

    public ReturnCode(int value) {
        this.a = value;
    }

    public int getValue() {
        return a;
    }

    @Override
    public String toString() {
        return String.valueOf(a);
    }
}
