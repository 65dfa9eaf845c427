/*
 * Credential for the "password" provider that keeps an email and password exactly as given,
 * without checking or changing them.
 */
package unnamed;

public class EmailAuthCredential extends AuthCredential{
    private String email;
    private String password;

    public EmailAuthCredential(String email, String password) {
        this.email = email;
        this.password = password;
    }

    @Override
    public String getProvider() {
        return "password";
    }

    public String getEmail() {
        return this.email;
    }

    public String getPassword() {
        return this.password;
    }
}
