package unnamed;

public abstract class ConfigDefaults {
  /**
   * Shares the single DefaultDispatcher instance instead of creating one.
   */
  public static final DefaultDispatcher defaultConfig = DefaultDispatcher.INSTANCE;

  static {
    int corePoolSize = ConstantsHolder.CORE_POOL_SIZE;
  }
}
