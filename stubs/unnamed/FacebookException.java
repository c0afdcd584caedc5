// Stand-in for a sign-in service (Facebook-style names), not the real SDK.
package unnamed;

public class FacebookException extends RuntimeException {
    public FacebookException(String message) {
        super(message);
    }
}
