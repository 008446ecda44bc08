package unnamed;

/**
 * Where the home tab's item clicks go: owner is the fragment showing the items (ChannelsFragment),
 * whose view model holds them.
 */
public final class ItemClickHandler {
    public final Object owner;

    public ItemClickHandler(Object owner) {
        this.owner = owner;
    }
}
