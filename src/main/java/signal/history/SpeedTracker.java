/*
 * Keeps the last twenty timed positions in a ring buffer and turns them into a velocity. addSample
 * fills the next slot; currentSpeed runs estimate and keeps only its velocity. estimate walks back
 * from the newest sample while each is within 100 of the newest and within 40 of the one before,
 * then fits x and y against time with degree 2 and scales coefficient 1 of each.
 */
package signal.history;

import java.util.ArrayList;
import java.util.List;

import geometry.Point;
import geometry.Points;
import motion.Velocities;

/**
 * Estimates a velocity from the most recent timed samples.
 */
public final class SpeedTracker {
    private static final int SPEED_HISTORY_SIZE = 20;
    private static final float MAX_SAMPLE_AGE = 100.0F;
    private static final float MAX_SAMPLE_GAP = 40.0F;
    private static final int MIN_VALID_VALUES = 3;

    private final TimedPoint[] samples = new TimedPoint[SPEED_HISTORY_SIZE];
    private int head = 0;

    public SpeedTracker() {
        for (int i = 0; i < SPEED_HISTORY_SIZE; i++) samples[i] = null;
    }

    /** Add new measurement */
    public final void addSample(long timeMillis, long position) {
        // head moves before the write, so it always indexes the newest sample; slot 0 is first
        // filled on the twentieth call, after which the oldest slot is overwritten.
        head = (head + 1) % SPEED_HISTORY_SIZE;
        samples[head] = new TimedPoint(position, timeMillis, null);
    }

    /** Returns the current velocity estimate. */
    public final long currentSpeed() {
        LessonFinishViewModel estimate = estimate();
        long speed = estimate.getVelocity();
        return Velocities.of(Point.getX(speed), Point.getY(speed));
    }

    /* Fits x and y against the sample times, walking back from the newest sample. */
    private LessonFinishViewModel estimate() {
        int n = 0; // valid sample count
        List<Float> xs = new ArrayList<>();
        List<Float> ys = new ArrayList<>();
        List<Float> times = new ArrayList<>();

        TimedPoint newest = samples[head];
        if (newest == null) return LessonFinishViewModel.Companion.empty(); // no data yet
        TimedPoint oldest = newest;

        // j steps backwards, wrapping from 0 to 19, and count stops the walk after all twenty
        // slots.
        for (int j = head, count = 0; count < SPEED_HISTORY_SIZE; count++, j = (j == 0) ? SPEED_HISTORY_SIZE - 1 : j - 1) {
            TimedPoint s = samples[j];
            if (s == null) break;

            float ageMs = newest.getTime() - s.getTime();  // age relative to the newest sample
            // oldest starts as newest, so the first gap is 0; with times 100, 80, 30 the ages are
            // 0, 20, 70, but the last gap is 50, so only two samples are kept.
            float gapMs = Math.abs(s.getTime() - oldest.getTime()); // gap to the previously taken sample
            if (ageMs > MAX_SAMPLE_AGE || gapMs > MAX_SAMPLE_GAP) break; // too old or discontinuous

            long position = s.getPosition();
            xs.add(Point.getX(position));
            ys.add(Point.getY(position));
            // Negating the age puts the newest sample at time 0 and older ones below it.
            times.add(ageMs * -1.0f);

            oldest = s;
            n++;
        }

        // Under three samples the velocity is zero with confidence 1, while span and displacement
        // are still reported.
        if (n < MIN_VALID_VALUES) {
            // too few consistent samples to fit
            return new LessonFinishViewModel(Point.Companion.getZero(), 1f, newest.getTime() - oldest.getTime(), Point.minus(newest.getPosition(), oldest.getPosition()), null);
        }

        try {
            FitResult fx = LevelProgressKt.fit(times, xs, 2);
            FitResult fy = LevelProgressKt.fit(times, ys, 2);

            float bx = ((Number)fx.getCoefficients().get(1)).floatValue();
            float by = ((Number)fy.getCoefficients().get(1)).floatValue();

            // If sample times are milliseconds, scaling by 1000 gives a speed per second.
            float scale = 1000f;
            return new LessonFinishViewModel(
                    Points.of(bx * scale, by * scale),
                    fx.getConfidence()*fy.getConfidence(),
                    newest.getTime() - oldest.getTime(),
                    Point.minus(newest.getPosition(), oldest.getPosition()), null
            );
        } catch (IllegalArgumentException e) {
            return LessonFinishViewModel.Companion.empty(); // fit failed
        }
    }
}
