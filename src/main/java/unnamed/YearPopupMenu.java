package unnamed;

import androidx.appcompat.widget.PopupMenu;

/** Holds the year list popup of the listening analysis, built on first use. */
public final class YearPopupMenu {
    public PopupMenu popupMenu;
}
