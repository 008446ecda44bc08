/*
 * Immutable pair of a PlayerLayoutBinding and a ViewState carried together as one value.
 */
package unnamed;

public final class PairHolder {

   public final ViewState second;

   public final PlayerLayoutBinding first;

   public PairHolder(PlayerLayoutBinding first, ViewState second) {
      super();
      this.first = first;
      this.second = second;
   }

}
