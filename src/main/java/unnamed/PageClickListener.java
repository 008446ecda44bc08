/*
 * On each click, moves the ViewPager to a fixed page index set at construction.
 */
package unnamed;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

public final class PageClickListener implements View.OnClickListener {

  public final ViewPager viewPager;
  public final int page;

  public PageClickListener(ViewPager viewPager, int page) {
    this.viewPager = viewPager;
    this.page = page;
  }

  @Override public final void onClick(View view) {
    this.viewPager.setCurrentItem(this.page);
  }
}
