/*
 * Callback that receives each changed ConfigState.
 */
package unnamed;

public interface ConfigListener {
   void onConfigChanged(ConfigState config);
}
