/*
 * The same fields serve two roles. As an OggSeeker over a FLAC seek table, source is
 * FlacStreamMetadata, and offset is a pending position that seekToPosition sets and
 * getNextPosition hands out once. In the animation role, source is a VectorizedAnimationSpec,
 * timeline is a RepeatMode and offset is a time shift. seekFloor and seekCeiling fold the time
 * with getAdjustedPosition, take the start velocity from getLoopSeekPoint, and then ask the spec
 * for a value or a velocity.
 */
package unnamed;

import androidx.media3.common.util.Util;
import androidx.media3.extractor.ExtractorInput;
import androidx.media3.extractor.FlacSeekTableSeekMap;
import androidx.media3.extractor.FlacStreamMetadata;
import androidx.media3.extractor.SeekMap;

public final class LoopingTimeline implements OggSeeker, yi5 {
    public Object source;
    public long offset;
    public Object timeline;
    public long period;

    public LoopingTimeline(long period, int offsetDelta) {
        ComposeUtils.checkState(source == null);
        this.period = period;
        // With period 1000 and offsetDelta -200, the offset becomes 800.
        this.offset = period + offsetDelta;
    }

    @Override
    public boolean isSeekable() {
        return true;
    }

    @Override
    public long getDurationUs(AnimationVector1D inputStream, AnimationVector1D inputStream1,
            AnimationVector1D inputStream2) {
        return Long.MAX_VALUE;
    }

    // Hands out a pending position once, then clears it.
    @Override
    public long getNextPosition(ExtractorInput input) {
        long pending = this.offset;
        // An offset of 100 returns -102 and leaves offset at -1, so the next call returns -1 until
        // seekToPosition sets a new position.
        if (pending >= 0L) {
            this.offset = -1L;
            return -(pending + 2L);
        }
        return -1L;
    }

    @Override
    public SeekMap createSeekMap() {
        ComposeUtils.checkState(this.period != -1L);
        return new FlacSeekTableSeekMap((FlacStreamMetadata) this.source, this.period);
    }

    @Override
    public AnimationVector1D seekFloor(long timeUs, AnimationVector1D inputStream, AnimationVector1D inputStream1,
            AnimationVector1D inputStream2) {
        return ((VectorizedAnimationSpec) source).getValueFromNanos(this.getAdjustedPosition(timeUs), inputStream, inputStream1, getLoopSeekPoint(timeUs, inputStream, inputStream2, inputStream1));
    }

    @Override
    public AnimationVector1D seekCeiling(long timeUs, AnimationVector1D inputStream, AnimationVector1D inputStream1,
            AnimationVector1D inputStream2) {
        return ((VectorizedAnimationSpec) source).getVelocityFromNanos(this.getAdjustedPosition(timeUs), inputStream, inputStream1, getLoopSeekPoint(timeUs, inputStream, inputStream2, inputStream1));
    }

    @Override
    public void seekToPosition(long timeUs) {
        long[] timeOffset = ((FlacStreamMetadata.SeekTable) this.timeline).pointSampleNumbers;
        // Util.binarySearchFloor, with both flags true, gives the index of the last point not
        // above timeUs, or 0 when every point is above it. For points {0, 4096, 8192} and timeUs
        // 5000, the result is 4096.
        this.offset = timeOffset[Util.binarySearchFloor(timeOffset, timeUs, true, true)];
    }

    // Folds the time into a single period; odd periods run backwards unless the mode is Restart.
    public long getAdjustedPosition(long positionUs) {
        long loopedPositionUs = positionUs;
        // With offset 0 and period 1000, 2500 gives count 2, which is even, so the result is 500.
        // 1200 gives count 1, which is odd, so the result is 2000 - 1200 = 800, or 200 under
        // Restart. Sums at or below 0 clamp to 0; beyond that, period must be non-zero.
        if (positionUs + this.offset <= 0L) {
            loopedPositionUs = 0L;
        } else {
            long unloopedPosition = positionUs + this.offset;
            long loopCount = unloopedPosition / this.period;

            if ((RepeatMode) this.timeline == RepeatMode.Restart || loopCount % 2L == 0L) {
                loopedPositionUs = unloopedPosition - loopCount * this.period;

            } else {
                loopedPositionUs = (loopCount + 1L) * this.period - unloopedPosition;
            }
        }

        return loopedPositionUs;
    }

    // Past the first period, the velocity reached at that period's end is used.
    public AnimationVector1D getLoopSeekPoint(long timeUs, AnimationVector1D inputStream,
                               AnimationVector1D unloopPositionStream, AnimationVector1D seekedStream) {
        if (timeUs + this.offset > this.period) {
            // The velocity is taken at time period - offset, the point where the shifted time
            // reaches one full period. At or below that point, the caller's stream is returned
            // unchanged.
            return ((VectorizedAnimationSpec) source).getVelocityFromNanos(this.period - this.offset, inputStream,
                    seekedStream, unloopPositionStream);
        }
        return unloopPositionStream;
    }


    public LoopingTimeline(String source, byte[] timeline, long period, long offset) {
        // Stores all four values as given, with no checks.
        this.source = source;
        this.timeline = timeline;
        this.period = period;
        this.offset = offset;
    }

    public LoopingTimeline() {

    }
}
