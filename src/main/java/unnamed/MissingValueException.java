/*
 * Checked ValidationException subtype whose message must be non-empty, as the superclass
 * constructor enforces.
 */
package unnamed;

public class MissingValueException extends ValidationException {
    public MissingValueException(String detailMessage) {
        super(detailMessage);
    }
}
