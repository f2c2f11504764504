/*
 * Seeks in a FLAC stream by binary search over byte positions, using sample numbers as timestamps.
 * The constructor gives the base seeker a sample range from zero to the total sample count, a byte
 * range from the first frame to the stream end, and an estimated frame size. On each probe,
 * FrameSearcher scans forward byte by byte for two consecutive valid frame headers. It then
 * reports whether the target sample lies between them, before them or after them.
 */
package app.media;

import com.google.android.exoplayer2.extractor.BinarySearchSeeker;

import java.io.IOException;

import com.google.android.exoplayer2.extractor.ExtractorInput;
import com.google.android.exoplayer2.extractor.FlacFrameReader;
import com.google.android.exoplayer2.extractor.FlacStreamMetadata;

import java.io.EOFException;
import java.io.InterruptedIOException;
import java.util.Objects;

import com.google.android.exoplayer2.util.ParsableByteArray;

public final class FrameSeeker extends BinarySearchSeeker {

    public FrameSeeker(FlacStreamMetadata streamInfo, int frameStartMarker, long firstFramePosition, long streamLength) {
        // getSampleNumber turns a requested time into a sample number comparable with frame
        // headers; the last argument, the smallest byte range to search, is at least 6 or the
        // minimum frame size.
        super(Objects.requireNonNull(streamInfo)::getSampleNumber,
              new FrameSearcher(streamInfo, frameStartMarker),
              streamInfo.getDurationUs(),
              0,
              streamInfo.totalSamples,
              firstFramePosition,
              streamLength,
              approxBytesPerFrame(streamInfo),
              Math.max(6, streamInfo.minFrameSize));
    }

    /**
     * Estimates bytes per frame. With a known maximum it takes the midpoint plus one: sizes 1000
     * and 4000 give 2501. Otherwise it multiplies the fixed block size (or 4096 if blocks vary or
     * are unknown) by channels and bytes per sample, then adds 64. For example, 4096 samples, 2
     * channels and 16 bits give 16384 + 64 = 16448. The long casts keep these products from
     * overflowing int.
     */
    private static long approxBytesPerFrame(FlacStreamMetadata streamInfo) {
        if (streamInfo.maxFrameSize > 0) {
            return (((long) streamInfo.maxFrameSize + streamInfo.minFrameSize) / 2) + 1;
        }

        int blockSize = streamInfo.minBlockSizeSamples == streamInfo.maxBlockSizeSamples && streamInfo.minBlockSizeSamples > 0 ? streamInfo.minBlockSizeSamples : 4096;
        return ((long) blockSize * streamInfo.channels * streamInfo.bitsPerSample / 8) + 64;
    }

    public static final class FrameSearcher implements TimestampSeeker {

        public final FlacStreamMetadata streamInfo;
        /**
         * Holds the constructor's frameStartMarker and is compared with the first two header bytes as a
         * 16-bit value.
         */
        public final int syncBytes;
        /**
         * Reused on every call; checkAndReadFrameHeader writes the sample number of a valid header
         * into it, and scanForFrame returns that value.
         */
        public final FlacFrameReader.SampleNumberHolder scratch;

        public FrameSearcher(FlacStreamMetadata streamInfo, int frameStartMarker) {
            this.streamInfo = streamInfo;
            this.syncBytes = frameStartMarker;
            this.scratch = new FlacFrameReader.SampleNumberHolder();
        }

        @Override
        public final TimestampSearchResult searchForTimestamp(ExtractorInput input, long targetSampleTimestamp)
                throws IOException {
            // Kept so an overestimate sends the search back to where this probe began.
            long initialPosition = input.getPosition();
            long leftFrameSampleNumber = scanForFrame(input);
            long leftFramePosition = input.getPeekPosition();
            // Skips at least one minimum-sized frame past the left header, so the second scan
            // cannot find that same header again.
            input.advancePeekPosition(Math.max(6, streamInfo.minFrameSize));
            long rightFrameSampleNumber = scanForFrame(input);
            long rightFramePosition = input.getPeekPosition();
            // Example: left frame at sample 4096 and right at 8192. Target 5000 returns the left
            // position, target 9000 is underestimated at the right frame, and target 3000 is
            // overestimated.
            if (leftFrameSampleNumber <= targetSampleTimestamp && rightFrameSampleNumber > targetSampleTimestamp) {
                return TimestampSearchResult.targetFoundResult(leftFramePosition);
            }
            return rightFrameSampleNumber <= targetSampleTimestamp ? TimestampSearchResult.underestimatedResult(rightFrameSampleNumber, rightFramePosition) : TimestampSearchResult.overestimatedResult(leftFrameSampleNumber, initialPosition);
        }

        @Override
        public final void onSeekFinished() {
        }

        public final long scanForFrame(ExtractorInput input)
                throws IOException {
            // checkNextFrame leaves the peek position where it started, so each miss moves forward
            // exactly one byte until a header matches or 6 or fewer bytes remain.
            while (input.getPeekPosition() < input.getLength() - 6 && !checkNextFrame(input, streamInfo, syncBytes, scratch)) {
                input.advancePeekPosition(1);
            }

            if (input.getPeekPosition() < input.getLength() - 6) {
                return scratch.sampleNumber;
            } else {
                // At the end of the input, the peek position jumps to the end and the total sample
                // count is returned, so the tail counts as lying past the last frame.
                input.advancePeekPosition((int) (input.getLength() - input.getPeekPosition()));
                return streamInfo.totalSamples;
            }
        }


        private static boolean checkNextFrame(ExtractorInput input, FlacStreamMetadata streamInfo, int syncBytes, FlacFrameReader.SampleNumberHolder sampleNumberHolder)
                throws IOException {
            long position = input.getPeekPosition();
            byte[] header = new byte[2];
            input.peekFully(header, 0, 2);
            // Joins the two bytes big-endian: 0x12 and 0x34 give 0x1234.
            int syncCode = ((header[0] & 0xff) << 8) | (header[1] & 0xff);
            if (syncCode != syncBytes) {
                // peekFully moved the peek position two bytes. Resetting to the read position and
                // then advancing by the gap puts it back at the candidate start.
                input.resetPeekPosition();
                input.advancePeekPosition((int) (position - input.getPosition()));
                return false;
            } else {


                ParsableByteArray scratch = new ParsableByteArray(16);
                System.arraycopy(header, 0, scratch.getData(), 0, 2);
                byte[] data = scratch.getData();
                int offset = 0;
                int bytesRead;
                // peek may return fewer bytes than requested, so it loops until 14 bytes follow
                // the header or the input ends.
                for (; offset < 14 && (bytesRead = input.peek(data, 2 + offset, 14 - offset)) != -1; offset += bytesRead);
                scratch.setLimit(offset);
                // Restored before validation, so the caller finds the peek position at the
                // candidate start whether or not the header is valid.
                input.resetPeekPosition();
                input.advancePeekPosition((int) (position - input.getPosition()));
                return FlacFrameReader.checkAndReadFrameHeader(scratch, streamInfo, syncBytes, sampleNumberHolder);
            }
        }
    }
}
