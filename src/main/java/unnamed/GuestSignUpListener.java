package unnamed;

import com.elrinix.app.podcast.model.TokenInfo;

/**
 * Receives the reply of a guest sign-up (UserSessionUtils.signUpAsGuest). A token is stored as the
 * "Guest" account's and guest mode is turned on before the screen's callback hears of it; a reply
 * carrying an error goes to the callback as it is.
 */
public final class GuestSignUpListener implements ProgressListener {
    public final int kind;
    public final String deviceId;
    public final ActivityContext callback;

    public GuestSignUpListener(int kind, String deviceId, ActivityContext callback) {
        this.kind = kind;
        this.deviceId = deviceId;
        this.callback = callback;
    }

    @Override
    public void onNext(Object result) {
        TokenInfo tokenInfo = (TokenInfo) result;
        Logger2.debug("guest sign up result = %s", tokenInfo);
        if (tokenInfo.getError() == null && tokenInfo.getAccess_token() != null) {
            UserSessionUtils.saveLoginState("Guest", tokenInfo, callback.context);
            Preferences.setGuestMode(true);
        }
        callback.onSuccess(tokenInfo);
    }

    @Override
    public void onFailure(String message) {
        callback.onError(message);
    }
}
