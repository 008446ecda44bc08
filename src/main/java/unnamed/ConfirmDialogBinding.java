package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import com.elrinix.app.generic.R;

public final class ConfirmDialogBinding extends ConfirmDialogBindingBase  {
	/**
	 * Nonzero means a rebind is pending; invalidateAll sets it and executeBindings clears it, both
	 * under the object's lock.
	 */
	public long pendingFlags;
	public static final SparseIntArray viewIdMap = new SparseIntArray();

	static {
		// Maps the two button view ids to their binding indices.
		viewIdMap.put(R.id.btnContinue, 1);
		viewIdMap.put(R.id.btnCancel, 2);
	}

	@Override
	public final void executeBindings() {
		synchronized(this) {
			this.pendingFlags = 0L;
		}
	}

	@Override
	public final boolean hasPendingBindings() {
		synchronized(this) {
			return this.pendingFlags != 0L;
		}
	}

	@Override
	public final boolean setVariable(int variableId, Object obj) {
		// This binding has no variables, yet it reports every variable id as accepted.
		return true;
	}

	@Override
	public final void invalidateAll() {
		synchronized(this) {
			this.pendingFlags = 1L;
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
