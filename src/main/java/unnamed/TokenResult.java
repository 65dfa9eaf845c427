/*
 * Holds the token string produced by the token task; SendVerificationEmailContinuation reads it.
 */
package unnamed;

public class TokenResult {

    private String token;

    public TokenResult(String token){
        this.token = token;
    }

    public String getToken() {
        return this.token;
    }
}
