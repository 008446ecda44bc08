/*
 * Popup dismiss listener whose callback does nothing on any dismissal.
 */
package unnamed;

import android.widget.PopupWindow;

public final class PopupDismissListener implements PopupWindow.OnDismissListener {

	public PopupDismissListener() {
		super();
	}

	@Override
	public final void onDismiss() {
	}
}
