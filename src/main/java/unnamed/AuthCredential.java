package unnamed;

/**
 * Base type for sign-in credentials; each subclass names its provider id.
 */
public abstract class AuthCredential {
    public AuthCredential() {
    }

    public abstract String getProvider();
}
