package unnamed;

/**
 * Posted after a login (SSO link, guest or password) succeeds; the pre-login screens close on it.
 */
public final class LoginSuccessEvent {
}
