/*
 * Checked ValidationException subtype whose message must be non-empty, as the superclass
 * constructor enforces.
 */
package unnamed;

public class InvalidInputException extends ValidationException {
    public InvalidInputException(String detailMessage) {
        super(detailMessage);
    }
}
