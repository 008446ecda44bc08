/*
 * Holds two constants set once at class load: the base-36 string for zero and a TaskDispatcher2.
 */
package unnamed;

public abstract class BundleKeys implements BundleDecodable
{
  public static final String keyIndex;
  public static final TaskDispatcher2 creator;
  
  static
  {
    keyIndex = Integer.toString( 0, 36 );
    creator = new TaskDispatcher2( 29 );
  }
}
