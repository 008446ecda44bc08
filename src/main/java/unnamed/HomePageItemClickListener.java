/*
 * Handles clicks on a home page list item: kind 0 follows or unfollows the item's podcast, and any
 * other kind opens the podcast page. Both branches need an item listener on fragmentHolder, take
 * the HomePageActivity from its target, and look the item up in the view model's homeItems list at
 * the adapter position of holder.
 */
package unnamed;

import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.elrinix.app.generic.R;
import com.elrinix.app.podcast.model.HomePageItem;
import com.elrinix.app.podcast.model.Podcast;
import com.elrinix.app.podcast.ui.home.PodcastActivity;
import com.elrinix.app.podcast.ui.newhome.HomePageActivity;

import java.util.ArrayList;

public final class HomePageItemClickListener implements View.OnClickListener {
    public void onClick(View param1View) {
        switch(kind) {
            case 0:
                if (fragmentHolder.itemListener != null) {
                    int i = holder.getAdapterPosition();
                    // getAdapterPosition returns NO_POSITION when the holder is not bound to a
                    // current position, for example while a change is pending; the click is then
                    // dropped instead of indexing the list with -1.
                    if (i == RecyclerView.NO_POSITION) {
                        return;
                    }
                    HomePageActivity homePageActivity = (HomePageActivity)fragmentHolder.itemListener.target;
                    HomePageItem homePageItem = (HomePageItem)((ArrayList)((HomePodcastViewModel) homePageActivity.viewModel).homeItems.getValue()).get(i);
                    // A podcast with is_follow 0 is followed at once; otherwise, including when
                    // the item has no podcast, the user must confirm unfollowing, and
                    // DialogClickHandler gets the activity and the podcast, which may be null.
                    if (homePageItem.getPodcast() != null && homePageItem.getPodcast().getIs_follow() == 0) {
                        ((HomePodcastViewModel) homePageActivity.viewModel).followPodcast(homePageItem.getPodcast());
                    } else {
                        AlertDialog.Builder builder = new AlertDialog.Builder(homePageActivity);
                        builder.setMessage(R.string.are_you_sure_to_unfollow);
                        builder.setTitle(R.string.now_unfollow);
                        builder.setPositiveButton(17039370, new DialogClickHandler(1, homePageActivity, homePageItem.getPodcast()));
                        builder.setNegativeButton(android.R.string.no, new DialogClickListener(3));
                        AlertDialog alertDialog = builder.create();
                        alertDialog.show();
                        // The buttons are read after show(); setAllCaps(false) keeps both labels
                        // in their written case.
                        alertDialog.getButton(-2).setAllCaps(false);
                        alertDialog.getButton(-1).setAllCaps(false);
                    }
                }
                return;

            default:
                if (fragmentHolder.itemListener != null) {
                    int i = holder.getAdapterPosition();
                    if (i == RecyclerView.NO_POSITION) {
                        return;
                    }
                    HomePageActivity homePageActivity = (HomePageActivity)fragmentHolder.itemListener.target;
                    HomePageItem homePageItem = (HomePageItem)((ArrayList)((HomePodcastViewModel)homePageActivity.viewModel).homeItems.getValue()).get(i);
                    // An item without a podcast still opens PodcastActivity, with a null id and
                    // tag.
                    PodcastActivity.start(homePageActivity, (homePageItem.getPodcast() != null) ? ((Podcast)homePageItem.getPodcast()).getId() : null, (homePageItem.getPodcast() != null) ? ((Podcast)homePageItem.getPodcast()).getId_tag() : null);
                }
                return;
        }

    };

    /**
     * 0 selects the follow toggle; any other value opens the podcast page.
     */
    public final int kind;
    public final FragmentHolder fragmentHolder;
    public final HomePageAdapter holder;

    public HomePageItemClickListener(FragmentHolder fragmentHolder, HomePageAdapter holder, int kind) {
        super();
        this.kind = kind;
        this.fragmentHolder = fragmentHolder;
        this.holder = holder;
    }

}
