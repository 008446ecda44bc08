/*
 * Holds a RecyclerView row view and a ViewState field that stays null until something assigns it.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class BindableViewHolder extends RecyclerView.ViewHolder {
   public ViewState state;

   public BindableViewHolder(final View view) {
      super(view);
   }
}
