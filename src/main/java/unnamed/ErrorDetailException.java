package unnamed;

/**
 * InvalidProviderException that also keeps an error detail string alongside the provider id and
 * message.
 */
public final class ErrorDetailException extends InvalidProviderException{

    private final String errorDetail;

    public ErrorDetailException(String providerId, String msg,
            String errorDetail) {
        super(providerId, msg);
        this.errorDetail = errorDetail;
    }
}
