package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** The "failed downloads" divider row of the downloading list; it shows no episode data. */
public final class FailedDividerViewHolder extends RecyclerView.ViewHolder {
    public FailedDividerViewHolder(View itemView) {
        super(itemView);
    }
}
