/*
 * Base for provider-specific validation errors. It holds a provider id that must be present and
 * not empty.
 */
package unnamed;

import com.google.android.gms.common.internal.Preconditions;

public class ProviderException extends ValidationException{

    private final String providerId;

    public ProviderException(String providerId, String msg) {
        super(msg);
        // A null or empty provider id throws, so every subclass has to be given a real id.
        this.providerId = Preconditions.checkNotEmpty(providerId);
    }
}
