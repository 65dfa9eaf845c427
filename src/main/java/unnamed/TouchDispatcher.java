/*
 * Single-method hook that takes a MotionEvent and returns a boolean to its caller.
 */
package unnamed;

import android.view.MotionEvent;

public interface TouchDispatcher {
    boolean dispatchTouch(MotionEvent ev);
}
