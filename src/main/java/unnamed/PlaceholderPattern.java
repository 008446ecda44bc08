/*
 * Compiles a pattern for ${...} placeholders that matches the shortest text inside the braces.
 */
package unnamed;

import java.util.regex.Pattern;

public abstract class PlaceholderPattern {

   public static final int DEFAULT_VALUE = 0;


   static {
      Pattern.compile("\\$\\{(.*?)\\}");
   }

}
