package unnamed;

import org.json.JSONException;

public class RepStep extends WorkoutStep {

    private WorkoutStore store;

    @Override
    public void increase() {
        seconds++;
        store.setSeconds(getPosition(), seconds);
    }

    @Override
    public void decrease() {
        seconds--;
        if (seconds < 1) {
            seconds = 1;
        }
        store.setSeconds(getPosition(), seconds);
    }

    protected RepStep() throws JSONException {
        super(null, 0);
    }

}
