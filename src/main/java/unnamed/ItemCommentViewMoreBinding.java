package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elrinix.app.generic.R;

/**
 * Data binding of item_comment_view_more, the "view more" entry under a comment's replies
 * (CommentAdapterV2); it is used through its root only. The implementation the mapper builds is
 * TvViewMoreBinding; no variables.
 */
public abstract class ItemCommentViewMoreBinding extends ViewDataBinding {

    public ItemCommentViewMoreBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    @NonNull
    public static ItemCommentViewMoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        return inflateInternal(inflater, R.layout.item_comment_view_more, parent, attachToParent,
                DataBindingUtil.getDefaultComponent());
    }
}
