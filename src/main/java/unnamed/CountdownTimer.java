package unnamed;

import android.os.Looper;
import android.os.SystemClock;

/**
 * Counts down on the main looper by posting message 1 every tickIntervalMs until durationMs has
 * elapsed.
 */
public class CountdownTimer {

    public static void start(CountdownTimer timer) {
        timer.startIfNotRunning();
    }

    public static void setListener(CountdownTimer timer, TimerListener listener) {
        timer.setListenerInternal(listener);
    }

    private CountdownHandler handler;

    /**
     * How often to get {@link TimerListener#onTick(long)} callbacks.
     */
    long tickIntervalMs = 75;

    TimerListener listener;
    boolean started;
    /**
     * Set while paused; the handler stops ticking when it sees it.
     */
    boolean paused;
    long durationMs;

    /**
     * The {@link SystemClock#elapsedRealtime()} at which the timer's countdown started.
     */
    long baseTime;
    /**
     * The {@link SystemClock#elapsedRealtime()} at which the timer paused,
     * or 0 if the timer is currently running.
     */
    private long pauseTime;

    /**
     * Creates a new timer of the specified duration.
     */
    public CountdownTimer(long durationMs) {
        this.durationMs = durationMs;
        handler = new CountdownHandler(this, Looper.getMainLooper());
    }

    /**
     * Pauses the timer.
     */
    public void pause() {
        // A timer that was never started cannot be paused.
        if (!started || handler == null) {
            return;
        }

        paused = true;
        pauseTime = SystemClock.elapsedRealtime();
        handler.removeMessages(1);
    }

    /**
     * Resumes a paused timer.
     */
    public void resume() {
        if (!started || handler == null) {
            return;
        }

        paused = false;
        // The paused span is added to baseTime so elapsed time excludes it: paused 3000 ms later,
        // baseTime moves 3000 ms ahead.
        baseTime += SystemClock.elapsedRealtime() - pauseTime;
        pauseTime = 0;
        handler.sendMessage(handler.obtainMessage(1));
    }

    /**
     * Resets the timer.
     */
    public void reset() {
        if (handler != null) {
            handler.removeMessages(1);
        }
        // Clears the duration too, so start does nothing until setDuration is called again.
        this.durationMs = 0;
        started = false;
        // A paused timer is no longer paused, so the next start begins again at zero.
        paused = false;
    }

    /**
     * Starts the timer, or resumes it if paused.
     */
    private void startIfNotRunning() {
        // A zero or negative duration never starts the timer.
        if (durationMs > 0) {
            started = true;
            // A paused timer continues from its adjusted base time instead of restarting at zero.
            if (paused) {
                resume();
            } else {
                baseTime = SystemClock.elapsedRealtime();
                handler.sendMessage(handler.obtainMessage(1));
            }
        }
    }

    /**
     * Sets how often to get {@link TimerListener#onTick(long)} callbacks, in milliseconds.
     */
    public void setTickInterval(long tickIntervalMs) {
        this.tickIntervalMs = tickIntervalMs;
    }

    /**
     * Sets the timer listener.
     */
    private void setListenerInternal(TimerListener listener) {
        this.listener = listener;
    }

    /**
     * Returns whether the timer is active or not.
     */
    public boolean isStarted() {
        return started;
    }

    /**
     * Returns the current duration of the timer, in milliseconds.
     */
    final long getDuration() {
        return durationMs;
    }

    /**
     * Returns the number of seconds elapsed on the timer.
     */
    public int getElapsedSeconds() {
        // Whole seconds, truncated: 1999 ms gives 1.
        return (int)(handler.elapsedMs / 1000);
    }

    /**
     * Sets the duration of the timer, in milliseconds.
     */
    final void setDuration(long durationMs) {
        this.durationMs = durationMs;
    }

}
