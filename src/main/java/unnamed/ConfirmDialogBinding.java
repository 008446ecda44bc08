/*
 * Data binding for a dialog with continue and cancel buttons that binds no variables. It only
 * tracks whether a rebind is pending.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import com.elrinix.app.generic.R;

public final class ConfirmDialogBinding extends ConfirmDialogBindingBase  {
	/**
	 * Nonzero means a rebind is pending. invalidateAll sets it to 1 and executeBindings clears it,
	 * both under the instance lock.
	 */
	public long mDirtyFlags;
	public static final SparseIntArray sViewsWithIds = new SparseIntArray();

	static {
		sViewsWithIds.put(R.id.btnContinue, 1);
		sViewsWithIds.put(R.id.btnCancel, 2);
	}

	@Override
	public final void executeBindings() {
		synchronized(this) {
			this.mDirtyFlags = 0L;
		}
	}

	@Override
	public final boolean hasPendingBindings() {
		synchronized(this) {
			return this.mDirtyFlags != 0L;
		}
	}

	/**
	 * Accepts any variable id and stores nothing.
	 */
	@Override
	public final boolean setVariable(int variableId, Object obj) {
		return true;
	}

	@Override
	public final void invalidateAll() {
		synchronized(this) {
			this.mDirtyFlags = 1L;
		}

		this.requestRebind();
	}

	@Override
	public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}

	public ConfirmDialogBinding(Object bindingComponent, View root, int localFieldCount) {
		super(bindingComponent, root, localFieldCount);
	}
}
