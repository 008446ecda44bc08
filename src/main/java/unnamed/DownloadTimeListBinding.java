/*
 * Data binding for a layout that has a root RelativeLayout, a ListView and a TextView, with no
 * bound variables. mapBindings fills three slots: slot 0 is the root, and slots 1 and 2 come from
 * sViewsWithIds. The dirty flags start at -1, invalidateAll sets them to 1 and requests a rebind,
 * and executeBindings clears them, so hasPendingBindings reports true only between those two
 * calls.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.elrinix.app.generic.R;

public final class DownloadTimeListBinding extends ActivitySleepAlarmBinding {
  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public final boolean setVariable(int variableId, Object variable) {
      return true;
  }

  public static final SparseIntArray sViewsWithIds;
  static {
      // Maps each view id to its slot in the bindings array that mapBindings fills.
      sViewsWithIds = new SparseIntArray();
      sViewsWithIds.put(R.id.rv_time_list, 1);
      sViewsWithIds.put(R.id.tv_remaining_time, 2);
  }

  public long mDirtyFlags = -1;

  public DownloadTimeListBinding(View root, DataBindingComponent bindingComponent) {
      this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
  }

  // Receives the mapped views once so they are not looked up again.
  private DownloadTimeListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      super(bindingComponent, root, (ListView) bindings[1]
          , (TextView) bindings[2]
          );
      ((RelativeLayout) bindings[0]).setTag(null);
      setRootTag(root);
      invalidateAll();
  }

  @Override
  public final void invalidateAll() {
      synchronized(this) {
          // A single bit is enough because the layout has no variables to track separately.
          mDirtyFlags = 0x1L;
      }
      requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
      synchronized(this) {
          if (mDirtyFlags != 0) {
              return true;
          }
      }
      return false;
  }

  @Override
  public final void executeBindings() {
      synchronized(this) {
          mDirtyFlags = 0;
      }
  }
}
