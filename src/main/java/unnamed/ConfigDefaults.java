/*
 * Exposes the coroutine library's default scheduler as a shared static field.
 */
package unnamed;

public abstract class ConfigDefaults {
  public static final kotlinx.coroutines.scheduling.DefaultScheduler defaultConfig = kotlinx.coroutines.scheduling.DefaultScheduler.INSTANCE;

  static {
    int corePoolSize = kotlinx.coroutines.scheduling.TasksKt.CORE_POOL_SIZE;
  }
}
