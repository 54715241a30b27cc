package unnamed;

/**
 * STAND-IN: the Facebook SDK's access-token refresh endpoints (the Graph paths it refreshes a
 * Facebook and an Instagram token at); KeySignatureUtil names them. Nothing in the app refreshes
 * a token (the sign-in stand-ins cancel).
 */
public interface TokenEndpoint {
    String getRefreshTokenName();

    String getIgTokenName();
}
