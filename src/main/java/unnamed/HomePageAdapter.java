package unnamed;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A row of HomePageActivity's grid (FragmentHolder): the data binding of its item layout.
 */
public final class HomePageAdapter extends RecyclerView.ViewHolder {
    public final ViewDataBinding binding;

    public HomePageAdapter(ViewDataBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}
