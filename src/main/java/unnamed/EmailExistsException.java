package unnamed;

/**
 * ProviderException raised when an email already exists; it adds nothing beyond the provider id
 * and message.
 */
public final class EmailExistsException extends ProviderException {

    public EmailExistsException(String providerId, String msg) {
        super(providerId, msg);
    }
}
