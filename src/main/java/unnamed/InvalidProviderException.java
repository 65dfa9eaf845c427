package unnamed;

/**
 * ProviderException subclass; ErrorDetailException extends it to add an error detail.
 */
public class InvalidProviderException extends ProviderException {

    public InvalidProviderException(String providerId, String msg) {
        super(providerId, msg);
    }
}
