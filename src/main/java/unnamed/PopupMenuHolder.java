/*
 * Mutable holder for one PopupMenu; the field stays null until assigned.
 */
package unnamed;

import androidx.appcompat.widget.PopupMenu;

public final class PopupMenuHolder {
    public PopupMenu popupMenu;
}
