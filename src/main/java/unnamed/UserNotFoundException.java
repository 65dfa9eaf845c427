package unnamed;

/**
 * ProviderException for a missing user; it adds nothing beyond the provider id and message.
 */
public final class UserNotFoundException extends ProviderException {

    public UserNotFoundException(String providerId, String msg) {
        super(providerId, msg);
    }
}
