/*
 * Builds a menu row from XML attributes: it inflates its own layout, finds the icon, name, info
 * and trailing arrow views, and applies every attribute once in the constructor. A missing name or
 * info string falls back to an empty-string resource, a missing arrow image falls back to a
 * default icon, and a zero left padding becomes 10dp. After that, the setters change single views,
 * and setEnabled passes the state on to the icon and the name.
 */
package com.elrinix.app.podcast.ui.customized;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;

import com.microsoft.intune.mam.client.widget.MAMRelativeLayout;
import com.elrinix.app.generic.R;

import unnamed.ToastUtils;

public class ListItemMenu extends MAMRelativeLayout {

	public ImageView iconView;
	public final ImageView arrowView;
	public final TextView nameView;
	public final TextView infoView;
	public int nameResId;

	public int infoResId;

	public ListItemMenu(Context context, AttributeSet attrs) {
		super(context, attrs, 0);

		// Indices are positions in R.styleable.ListItemMenu, and every value must be read
		// before recycle().
		TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ListItemMenu);
		// An unset resource id reads as 0. The tint defaults to -1, which the check below treats
		// as "no tint", so a real colour equal to -1 (opaque white, 0xFFFFFFFF) also means no
		// tint.
		int fromArray = a.getResourceId(0, 0);
		int finTintColor = a.getColor(1, -1);
		nameResId = a.getResourceId(3, 0);
		infoResId = a.getResourceId(2, 0);
		int rightId = a.getResourceId(4, 0);
		boolean fromSrc = a.getBoolean(6, true);
		boolean isArrowVisible = a.getBoolean(5, true);
		a.recycle();
		if (rightId == 0) {
			rightId = R.mipmap.icon_more;
		}
		// attachToRoot is true, so the inflated views become children of this layout and
		// findViewById below can find them.
		LayoutInflater.from(getContext()).inflate(R.layout.list_item_menu, this, true);

		this.iconView = (ImageView) findViewById(R.id.ivIcon);
		this.nameView = (TextView) findViewById(R.id.tvMenuName);
		this.infoView = (TextView) findViewById(R.id.tvMenuInfo);
		this.arrowView = (ImageView) findViewById(R.id.ivRightArrow);
		this.iconView = (ImageView) findViewById(R.id.ivIcon);

		if (this.nameResId == 0) {
			this.nameResId = R.string.empty;
		}
		if (this.infoResId == 0) {
			this.infoResId = R.string.empty;
		}
		String name = this.getResources().getString(this.nameResId);
		String info = this.getResources().getString(this.infoResId);
		this.nameView.setText(this.nameResId);
		this.infoView.setText(this.infoResId);
		this.iconView.setImageResource(fromArray);
		// When the icon is hidden with GONE it takes no space, and the tint branch below is
		// skipped as well.
		if (!fromSrc)
			iconView.setVisibility(View.GONE);
		if (fromSrc && finTintColor != -1) {

			// with a tint colour the icon shows the delete icon in that colour
			Drawable drawableLeft = ContextCompat.getDrawable(getContext(), R.mipmap.comments_delete_icon);
			// If getDrawable returns null, the icon set from the attribute stays.
			// DrawableCompat.wrap returns a drawable that accepts setTint on older platform
			// levels.
			if (drawableLeft != null) {
				Drawable wrapDrawable = DrawableCompat.wrap(drawableLeft);
				DrawableCompat.setTint(wrapDrawable, finTintColor);
				iconView.setImageDrawable(wrapDrawable);
			}

		}

		if (isArrowVisible) {
			arrowView.setImageResource(rightId);
		} else {
			// INVISIBLE keeps the arrow's space, so text columns line up whether or not the arrow
			// shows.
			arrowView.setVisibility(View.INVISIBLE);
		}
		// Only a zero left padding is replaced; top, right and bottom keep the values from XML.
		if (this.getPaddingLeft() == 0) {
			this.setPadding(ToastUtils.dpToPx(10, this.getContext()), this.getPaddingTop(), this.getPaddingRight(), this.getPaddingBottom());
		}
	}

	@Override
	public void setEnabled(boolean enabled) {
		super.setEnabled(enabled);
		// The arrow and info views keep their own enabled state.
		iconView.setEnabled(enabled);
		nameView.setEnabled(enabled);
	}

	public void setMenuIcon(int picId) {
		this.iconView.setImageResource(picId);
	}

	public void setMenuInfo(String info) {
		this.infoView.setText(info);
	}

	public void setMenuName(int rid) {
		this.nameView.setText(rid);
	}

	public void setMenuName(String menuName) {
		this.nameView.setText(menuName);
	}

}
