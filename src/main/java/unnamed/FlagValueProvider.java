/*
 * Binder interface for reading typed flag values by name. init is handed an IObjectWrapper, and
 * each getter takes a flag name, a default of the matching type and an int source.
 */
package unnamed;

import android.os.IInterface;

import com.google.android.gms.dynamic.IObjectWrapper;

public interface FlagValueProvider extends IInterface {
   void init(IObjectWrapper handle);

   int getIntFlagValue(String name, int defaultValue, int source);

   long getLongFlagValue(String name, long defaultValue, int source);

   String getStringFlagValue(String name, String defaultValue, int source);

   boolean getBooleanFlagValue(String name, boolean defaultValue, int source);
}
