/*
 * Supplies one style value for a comment item, chosen by a fixed type code: 0 to 4 give color ints
 * from the adapter's context, 5 gives the comment_stick_top_text string, and any other code gives
 * a start margin in pixels.
 */
package unnamed;

import androidx.core.content.ContextCompat;

import com.elrinix.app.generic.R;
import com.elrinix.app.podcast.ui.comments.CommentAdapterV2;
import kotlin.jvm.functions.Function0;

public final class CommentColorSupplier implements Function0 {
    public final CommentAdapterV2 adapter;
    public final int type;

    public CommentColorSupplier(CommentAdapterV2 adapter, int type) {
        this.type = type;
        this.adapter = adapter;
    }

    @Override
    public final Object invoke() {
        int type = this.type;
        CommentAdapterV2 adapter = this.adapter;
        // Results are boxed, so callers must cast by the code they passed: type 3 gives an Integer
        // color, type 5 a String.
        switch(type) {
            case 0:
                return ContextCompat.getColor(adapter.context, R.color.elrinix_color);
            case 1:
                return ContextCompat.getColor(adapter.context, R.color.pb_red);
            case 2:
                return ContextCompat.getColor(adapter.context, R.color.list_item_little);
            case 3:
                return ContextCompat.getColor(adapter.context, R.color.white);
            case 4:
                // Same color as type 1.
                return ContextCompat.getColor(adapter.context, R.color.pb_red);
            case 5:
                return adapter.context.getString(R.string.comment_stick_top_text);
            default:
                return adapter.context.getResources().getDimensionPixelSize(R.dimen.comment_item_margin_start);
        }
    }
}
