package unnamed;

public final class DiscoveryManagerHolder {

    /**
     * One logger with the "DiscoveryManager" tag is shared by every holder.
     */
    public static final TagLogger LOGGER = new TagLogger("DiscoveryManager", 0);
    public final DiscoveryClient manager;

    public DiscoveryManagerHolder(DiscoveryClient manager) {
        this.manager = manager;
    }
}
