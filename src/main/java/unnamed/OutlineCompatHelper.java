/*
 * Sets an Outline's shape from a Path; @DoNotInline keeps this platform call in its own method.
 */
package unnamed;

import android.graphics.Outline;
import android.graphics.Path;

import androidx.annotation.DoNotInline;
import androidx.annotation.NonNull;

public abstract class OutlineCompatHelper {
  @DoNotInline
  public static void setOutlinePath(@NonNull Outline outline, @NonNull Path path) {
    outline.setPath(path);
  }
}
