package unnamed;

/**
 * ProviderException for a rejected credential; it adds no state beyond provider id and message.
 */
public final class InvalidCredentialException extends ProviderException {
    public InvalidCredentialException(String providerId, String msg) {
        super(providerId, msg);
    }
}
