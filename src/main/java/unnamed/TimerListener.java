package unnamed;

/**
 * Receives the callbacks of a {@link CountdownTimer}.
 */
public interface TimerListener {

    /**
     * Receives milliseconds elapsed since the countdown began, not the time remaining.
     */
    public void onTick(long l);

    public void onFinish();
}
