/*
 * Turns an inflated layout's root view into the data-binding object for that layout, using a
 * two-step lookup. The static layoutIndexes table maps each layout resource id to a case number
 * from 1 to 66. getDataBinder switches on that number, checks the root view's tag string against
 * the tag the layout is expected to carry, and builds that layout's binding class. One group of
 * cases fills an array of views with ViewChecks.mapBindings, casts each slot, builds the binding,
 * sets its dirty flags, clears tags, records the binding on the root and calls invalidateAll; the
 * other cases hand the view straight to a binding constructor. The array overload, getLayoutId and
 * convertBrIdToString complete the androidx DataBinderMapper contract, reading from the shared
 * LayoutIdMap and BrIdMap tables.
 */
package com.elrinix.app.podcast;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.helper.widget.Layer;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.google.android.flexbox.FlexboxLayout;
import com.elrinix.app.generic.R;
import com.elrinix.app.podcast.ui.customized.CommonCornerBgGroup;
import com.elrinix.app.podcast.ui.customized.DraggableLayout;
import com.elrinix.app.podcast.ui.customized.ListItemMenu;
import com.elrinix.app.podcast.ui.customized.SectionGroup;
import com.elrinix.app.podcast.widget.MarqueeText;
import com.elrinix.app.podcast.widget.SwitchButton;
import com.elrinix.app.podcast.widget.WebViewDes;
import com.romainpiel.shimmer.ShimmerTextView;
import com.vanniktech.emoji.EmojiEditText;
import com.vanniktech.emoji.EmojiTextView;

import java.util.ArrayList;
import java.util.List;

import unnamed.ActivityAboveKeyguardBinding;
import unnamed.ChooseSettingsItemBinding;
import unnamed.ActivityDownloadsBinding;
import unnamed.ActivityEditPlaylistBinding;
import unnamed.ActivityFollowingBinding;
import unnamed.ActivityForgetPwdBinding;
import unnamed.ActivityGtPreLoginBinding;
import unnamed.ActivityInputOrgnizationBinding;
import unnamed.ActivityListeningAnalysisBinding;
import unnamed.ActivityNotificationSettingsBinding;
import unnamed.ActivityPdfReaderBinding;
import unnamed.ActivityPodcastTagListBinding;
import unnamed.ActivityProLoginBinding;
import unnamed.ActivitySelectPlaylistBinding;
import unnamed.ActivitySettingsBinding;
import unnamed.ActivitySlalomPreLoginBinding;
import unnamed.ActivitySleepAlarmBinding;
import unnamed.ActivityVincastsPreLoginBinding;
import unnamed.BrIdMap;
import unnamed.CellularSwitchBinding;
import unnamed.CommentItemBinding;
import unnamed.CommentsFragmentBinding;
import unnamed.CommonEmptyViewBinding;
import unnamed.ConfirmDialogBinding;
import unnamed.ContentCreatePlaylistBinding;
import unnamed.DownloadTimeListBinding;
import unnamed.DownloadedItemBinding;
import unnamed.DownloadedSortDialogBinding;
import unnamed.DownloadingListItemBinding;
import unnamed.EpisodeItemBinding;
import unnamed.EpisodeItemDetailDialogBinding;
import unnamed.Errors;
import unnamed.FollowingItemBinding;
import unnamed.FollowingPodcastItemBinding;
import unnamed.FragmentChannelsBinding;
import unnamed.FragmentCommentSubBinding;
import unnamed.FragmentDownloadedBinding;
import unnamed.FragmentDownloadingBinding;
import unnamed.FragmentFollowingBinding;
import unnamed.HomeDrawerBinding;
import unnamed.HomePageCategoryItemBinding;
import unnamed.HomePageItemBinding;
import unnamed.HomePagePodcastItemBinding;
import unnamed.LayoutIdMap;
import unnamed.ListItemMenuBinding;
import unnamed.LoginBinding;
import unnamed.LoginOptionsBinding;
import unnamed.MiniPlayerBinding;
import unnamed.MiscUtils;
import unnamed.NoDataPlaceholderBinding;
import unnamed.NotificationSettingsItemBinding;
import unnamed.PdcinfoMenuPopBinding;
import unnamed.PlaylistBinding2;
import unnamed.PlaylistEpisodeBinding;
import unnamed.PlaylistItemBinding;
import unnamed.PlayingPositionBinding;
import unnamed.PodcastInfoHeaderBinding;
import unnamed.PodcastInfoHeaderSw600dpBinding;
import unnamed.PodcastInfoLoadMoreBinding;
import unnamed.PodcastItemBinding;
import unnamed.PodcastItemBinding3;
import unnamed.PodcastinfoEpisodeItemBinding;
import unnamed.SearchViewBinding;
import unnamed.SearchViewBinding2;
import unnamed.SectionGroupBinding;
import unnamed.SignUpBinding;
import unnamed.SimpleDataBinding;
import unnamed.SpeedDialogBinding;
import unnamed.TagItemLayoutBinding;
import unnamed.TvViewMoreBinding;
import unnamed.VplayerMenuDialogBinding;
import unnamed.VplayerSpeedDialogBinding;
import unnamed.ViewChecks;

/**
 * Holds no instance fields. Every lookup reads the static layoutIndexes table or the shared
 * LayoutIdMap and BrIdMap, so a single instance can answer any number of calls. Each overriding
 * method is final, so a subclass cannot change how a layout id is resolved.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  // Maps layout resource ids to the indexes handled in getDataBinder.
  public static final SparseIntArray layoutIndexes;

  static {
    // The capacity of 66 equals the number of put calls below, so the array does not have to grow
    // while the static block runs. The case numbers run from 1 to 66 with no gaps and none is 0.
    // SparseIntArray.get returns 0 for a key it does not hold, and getDataBinder reads that 0 as
    // "not one of these layouts".
    layoutIndexes = new SparseIntArray(66);
    // Each key is a layout resource id from the generic R class and each value is the case number
    // handled in getDataBinder. To add a layout, add a put here with an unused number and a case
    // with that number in getDataBinder. If the put is missing, the lookup returns 0 and
    // getDataBinder ends at its final return null.
    layoutIndexes.put(R.layout.activity_above_keyguard, 1);
    layoutIndexes.put(R.layout.activity_cellular_control_settings, 2);
    layoutIndexes.put(R.layout.activity_choose_settings_item, 3);
    layoutIndexes.put(R.layout.activity_comments, 4);
    layoutIndexes.put(R.layout.activity_downloads, 5);
    layoutIndexes.put(R.layout.activity_edit_playlist, 6);
    layoutIndexes.put(R.layout.activity_episode_search, 7);
    layoutIndexes.put(R.layout.activity_following, 8);
    layoutIndexes.put(R.layout.activity_forget_pwd, 9);
    layoutIndexes.put(R.layout.activity_gt_pre_login, 10);
    // Case 11 builds HomeDrawerBinding for this layout, so a binding class name does not have to
    // match its layout name. Read the case body to see which class a layout gets.
    layoutIndexes.put(R.layout.activity_home_page, 11);
    layoutIndexes.put(R.layout.activity_input_orgnization, 12);
    layoutIndexes.put(R.layout.activity_listening_analysis, 13);
    layoutIndexes.put(R.layout.activity_notification_settings, 14);
    layoutIndexes.put(R.layout.activity_oxford_pre_login, 15);
    layoutIndexes.put(R.layout.activity_pdf_reader, 16);
    layoutIndexes.put(R.layout.activity_playlist, 17);
    layoutIndexes.put(R.layout.activity_podcast_tag_list, 18);
    // activity_pre_login maps to 19, and case 19 builds LoginOptionsBinding.
    // activity_oxford_pre_login maps to 15, and case 15 builds LoginBinding, so the pre-login
    // layouts each get a different class.
    layoutIndexes.put(R.layout.activity_pre_login, 19);
    layoutIndexes.put(R.layout.activity_pro_login, 20);
    layoutIndexes.put(R.layout.activity_select_playlist, 21);
    layoutIndexes.put(R.layout.activity_sign_up, 22);
    layoutIndexes.put(R.layout.activity_slalom_pre_login, 23);
    // activity_sleep_alarm maps to 24, and that case builds DownloadTimeListBinding. Go by the
    // case body, not the name, when tracing which binding a screen receives.
    layoutIndexes.put(R.layout.activity_sleep_alarm, 24);
    layoutIndexes.put(R.layout.activity_vincasts_pre_login, 25);
    layoutIndexes.put(R.layout.channels_item_layout, 26);
    layoutIndexes.put(R.layout.channels_playlist_item, 27);
    layoutIndexes.put(R.layout.channels_podcast_item, 28);
    layoutIndexes.put(R.layout.common_empty_view, 29);
    layoutIndexes.put(R.layout.content_create_playlist, 30);
    layoutIndexes.put(R.layout.downloaded_item_layout, 31);
    layoutIndexes.put(R.layout.downloaded_popmenu_layout, 32);
    layoutIndexes.put(R.layout.downloaded_sort_dialog_layout, 33);
    layoutIndexes.put(R.layout.downloading_list_item_layout, 34);
    layoutIndexes.put(R.layout.episode_chapter_item_layout, 35);
    layoutIndexes.put(R.layout.episode_item_detail_dialog, 36);
    layoutIndexes.put(R.layout.failed_downloading_item_divider, 37);
    layoutIndexes.put(R.layout.favorite_item, 38);
    layoutIndexes.put(R.layout.following_item_layout, 39);
    layoutIndexes.put(R.layout.following_podcast_item, 40);
    layoutIndexes.put(R.layout.fragment_channels, 41);
    layoutIndexes.put(R.layout.fragment_comment_sub, 42);
    layoutIndexes.put(R.layout.fragment_downloaded, 43);
    layoutIndexes.put(R.layout.fragment_downloading, 44);
    layoutIndexes.put(R.layout.fragment_following, 45);
    // fragment_search maps to 46, which builds SearchViewBinding2, while activity_episode_search
    // maps to 7, which builds SearchViewBinding. The two search layouts therefore never share a
    // binding class.
    layoutIndexes.put(R.layout.fragment_search, 46);
    layoutIndexes.put(R.layout.fragment_settings, 47);
    layoutIndexes.put(R.layout.guest_redirect_external_dialog, 48);
    layoutIndexes.put(R.layout.home_page_category_item, 49);
    layoutIndexes.put(R.layout.home_page_podcast_item, 50);
    layoutIndexes.put(R.layout.item_comment_view_more, 51);
    layoutIndexes.put(R.layout.mini_player_layout, 52);
    layoutIndexes.put(R.layout.no_data_placeholder_layout, 53);
    layoutIndexes.put(R.layout.notification_settings_item_layout, 54);
    layoutIndexes.put(R.layout.pdcinfo_menu_pop_layout, 55);
    layoutIndexes.put(R.layout.player_speed_dialog, 56);
    layoutIndexes.put(R.layout.playlist_episode_layout, 57);
    layoutIndexes.put(R.layout.playlist_list_item, 58);
    layoutIndexes.put(R.layout.podcast_comment_item_layout, 59);
    layoutIndexes.put(R.layout.podcastinfo_episode_item, 60);
    layoutIndexes.put(R.layout.podcastinfo_episode_loadmore, 61);
    // Number 62 serves two tag strings, the default layout and the sw600dp resource variant. The
    // case checks both and builds a different binding class for each.
    layoutIndexes.put(R.layout.podcastinfo_header_layout, 62);
    // Number 63 is the only layout that the View[] overload of getDataBinder also handles. In that
    // overload every other number falls through to null.
    layoutIndexes.put(R.layout.section_group_layout, 63);
    layoutIndexes.put(R.layout.tag_item_layout, 64);
    layoutIndexes.put(R.layout.vplayer_menu_dialog, 65);
    layoutIndexes.put(R.layout.vplayer_speed_dialog, 66);
  }

  /**
   * Returns a new one-element list naming the androidx baseAdapters DataBinderMapperImpl. The data
   * binding runtime can then also consult that library mapper alongside this one.
   */
  @Override
  public final List<DataBinderMapper> collectDependencies() {
    // The initial capacity of 1 matches the single mapper added below. A new list is built on each
    // call, so callers never share it.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Resolves a single root view into its binding. The layout id is turned into a case number
   * through layoutIndexes. A null tag is reported through ViewChecks.fail, and a wrong tag through
   * Errors.fail; both then return null. Each case accepts only its exact tag string, such as
   * "layout/activity_downloads_0" for case 5, and builds a fresh binding object on every
   * successful call.
   */
  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Worked example: a layoutId of R.layout.activity_downloads gives 5, so case 5 runs. An id
    // that is not in the table gives 0, the test below is false, and the method returns null
    // without reading the view's tag.
    int localizedLayoutId = layoutIndexes.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read once, here, before any case calls setTag(null). Every string comparison
      // below uses this saved value, so clearing tags later cannot change which case accepts the
      // view.
      final Object tag = view.getTag();
      if(tag == null) {
        // A view inflated without a tag cannot be matched to a layout variant, so it is reported.
        // The return null below ends the call if fail returns normally.
        ViewChecks.fail("view must have a tag");
        return null;
      }
      // the cases are the indexes stored in layoutIndexes
      switch(localizedLayoutId) {
        // activity_above_keyguard asks mapBindings for 12 slots and reads indexes 0 through 11,
        // one cast per slot. The count passed to mapBindings is always one more than the highest
        // index the case reads. A cast raises ClassCastException if a slot holds a view of another
        // type.
        case 1: {
          if ("layout/activity_above_keyguard_0".equals(tag)) {
            Object[] bindings = ViewChecks.mapBindings(component, view, 12, null, ActivityAboveKeyguardBinding.sViewsWithIds);
            Button button9 = (Button) bindings[9];
            Button button10 = (Button) bindings[10];
            ImageView image8 = (ImageView) bindings[8];
            ImageView image6 = (ImageView) bindings[6];
            DraggableLayout layout0 = (DraggableLayout) bindings[0];
            SeekBar seekBar4 = (SeekBar) bindings[4];
            TextView text3 = (TextView) bindings[3];
            TextView text2 = (TextView) bindings[2];
            TextView text7 = (TextView) bindings[7];
            TextView text5 = (TextView) bindings[5];
            ShimmerTextView shimmerText11 = (ShimmerTextView) bindings[11];
            TextView text1 = (TextView) bindings[1];
            // The constructor receives the slots in the order 9, 10, 8, 6, 0, 4, 3, 2, 7, 5, 11,
            // 1, not in index order. Its parameter order decides which view fills which binding
            // field, so swapping two arguments of the same type, such as two TextViews, would
            // quietly bind the wrong views.
            ActivityAboveKeyguardBinding binding = new ActivityAboveKeyguardBinding(component, view, button9, button10,
                image8, image6, layout0, seekBar4, text3, text2, text7, text5, shimmerText11, text1);
            // -1L sets all 64 bits of the long, so every flag the binding tracks starts out marked
            // before invalidateAll runs below.
            binding.mDirtyFlags = -1L;
            // Only the root field's tag is cleared in this case; the other eleven views are left
            // as they are. The check against the saved tag has already happened, so this does not
            // affect matching.
            binding.rootLayout.setTag(null);
            // Called after the binding is built and the tags are cleared, with the binding and the
            // root view passed to it. This ordering keeps setRootTag from running on a half-built
            // binding.
            ViewChecks.setRootTag(binding, view);
            // invalidateAll is the final step before returning, after the flags, tags and root tag
            // are all set. A binding returned without it would rely on the caller to request the
            // first update.
            binding.invalidateAll();
            return binding;
          }
          // Reached when the layout id matched but the tag string did not, for example a layout
          // file whose tag lacks the "_0" suffix. The message and the received tag go to
          // Errors.fail, then null is returned.
          Errors.fail(MiscUtils.withPrefix(tag, "The tag for activity_above_keyguard is invalid. Received: "));
          return null;
        }
        case 2: {
          if ("layout/activity_cellular_control_settings_0".equals(tag)) {
            // Three slots: a ScrollView at index 0 and two SwitchButtons at 1 and 2, passed to the
            // constructor in index order.
            Object[] bindings = ViewChecks.mapBindings(component, view, 3, null, CellularSwitchBinding.sViewsWithIds);
            ScrollView scrollView0 = (ScrollView) bindings[0];
            SwitchButton switchButton1 = (SwitchButton) bindings[1];
            SwitchButton switchButton2 = (SwitchButton) bindings[2];
            CellularSwitchBinding binding = new CellularSwitchBinding(component, view, scrollView0, switchButton1,
                switchButton2);
            binding.mDirtyFlags = -1L;
            // Here the cleared view is the binding's scrollView field, which is the ScrollView
            // from slot 0 rather than a field named rootLayout.
            binding.scrollView.setTag(null);
            ViewChecks.setRootTag(binding, view);
            binding.invalidateAll();
            return binding;
          }
          Errors.fail(MiscUtils.withPrefix(tag, "The tag for activity_cellular_control_settings is invalid. Received: "));
          return null;
        }
        case 3: {
          // This case and the others like it do none of the flag, tag or invalidateAll steps here.
          // They rely entirely on the binding class's own constructor.
          if ("layout/activity_choose_settings_item_0".equals(tag)) {
            // This constructor takes (view, component), the reverse of the (component, view, …)
            // order used by the array-based cases, so keep that order when adding a similar case.
            return new ChooseSettingsItemBinding(view, component);
          }
          Errors.fail(MiscUtils.withPrefix(tag, "The tag for activity_choose_settings_item is invalid. Received: "));
          return null;
        }
        case 4: {
          if ("layout/activity_comments_0".equals(tag)) {
            // Eleven slots, indexes 0 through 10. Two of them are plain View objects at 2 and 3,
            // cast only to View, so any view type is accepted in those slots.
            Object[] bindings = ViewChecks.mapBindings(component, view, 11, null, CommentsFragmentBinding.sViewsWithIds);
            Button button9 = (Button) bindings[9];
            LinearLayout layout6 = (LinearLayout) bindings[6];
            EmojiEditText editText7 = (EmojiEditText) bindings[7];
            ImageView image8 = (ImageView) bindings[8];
            LinearLayout layout0 = (LinearLayout) bindings[0];
            View view3 = (View) bindings[3];
            View view2 = (View) bindings[2];
            RecyclerView recycler4 = (RecyclerView) bindings[4];
            SwipeToLoadLayout swipeLayout1 = (SwipeToLoadLayout) bindings[1];
            TextView text10 = (TextView) bindings[10];
            TextView text5 = (TextView) bindings[5];
            CommentsFragmentBinding binding = new CommentsFragmentBinding(component, view, button9, layout6, editText7,
                image8, layout0, view3, view2, recycler4, swipeLayout1, text10, text5);
            binding.mDirtyFlags = -1L;
            // Two tags are cleared in this case, the root LinearLayout's and the
            // SwipeToLoadLayout's. The RecyclerView, the edit text and the other views keep
            // theirs.
            binding.rootLayout.setTag(null);
            binding.swipeToLoadLayout.setTag(null);
            ViewChecks.setRootTag(binding, view);
            binding.invalidateAll();
            return binding;
          }
          Errors.fail(MiscUtils.withPrefix(tag, "The tag for activity_comments is invalid. Received: "));
          return null;
        }
        case 5: {
          if ("layout/activity_downloads_0".equals(tag)) {
            return new ActivityDownloadsBinding(view, component);
          }
          Errors.fail(MiscUtils.withPrefix(tag, "The tag for activity_downloads is invalid. Received: "));
          return null;
        }
        case 6: {
          if ("layout/activity_edit_playlist_0".equals(tag)) {
            return new ActivityEditPlaylistBinding(view, component);
          }
          Errors.fail(MiscUtils.withPrefix(tag, "The tag for activity_edit_playlist is invalid. Received: "));
          return null;
        }
        case 7: {
          if ("layout/activity_episode_search_0".equals(tag)) {
            // activity_episode_search gets SearchViewBinding here, while fragment_search in case
            // 46 gets SearchViewBinding2 through mapBindings. The two classes are built in
            // different ways.
            return new SearchViewBinding(view, component);
          }
          Errors.fail(MiscUtils.withPrefix(tag, "The tag for activity_episode_search is invalid. Received: "));
          return null;
        }
        case 8: {
          if ("layout/activity_following_0".equals(tag)) {
            return new ActivityFollowingBinding(view, component);
          }
          Errors.fail(MiscUtils.withPrefix(tag, "The tag for activity_following is invalid. Received: "));
          return null;
        }
        case 9: {
          if ("layout/activity_forget_pwd_0".equals(tag)) {
            return new ActivityForgetPwdBinding(view, component);
          }
          Errors.fail(MiscUtils.withPrefix(tag, "The tag for activity_forget_pwd is invalid. Received: "));
          return null;
        }
        case 10: {
          if ("layout/activity_gt_pre_login_0".equals(tag)) {
            return new ActivityGtPreLoginBinding(view, component);
          }
          Errors.fail(MiscUtils.withPrefix(tag, "The tag for activity_gt_pre_login is invalid. Received: "));
          return null;
        }
        case 11: {
          if ("layout/activity_home_page_0".equals(tag)) {
            return new HomeDrawerBinding(view, component);
          }
          Errors.fail(MiscUtils.withPrefix(tag, "The tag for activity_home_page is invalid. Received: "));
          return null;
        }
        case 12: {
          if ("layout/activity_input_orgnization_0".equals(tag)) {
            return new ActivityInputOrgnizationBinding(view, component);
          }
          Errors.fail(MiscUtils.withPrefix(tag, "The tag for activity_input_orgnization is invalid. Received: "));
          return null;
        }
        case 13: {
          if ("layout/activity_listening_analysis_0".equals(tag)) {
            return new ActivityListeningAnalysisBinding(view, component);
          }
          Errors.fail(MiscUtils.withPrefix(tag, "The tag for activity_listening_analysis is invalid. Received: "));
          return null;
        }
        case 14: {
          if ("layout/activity_notification_settings_0".equals(tag)) {
            // Six slots, 0 through 5. Index 0 is the ConstraintLayout that becomes rootLayout,
            // whose tag is cleared below.
            Object[] bindings = ViewChecks.mapBindings(component, view, 6, null, ActivityNotificationSettingsBinding.sViewsWithIds);
            ConstraintLayout layout0 = (ConstraintLayout) bindings[0];
            View view3 = (View) bindings[3];
            RecyclerView recycler4 = (RecyclerView) bindings[4];
            TextView text1 = (TextView) bindings[1];
            TextView text2 = (TextView) bindings[2];
            TextView text5 = (TextView) bindings[5];
            ActivityNotificationSettingsBinding binding = new ActivityNotificationSettingsBinding(component, view,
                layout0, view3, recycler4, text1, text2, text5);
            binding.mDirtyFlags = -1L;
            binding.rootLayout.setTag(null);
            ViewChecks.setRootTag(binding, view);
            binding.invalidateAll();
            return binding;
          }
          Errors.fail(MiscUtils.withPrefix(tag, "The tag for activity_notification_settings is invalid. Received: "));
          return null;
        }
        case 15: {
          if ("layout/activity_oxford_pre_login_0".equals(tag)) {
            return new LoginBinding(view, component);
          }
          Errors.fail(MiscUtils.withPrefix(tag, "The tag for activity_oxford_pre_login is invalid. Received: "));
          return null;
        }
        case 16: {
          if ("layout/activity_pdf_reader_0".equals(tag)) {
            return new ActivityPdfReaderBinding(view, component);
          }
          Errors.fail(MiscUtils.withPrefix(tag, "The tag for activity_pdf_reader is invalid. Received: "));
          return null;
        }
        case 17: {
          if ("layout/activity_playlist_0".equals(tag)) {
            // activity_playlist is bound by PlaylistBinding2. playlist_list_item uses
            // PlaylistItemBinding and playlist_episode_layout uses PlaylistEpisodeBinding, in
            // cases 58 and 57.
            return new PlaylistBinding2(view, component);
          }
          Errors.fail(MiscUtils.withPrefix(tag, "The tag for activity_playlist is invalid. Received: "));
          return null;
        }
        case 18: {
          if ("layout/activity_podcast_tag_list_0".equals(tag)) {
            return new ActivityPodcastTagListBinding(view, component);
          }
          Errors.fail(MiscUtils.withPrefix(tag, "The tag for activity_podcast_tag_list is invalid. Received: "));
          return null;
        }
        case 19: {
          if ("layout/activity_pre_login_0".equals(tag)) {
            return new LoginOptionsBinding(view, component);
          }
          Errors.fail(MiscUtils.withPrefix(tag, "The tag for activity_pre_login is invalid. Received: "));
          return null;
        }
        case 20: {
          if ("layout/activity_pro_login_0".equals(tag)) {
            return new ActivityProLoginBinding(view, component);
          }
          Errors.fail(MiscUtils.withPrefix(tag, "The tag for activity_pro_login is invalid. Received: "));
          return null;
        }
        case 21: {
          if ("layout/activity_select_playlist_0".equals(tag)) {
            return new ActivitySelectPlaylistBinding(view, component);
          }
          Errors.fail(MiscUtils.withPrefix(tag, "The tag for activity_select_playlist is invalid. Received: "));
          return null;
        }
        case 22: {
          if ("layout/activity_sign_up_0".equals(tag)) {
            return new SignUpBinding(view, component);
          }
          Errors.fail(MiscUtils.withPrefix(tag, "The tag for activity_sign_up is invalid. Received: "));
          return null;
        }
        case 23: {
          if ("layout/activity_slalom_pre_login_0".equals(tag)) {
            return new ActivitySlalomPreLoginBinding(view, component);
          }
          Errors.fail(MiscUtils.withPrefix(tag, "The tag for activity_slalom_pre_login is invalid. Received: "));
          return null;
        }
        case 24: {
          if ("layout/activity_sleep_alarm_0".equals(tag)) {
            return new DownloadTimeListBinding(view, component);
          }
          Errors.fail(MiscUtils.withPrefix(tag, "The tag for activity_sleep_alarm is invalid. Received: "));
          return null;
        }
        case 25: {
          if ("layout/activity_vincasts_pre_login_0".equals(tag)) {
            return new ActivityVincastsPreLoginBinding(view, component);
          }
          Errors.fail(MiscUtils.withPrefix(tag, "The tag for activity_vincasts_pre_login is invalid. Received: "));
          return null;
        }
        case 26: {
          if ("layout/channels_item_layout_0".equals(tag)) {
            // channels_item_layout is bound by PodcastItemBinding3 through its own constructor.
            // channels_podcast_item in case 28 uses PodcastItemBinding built from slots.
            return new PodcastItemBinding3(view, component);
          }
          Errors.fail(MiscUtils.withPrefix(tag, "The tag for channels_item_layout is invalid. Received: "));
          return null;
        }
        case 27: {
          if ("layout/channels_playlist_item_0".equals(tag)) {
            // Eight slots. HomePageItemBinding.sViewsWithIds is passed even though the layout is
            // channels_playlist_item, so this binding class serves the channels playlist row.
            Object[] bindings = ViewChecks.mapBindings(component, view, 8, null, HomePageItemBinding.sViewsWithIds);
            ConstraintLayout layout2 = (ConstraintLayout) bindings[2];
            LinearLayout layout0 = (LinearLayout) bindings[0];
            ImageView image6 = (ImageView) bindings[6];
            ImageView image3 = (ImageView) bindings[3];
            ImageView image7 = (ImageView) bindings[7];
            ImageView image5 = (ImageView) bindings[5];
            ImageView image4 = (ImageView) bindings[4];
            TextView text1 = (TextView) bindings[1];
            // The arguments run in the order 2, 0, 6, 3, 7, 5, 4, 1. The ConstraintLayout from
            // slot 2 comes before the LinearLayout from slot 0, so the first layout parameter is
            // not the root.
            HomePageItemBinding binding = new HomePageItemBinding(component, view, layout2, layout0, image6, image3,
                image7, image5, image4, text1);
            binding.mDirtyFlags = -1L;
            // Two tags are cleared, those of rootLayout and textView, the fields filled from slots
            // 0 and 1.
            binding.rootLayout.setTag(null);
            binding.textView.setTag(null);
            ViewChecks.setRootTag(binding, view);
            binding.invalidateAll();
            return binding;
          }
          Errors.fail(MiscUtils.withPrefix(tag, "The tag for channels_playlist_item is invalid. Received: "));
          return null;
        }
        case 28: {
          if ("layout/channels_podcast_item_0".equals(tag)) {
            // null is passed where the other cases pass a class's sViewsWithIds, and the five
            // slots 0 through 4 are still read.
            Object[] bindings = ViewChecks.mapBindings(component, view, 5, null, null);
            LinearLayout layout0 = (LinearLayout) bindings[0];
            ImageView image1 = (ImageView) bindings[1];
            TextView text2 = (TextView) bindings[2];
            TextView text3 = (TextView) bindings[3];
            TextView text4 = (TextView) bindings[4];
            PodcastItemBinding binding = new PodcastItemBinding(component, view, layout0, image1, text2, text3, text4);
            binding.mDirtyFlags = -1L;
            // All five views are cleared in this case: the root, the image and the three text
            // fields. Every slot the case reads ends up with a null tag.
            binding.rootLayout.setTag(null);
            binding.imageView.setTag(null);
            binding.firstTextView.setTag(null);
            binding.secondTextView.setTag(null);
            binding.thirdTextView.setTag(null);
            ViewChecks.setRootTag(binding, view);
            binding.invalidateAll();
            return binding;
          }
          Errors.fail(MiscUtils.withPrefix(tag, "The tag for channels_podcast_item is invalid. Received: "));
          return null;
        }
        case 29: {
          if ("layout/common_empty_view_0".equals(tag)) {
            // Six slots are read, but the constructor receives only the ConstraintLayout from slot
            // 0.
            Object[] bindings = ViewChecks.mapBindings(component, view, 6, null, CommonEmptyViewBinding.sViewsWithIds);
            Button button5 = (Button) bindings[5];
            ConstraintLayout layout0 = (ConstraintLayout) bindings[0];
            Guideline guideline1 = (Guideline) bindings[1];
            ImageView image2 = (ImageView) bindings[2];
            TextView text4 = (TextView) bindings[4];
            TextView text3 = (TextView) bindings[3];
            CommonEmptyViewBinding binding = new CommonEmptyViewBinding(component, view, layout0);
            binding.mDirtyFlags = -1L;
            binding.rootLayout.setTag(null);
            ViewChecks.setRootTag(binding, view);
            binding.invalidateAll();
            return binding;
          }
          Errors.fail(MiscUtils.withPrefix(tag, "The tag for common_empty_view is invalid. Received: "));
          return null;
        }
        case 30: {
          if ("layout/content_create_playlist_0".equals(tag)) {
            return new ContentCreatePlaylistBinding(view, component);
          }
          Errors.fail(MiscUtils.withPrefix(tag, "The tag for content_create_playlist is invalid. Received: "));
          return null;
        }
        case 31: {
          if ("layout/downloaded_item_layout_0".equals(tag)) {
            return new DownloadedItemBinding(view, component);
          }
          Errors.fail(MiscUtils.withPrefix(tag, "The tag for downloaded_item_layout is invalid. Received: "));
          return null;
        }
        case 32: {
          if ("layout/downloaded_popmenu_layout_0".equals(tag)) {
            return new ListItemMenuBinding(view, component);
          }
          Errors.fail(MiscUtils.withPrefix(tag, "The tag for downloaded_popmenu_layout is invalid. Received: "));
          return null;
        }
        case 33: {
          if ("layout/downloaded_sort_dialog_layout_0".equals(tag)) {
            return new DownloadedSortDialogBinding(view, component);
          }
          Errors.fail(MiscUtils.withPrefix(tag, "The tag for downloaded_sort_dialog_layout is invalid. Received: "));
          return null;
        }
        case 34: {
          if ("layout/downloading_list_item_layout_0".equals(tag)) {
            return new DownloadingListItemBinding(view, component);
          }
          Errors.fail(MiscUtils.withPrefix(tag, "The tag for downloading_list_item_layout is invalid. Received: "));
          return null;
        }
        case 35: {
          if ("layout/episode_chapter_item_layout_0".equals(tag)) {
            return new PlayingPositionBinding(view, component);
          }
          Errors.fail(MiscUtils.withPrefix(tag, "The tag for episode_chapter_item_layout is invalid. Received: "));
          return null;
        }
        case 36: {
          if ("layout/episode_item_detail_dialog_0".equals(tag)) {
            return new EpisodeItemDetailDialogBinding(view, component);
          }
          Errors.fail(MiscUtils.withPrefix(tag, "The tag for episode_item_detail_dialog is invalid. Received: "));
          return null;
        }
        case 37: {
          if ("layout/failed_downloading_item_divider_0".equals(tag)) {
            Object[] bindings = ViewChecks.mapBindings(component, view, 1, null, null);
            // The third argument, 0, is passed as is. The divider layout has just one slot, so the
            // root is reached through the array below rather than a binding field.
            SimpleDataBinding binding = new SimpleDataBinding(component, view, 0);
            binding.mDirtyFlags = -1L;
            ((LinearLayout) bindings[0]).setTag(null);
            ViewChecks.setRootTag(binding, view);
            binding.invalidateAll();
            return binding;
          }
          Errors.fail(MiscUtils.withPrefix(tag, "The tag for failed_downloading_item_divider is invalid. Received: "));
          return null;
        }
        case 38: {
          if ("layout/favorite_item_0".equals(tag)) {
            return new EpisodeItemBinding(view, component);
          }
          Errors.fail(MiscUtils.withPrefix(tag, "The tag for favorite_item is invalid. Received: "));
          return null;
        }
        case 39: {
          if ("layout/following_item_layout_0".equals(tag)) {
            return new FollowingItemBinding(view, component);
          }
          Errors.fail(MiscUtils.withPrefix(tag, "The tag for following_item_layout is invalid. Received: "));
          return null;
        }
        case 40: {
          if ("layout/following_podcast_item_0".equals(tag)) {
            return new FollowingPodcastItemBinding(view, component);
          }
          Errors.fail(MiscUtils.withPrefix(tag, "The tag for following_podcast_item is invalid. Received: "));
          return null;
        }
        case 41: {
          if ("layout/fragment_channels_0".equals(tag)) {
            // Four slots. The SwipeRefreshLayout at slot 0 is the refreshLayout whose tag is
            // cleared, and the constructor takes slots 1, 0 and 2 in that order.
            Object[] bindings = ViewChecks.mapBindings(component, view, 4, null, FragmentChannelsBinding.sViewsWithIds);
            ProgressBar progressBar3 = (ProgressBar) bindings[3];
            RecyclerView recycler1 = (RecyclerView) bindings[1];
            SwipeRefreshLayout refreshLayout0 = (SwipeRefreshLayout) bindings[0];
            TextView text2 = (TextView) bindings[2];
            FragmentChannelsBinding binding = new FragmentChannelsBinding(component, view, recycler1, refreshLayout0,
                text2);
            binding.mDirtyFlags = -1L;
            binding.refreshLayout.setTag(null);
            ViewChecks.setRootTag(binding, view);
            binding.invalidateAll();
            return binding;
          }
          Errors.fail(MiscUtils.withPrefix(tag, "The tag for fragment_channels is invalid. Received: "));
          return null;
        }
        case 42: {
          if ("layout/fragment_comment_sub_0".equals(tag)) {
            return new FragmentCommentSubBinding(view, component);
          }
          Errors.fail(MiscUtils.withPrefix(tag, "The tag for fragment_comment_sub is invalid. Received: "));
          return null;
        }
        case 43: {
          if ("layout/fragment_downloaded_0".equals(tag)) {
            Object[] bindings = ViewChecks.mapBindings(component, view, 3, null, FragmentDownloadedBinding.sViewsWithIds);
            RecyclerView recycler1 = (RecyclerView) bindings[1];
            ViewStub viewStub2 = (ViewStub) bindings[2];
            // The proxy must exist before the binding because the constructor takes it. It can be
            // given its containing binding only afterward, at the setContainingBinding call below,
            // since no binding exists until the constructor returns.
            ViewStubProxy proxy = new ViewStubProxy(viewStub2);
            FragmentDownloadedBinding binding = new FragmentDownloadedBinding(component, view, recycler1, proxy);
            binding.mDirtyFlags = -1L;
            ((RelativeLayout) bindings[0]).setTag(null);
            // ViewStubProxy.setContainingBinding links the stub to the binding that owns it. That
            // link is needed for whatever the stub inflates later to be tied back to this binding.
            binding.stubProxy.setContainingBinding(binding);
            ViewChecks.setRootTag(binding, view);
            binding.invalidateAll();
            return binding;
          }
          Errors.fail(MiscUtils.withPrefix(tag, "The tag for fragment_downloaded is invalid. Received: "));
          return null;
        }
        case 44: {
          if ("layout/fragment_downloading_0".equals(tag)) {
            Object[] bindings = ViewChecks.mapBindings(component, view, 3, null, FragmentDownloadingBinding.sViewsWithIds);
            RecyclerView recycler1 = (RecyclerView) bindings[1];
            ViewStub viewStub2 = (ViewStub) bindings[2];
            // Same order as case 43: wrap the ViewStub from slot 2, build the binding with it,
            // then register the binding with the proxy at the setContainingBinding call below.
            ViewStubProxy proxy = new ViewStubProxy(viewStub2);
            FragmentDownloadingBinding binding = new FragmentDownloadingBinding(component, view, recycler1, proxy);
            binding.mDirtyFlags = -1L;
            ((RelativeLayout) bindings[0]).setTag(null);
            binding.stubProxy.setContainingBinding(binding);
            ViewChecks.setRootTag(binding, view);
            binding.invalidateAll();
            return binding;
          }
          Errors.fail(MiscUtils.withPrefix(tag, "The tag for fragment_downloading is invalid. Received: "));
          return null;
        }
        case 45: {
          if ("layout/fragment_following_0".equals(tag)) {
            // Twenty-one slots, 0 through 20. Slot 0 is used only to clear the root
            // ConstraintLayout's tag below. The constructor takes views from slots 15, 16, 2, 4,
            // 5, 3, 20, 18, 14 and 19.
            Object[] bindings = ViewChecks.mapBindings(component, view, 21, null, FragmentFollowingBinding.sViewsWithIds);
            ConstraintLayout layout1 = (ConstraintLayout) bindings[1];
            View view15 = (View) bindings[15];
            ImageView image6 = (ImageView) bindings[6];
            ImageView image8 = (ImageView) bindings[8];
            ImageView image9 = (ImageView) bindings[9];
            ImageView image7 = (ImageView) bindings[7];
            View view16 = (View) bindings[16];
            Layer layer2 = (Layer) bindings[2];
            Layer layer4 = (Layer) bindings[4];
            Layer layer5 = (Layer) bindings[5];
            Layer layer3 = (Layer) bindings[3];
            ProgressBar progressBar20 = (ProgressBar) bindings[20];
            RecyclerView recycler18 = (RecyclerView) bindings[18];
            TextView text14 = (TextView) bindings[14];
            TextView text10 = (TextView) bindings[10];
            TextView text19 = (TextView) bindings[19];
            TextView text17 = (TextView) bindings[17];
            TextView text12 = (TextView) bindings[12];
            TextView text13 = (TextView) bindings[13];
            TextView text11 = (TextView) bindings[11];
            FragmentFollowingBinding binding = new FragmentFollowingBinding(component, view, view15, view16, layer2,
                layer4, layer5, layer3, progressBar20, recycler18, text14, text19);
            binding.mDirtyFlags = -1L;
            ((ConstraintLayout) bindings[0]).setTag(null);
            ViewChecks.setRootTag(binding, view);
            binding.invalidateAll();
            return binding;
          }
          Errors.fail(MiscUtils.withPrefix(tag, "The tag for fragment_following is invalid. Received: "));
          return null;
        }
        case 46: {
          if ("layout/fragment_search_0".equals(tag)) {
            // Seventeen slots, 0 through 16. They include a FlexboxLayout, a NestedScrollView, two
            // RecyclerViews and a SectionGroup, which are cast to those custom classes.
            Object[] bindings = ViewChecks.mapBindings(component, view, 17, null, SearchViewBinding2.sViewsWithIds);
            TextView text6 = (TextView) bindings[6];
            View view15 = (View) bindings[15];
            FlexboxLayout flexbox16 = (FlexboxLayout) bindings[16];
            ImageView image14 = (ImageView) bindings[14];
            ImageView image5 = (ImageView) bindings[5];
            LinearLayout layout3 = (LinearLayout) bindings[3];
            LinearLayout layout11 = (LinearLayout) bindings[11];
            ConstraintLayout layout2 = (ConstraintLayout) bindings[2];
            NestedScrollView scrollView10 = (NestedScrollView) bindings[10];
            EditText editText4 = (EditText) bindings[4];
            ProgressBar progressBar1 = (ProgressBar) bindings[1];
            RecyclerView recycler9 = (RecyclerView) bindings[9];
            RecyclerView recycler8 = (RecyclerView) bindings[8];
            View view12 = (View) bindings[12];
            TextView text13 = (TextView) bindings[13];
            SectionGroup sectionGroup7 = (SectionGroup) bindings[7];
            SearchViewBinding2 binding = new SearchViewBinding2(component, view, text6, view15, flexbox16, image14,
                image5, layout11, scrollView10, editText4, progressBar1, recycler9, recycler8, view12, sectionGroup7);
            binding.mDirtyFlags = -1L;
            ((ConstraintLayout) bindings[0]).setTag(null);
            // Besides the root from slot 0, the progressBar field from slot 1 also has its tag
            // cleared. The other fifteen views keep theirs.
            binding.progressBar.setTag(null);
            ViewChecks.setRootTag(binding, view);
            binding.invalidateAll();
            return binding;
          }
          Errors.fail(MiscUtils.withPrefix(tag, "The tag for fragment_search is invalid. Received: "));
          return null;
        }
        case 47: {
          if ("layout/fragment_settings_0".equals(tag)) {
            // Twenty-three slots, 0 through 22. Six are ListItemMenu views at 5, 6, 10, 16, 18 and
            // 19, and the constructor takes them in the order 6, 18, 10, 19, 5, 16, not by
            // ascending index.
            Object[] bindings = ViewChecks.mapBindings(component, view, 23, null, ActivitySettingsBinding.sViewsWithIds);
            Button button21 = (Button) bindings[21];
            TextView text13 = (TextView) bindings[13];
            SwitchButton switchButton11 = (SwitchButton) bindings[11];
            ImageView image15 = (ImageView) bindings[15];
            View view9 = (View) bindings[9];
            View view17 = (View) bindings[17];
            LinearLayout layout7 = (LinearLayout) bindings[7];
            LinearLayout layout2 = (LinearLayout) bindings[2];
            ListItemMenu menu6 = (ListItemMenu) bindings[6];
            ListItemMenu menu18 = (ListItemMenu) bindings[18];
            ListItemMenu menu10 = (ListItemMenu) bindings[10];
            ListItemMenu menu19 = (ListItemMenu) bindings[19];
            ListItemMenu menu5 = (ListItemMenu) bindings[5];
            ListItemMenu menu16 = (ListItemMenu) bindings[16];
            View view20 = (View) bindings[20];
            ImageView image14 = (ImageView) bindings[14];
            ScrollView scrollView1 = (ScrollView) bindings[1];
            SwitchButton switchButton12 = (SwitchButton) bindings[12];
            SwitchButton switchButton8 = (SwitchButton) bindings[8];
            TextView text4 = (TextView) bindings[4];
            TextView text3 = (TextView) bindings[3];
            TextView text22 = (TextView) bindings[22];
            // A long parameter list with many views of the same type, such as SwitchButtons at 11,
            // 12 and 8. The compiler cannot catch two swapped same-type arguments, so check any
            // change here against the binding's constructor.
            ActivitySettingsBinding binding = new ActivitySettingsBinding(component, view, button21, text13,
                switchButton11, image15, view9, view17, layout7, menu6, menu18, menu10, menu19, menu5, menu16,
                view20, image14, switchButton12, switchButton8, text4, text22);
            binding.mDirtyFlags = -1L;
            ((LinearLayout) bindings[0]).setTag(null);
            ViewChecks.setRootTag(binding, view);
            binding.invalidateAll();
            return binding;
          }
          Errors.fail(MiscUtils.withPrefix(tag, "The tag for fragment_settings is invalid. Received: "));
          return null;
        }
        case 48: {
          if ("layout/guest_redirect_external_dialog_0".equals(tag)) {
            // Three slots: the root LinearLayout and two Buttons read from slots 2 and 1. The
            // constructor below takes component, view and 0.
            Object[] bindings = ViewChecks.mapBindings(component, view, 3, null, ConfirmDialogBinding.sViewsWithIds);
            Button button2 = (Button) bindings[2];
            Button button1 = (Button) bindings[1];
            ConfirmDialogBinding binding = new ConfirmDialogBinding(component, view, 0);
            binding.mDirtyFlags = -1L;
            ((LinearLayout) bindings[0]).setTag(null);
            ViewChecks.setRootTag(binding, view);
            binding.invalidateAll();
            return binding;
          }
          Errors.fail(MiscUtils.withPrefix(tag, "The tag for guest_redirect_external_dialog is invalid. Received: "));
          return null;
        }
        case 49: {
          if ("layout/home_page_category_item_0".equals(tag)) {
            // Three slots. The View at 2 and the TextView at 1 go to the constructor in that
            // order, and the TextView becomes textView, whose tag is cleared with the root's.
            Object[] bindings = ViewChecks.mapBindings(component, view, 3, null, HomePageCategoryItemBinding.sViewsWithIds);
            View view2 = (View) bindings[2];
            TextView text1 = (TextView) bindings[1];
            HomePageCategoryItemBinding binding = new HomePageCategoryItemBinding(component, view, view2, text1);
            binding.mDirtyFlags = -1L;
            ((LinearLayout) bindings[0]).setTag(null);
            binding.textView.setTag(null);
            ViewChecks.setRootTag(binding, view);
            binding.invalidateAll();
            return binding;
          }
          Errors.fail(MiscUtils.withPrefix(tag, "The tag for home_page_category_item is invalid. Received: "));
          return null;
        }
        case 50: {
          if ("layout/home_page_podcast_item_0".equals(tag)) {
            // Seven slots. The constructor takes slots 6, 0, 1, 4, 2 and 3 in that order, and the
            // five views it names as fields have their tags cleared below.
            Object[] bindings = ViewChecks.mapBindings(component, view, 7, null, HomePagePodcastItemBinding.sViewsWithIds);
            TextView text6 = (TextView) bindings[6];
            ConstraintLayout layout0 = (ConstraintLayout) bindings[0];
            ImageView image5 = (ImageView) bindings[5];
            ImageView image1 = (ImageView) bindings[1];
            TextView text4 = (TextView) bindings[4];
            TextView text2 = (TextView) bindings[2];
            TextView text3 = (TextView) bindings[3];
            HomePagePodcastItemBinding binding = new HomePagePodcastItemBinding(component, view, text6, layout0,
                image1, text4, text2, text3);
            binding.mDirtyFlags = -1L;
            // rootLayout, imageView and the three text fields are cleared, matching case 28's
            // pattern. The TextView from slot 6 is the only view passed to the constructor whose
            // tag is kept.
            binding.rootLayout.setTag(null);
            binding.imageView.setTag(null);
            binding.firstTextView.setTag(null);
            binding.secondTextView.setTag(null);
            binding.thirdTextView.setTag(null);
            ViewChecks.setRootTag(binding, view);
            binding.invalidateAll();
            return binding;
          }
          Errors.fail(MiscUtils.withPrefix(tag, "The tag for home_page_podcast_item is invalid. Received: "));
          return null;
        }
        case 51: {
          if ("layout/item_comment_view_more_0".equals(tag)) {
            // Two slots. The root LinearLayout's tag is cleared through slot 0, and the TextView
            // at slot 1 is cast but not passed on.
            Object[] bindings = ViewChecks.mapBindings(component, view, 2, null, TvViewMoreBinding.sViewsWithIds);
            TextView text1 = (TextView) bindings[1];
            TvViewMoreBinding binding = new TvViewMoreBinding(component, view, 0);
            binding.mDirtyFlags = -1L;
            ((LinearLayout) bindings[0]).setTag(null);
            ViewChecks.setRootTag(binding, view);
            binding.invalidateAll();
            return binding;
          }
          Errors.fail(MiscUtils.withPrefix(tag, "The tag for item_comment_view_more is invalid. Received: "));
          return null;
        }
        case 52: {
          if ("layout/mini_player_layout_0".equals(tag)) {
            // Seven slots. The root is a CardView, so slot 0 is cast to CardView rather than a
            // layout class before its tag is cleared.
            Object[] bindings = ViewChecks.mapBindings(component, view, 7, null, MiniPlayerBinding.sViewsWithIds);
            Button button3 = (Button) bindings[3];
            ImageView image4 = (ImageView) bindings[4];
            ImageView image1 = (ImageView) bindings[1];
            ProgressBar progressBar5 = (ProgressBar) bindings[5];
            ProgressBar progressBar6 = (ProgressBar) bindings[6];
            MarqueeText marqueeText2 = (MarqueeText) bindings[2];
            // The Button, the two ImageViews, the two ProgressBars and the MarqueeText go in as
            // slots 3, 4, 1, 5, 6 and 2.
            MiniPlayerBinding binding = new MiniPlayerBinding(component, view, button3, image4, image1, progressBar5,
                progressBar6, marqueeText2);
            binding.mDirtyFlags = -1L;
            ((CardView) bindings[0]).setTag(null);
            ViewChecks.setRootTag(binding, view);
            binding.invalidateAll();
            return binding;
          }
          Errors.fail(MiscUtils.withPrefix(tag, "The tag for mini_player_layout is invalid. Received: "));
          return null;
        }
        case 53: {
          if ("layout/no_data_placeholder_layout_0".equals(tag)) {
            Object[] bindings = ViewChecks.mapBindings(component, view, 3, null, NoDataPlaceholderBinding.sViewsWithIds);
            ImageView image1 = (ImageView) bindings[1];
            LinearLayout layout0 = (LinearLayout) bindings[0];
            TextView text2 = (TextView) bindings[2];
            // Only the root LinearLayout from slot 0 is passed, and its tag is cleared through the
            // binding's rootLayout field.
            NoDataPlaceholderBinding binding = new NoDataPlaceholderBinding(component, view, layout0);
            binding.mDirtyFlags = -1L;
            ((LinearLayout) binding.rootLayout).setTag(null);
            ViewChecks.setRootTag(binding, view);
            binding.invalidateAll();
            return binding;
          }
          Errors.fail(MiscUtils.withPrefix(tag, "The tag for no_data_placeholder_layout is invalid. Received: "));
          return null;
        }
        case 54: {
          if ("layout/notification_settings_item_layout_0".equals(tag)) {
            // Five slots. The root ConstraintLayout at 0 is not passed to the constructor, so its
            // tag is cleared by casting the slot directly.
            Object[] bindings = ViewChecks.mapBindings(component, view, 5, null, NotificationSettingsItemBinding.sViewsWithIds);
            View view4 = (View) bindings[4];
            ImageView image1 = (ImageView) bindings[1];
            SwitchButton switchButton3 = (SwitchButton) bindings[3];
            TextView text2 = (TextView) bindings[2];
            NotificationSettingsItemBinding binding = new NotificationSettingsItemBinding(component, view, view4,
                image1, switchButton3, text2);
            binding.mDirtyFlags = -1L;
            ((ConstraintLayout) bindings[0]).setTag(null);
            ViewChecks.setRootTag(binding, view);
            binding.invalidateAll();
            return binding;
          }
          Errors.fail(MiscUtils.withPrefix(tag, "The tag for notification_settings_item_layout is invalid. Received: "));
          return null;
        }
        case 55: {
          if ("layout/pdcinfo_menu_pop_layout_0".equals(tag)) {
            // Six slots. A WebViewDes at slot 3 sits inside a NestedScrollView at 2, and the
            // constructor takes slots 5, 4, 1 and 3.
            Object[] bindings = ViewChecks.mapBindings(component, view, 6, null, PdcinfoMenuPopBinding.sViewsWithIds);
            ListItemMenu menu5 = (ListItemMenu) bindings[5];
            NestedScrollView scrollView2 = (NestedScrollView) bindings[2];
            ListItemMenu menu4 = (ListItemMenu) bindings[4];
            TextView text1 = (TextView) bindings[1];
            WebViewDes webView3 = (WebViewDes) bindings[3];
            PdcinfoMenuPopBinding binding = new PdcinfoMenuPopBinding(component, view, menu5, menu4, text1, webView3);
            binding.mDirtyFlags = -1L;
            ((LinearLayout) bindings[0]).setTag(null);
            ViewChecks.setRootTag(binding, view);
            binding.invalidateAll();
            return binding;
          }
          Errors.fail(MiscUtils.withPrefix(tag, "The tag for pdcinfo_menu_pop_layout is invalid. Received: "));
          return null;
        }
        case 56: {
          if ("layout/player_speed_dialog_0".equals(tag)) {
            // Seven slots. The constructor receives only the SeekBar at 3, the SwitchButton at 6
            // and the TextView at 4.
            Object[] bindings = ViewChecks.mapBindings(component, view, 7, null, SpeedDialogBinding.sViewsWithIds);
            LinearLayout layout2 = (LinearLayout) bindings[2];
            SeekBar seekBar3 = (SeekBar) bindings[3];
            SwitchButton switchButton6 = (SwitchButton) bindings[6];
            TextView text5 = (TextView) bindings[5];
            TextView text1 = (TextView) bindings[1];
            TextView text4 = (TextView) bindings[4];
            SpeedDialogBinding binding = new SpeedDialogBinding(component, view, seekBar3, switchButton6, text4);
            binding.mDirtyFlags = -1L;
            ((LinearLayout) bindings[0]).setTag(null);
            ViewChecks.setRootTag(binding, view);
            binding.invalidateAll();
            return binding;
          }
          Errors.fail(MiscUtils.withPrefix(tag, "The tag for player_speed_dialog is invalid. Received: "));
          return null;
        }
        case 57: {
          if ("layout/playlist_episode_layout_0".equals(tag)) {
            // Thirteen slots, 0 through 12, eight of which are ImageViews. The constructor takes
            // slots 4, 1, 5, 12, 2, 0, 7, 3, 9 and 11.
            Object[] bindings = ViewChecks.mapBindings(component, view, 13, null, PlaylistEpisodeBinding.sViewsWithIds);
            ImageView image8 = (ImageView) bindings[8];
            ImageView image4 = (ImageView) bindings[4];
            ImageView image1 = (ImageView) bindings[1];
            ImageView image5 = (ImageView) bindings[5];
            ImageView image12 = (ImageView) bindings[12];
            ImageView image10 = (ImageView) bindings[10];
            ImageView image2 = (ImageView) bindings[2];
            ImageView image6 = (ImageView) bindings[6];
            LinearLayout layout0 = (LinearLayout) bindings[0];
            TextView text7 = (TextView) bindings[7];
            TextView text3 = (TextView) bindings[3];
            TextView text9 = (TextView) bindings[9];
            TextView text11 = (TextView) bindings[11];
            PlaylistEpisodeBinding binding = new PlaylistEpisodeBinding(component, view, image4, image1, image5,
                image12, image2, layout0, text7, text3, text9, text11);
            binding.mDirtyFlags = -1L;
            binding.rootLayout.setTag(null);
            ViewChecks.setRootTag(binding, view);
            binding.invalidateAll();
            return binding;
          }
          Errors.fail(MiscUtils.withPrefix(tag, "The tag for playlist_episode_layout is invalid. Received: "));
          return null;
        }
        case 58: {
          if ("layout/playlist_list_item_0".equals(tag)) {
            // Five slots. This constructor differs from the others: it takes the view first and
            // the component last, with the four slot views in the order 1, 3, 4, 2 between them.
            Object[] bindings = ViewChecks.mapBindings(component, view, 5, null, PlaylistItemBinding.sViewsWithIds);
            ImageView image1 = (ImageView) bindings[1];
            TextView text3 = (TextView) bindings[3];
            TextView text4 = (TextView) bindings[4];
            TextView text2 = (TextView) bindings[2];
            PlaylistItemBinding binding = new PlaylistItemBinding(view, image1, text3, text4, text2, component);
            binding.mDirtyFlags = -1L;
            ((LinearLayout) bindings[0]).setTag(null);
            ViewChecks.setRootTag(binding, view);
            binding.invalidateAll();
            return binding;
          }
          Errors.fail(MiscUtils.withPrefix(tag, "The tag for playlist_list_item is invalid. Received: "));
          return null;
        }
        case 59: {
          if ("layout/podcast_comment_item_layout_0".equals(tag)) {
            // Eleven slots, including two EmojiTextViews at 6 and 7. The constructor takes no slot
            // views, and only the root at slot 0 has its tag cleared.
            Object[] bindings = ViewChecks.mapBindings(component, view, 11, null, CommentItemBinding.sViewsWithIds);
            ImageView image9 = (ImageView) bindings[9];
            ImageView image1 = (ImageView) bindings[1];
            LinearLayout layout5 = (LinearLayout) bindings[5];
            LinearLayout layout8 = (LinearLayout) bindings[8];
            LinearLayout layout2 = (LinearLayout) bindings[2];
            EmojiTextView emojiText6 = (EmojiTextView) bindings[6];
            TextView text4 = (TextView) bindings[4];
            TextView text10 = (TextView) bindings[10];
            EmojiTextView emojiText7 = (EmojiTextView) bindings[7];
            TextView text3 = (TextView) bindings[3];
            CommentItemBinding binding = new CommentItemBinding(component, view, 0);
            binding.mDirtyFlags = -1L;
            ((LinearLayout) bindings[0]).setTag(null);
            ViewChecks.setRootTag(binding, view);
            binding.invalidateAll();
            return binding;
          }
          Errors.fail(MiscUtils.withPrefix(tag, "The tag for podcast_comment_item_layout is invalid. Received: "));
          return null;
        }
        case 60: {
          if ("layout/podcastinfo_episode_item_0".equals(tag)) {
            // Fourteen slots. The root RelativeLayout at 0 is reached through the array to clear
            // its tag, and the constructor takes eleven of the remaining views.
            Object[] bindings = ViewChecks.mapBindings(component, view, 14, null, PodcastinfoEpisodeItemBinding.sViewsWithIds);
            ImageView image8 = (ImageView) bindings[8];
            ImageView image4 = (ImageView) bindings[4];
            ImageView image13 = (ImageView) bindings[13];
            ImageView image5 = (ImageView) bindings[5];
            ImageView image10 = (ImageView) bindings[10];
            ImageView image2 = (ImageView) bindings[2];
            ImageView image6 = (ImageView) bindings[6];
            LinearLayout layout1 = (LinearLayout) bindings[1];
            TextView text7 = (TextView) bindings[7];
            TextView text3 = (TextView) bindings[3];
            TextView text11 = (TextView) bindings[11];
            TextView text9 = (TextView) bindings[9];
            TextView text12 = (TextView) bindings[12];
            PodcastinfoEpisodeItemBinding binding = new PodcastinfoEpisodeItemBinding(component, view, image8, image4,
                image13, image5, image2, text7, text3, text11, text9, text12);
            binding.mDirtyFlags = -1L;
            ((RelativeLayout) bindings[0]).setTag(null);
            ViewChecks.setRootTag(binding, view);
            binding.invalidateAll();
            return binding;
          }
          Errors.fail(MiscUtils.withPrefix(tag, "The tag for podcastinfo_episode_item is invalid. Received: "));
          return null;
        }
        case 61: {
          if ("layout/podcastinfo_episode_loadmore_0".equals(tag)) {
            // Two slots. The third constructor argument is 0, as in cases 37, 48, 51 and 59, which
            // also pass 0 in that position.
            Object[] bindings = ViewChecks.mapBindings(component, view, 2, null, PodcastInfoLoadMoreBinding.sViewsWithIds);
            TextView text1 = (TextView) bindings[1];
            PodcastInfoLoadMoreBinding binding = new PodcastInfoLoadMoreBinding(component, view, 0);
            binding.mDirtyFlags = -1L;
            ((RelativeLayout) bindings[0]).setTag(null);
            ViewChecks.setRootTag(binding, view);
            binding.invalidateAll();
            return binding;
          }
          Errors.fail(MiscUtils.withPrefix(tag, "The tag for podcastinfo_episode_loadmore is invalid. Received: "));
          return null;
        }
        case 62: {
          if ("layout/podcastinfo_header_layout_0".equals(tag)) {
            // This branch handles the default layout variant. The sw600dp branch below reads the
            // same eight slots with the same types but builds PodcastInfoHeaderSw600dpBinding from
            // its own sViewsWithIds.
            Object[] bindings = ViewChecks.mapBindings(component, view, 8, null, PodcastInfoHeaderBinding.sViewsWithIds);
            CommonCornerBgGroup cornerGroup4 = (CommonCornerBgGroup) bindings[4];
            CommonCornerBgGroup cornerGroup5 = (CommonCornerBgGroup) bindings[5];
            ImageView image1 = (ImageView) bindings[1];
            TextView text3 = (TextView) bindings[3];
            TextView text7 = (TextView) bindings[7];
            TextView text6 = (TextView) bindings[6];
            TextView text2 = (TextView) bindings[2];
            PodcastInfoHeaderBinding binding = new PodcastInfoHeaderBinding(component, view, cornerGroup4,
                cornerGroup5, image1, text3, text7, text6, text2);
            binding.mDirtyFlags = -1L;
            ((ConstraintLayout) bindings[0]).setTag(null);
            ViewChecks.setRootTag(binding, view);
            binding.invalidateAll();
            return binding;
          }
          // The sw600dp tag comes from the layout resource for screens whose smallest width is at
          // least 600dp. The same layout id can therefore arrive with either tag, and a tag
          // matching neither falls through to the error below.
          if ("layout-sw600dp/podcastinfo_header_layout_0".equals(tag)) {
            Object[] bindings = ViewChecks.mapBindings(component, view, 8, null, PodcastInfoHeaderSw600dpBinding.sViewsWithIds);
            CommonCornerBgGroup cornerGroup4 = (CommonCornerBgGroup) bindings[4];
            CommonCornerBgGroup cornerGroup5 = (CommonCornerBgGroup) bindings[5];
            ImageView image1 = (ImageView) bindings[1];
            TextView text3 = (TextView) bindings[3];
            TextView text7 = (TextView) bindings[7];
            TextView text6 = (TextView) bindings[6];
            TextView text2 = (TextView) bindings[2];
            PodcastInfoHeaderSw600dpBinding binding = new PodcastInfoHeaderSw600dpBinding(component, view,
                cornerGroup4, cornerGroup5, image1, text3, text7, text6, text2);
            binding.mDirtyFlags = -1L;
            ((ConstraintLayout) bindings[0]).setTag(null);
            ViewChecks.setRootTag(binding, view);
            binding.invalidateAll();
            return binding;
          }
          Errors.fail(MiscUtils.withPrefix(tag, "The tag for podcastinfo_header_layout is invalid. Received: "));
          return null;
        }
        case 63: {
          if ("layout/section_group_layout_0".equals(tag)) {
            // The single view is wrapped in a one-element array, so the same SectionGroupBinding
            // constructor serves both this overload and the View[] overload below.
            return new SectionGroupBinding(component, new View[]{view});
          }
          Errors.fail(MiscUtils.withPrefix(tag, "The tag for section_group_layout is invalid. Received: "));
          return null;
        }
        case 64: {
          if ("layout/tag_item_layout_0".equals(tag)) {
            // Four slots. The constructor takes only the View at slot 3, and the root
            // ConstraintLayout's tag is cleared through slot 0.
            Object[] bindings = ViewChecks.mapBindings(component, view, 4, null, TagItemLayoutBinding.sViewsWithIds);
            View view3 = (View) bindings[3];
            ImageView image2 = (ImageView) bindings[2];
            TextView text1 = (TextView) bindings[1];
            TagItemLayoutBinding binding = new TagItemLayoutBinding(component, view, view3);
            binding.mDirtyFlags = -1L;
            ((ConstraintLayout) bindings[0]).setTag(null);
            ViewChecks.setRootTag(binding, view);
            binding.invalidateAll();
            return binding;
          }
          Errors.fail(MiscUtils.withPrefix(tag, "The tag for tag_item_layout is invalid. Received: "));
          return null;
        }
        case 65: {
          if ("layout/vplayer_menu_dialog_0".equals(tag)) {
            // Four slots. The three ListItemMenu views are passed in reverse index order, 3, 2,
            // then 1.
            Object[] bindings = ViewChecks.mapBindings(component, view, 4, null, VplayerMenuDialogBinding.sViewsWithIds);
            ListItemMenu menu3 = (ListItemMenu) bindings[3];
            ListItemMenu menu2 = (ListItemMenu) bindings[2];
            ListItemMenu menu1 = (ListItemMenu) bindings[1];
            VplayerMenuDialogBinding binding = new VplayerMenuDialogBinding(component, view, menu3, menu2, menu1);
            binding.mDirtyFlags = -1L;
            ((ConstraintLayout) bindings[0]).setTag(null);
            ViewChecks.setRootTag(binding, view);
            binding.invalidateAll();
            return binding;
          }
          Errors.fail(MiscUtils.withPrefix(tag, "The tag for vplayer_menu_dialog is invalid. Received: "));
          return null;
        }
        case 66: {
          if ("layout/vplayer_speed_dialog_0".equals(tag)) {
            // Six slots. The constructor takes the ConstraintLayout at 1, the SeekBar at 5 and the
            // TextView at 3, and the root LinearLayout at 0 has its tag cleared.
            Object[] bindings = ViewChecks.mapBindings(component, view, 6, null, VplayerSpeedDialogBinding.sViewsWithIds);
            ConstraintLayout layout1 = (ConstraintLayout) bindings[1];
            LinearLayout layout4 = (LinearLayout) bindings[4];
            SeekBar seekBar5 = (SeekBar) bindings[5];
            TextView text2 = (TextView) bindings[2];
            TextView text3 = (TextView) bindings[3];
            VplayerSpeedDialogBinding binding = new VplayerSpeedDialogBinding(component, view, layout1, seekBar5,
                text3);
            binding.mDirtyFlags = -1L;
            ((LinearLayout) bindings[0]).setTag(null);
            ViewChecks.setRootTag(binding, view);
            binding.invalidateAll();
            return binding;
          }
          Errors.fail(MiscUtils.withPrefix(tag, "The tag for vplayer_speed_dialog is invalid. Received: "));
          return null;
        }
      }
    }
    // Each case from 1 to 66 returns on its own, so this line is reached only when the table
    // lookup gave 0, meaning the layout id is not in layoutIndexes.
    return null;
  }

  /**
   * The overload for layouts bound from several root views. It shares the table lookup with the
   * single-view version, but its switch holds only case 63, section_group_layout.
   */
  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, because views[0] would otherwise be
    // read.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIndexes.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked; the tags of views[1] and onward are never read here.
      final Object tag = views[0].getTag();
      if(tag == null) {
        ViewChecks.fail("view must have a tag");
        return null;
      }
      // Any other case number, for example 46 for fragment_search, has no case here and ends at
      // the final return null, even though the table knows that layout.
      switch(localizedLayoutId) {
        case 63: {
          if ("layout/section_group_layout_0".equals(tag)) {
            // The whole array is handed to SectionGroupBinding, so every view the caller passed
            // goes into the binding, not just the first.
            return new SectionGroupBinding(component, views);
          }
          Errors.fail(MiscUtils.withPrefix(tag, "The tag for section_group_layout is invalid. Received: "));
          return null;
        }
      }
    }
    return null;
  }

  /**
   * Maps a tag string to a layout id through the shared LayoutIdMap.layoutIds table, answering 0
   * for a null tag or a tag the table does not hold.
   */
  @Override
  public final int getLayoutId(String tag) {
    // A null tag returns 0 at once, before the table is consulted.
    if (tag == null) {
      return 0;
    }
    // The value is cast to Integer. An entry of another type would raise ClassCastException here.
    Integer tmpVal = (Integer) LayoutIdMap.layoutIds.get(tag);
    // A missing entry becomes 0, the same "not found" answer as a null tag. Otherwise the Integer
    // is unboxed, so a tag mapped to 42 returns 42.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns the name that BrIdMap.keys holds for the given id. Unlike getLayoutId, no fallback is
   * applied, so the caller receives whatever the lookup yields.
   */
  @Override
  public final String convertBrIdToString(int localId) {
    // The result of get is cast to String, so an entry of another type would raise
    // ClassCastException rather than being converted.
    String tmpVal = (String) BrIdMap.keys.get(localId);
    return tmpVal;
  }
}
