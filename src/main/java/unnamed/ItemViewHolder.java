/*
 * Binds an episode item layout to a presenter and sends a tap anywhere on the row to an
 * ActionClickListener built with 7, the presenter and this holder.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

public final class ItemViewHolder extends RecyclerView.ViewHolder {
   public final EpisodeItemBindingBase binding;

   public final ItemPresenter presenter;

   public ItemViewHolder(final ItemPresenter presenter, final EpisodeItemBindingBase binding) {
      super(binding.getRoot());
      this.presenter = presenter;
      this.binding = binding;
      binding.getRoot().setOnClickListener(new ActionClickListener(7, presenter, this));
   }
}
