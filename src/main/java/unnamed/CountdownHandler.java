/*
 * Drives a CountdownTimer on the main looper. Each message of type 1 measures the time since the
 * timer's baseTime and passes it to the listener as a tick. It then queues the next message after
 * tickIntervalMs, until the duration is reached or the timer is paused. Pause and resume in
 * CountdownTimer remove and re-send these messages.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;

class CountdownHandler extends Handler {
    final CountdownTimer owner;

    long elapsedMs;

    CountdownHandler(CountdownTimer timer, Looper mainLooper) {
        super(mainLooper);
        this.owner = timer;
    }

    public void handleMessage(Message msg) {
        if (!owner.started) {
            return;
        }

        // Kept in a field so CountdownTimer.getElapsedSeconds can read the last measured value
        // between ticks.
        elapsedMs = SystemClock.elapsedRealtime() - owner.baseTime;
        Logger.logEvent("CounterHandler", "handleMessage: elapsedTime :" + elapsedMs + ", mDurationMs = " + owner.durationMs);
        if (!owner.paused) {
            // With no listener at the end, no message is queued and started stays true, so the
            // loop just stops.
            if (elapsedMs >= owner.durationMs) {
                // Done with the countdown.
                if (owner.listener != null) {
                    removeMessages(1);
                    owner.started = false;
                    owner.listener.onFinish();
                }
            } else if (owner.listener != null) {
                owner.listener.onTick(elapsedMs);
                sendMessageDelayed(Message.obtain(this, 1), owner.tickIntervalMs);
            }
        } else {
            // It's been paused!
            removeMessages(1);
            owner.started = false;
        }
    }
}
