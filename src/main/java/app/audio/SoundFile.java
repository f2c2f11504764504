/*
 * Reads an audio file through ffmpeg for the cutter. create has ffmpeg write raw mono 16-bit
 * little-endian PCM at 44100 Hz into a temp file, reads it back one frame at a time and keeps one
 * RMS value per frame, deleting the temp file whatever happens. writeSegment turns a frame range
 * into seconds and has ffmpeg copy that span of the original file. Both go through the ffmpeg
 * helper, which turns a nonzero return code into an IOException.
 */
package app.audio;

import com.arthenica.ffmpegkit.FFmpegKit;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * An audio file for the cutter. ffmpeg decodes it to mono 16-bit PCM, read here in frames of
 * samplesPerFrame samples, each with its RMS gain; a cut copies a frame range with ffmpeg into a
 * file of the given name's container.
 */
public class SoundFile {
    /** Asked during decoding whether to keep going. */
    public interface ProgressListener {
        /**
         * Returning false makes create stop and return null; it is asked before frames 0, 100, 200
         * and so on.
         */
        boolean checkThrottle();
    }

    public final String path;
    public final int sampleRate = 44100;
    public final int samplesPerFrame = 1152;
    /**
     * One RMS gain per frame; null until create fills it.
     */
    public int[] frameGains;

    public SoundFile(String path) {
        this.path = path;
    }

    /** Decodes path; null when the listener stops it, IOException when it holds no audio. */
    public static SoundFile create(String path, ProgressListener listener) throws IOException {
        SoundFile soundFile = new SoundFile(path);
        File pcm = File.createTempFile("decode", ".pcm");
        try {
            // -y lets ffmpeg overwrite the temp file that createTempFile has already made.
            ffmpeg("-y", "-i", path, "-vn", "-ac", "1", "-ar", String.valueOf(soundFile.sampleRate), "-f", "s16le", pcm.getAbsolutePath());
            byte[] buffer = new byte[soundFile.samplesPerFrame * 2];
            // Ceiling division so a partial last frame counts: the buffer is 2304 bytes, so 4609
            // bytes give 3 frames.
            int frames = (int) ((pcm.length() + buffer.length - 1) / buffer.length);
            if (frames == 0) {
                throw new IOException("No audio in " + path);
            }
            soundFile.frameGains = new int[frames];
            try (InputStream in = new BufferedInputStream(new FileInputStream(pcm))) {
                for (int frame = 0; frame < frames; frame++) {
                    if (frame % 100 == 0 && !listener.checkThrottle()) {
                        return null;
                    }
                    int length = 0;
                    // Reads until the buffer is full or the stream ends, because one read may
                    // return fewer bytes; the last frame may stay short.
                    for (int n; length < buffer.length && (n = in.read(buffer, length, buffer.length - length)) > 0; ) {
                        length += n;
                    }
                    double sum = 0;
                    for (int i = 0; i + 1 < length; i += 2) {
                        // Two bytes, low first, form one sample, and the short cast keeps the
                        // sign: bytes 0xFF, 0xFF give -1.
                        int sample = (short) ((buffer[i] & 0xff) | (buffer[i + 1] << 8));
                        // Each square is at most 32768 squared, 2^30, so the int product cannot
                        // overflow before it is added to the double.
                        sum += sample * sample;
                    }
                    // The mean is taken over the samples actually read, so a short last frame is
                    // not diluted; max(1, ...) avoids dividing by zero when nothing was read.
                    soundFile.frameGains[frame] = (int) Math.sqrt(sum / Math.max(1, length / 2));
                }
            }
            return soundFile;
        } finally {
            pcm.delete();
        }
    }

    /** File offset of a frame for a partial play; not known for decoded audio, so -1. */
    public int getByteOffset(int frame) {
        return -1;
    }

    /** Writes numFrames frames from startFrame, audio only, into out (container from its name). */
    public void writeSegment(File out, int startFrame, int numFrames) throws IOException {
        // 1152 / 44100 is about 0.0261 s, so startFrame 100 begins near 2.61 s.
        double frameSeconds = samplesPerFrame / (double) sampleRate;
        // -c:a copy copies the audio stream without re-encoding it.
        ffmpeg("-y", "-ss", String.valueOf(startFrame * frameSeconds), "-t", String.valueOf(numFrames * frameSeconds),
                "-i", path, "-vn", "-c:a", "copy", out.getAbsolutePath());
    }

    static void ffmpeg(String... args) throws IOException {
        if (FFmpegKit.executeWithArguments(args).getReturnCode().getValue() != 0) {
            throw new IOException("ffmpeg failed: " + String.join(" ", args));
        }
    }
}
