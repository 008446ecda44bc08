package unnamed;

/**
 * The user name and password that AuthState.authorizationHeader puts into a Basic or Digest
 * header.
 */
public final class Credentials {
    public final String username;
    public final String password;

    public Credentials(String username, String password) {
        this.username = username;
        this.password = password;
    }
}
