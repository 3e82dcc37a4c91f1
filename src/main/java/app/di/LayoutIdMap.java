/*
 * Builds a fixed lookup table from string tags of the form "layout/<name>_0" or
 * "layout-sw600dp/<name>_0" to Android layout resource ids from the generated R class. The table
 * is a single static HashMap, filled once in the static initializer when the class is first
 * initialized; callers then read it by tag. Each sw600dp tag resolves to the same R.layout
 * constant as its plain tag, so the qualifier does not select a different id here.
 */
package app.di;

import java.util.HashMap;

import kr.co.branetor.kplayer.R;

// Maps layout tags ("layout/<name>_0", including sw600dp variants) to their layout resource ids.
public abstract class LayoutIdMap {
    /**
     * Sized with 99, which HashMap rounds up to a table of 128 buckets with a resize threshold of
     * 96 at the default 0.75 load factor. The initializer below makes 127 puts with no repeated
     * tag, so the table doubles once to 256 during class initialization. get returns null for any
     * tag that is not listed, so callers must handle a missing key instead of unboxing the result
     * directly. The field is final, but the map itself stays writable.
     */
    public static final HashMap<String, Integer> layoutIds = new HashMap<>(99);

    static {
        // Each put boxes the R.layout int with Integer.valueOf. Only values in -128..127 are
        // guaranteed to come from the shared cache, so compare looked-up ids with equals or after
        // unboxing, not with ==. Every tag ends in "_0", so a lookup must include that suffix:
        // "layout/activity_splash" without it returns null.
        layoutIds.put("layout/activity_deep_link_web_view_0", Integer.valueOf(R.layout.activity_deep_link_web_view));
        layoutIds.put("layout/activity_kids_main_0", Integer.valueOf(R.layout.activity_kids_main));
        // The sw600dp tag and the plain tag on the next line are separate keys that both map to
        // R.layout.activity_login, so a lookup with either prefix yields the same id. Because the
        // keys differ, their order does not matter. Putting a tag that is already present,
        // however, would silently replace the earlier id.
        layoutIds.put("layout-sw600dp/activity_login_0", Integer.valueOf(R.layout.activity_login));
        layoutIds.put("layout/activity_login_0", Integer.valueOf(R.layout.activity_login));
        layoutIds.put("layout/activity_login_webview_0", Integer.valueOf(R.layout.activity_login_webview));
        layoutIds.put("layout/activity_mode_selection_0", Integer.valueOf(R.layout.activity_mode_selection));
        layoutIds.put("layout/activity_normal_main_0", Integer.valueOf(R.layout.activity_normal_main));
        layoutIds.put("layout/activity_permission_0", Integer.valueOf(R.layout.activity_permission));
        layoutIds.put("layout/activity_simple_main_0", Integer.valueOf(R.layout.activity_simple_main));
        layoutIds.put("layout/activity_splash_0", Integer.valueOf(R.layout.activity_splash));
        layoutIds.put("layout/callback_screen_vod_prime_0", Integer.valueOf(R.layout.callback_screen_vod_prime));
        // Dialog layouts start here. HashMap keys compare by String.equals and are case sensitive,
        // so a tag must be spelled exactly as written here: "Dialog_common_alert" would miss.
        layoutIds.put("layout/dialog_common_alert_0", Integer.valueOf(R.layout.dialog_common_alert));
        layoutIds.put("layout/dialog_data_progress_0", Integer.valueOf(R.layout.dialog_data_progress));
        layoutIds.put("layout/dialog_genre_select_0", Integer.valueOf(R.layout.dialog_genre_select));
        layoutIds.put("layout/dialog_home_notice_0", Integer.valueOf(R.layout.dialog_home_notice));
        layoutIds.put("layout/dialog_kidsmode_app_exit_reservation_notice_0", Integer.valueOf(R.layout.dialog_kidsmode_app_exit_reservation_notice));
        layoutIds.put("layout/dialog_kidsmode_exit_0", Integer.valueOf(R.layout.dialog_kidsmode_exit));
        layoutIds.put("layout/dialog_onair_chat_send_0", Integer.valueOf(R.layout.dialog_onair_chat_send));
        layoutIds.put("layout/dialog_play_continue_0", Integer.valueOf(R.layout.dialog_play_continue));
        layoutIds.put("layout/dialog_player_progress_0", Integer.valueOf(R.layout.dialog_player_progress));
        layoutIds.put("layout/dialog_search_local_0", Integer.valueOf(R.layout.dialog_search_local));
        layoutIds.put("layout/dialog_search_sort_0", Integer.valueOf(R.layout.dialog_search_sort));
        layoutIds.put("layout/dialog_search_year_0", Integer.valueOf(R.layout.dialog_search_year));
        layoutIds.put("layout/dialog_select_quality_0", Integer.valueOf(R.layout.dialog_select_quality));
        layoutIds.put("layout/dialog_select_sequence_0", Integer.valueOf(R.layout.dialog_select_sequence));
        layoutIds.put("layout/dialog_simplemode_exit_0", Integer.valueOf(R.layout.dialog_simplemode_exit));
        // Fragment layouts follow. The map keeps no grouping, so this ordering only helps when
        // reading the source; iterating the HashMap returns entries in bucket order, not in
        // insertion order.
        layoutIds.put("layout/fragment_culture_0", Integer.valueOf(R.layout.fragment_culture));
        layoutIds.put("layout/fragment_drama_0", Integer.valueOf(R.layout.fragment_drama));
        layoutIds.put("layout/fragment_fun_0", Integer.valueOf(R.layout.fragment_fun));
        layoutIds.put("layout/fragment_highlight_0", Integer.valueOf(R.layout.fragment_highlight));
        layoutIds.put("layout/fragment_home_0", Integer.valueOf(R.layout.fragment_home));
        // Second tag for R.layout.fragment_home. Here it comes after the plain tag, while the
        // login and prime-home pairs put the sw600dp tag first; either order gives the same map.
        // Because three layouts are registered twice, inverting the map from id to tag is not
        // one-to-one: for these ids, the tag found depends on iteration order.
        layoutIds.put("layout-sw600dp/fragment_home_0", Integer.valueOf(R.layout.fragment_home));
        layoutIds.put("layout/fragment_home_kids_0", Integer.valueOf(R.layout.fragment_home_kids));
        layoutIds.put("layout/fragment_home_simple_0", Integer.valueOf(R.layout.fragment_home_simple));
        layoutIds.put("layout/fragment_kids_onair_player_0", Integer.valueOf(R.layout.fragment_kids_onair_player));
        layoutIds.put("layout/fragment_kids_setting_faq_0", Integer.valueOf(R.layout.fragment_kids_setting_faq));
        layoutIds.put("layout/fragment_kids_setting_notice_0", Integer.valueOf(R.layout.fragment_kids_setting_notice));
        layoutIds.put("layout/fragment_kids_vod_player_0", Integer.valueOf(R.layout.fragment_kids_vod_player));
        layoutIds.put("layout/fragment_kidsmode_setting_app_exit_reservation_0", Integer.valueOf(R.layout.fragment_kidsmode_setting_app_exit_reservation));
        layoutIds.put("layout/fragment_kidsmode_setting_dialog_0", Integer.valueOf(R.layout.fragment_kidsmode_setting_dialog));
        layoutIds.put("layout/fragment_local_0", Integer.valueOf(R.layout.fragment_local));
        layoutIds.put("layout/fragment_onair_callback_screen_0", Integer.valueOf(R.layout.fragment_onair_callback_screen));
        layoutIds.put("layout/fragment_onair_player_0", Integer.valueOf(R.layout.fragment_onair_player));
        layoutIds.put("layout/fragment_onair_schedule_dialog_0", Integer.valueOf(R.layout.fragment_onair_schedule_dialog));
        layoutIds.put("layout/fragment_prime_0", Integer.valueOf(R.layout.fragment_prime));
        layoutIds.put("layout/fragment_prime_detail_0", Integer.valueOf(R.layout.fragment_prime_detail));
        // Third dual-registered layout. The sw600dp and plain tags for fragment_prime_home resolve
        // to one constant, so telling the tablet layout apart has to rely on the tag string
        // itself, not on the id.
        layoutIds.put("layout-sw600dp/fragment_prime_home_0", Integer.valueOf(R.layout.fragment_prime_home));
        layoutIds.put("layout/fragment_prime_home_0", Integer.valueOf(R.layout.fragment_prime_home));
        layoutIds.put("layout/fragment_replay_0", Integer.valueOf(R.layout.fragment_replay));
        layoutIds.put("layout/fragment_search_0", Integer.valueOf(R.layout.fragment_search));
        layoutIds.put("layout/fragment_setting_0", Integer.valueOf(R.layout.fragment_setting));
        layoutIds.put("layout/fragment_setting_app_0", Integer.valueOf(R.layout.fragment_setting_app));
        layoutIds.put("layout/fragment_setting_app_exit_reservation_0", Integer.valueOf(R.layout.fragment_setting_app_exit_reservation));
        layoutIds.put("layout/fragment_setting_app_version_information_0", Integer.valueOf(R.layout.fragment_setting_app_version_information));
        layoutIds.put("layout/fragment_setting_customer_service_center_0", Integer.valueOf(R.layout.fragment_setting_customer_service_center));
        layoutIds.put("layout/fragment_setting_like_0", Integer.valueOf(R.layout.fragment_setting_like));
        layoutIds.put("layout/fragment_setting_contact_us_0", Integer.valueOf(R.layout.fragment_setting_contact_us));
        layoutIds.put("layout/fragment_setting_event_webview_0", Integer.valueOf(R.layout.fragment_setting_event_webview));
        layoutIds.put("layout/fragment_setting_faq_0", Integer.valueOf(R.layout.fragment_setting_faq));
        layoutIds.put("layout/fragment_setting_notice_0", Integer.valueOf(R.layout.fragment_setting_notice));
        layoutIds.put("layout/fragment_setting_opensource_license_0", Integer.valueOf(R.layout.fragment_setting_opensource_license));
        layoutIds.put("layout/fragment_setting_private_policy_0", Integer.valueOf(R.layout.fragment_setting_private_policy));
        layoutIds.put("layout/fragment_setting_subscription_0", Integer.valueOf(R.layout.fragment_setting_subscription));
        layoutIds.put("layout/fragment_setting_terms_of_use_and_policy_0", Integer.valueOf(R.layout.fragment_setting_terms_of_use_and_policy));
        layoutIds.put("layout/fragment_setting_mode_selection_0", Integer.valueOf(R.layout.fragment_setting_mode_selection));
        layoutIds.put("layout/fragment_simple_onair_player_0", Integer.valueOf(R.layout.fragment_simple_onair_player));
        layoutIds.put("layout/fragment_simple_vod_player_0", Integer.valueOf(R.layout.fragment_simple_vod_player));
        layoutIds.put("layout/fragment_sport_0", Integer.valueOf(R.layout.fragment_sport));
        layoutIds.put("layout/fragment_tv_clip_0", Integer.valueOf(R.layout.fragment_tv_clip));
        layoutIds.put("layout/fragment_vod_category_0", Integer.valueOf(R.layout.fragment_vod_category));
        layoutIds.put("layout/fragment_vod_general_0", Integer.valueOf(R.layout.fragment_vod_general));
        layoutIds.put("layout/fragment_vod_player_0", Integer.valueOf(R.layout.fragment_vod_player));
        // List item layouts. Names such as highlight_item and local_item end in _item instead of
        // starting with a view_ or fragment_ prefix, and each tag keeps the name unchanged between
        // "layout/" and "_0".
        layoutIds.put("layout/highlight_item_0", Integer.valueOf(R.layout.highlight_item));
        layoutIds.put("layout/item_vod_end_0", Integer.valueOf(R.layout.item_vod_end));
        layoutIds.put("layout/local_item_0", Integer.valueOf(R.layout.local_item));
        layoutIds.put("layout/setting_like_item_0", Integer.valueOf(R.layout.setting_like_item));
        layoutIds.put("layout/setting_program_being_watched_item_0", Integer.valueOf(R.layout.setting_program_being_watched_item));
        layoutIds.put("layout/setting_subscription_item_0", Integer.valueOf(R.layout.setting_subscription_item));
        layoutIds.put("layout/sport_item_0", Integer.valueOf(R.layout.sport_item));
        layoutIds.put("layout/tv_clip_item_0", Integer.valueOf(R.layout.tv_clip_item));
        // View layouts for player controls, callback screens and other embedded views begin here;
        // each tag still maps to exactly one id.
        layoutIds.put("layout/view_item_player_0", Integer.valueOf(R.layout.view_item_player));
        layoutIds.put("layout/view_kids_onair_player_controls_0", Integer.valueOf(R.layout.view_kids_onair_player_controls));
        layoutIds.put("layout/view_kids_vod_callback_screen_0", Integer.valueOf(R.layout.view_kids_vod_callback_screen));
        layoutIds.put("layout/view_kids_vod_player_controls_0", Integer.valueOf(R.layout.view_kids_vod_player_controls));
        layoutIds.put("layout/view_ktoast_0", Integer.valueOf(R.layout.view_ktoast));
        layoutIds.put("layout/view_mode_selection_item_0", Integer.valueOf(R.layout.view_mode_selection_item));
        layoutIds.put("layout/view_news_ticker_0", Integer.valueOf(R.layout.view_news_ticker));
        layoutIds.put("layout/view_no_service_0", Integer.valueOf(R.layout.view_no_service));
        layoutIds.put("layout/view_onair_callback_screen_0", Integer.valueOf(R.layout.view_onair_callback_screen));
        layoutIds.put("layout/view_onair_channel_group_items_0", Integer.valueOf(R.layout.view_onair_channel_group_items));
        layoutIds.put("layout/view_onair_chat_item_0", Integer.valueOf(R.layout.view_onair_chat_item));
        layoutIds.put("layout/view_onair_chat_landscape_0", Integer.valueOf(R.layout.view_onair_chat_landscape));
        layoutIds.put("layout/view_onair_chat_portrait_0", Integer.valueOf(R.layout.view_onair_chat_portrait));
        layoutIds.put("layout/view_onair_favorite_item_0", Integer.valueOf(R.layout.view_onair_favorite_item));
        layoutIds.put("layout/view_onair_player_controls_0", Integer.valueOf(R.layout.view_onair_player_controls));
        layoutIds.put("layout/view_onair_player_cover_image_0", Integer.valueOf(R.layout.view_onair_player_cover_image));
        layoutIds.put("layout/view_onair_schedule_date_item_0", Integer.valueOf(R.layout.view_onair_schedule_date_item));
        layoutIds.put("layout/view_onair_schedule_item_0", Integer.valueOf(R.layout.view_onair_schedule_item));
        layoutIds.put("layout/view_recommend_ad_0", Integer.valueOf(R.layout.view_recommend_ad));
        layoutIds.put("layout/view_select_quality_dialog_item_0", Integer.valueOf(R.layout.view_select_quality_dialog_item));
        layoutIds.put("layout/view_setting_right_arrow_0", Integer.valueOf(R.layout.view_setting_right_arrow));
        layoutIds.put("layout/view_setting_toggle_0", Integer.valueOf(R.layout.view_setting_toggle));
        layoutIds.put("layout/view_simple_onair_player_controls_0", Integer.valueOf(R.layout.view_simple_onair_player_controls));
        layoutIds.put("layout/view_simple_vod_player_controls_0", Integer.valueOf(R.layout.view_simple_vod_player_controls));
        layoutIds.put("layout/view_simple_vod_callback_screen_0", Integer.valueOf(R.layout.view_simple_vod_callback_screen));
        // From here on, entries no longer follow the prefix grouping above, and fragment, dialog
        // and view tags are mixed. A search for a missing layout should therefore cover the whole
        // initializer, not just the block with the matching prefix.
        layoutIds.put("layout/fragment_onair_chat_dialog_0", Integer.valueOf(R.layout.fragment_onair_chat_dialog));
        layoutIds.put("layout/dialog_vod_data_alert_0", Integer.valueOf(R.layout.dialog_vod_data_alert));
        layoutIds.put("layout/dialog_vod_kids_data_alert_0", Integer.valueOf(R.layout.dialog_vod_kids_data_alert));
        layoutIds.put("layout/dialog_vod_premium_alert_0", Integer.valueOf(R.layout.dialog_vod_premium_alert));
        layoutIds.put("layout/fragment_simple_onair_callback_screen_0", Integer.valueOf(R.layout.fragment_simple_onair_callback_screen));
        layoutIds.put("layout/view_vod_ad_controls_0", Integer.valueOf(R.layout.view_vod_ad_controls));
        layoutIds.put("layout/view_vod_callback_screen_0", Integer.valueOf(R.layout.view_vod_callback_screen));
        layoutIds.put("layout/view_vod_casting_callback_screen_0", Integer.valueOf(R.layout.view_vod_casting_callback_screen));
        layoutIds.put("layout/view_vod_player_controls_0", Integer.valueOf(R.layout.view_vod_player_controls));
        layoutIds.put("layout/view_vod_player_cover_image_0", Integer.valueOf(R.layout.view_vod_player_cover_image));
        // activity_main sits apart from the other activity tags near the top. It is a plain
        // "layout/" key with no sw600dp variant, so only the exact tag "layout/activity_main_0"
        // finds it.
        layoutIds.put("layout/activity_main_0", Integer.valueOf(R.layout.activity_main));
        layoutIds.put("layout/dialog_common_mobile_data_alert_0", Integer.valueOf(R.layout.dialog_common_mobile_data_alert));
        layoutIds.put("layout/dialog_kids_common_alert_0", Integer.valueOf(R.layout.dialog_kids_common_alert));
        layoutIds.put("layout/dialog_search_sort_by_sequence_0", Integer.valueOf(R.layout.dialog_search_sort_by_sequence));
        layoutIds.put("layout/dialog_sort_tv_clip_0", Integer.valueOf(R.layout.dialog_sort_tv_clip));
        layoutIds.put("layout/fragment_network_disconnect_0", Integer.valueOf(R.layout.fragment_network_disconnect));
        // Separate from the view_no_service tag above. The fragment_ and view_ prefixes are part
        // of the key, so the two names map to their own R.layout constants, and a lookup with the
        // wrong prefix does not fall back to the other.
        layoutIds.put("layout/fragment_no_service_0", Integer.valueOf(R.layout.fragment_no_service));
        layoutIds.put("layout/fragment_onair_favorite_channel_dialog_0", Integer.valueOf(R.layout.fragment_onair_favorite_channel_dialog));
        layoutIds.put("layout/view_bottom_navigation_0", Integer.valueOf(R.layout.view_bottom_navigation));
        layoutIds.put("layout/view_covi_crousel_0", Integer.valueOf(R.layout.view_covi_crousel));
        layoutIds.put("layout/view_kids_onair_callback_screen_0", Integer.valueOf(R.layout.view_kids_onair_callback_screen));
        // Last put; when the block ends, the map holds 127 entries. Class initialization completes
        // before any thread can use the class, so readers that only call get see every entry
        // without extra synchronization. Later writes from outside get no such guarantee.
        layoutIds.put("layout/view_simple_onair_callback_screen_0", Integer.valueOf(R.layout.view_simple_onair_callback_screen));
    }
}
