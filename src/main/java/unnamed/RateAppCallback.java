/*
 * Receives the rating prompt's choice: 0 for rate now, 1 for later, 2 for never.
 */
package unnamed;

public interface RateAppCallback {

    public void onOptionChosen(int option);
}
