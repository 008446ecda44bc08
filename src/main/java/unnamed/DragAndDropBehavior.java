/*
 * Handles drag-and-drop by passing every argument unchanged to View.startDragAndDrop, an API 24
 * method, and returning its result, which tells whether a drag began.
 */
package unnamed;

import android.annotation.TargetApi;
import android.content.ClipData;
import android.view.View;

import com.microsoft.intune.mam.client.view.ViewManagementBehavior;

public class DragAndDropBehavior implements ViewManagementBehavior {
   public DragAndDropBehavior() {
   }

   @TargetApi(24)
   @Override
   public boolean startDragAndDrop(final View view, final ClipData data, final View.DragShadowBuilder shadowBuilder, final Object localState, final int flags) {
      return view.startDragAndDrop(data, shadowBuilder, localState, flags);
   }
}
