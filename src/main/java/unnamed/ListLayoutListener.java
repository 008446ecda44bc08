/*
 * Callback that receives a list of items, a caption style, a size, a size type and an offset.
 */
package unnamed;

import com.google.android.exoplayer2.ui.CaptionStyleCompat;
import java.util.List;

public interface ListLayoutListener {
   void onLayoutChanged(List items, CaptionStyleCompat style, float size, int sizeType, float offset);
}
