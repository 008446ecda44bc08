/*
 * Builds a shared map, once when the class loads, from layout key strings such as
 * "layout/activity_downloads_0" to the matching R.layout resource IDs. All entries are added in
 * the static initializer. Most go in two at a time through MiscUtils.putTwo, and the rest are put
 * directly. One layout is registered under two keys with different qualifiers.
 */
package unnamed;

import com.elrinix.app.generic.R;

import java.util.HashMap;

public abstract class LayoutIdMap {

    /**
     * Raw-typed map whose keys are the String paths and whose values are the boxed layout IDs put
     * in below.
     */
    public static final HashMap layoutIds;

    static {
        // The capacity 67 equals the number of entries added below: 31 putTwo calls add 62 and
        // five direct puts add the rest. HashMap rounds this to a 128-slot table with a resize
        // threshold of 96, so filling it never resizes. A new layout needs an entry here and a
        // matching rise in this capacity.
        layoutIds = new HashMap<>(67);

        // Each putTwo call gets two layout IDs and two keys. The ID before the map goes with the
        // key right after it, and the last ID with the last key. Keys must match their IDs by
        // name.
        MiscUtils.putTwo(R.layout.activity_above_keyguard, LayoutIdMap.layoutIds, "layout/activity_above_keyguard_0", R.layout.activity_cellular_control_settings, "layout/activity_cellular_control_settings_0");
        MiscUtils.putTwo(R.layout.activity_choose_settings_item, LayoutIdMap.layoutIds, "layout/activity_choose_settings_item_0", R.layout.activity_comments, "layout/activity_comments_0");
        MiscUtils.putTwo(R.layout.activity_downloads, LayoutIdMap.layoutIds, "layout/activity_downloads_0", R.layout.activity_edit_playlist, "layout/activity_edit_playlist_0");
        MiscUtils.putTwo(R.layout.activity_episode_search, LayoutIdMap.layoutIds, "layout/activity_episode_search_0", R.layout.activity_following, "layout/activity_following_0");
        MiscUtils.putTwo(R.layout.activity_forget_pwd, LayoutIdMap.layoutIds, "layout/activity_forget_pwd_0", R.layout.activity_gt_pre_login, "layout/activity_gt_pre_login_0");
        MiscUtils.putTwo(R.layout.activity_home_page, LayoutIdMap.layoutIds, "layout/activity_home_page_0", R.layout.activity_input_orgnization, "layout/activity_input_orgnization_0");
        MiscUtils.putTwo(R.layout.activity_listening_analysis, LayoutIdMap.layoutIds, "layout/activity_listening_analysis_0", R.layout.activity_notification_settings, "layout/activity_notification_settings_0");
        MiscUtils.putTwo(R.layout.activity_oxford_pre_login, LayoutIdMap.layoutIds, "layout/activity_oxford_pre_login_0", R.layout.activity_pdf_reader, "layout/activity_pdf_reader_0");
        MiscUtils.putTwo(R.layout.activity_playlist, LayoutIdMap.layoutIds, "layout/activity_playlist_0", R.layout.activity_podcast_tag_list, "layout/activity_podcast_tag_list_0");
        MiscUtils.putTwo(R.layout.activity_pre_login, LayoutIdMap.layoutIds, "layout/activity_pre_login_0", R.layout.activity_pro_login, "layout/activity_pro_login_0");
        MiscUtils.putTwo(R.layout.activity_select_playlist, LayoutIdMap.layoutIds, "layout/activity_select_playlist_0", R.layout.activity_sign_up, "layout/activity_sign_up_0");
        MiscUtils.putTwo(R.layout.activity_slalom_pre_login, LayoutIdMap.layoutIds, "layout/activity_slalom_pre_login_0", R.layout.activity_sleep_alarm, "layout/activity_sleep_alarm_0");
        MiscUtils.putTwo(R.layout.activity_vincasts_pre_login, LayoutIdMap.layoutIds, "layout/activity_vincasts_pre_login_0", R.layout.channels_item_layout, "layout/channels_item_layout_0");
        MiscUtils.putTwo(R.layout.channels_playlist_item, LayoutIdMap.layoutIds, "layout/channels_playlist_item_0", R.layout.channels_podcast_item, "layout/channels_podcast_item_0");
        MiscUtils.putTwo(R.layout.common_empty_view, LayoutIdMap.layoutIds, "layout/common_empty_view_0", R.layout.content_create_playlist, "layout/content_create_playlist_0");
        MiscUtils.putTwo(R.layout.downloaded_item_layout, LayoutIdMap.layoutIds, "layout/downloaded_item_layout_0", R.layout.downloaded_popmenu_layout, "layout/downloaded_popmenu_layout_0");
        MiscUtils.putTwo(R.layout.downloaded_sort_dialog_layout, LayoutIdMap.layoutIds, "layout/downloaded_sort_dialog_layout_0", R.layout.downloading_list_item_layout, "layout/downloading_list_item_layout_0");
        MiscUtils.putTwo(R.layout.episode_chapter_item_layout, LayoutIdMap.layoutIds, "layout/episode_chapter_item_layout_0", R.layout.episode_item_detail_dialog, "layout/episode_item_detail_dialog_0");
        MiscUtils.putTwo(R.layout.failed_downloading_item_divider, LayoutIdMap.layoutIds, "layout/failed_downloading_item_divider_0", R.layout.favorite_item, "layout/favorite_item_0");
        MiscUtils.putTwo(R.layout.following_item_layout, LayoutIdMap.layoutIds, "layout/following_item_layout_0", R.layout.following_podcast_item, "layout/following_podcast_item_0");
        MiscUtils.putTwo(R.layout.fragment_channels, LayoutIdMap.layoutIds, "layout/fragment_channels_0", R.layout.fragment_comment_sub, "layout/fragment_comment_sub_0");
        MiscUtils.putTwo(R.layout.fragment_downloaded, LayoutIdMap.layoutIds, "layout/fragment_downloaded_0", R.layout.fragment_downloading, "layout/fragment_downloading_0");
        MiscUtils.putTwo(R.layout.fragment_following, LayoutIdMap.layoutIds, "layout/fragment_following_0", R.layout.fragment_search, "layout/fragment_search_0");
        MiscUtils.putTwo(R.layout.fragment_settings, LayoutIdMap.layoutIds, "layout/fragment_settings_0", R.layout.guest_redirect_external_dialog, "layout/guest_redirect_external_dialog_0");
        MiscUtils.putTwo(R.layout.home_page_category_item, LayoutIdMap.layoutIds, "layout/home_page_category_item_0", R.layout.home_page_podcast_item, "layout/home_page_podcast_item_0");
        MiscUtils.putTwo(R.layout.item_comment_view_more, LayoutIdMap.layoutIds, "layout/item_comment_view_more_0", R.layout.mini_player_layout, "layout/mini_player_layout_0");
        MiscUtils.putTwo(R.layout.no_data_placeholder_layout, LayoutIdMap.layoutIds, "layout/no_data_placeholder_layout_0", R.layout.notification_settings_item_layout, "layout/notification_settings_item_layout_0");
        MiscUtils.putTwo(R.layout.pdcinfo_menu_pop_layout, LayoutIdMap.layoutIds, "layout/pdcinfo_menu_pop_layout_0", R.layout.player_speed_dialog, "layout/player_speed_dialog_0");
        MiscUtils.putTwo(R.layout.playlist_episode_layout, LayoutIdMap.layoutIds, "layout/playlist_episode_layout_0", R.layout.playlist_list_item, "layout/playlist_list_item_0");
        MiscUtils.putTwo(R.layout.podcast_comment_item_layout, LayoutIdMap.layoutIds, "layout/podcast_comment_item_layout_0", R.layout.podcastinfo_episode_item, "layout/podcastinfo_episode_item_0");
        // A direct put takes the key first and the ID second, which is the reverse of putTwo's
        // order for each pair.
        LayoutIdMap.layoutIds.put("layout/podcastinfo_episode_loadmore_0", R.layout.podcastinfo_episode_loadmore);
        // Boxed once, so both keys below share one Integer.
        Integer id = R.layout.podcastinfo_header_layout;
        LayoutIdMap.layoutIds.put("layout/podcastinfo_header_layout_0", id);
        // The sw600dp-qualified key maps to the same ID as the plain key, so a lookup by either
        // one gives the same layout resource.
        LayoutIdMap.layoutIds.put("layout-sw600dp/podcastinfo_header_layout_0", id);
        LayoutIdMap.layoutIds.put("layout/section_group_layout_0", R.layout.section_group_layout);
        // Entries follow alphabetical order of the layout names, so a new layout fits in by name.
        MiscUtils.putTwo(R.layout.tag_item_layout, LayoutIdMap.layoutIds, "layout/tag_item_layout_0", R.layout.vplayer_menu_dialog, "layout/vplayer_menu_dialog_0");
        LayoutIdMap.layoutIds.put("layout/vplayer_speed_dialog_0", R.layout.vplayer_speed_dialog);
    }
}
