/*
 * Row holder for a track list that looks up the row's text and check views once and keeps them.
 */
package unnamed;

import com.google.android.exoplayer2.util.Util;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.elrinix.app.generic.R;

public final class TrackViewHolder extends RecyclerView.ViewHolder
{
    @NonNull
    public final View checkView;
    @NonNull
    public final TextView textView;

    public TrackViewHolder(final View view) {
        super(view);
        // Below API level 26 the row is made focusable explicitly; from 26 on the view's own
        // setting is left unchanged.
        if (Util.SDK_INT < 26) {
            view.setFocusable(true);
        }
        this.textView = (TextView) view.findViewById(R.id.exo_text);
        this.checkView = view.findViewById(R.id.exo_check);
    }
}
