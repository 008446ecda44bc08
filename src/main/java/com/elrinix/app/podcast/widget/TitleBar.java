/*
 * A title bar view made of left and right icon buttons, their text variants, an optional second
 * right button and a centered title. Construction inflates the layout and caches the child views.
 * The setters then switch between icon and text variants and show or hide each part. Taps on the
 * left or right pair are forwarded to a single TitleClickListener. simpleListener provides one
 * that finishes the activity.
 */
package com.elrinix.app.podcast.widget;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.microsoft.intune.mam.client.widget.MAMRelativeLayout;
import com.elrinix.app.generic.R;

import unnamed.TitleBarBinding;
import unnamed.ToastUtils;

public class TitleBar extends MAMRelativeLayout implements View.OnClickListener {

    /**
     * Bit flags for setDisplay, combined with OR. setDisplay reads only LEFT and RIGHT, so the
     * TITLE bit has no effect there.
     */
    public static final int LEFT = 0x01;
    public static final int RIGHT = 0x02;
    public static final int TITLE = 0x04;

    private final Context mContext;
    private TitleBarBinding mBinding;

    /**
     * The child views are public, so callers can change them directly.
     */
    public ImageView leftBtn;
    public TextView tvLeftBtn;

    public ImageView rightBtn;
    public TextView tvRightButton;

    public ImageView rightSecondBtn;

    private TitleClickListener listener;
    private TextView titleTv;

    public interface TitleClickListener {
        void onLeftBtnClick(View v);

        void onRightBtnClick(View v);
    }

    public TitleBar(Context context) {
        super(context);
        this.mContext = context;
        init();
    }

    public TitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
        init();
    }

    public TitleBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mContext = context;
        init();
    }

    /**
     * Inflates without attaching, then adds the view and binds to it. After this, the cached
     * fields are non-null for every public method. The second right button starts hidden.
     */
    private void init() {
        LayoutInflater inflater = LayoutInflater.from(mContext);
        View view = inflater.inflate(R.layout.title_bar_layout, this, false);
        addView(view);

        mBinding = TitleBarBinding.bind(view);
        setBackgroundColor(ContextCompat.getColor(mContext,R.color.title_bar_bg));
        setGravity(Gravity.CENTER_VERTICAL);

        leftBtn = mBinding.leftBtn;
        tvLeftBtn = mBinding.tvLeftBtn;
        leftBtn.setOnClickListener(this);
        tvLeftBtn.setOnClickListener(this);
        rightBtn = mBinding.rightBtn;
        rightBtn.setOnClickListener(this);
        titleTv = mBinding.titleTv;
        tvRightButton = mBinding.tvRightButton;
        tvRightButton.setOnClickListener(this);
        rightSecondBtn = mBinding.rightSecondBtn;
        rightSecondBtn.setVisibility(GONE);
    }

    /**
     * Same as the two-argument version without the exit animation.
     */
    public static TitleClickListener simpleListener(final Activity activity) {
        return simpleListener(activity, false);
    }

    public void enableLeftBtn(boolean enable) {
        leftBtn.setEnabled(enable);
    }

    public void enableRightBtn(boolean enable) {
        rightBtn.setEnabled(enable);
    }

    /**
     * Switches only between VISIBLE and GONE. A button that is INVISIBLE keeps that state for
     * either argument. The same holds for hideRightBtn.
     */
    public void hideLeftBtn(boolean hide) {
        if (hide && leftBtn.getVisibility() == View.VISIBLE) {
            leftBtn.setVisibility(View.GONE);
        } else if (!hide && leftBtn.getVisibility() == View.GONE) {
            leftBtn.setVisibility(View.VISIBLE);
        }
    }

    public void hideRightBtn(boolean hide) {
        if (hide && rightBtn.getVisibility() == View.VISIBLE) {
            rightBtn.setVisibility(View.GONE);
        } else if (!hide && rightBtn.getVisibility() == View.GONE) {
            rightBtn.setVisibility(View.VISIBLE);
        }
    }

    public void hideRightSecondBtn(boolean hide) {
        if (hide)
            rightSecondBtn.setVisibility(View.GONE);
        else
            rightSecondBtn.setVisibility(View.VISIBLE);
    }

    /**
     * The icon and text buttons on each side call the same callback. The second right button keeps
     * its own listener and is not dispatched here. With no listener set, taps are ignored.
     */
    @Override
    public void onClick(View v) {
        if (listener != null) {
            if (v.getId() == mBinding.leftBtn.getId()) {
                listener.onLeftBtnClick(v);
            } else if (v.getId() == mBinding.tvLeftBtn.getId()){
                listener.onLeftBtnClick(v);
            } else if (v.getId() == mBinding.rightBtn.getId()) {
                listener.onRightBtnClick(v);
            } else if (v.getId() == mBinding.tvRightButton.getId()){
                listener.onRightBtnClick(v);
            }
        }
    }

    /**
     * A value of 0 means none. Left 0 hides the button. Right 0 only clears its image and keeps
     * its visibility, and title 0 clears the text.
     */
    public void init(int left, int right, int title) {
        if (left != 0) {
            leftBtn.setVisibility(VISIBLE);
            leftBtn.setImageResource(left);
        } else {
            leftBtn.setVisibility(GONE);
        }

        if (right != 0) {
            rightBtn.setVisibility(VISIBLE);
            rightBtn.setImageResource(right);
        } else {
            rightBtn.setImageDrawable(null);
        }

        if (title != 0) {
            titleTv.setText(title);
        } else {
            titleTv.setText("");
        }
    }

    /**
     * For example, LEFT | RIGHT = 3 shows both buttons, while LEFT = 1 shows the left button and
     * hides the right one.
     */
    public void setDisplay(int display) {
        if ((display & LEFT) == 0) {
            hideLeftBtn(true);
        } else {
            hideLeftBtn(false);
        }

        if ((display & RIGHT) == 0) {
            hideRightBtn(true);
        } else {
            hideRightBtn(false);
        }
    }

    /**
     * Sets the background, whereas init and setRightBtn set the image.
     */
    public void setLeftBtn(int left) {
        leftBtn.setBackgroundResource(left);
    }

    public void setLeftBtnText(String str){
        tvLeftBtn.setText(str);
    }

    public void setListener(TitleClickListener listener) {
        this.listener = listener;
    }

    /**
     * setRightBtn shows the icon and hides the text button, and setRightBtnText does the reverse,
     * so only one right variant is visible at a time.
     */
    public void setRightBtn(int right) {
        rightBtn.setVisibility(VISIBLE);
        rightBtn.setImageResource(right);
        tvRightButton.setVisibility(GONE);
    }

    public void setRightBtnContentDescription(String desc) {
        if (rightBtn == null) return;
        rightBtn.setContentDescription(desc);
    }

    /**
     * Replaces this view as the icon button's click listener, so onRightBtnClick no longer fires
     * for it.
     */
    public void setRightBtnListener(OnClickListener l) {
        rightBtn.setOnClickListener(l);
    }

    public void setRightBtnText(String rightText){
        rightBtn.setVisibility(GONE);
        tvRightButton.setVisibility(VISIBLE);
        tvRightButton.setText(rightText);
    }

    public void setRightSecondBtn(int btn, OnClickListener listener) {
        rightSecondBtn.setVisibility(View.VISIBLE);
        rightSecondBtn.setImageResource(btn);
        rightSecondBtn.setOnClickListener(listener);
    }

    public void setTitle(int title) {
        setTitle(getResources().getString(title));
    }

    public void setTitleColor(int color) {
        titleTv.setTextColor(color);
    }

    public void setTitleSize(int size) {
        // The int is passed to TextView.setTextSize(float), which treats it as sp.
        titleTv.setTextSize(size);
    }

    public void setTitleTvMargin(int i) {
        // Assumes the title view's layout params are RelativeLayout.LayoutParams, or the cast
        // throws. setLayoutParams is needed for the new margins to apply.
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) titleTv.getLayoutParams();
        params.leftMargin = i;
        params.rightMargin = i;
        titleTv.setLayoutParams(params);
    }

    public void setTitle(String title) {
        titleTv.setText(title);
    }

    /**
     * The left button finishes the activity. The exit animation is applied after finish only when
     * the flag is true. The right button does nothing.
     */
    public static TitleClickListener simpleListener(final Activity activity, final boolean isUILein) {
        return new TitleClickListener() {

            @Override
            public void onLeftBtnClick(View v) {
                activity.finish();
                if (isUILein) {
                    ToastUtils.applyExitAnimation(activity);
                }
            }

            @Override
            public void onRightBtnClick(View v) {
            }
        };
    }
}
