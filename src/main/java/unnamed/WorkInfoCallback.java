/*
 * Kotlin Function1 adapter around a RawWorkInfoDao_Impl. Type 0 passes the HashMap argument to its
 * static b method, and any other type passes it to a. A non-HashMap argument fails the cast with
 * ClassCastException.
 */
package unnamed;

import androidx.work.impl.model.RawWorkInfoDao_Impl;

import java.util.HashMap;
import kotlin.jvm.functions.Function1;

public final class WorkInfoCallback implements Function1 {
   public final int type;
   public final RawWorkInfoDao_Impl impl;

   public WorkInfoCallback(RawWorkInfoDao_Impl impl, int type) {
      this.type = type;
      this.impl = impl;
   }

   public final Object invoke(Object map) {
      switch (this.type) {
         case 0:
            return RawWorkInfoDao_Impl.b(this.impl, (HashMap) map);
         default:
            return RawWorkInfoDao_Impl.a(this.impl, (HashMap) map);
      }
   }
}
