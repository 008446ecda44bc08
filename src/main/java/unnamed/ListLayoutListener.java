package unnamed;

import java.util.List;

public interface ListLayoutListener {
   /**
    * Called with the laid-out items, their style, the size with its size type, and an offset.
    */
   void onLayoutChanged(List items, SubtitleStyle style, float size, int sizeType, float offset);
}
