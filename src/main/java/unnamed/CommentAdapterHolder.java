/*
 * ArrayAdapter that shows CodePointString items as rows inflated from emoji_text_view, with each
 * item's value in the emoji_icon TextView. Each new row gets an ItemView holder stored in its tag,
 * so a recycled row reuses its TextView lookup instead of calling findViewById again.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.core.util.Pair;

import com.elrinix.app.generic.R;

import java.util.ArrayList;
import java.util.Arrays;

public final class CommentAdapterHolder extends ArrayAdapter {
    public Pair emojiClickAction;

    public CommentAdapterHolder(Context context, CodePointString[] comments) {
        // Arrays.asList returns a fixed-size list, so the items are copied into an ArrayList;
        // otherwise the adapter's add and remove would throw UnsupportedOperationException.
        super(context, R.layout.emoji_text_view, new ArrayList<>(Arrays.asList(comments)));
    }

    @Override
    public View getView(final int position, final View contentView, final ViewGroup parent) {
        View rootView;
        // Only new rows are inflated and given a holder; a recycled contentView already carries
        // its ItemView in its tag.
        if (contentView == null) {
            rootView = LayoutInflater.from(this.getContext()).inflate(R.layout.emoji_text_view, parent, false);
            ItemView viewHolder = new ItemView();
            viewHolder.titleView = (TextView) rootView.findViewById(R.id.emoji_icon);
            rootView.setTag(viewHolder);
        } else {
            rootView = contentView;
        }

        final CodePointString codePointString = (CodePointString)this.getItem(position);
        ItemView itemView = (ItemView)rootView.getTag();
        // The model is reassigned on every bind, so a recycled row never keeps the previous
        // position's item.
        itemView.model = codePointString;
        itemView.titleView.setText(codePointString.value);
        // A fresh click listener is set on each bind and replaces whatever listener the recycled
        // row had before.
        rootView.setOnClickListener(new ViewClickHandler(this, 2));
        return rootView;
    }
}
