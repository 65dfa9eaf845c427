/*
 * Callback that receives the new boolean state after a toggle.
 */
package unnamed;

public interface ToggleCallback {
    void onToggled(boolean newState);
}
