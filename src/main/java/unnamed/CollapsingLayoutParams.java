package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.view.animation.Interpolator;
import android.widget.LinearLayout;

import com.google.android.material.appbar.AppBarLayout;

/**
 * LinearLayout params that add scroll flags, an optional scroll interpolator and a ChildScrollEffect
 * behavior. Every constructor only delegates, so these start as 0 and null.
 */
public final class CollapsingLayoutParams extends LinearLayout.LayoutParams {

  public AppBarLayout.ChildScrollEffect behavior;

  public int scrollFlags;

  public Interpolator scrollInterpolator;

  public CollapsingLayoutParams(int i, int i2) {
    super(i, i2);
  }

  public CollapsingLayoutParams(Context context, AttributeSet attributeSet) {
    super(context, attributeSet);
  }

  public CollapsingLayoutParams(ViewGroup.LayoutParams layoutParams) {
    super(layoutParams);
  }

  public CollapsingLayoutParams(ViewGroup.MarginLayoutParams marginLayoutParams) {
    super(marginLayoutParams);
  }

  public CollapsingLayoutParams(LinearLayout.LayoutParams layoutParams) {
    super(layoutParams);
  }
}
