/*
 * Returns a fresh random token string on each get when mode is 0, and a new LoadControlConfig for
 * any other mode.
 */
package unnamed;

import com.google.common.base.Supplier;
import android.util.Base64;

public final class TokenSupplier implements Supplier {

    public final int mode;

    public TokenSupplier(int i) {
        this.mode = i;
    }

    @Override
    public final Object get() {
        int i = this.mode;
        if (i != 0) {
            return new LoadControlConfig(new AllocatorFactory(4), 50000, 2500, 5000, false);
        }
        // Twelve random bytes encode to 16 Base64 characters; flags 10 combine URL_SAFE and
        // NO_WRAP, so there is no line break and no padding is needed.
        byte[] bArr = new byte[12];
        SecureRandomHolder.random.nextBytes(bArr);
        return Base64.encodeToString(bArr, 10);
    }
}
