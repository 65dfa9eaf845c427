package unnamed;

public class EmailAuthCredential extends AuthCredential{
    private String email;
    private String password;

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
