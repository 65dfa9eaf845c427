package unnamed;

/**
 * Holds shared key names; the protected constructor allows only subclassing.
 */
public class AuthConstants {
    public static final String SIGN_UP_METHOD = "sign_up_method";

    protected AuthConstants()
    {
    }
}
