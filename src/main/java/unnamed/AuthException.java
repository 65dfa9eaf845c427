package unnamed;

/**
 * Base exception for authentication failures that carry only a message.
 */
public class AuthException extends ValidationException {

    public AuthException(String msg) {
        super(msg);
    }
}
