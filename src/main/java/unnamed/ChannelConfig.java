/*
 * Reads the default channel buffer size once, at class load, from a system property: 64 when
 * unset, bounded to 1 through 2147483646.
 */
package unnamed;

public final class ChannelConfig {
    public static final int DEFAULT_BUFFER_SIZE;
    public static final ChannelConfig INSTANCE = new ChannelConfig();

    static {
        DEFAULT_BUFFER_SIZE = (int) kotlinx.coroutines.internal.SystemPropsKt.systemProp("kotlinx.coroutines.channels.defaultBuffer", 64L, 1L, 2147483646L);
    }
}
