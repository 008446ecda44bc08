/*
 * Compound widget that inflates a layout holding an icon, a text label and a root container. It
 * sets them up once from XML attributes, and callers can restyle each part later through setters.
 * The constructor reads the styled attributes, recycles the TypedArray, inflates the layout and
 * finds the three child views. It then applies only the attributes that differ from their "not
 * set" defaults. Clicks on the whole group go to a ClickDispatcher built with this view, and the
 * listener given to setOnCommonClickListener is kept in clickListener.
 */
package com.elrinix.app.podcast.ui.customized

import android.content.Context
import android.content.res.TypedArray
import android.text.TextUtils
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.elrinix.app.generic.R
import unnamed.ClickDispatcher
import unnamed.CommonClickListener
import unnamed.ToastUtils

class CommonCornerBgGroup constructor(context: Context?, attrs: AttributeSet?) :
    LinearLayout(context, attrs, 0) {
    val backgroundResId: Int?
    val text: String?
    val textSize: Int?
    val textColor: Int?
    val iconResId: Int?
    var clickListener: CommonClickListener? = null
    val textView: TextView?
    val imageView: ImageView?
    val rootLayout: LinearLayout?

    init {
        // Attributes are read by index, not by name: 0 is the icon, 1 the background, 2 the text,
        // 3 the text color and 4 the text size. These positions must match the order of the
        // CommonCornerBgGroup styleable array.
        val ta: TypedArray = getContext().obtainStyledAttributes(attrs, R.styleable.CommonCornerBgGroup)
        iconResId = ta.getResourceId(0, 0)
        text = ta.getString(2)
        // The size is read as whole pixels with a 12 px fallback, which is why it is later applied
        // with COMPLEX_UNIT_PX.
        textSize = ta.getDimensionPixelSize(4, 12)
        // -0x1 is -1, an opaque white color int (0xFFFFFFFF), used when no color is given.
        textColor = ta.getColor(3, -0x1)
        // -1 marks "no background", so the root keeps its layout background unless a resource is
        // given; the icon uses 0 the same way.
        backgroundResId = ta.getResourceId(1, -1)
        ta.recycle()
        // Inflating with attachToRoot true makes the children part of this LinearLayout, and the
        // returned root is this view itself.
        val root: View = LayoutInflater.from(getContext()).inflate(R.layout.common_corner_bg_layout, this, true)
        textView = root.findViewById(R.id.tv_text)
        imageView = root.findViewById(R.id.iv_icon)
        rootLayout = root.findViewById(R.id.ll_root)
        setOnClickListener(ClickDispatcher(this, 2))
        if (iconResId != null && iconResId != 0) {
            if (imageView != null) {
                imageView.setImageResource(iconResId)
            }
        }
        if (!TextUtils.isEmpty(text)) {
            if (textView != null) {
                textView.setText(text)
            }
        }
        if (textSize != null) {
            if (textView != null) {
                textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize.toFloat())
            }
        }
        if (textColor != null) {
            if (textView != null) {
                textView.setTextColor(textColor)
            }
        }
        if (backgroundResId != null && backgroundResId != -1) {
            if (rootLayout != null) {
                rootLayout.setBackgroundResource(backgroundResId)
            }
        }
    }

    fun setOnCommonClickListener(listener: CommonClickListener) {
        clickListener = listener
    }

    fun setText(text: String) {
        if (textView != null) {
            textView.setText(text)
        }
    }

    fun setHeight(height: Int) {
        // Requires rootLayout to exist and to carry LinearLayout.LayoutParams, otherwise the cast
        // throws; reassigning the params makes the new height apply on the next layout pass.
        val params = rootLayout?.layoutParams as LinearLayout.LayoutParams
        params.height = height
        rootLayout?.layoutParams = params
    }

    fun setImageSrc(resId: Int) {
        if (imageView != null) {
            imageView.setImageResource(resId)
        }
    }

    fun setIvVisibility(visibility: Int) {
        if (imageView != null) {
            imageView.visibility = visibility
        }
    }

    fun setMinWidth(width: Int) {
        if (rootLayout != null) {
            // The width argument goes through ToastUtils.dpToPx before it becomes the minimum
            // width, whereas setWidth and setHeight write the layout params directly.
            rootLayout.setMinimumWidth(ToastUtils.dpToPx(width, getContext()))
        }
    }

    fun setRootViewBg(resBg: Int) {
        if (rootLayout != null) {
            rootLayout.setBackgroundResource(resBg)
        }
    }

    fun setRootViewVisibility(visibility: Int) {
        if (rootLayout != null) {
            rootLayout.visibility = visibility
        }
    }

    fun setText(textID: Int) {
        if (textView != null) {
            textView.text = getContext().getString(textID)
        }
    }

    fun setTextColor(mColor: Int) {
        if (textView != null) {
            // This takes a color resource id and resolves it, whereas the constructor applies a
            // color value directly.
            textView.setTextColor(getResources().getColor(mColor))
        }
    }

    fun setTextSize(size: Float) {
        if (textView != null) {
            // The one-argument TextView.setTextSize treats the size as sp, while the constructor
            // applies the attribute size in pixels.
            textView.setTextSize(size)
        }
    }

    fun setTvVisibility(visibility: Int) {
        if (textView != null) {
            textView.visibility = visibility
        }
    }

    fun setWidth(width: Int) {
        val params = rootLayout?.layoutParams as LinearLayout.LayoutParams
        params.width = width
        rootLayout?.layoutParams = params
    }
}
