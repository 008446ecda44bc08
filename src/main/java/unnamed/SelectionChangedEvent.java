package unnamed;

/**
 * Posted when the selection in the downloads lists changes; selected is true when every episode
 * is selected.
 */
public final class SelectionChangedEvent {
    public final boolean selected;

    public SelectionChangedEvent(boolean selected) {
        this.selected = selected;
    }
}
