/*
 * An immutable pair of a name and a parameter map.
 */
package unnamed;

import java.util.Map;

public final class NamedParams {

  public final String name;
  public final Map params;

  public NamedParams(String name2, Map params2) {
    this.name = name2;
    this.params = params2;
  }
}
