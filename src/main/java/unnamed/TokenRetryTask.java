package unnamed;

import android.content.Context;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Result of asking Firebase for this device's push token when none was stored: the new token
 * is stored and registered with the server (users/companyDevice). Kind 2 is CategoryActivity's
 * request, kind 3 HomePageActivity's; storedToken is what was stored before (empty).
 */
public final class TokenRetryTask implements Function1 {
    public final Context context;
    public final String storedToken;
    public final int kind;

    public TokenRetryTask(Context context, String storedToken, int kind) {
        this.context = context;
        this.storedToken = storedToken;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object token) {
        Logger2.d("get fcm token success, stored = %s, new = %s", storedToken, token);
        FcmUtils.uploadToken(context, (String) token);
        return Unit.INSTANCE;
    }
}
