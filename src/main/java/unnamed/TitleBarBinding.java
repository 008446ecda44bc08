/*
 * Wraps an inflated title bar tree in typed fields. bind looks up six child views by id in a fixed
 * order and builds the binding only when every one is found, with the root cast to RelativeLayout.
 * Otherwise it throws, naming the id it stopped on. There is no inflate here, so callers must
 * inflate the layout themselves and pass its root to bind.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrinix.app.generic.R;

/**
 * View binding of title_bar_layout, the content of the TitleBar widget.
 */
public final class TitleBarBinding implements ViewBinding {
    public final ImageView leftBtn;
    public final ImageView rightBtn;
    public final ImageView rightSecondBtn;
    /**
     * Kept private and exposed only through getRoot, unlike the child views, which are public.
     */
    private final RelativeLayout rootView;
    public final TextView titleTv;
    public final TextView tvLeftBtn;
    public final TextView tvRightButton;

    /**
     * Private, so bind is the only way to get an instance, and every field is non-null once it
     * returns.
     */
    private TitleBarBinding(RelativeLayout rootView, ImageView leftBtn, TextView tvLeftBtn, TextView titleTv,
            TextView tvRightButton, ImageView rightBtn, ImageView rightSecondBtn) {
        this.rootView = rootView;
        this.leftBtn = leftBtn;
        this.tvLeftBtn = tvLeftBtn;
        this.titleTv = titleTv;
        this.tvRightButton = tvRightButton;
        this.rightBtn = rightBtn;
        this.rightSecondBtn = rightSecondBtn;
    }

    @NonNull
    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    /** Binds an inflated title_bar_layout; a missing view is reported by its id. */
    public static TitleBarBinding bind(View rootView) {
        // id is set again before each lookup, so when the nested checks fall through it holds the
        // first id that came back null. For example, if left_btn and tv_left_btn are found but
        // title_tv is not, the message names title_tv.
        int id = R.id.left_btn;
        ImageView leftBtn = ViewBindings.findChildViewById(rootView, id);
        if (leftBtn != null) {
            id = R.id.tv_left_btn;
            TextView tvLeftBtn = ViewBindings.findChildViewById(rootView, id);
            if (tvLeftBtn != null) {
                id = R.id.title_tv;
                TextView titleTv = ViewBindings.findChildViewById(rootView, id);
                if (titleTv != null) {
                    id = R.id.tv_right_button;
                    TextView tvRightButton = ViewBindings.findChildViewById(rootView, id);
                    if (tvRightButton != null) {
                        id = R.id.right_btn;
                        ImageView rightBtn = ViewBindings.findChildViewById(rootView, id);
                        if (rightBtn != null) {
                            id = R.id.right_second_btn;
                            ImageView rightSecondBtn = ViewBindings.findChildViewById(rootView, id);
                            if (rightSecondBtn != null) {
                                // The cast assumes the layout root is a RelativeLayout; any other
                                // root type throws ClassCastException here.
                                return new TitleBarBinding((RelativeLayout) rootView, leftBtn, tvLeftBtn, titleTv,
                                        tvRightButton, rightBtn, rightSecondBtn);
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the numeric id into its package:type/name form, so the message
        // reads as a resource name rather than a number.
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
