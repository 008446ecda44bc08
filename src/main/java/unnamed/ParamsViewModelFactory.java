/*
 * Each create call builds a new ParamsViewModel from the holder's current first and second values.
 */
package unnamed;

public final class ParamsViewModelFactory implements ViewModelProvider2 {

  public final ParamsHolder holder;

  public ParamsViewModelFactory(ParamsHolder holder2) {
    this.holder = holder2;
  }

  @Override public final Object create() {
    return new ParamsViewModel(this.holder.first, this.holder.second);
  }
}
