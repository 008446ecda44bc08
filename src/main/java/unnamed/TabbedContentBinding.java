/*
 * Abstract data binding that exposes a tabbed screen's views: a view stub, a container
 * LinearLayout, a TabLayout and a ViewPager2.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import com.elrinix.app.generic.R;

public abstract class TabbedContentBinding extends ViewDataBinding {

    public static final int DEFAULT_FLAGS = 0;
    public final LinearLayout container;
    public final TabLayout tabLayout;
    public final ViewStubProxy viewStub;
    public final ViewPager2 viewPager;

    public TabbedContentBinding(DataBindingComponent dataBindingComponent, View view, ViewStubProxy viewStubProxy, LinearLayout linearLayout, TabLayout tabLayout, ViewPager2 viewPager2) {
        // The 0 tells ViewDataBinding there are no observable fields to track.
        super((Object) dataBindingComponent, view, 0);
        this.viewStub = viewStubProxy;
        this.container = linearLayout;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager2;
    }

    /** Inflates activity_downloads, the layout these views come from. */
    public static TabbedContentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // DataBindingUtil picks the concrete binding class for the layout. With attachToParent
        // false, parent only supplies layout parameters and the root isn't added to it.
        return DataBindingUtil.inflate(inflater, R.layout.activity_downloads, parent, attachToParent,
                DataBindingUtil.getDefaultComponent());
    }
}
