package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.elrinix.app.podcast.ui.customized.ListItemMenu;
import com.elrinix.app.podcast.widget.TitleBar;

/**
 * Data binding of activity_home_page (HomePageActivity): the home grid with its title bar and the
 * drawer menu. The implementation the mapper builds is HomeDrawerBinding; its one variable is the
 * view model (variable id 5), whose isEditing field is observed as local field 0.
 */
public abstract class HomeDrawerBindingBase extends ViewDataBinding {
    public final DrawerLayout drawerLayout;
    public final ListItemMenu firstMenuItem;
    /** group_home: shown while the view model is editing. */
    public final Group editingGroup;
    public final ListItemMenu secondMenuItem;
    /** iv_drawer_close, at the top of the drawer. */
    public final ImageView topMenuItem;
    public final ListItemMenu thirdMenuItem;
    public final View line0;
    /** line1: shown while the view model is editing. */
    public final View editingDivider;
    public final View line2;
    public final View line3;
    public final View line4;
    /** ll_drawer_container, the drawer panel. */
    public final ConstraintLayout menuContainer;
    /** pb_loading. */
    public final ProgressBar progressView;
    /** The same view as progressView: it shows while a notification's episode is being fetched. */
    public final ProgressBar noticeView;
    public final ListItemMenu fourthMenuItem;
    /** rv_categories. */
    public final RecyclerView recyclerView;
    public final ListItemMenu fifthMenuItem;
    public final TitleBar titleBar;
    /** tv_empty_hint, shown when loading the home page fails. */
    public final TextView errorView;
    public HomePodcastViewModel viewModel;

    public HomeDrawerBindingBase(DataBindingComponent component, View root, DrawerLayout drawerLayout,
            ListItemMenu firstMenuItem, Group editingGroup, ListItemMenu secondMenuItem, ImageView topMenuItem,
            ListItemMenu thirdMenuItem, View line0, View editingDivider, View line2, View line3, View line4,
            ConstraintLayout menuContainer, ProgressBar progressView, ListItemMenu fourthMenuItem,
            RecyclerView recyclerView, ListItemMenu fifthMenuItem, TitleBar titleBar, TextView errorView) {
        // One observed local field: the view model's isEditing.
        super((Object) component, root, 1);
        this.drawerLayout = drawerLayout;
        this.firstMenuItem = firstMenuItem;
        this.editingGroup = editingGroup;
        this.secondMenuItem = secondMenuItem;
        this.topMenuItem = topMenuItem;
        this.thirdMenuItem = thirdMenuItem;
        this.line0 = line0;
        this.editingDivider = editingDivider;
        this.line2 = line2;
        this.line3 = line3;
        this.line4 = line4;
        this.menuContainer = menuContainer;
        this.progressView = progressView;
        this.noticeView = progressView;
        this.fourthMenuItem = fourthMenuItem;
        this.recyclerView = recyclerView;
        this.fifthMenuItem = fifthMenuItem;
        this.titleBar = titleBar;
        this.errorView = errorView;
    }

    public abstract void setViewModel(HomePodcastViewModel viewModel);
}
