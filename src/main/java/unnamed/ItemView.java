/*
 * Holds a CodePointString model next to a TextView, both reassignable.
 */
package unnamed;

import android.widget.TextView;

public final class ItemView {

    public CodePointString model;
    public TextView titleView;

}
