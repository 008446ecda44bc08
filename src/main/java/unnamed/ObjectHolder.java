/*
 * Mutable serializable box for one value; toString gives the value's string form, or "null" when
 * it is empty.
 */
package unnamed;

import java.io.Serializable;

public final class ObjectHolder implements Serializable
{
  public Object value;
  
  @Override
  public String toString()
  {
    return String.valueOf( this.value );
  }
}
