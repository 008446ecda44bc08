package unnamed;

import com.elrinix.app.podcast.model.TokenInfo;

/**
 * Maps the reply of a login or sign-up (off the main thread): a reply carrying an access token is
 * stored as account's login state first. The reply is passed on either way.
 */
public final class ResponseMapper implements Invoker {
    public final String account;
    public final ActivityContext callback;
    public final int kind;

    public ResponseMapper(String account, ActivityContext callback, int kind) {
        this.account = account;
        this.callback = callback;
        this.kind = kind;
    }

    @Override
    public Object call(Object obj) {
        TokenInfo info = (TokenInfo) obj;
        Logger2.debug("on login result = %s", info);
        if (info != null && info.getAccess_token() != null) {
            UserSessionUtils.saveLoginState(account, info, callback.context);
        }
        return info;
    }
}
