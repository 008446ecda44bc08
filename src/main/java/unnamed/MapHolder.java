/*
 * Keeps one map reference fixed for the holder's lifetime.
 */
package unnamed;

import java.util.Map;

public final class MapHolder {
   public final Map map;

   public MapHolder(Map map) {
      this.map = map;
   }
}
