/*
 * Holds one shared ResultUtils; the static block builds two Scope objects without keeping them.
 */
package unnamed;

import com.google.android.gms.common.api.Scope;

public abstract class SignInScopes {
    public static final ResultUtils scopeHolder = new ResultUtils(0);

    static {
        new Scope(1, "profile");
        new Scope(1, "email");
    }
}
