/*
 * Gives each listed name its own int constant so that other classes can refer to it by name
 * instead of by a bare number. The class has no state and no methods. Every field is a static
 * final int set from a literal, so the compiler inlines each value into the classes that read it.
 * Values rise with the names: the first entry stands apart, and the rest form one unbroken run
 * that goes up by one per line.
 */
package app.resources;

/**
 * Final and made only of static constants, so readers use IdRes.name and never need an instance or
 * a subclass.
 */
public final class IdRes {
	
	/**
	 * Lowest value in the class, and the only name here without the tt_ prefix. The next value,
	 * 0x7f0801ad, is 0x95 higher, so the numbers between them are not used in this class.
	 */
	public static final int pangle_banner_root_view = 0x7f080118;
	/**
	 * Starts the consecutive run. Every value from 0x7f0801ad through 0x7f080253 belongs to
	 * exactly one name, 167 in all, in the same order as the names. A new entry needs a value
	 * outside that range, or it will equal an existing one.
	 */
	public static final int tt_ad_logo = 0x7f0801ad;
	public static final int tt_ad_website = 0x7f0801ae;
	public static final int tt_backup_draw_bg = 0x7f0801af;
	public static final int tt_battery_time_layout = 0x7f0801b0;
	/**
	 * tt_browser_download_btn and tt_browser_download_btn_stub are one apart, 0x7f0801b1 and
	 * 0x7f0801b2, so the two never compare equal and each reader must name the one it means.
	 */
	public static final int tt_browser_download_btn = 0x7f0801b1;
	public static final int tt_browser_download_btn_stub = 0x7f0801b2;
	public static final int tt_browser_progress = 0x7f0801b3;
	public static final int tt_browser_titlebar_dark_view_stub = 0x7f0801b4;
	public static final int tt_browser_titlebar_view_stub = 0x7f0801b5;
	public static final int tt_browser_webview = 0x7f0801b6;
	public static final int tt_browser_webview_loading = 0x7f0801b7;
	public static final int tt_bu_close = 0x7f0801b8;
	public static final int tt_bu_desc = 0x7f0801b9;
	public static final int tt_bu_dislike = 0x7f0801ba;
	public static final int tt_bu_download = 0x7f0801bb;
	public static final int tt_bu_icon = 0x7f0801bc;
	public static final int tt_bu_img = 0x7f0801bd;
	/**
	 * The numbered entries tt_bu_img_1 to tt_bu_img_3 hold 0x7f0801be, 0x7f0801bf and 0x7f0801c0,
	 * so their suffix order is also their numeric order.
	 */
	public static final int tt_bu_img_1 = 0x7f0801be;
	public static final int tt_bu_img_2 = 0x7f0801bf;
	public static final int tt_bu_img_3 = 0x7f0801c0;
	public static final int tt_bu_img_container = 0x7f0801c1;
	public static final int tt_bu_img_content = 0x7f0801c2;
	public static final int tt_bu_name = 0x7f0801c3;
	public static final int tt_bu_score = 0x7f0801c4;
	public static final int tt_bu_score_bar = 0x7f0801c5;
	public static final int tt_bu_title = 0x7f0801c6;
	public static final int tt_bu_video_container = 0x7f0801c7;
	public static final int tt_bu_video_container_inner = 0x7f0801c8;
	public static final int tt_bu_video_icon = 0x7f0801c9;
	public static final int tt_bu_video_name1 = 0x7f0801ca;
	public static final int tt_bu_video_name2 = 0x7f0801cb;
	public static final int tt_bu_video_score = 0x7f0801cc;
	public static final int tt_bu_video_score_bar = 0x7f0801cd;
	public static final int tt_click_lower_non_content_layout = 0x7f0801ce;
	public static final int tt_click_upper_non_content_layout = 0x7f0801cf;
	public static final int tt_column_line = 0x7f0801d0;
	public static final int tt_comment_backup = 0x7f0801d1;
	public static final int tt_comment_vertical = 0x7f0801d2;
	public static final int tt_dislike_header_back = 0x7f0801d3;
	public static final int tt_dislike_header_tv = 0x7f0801d4;
	public static final int tt_dislike_line1 = 0x7f0801d5;
	public static final int tt_dislike_title_content = 0x7f0801d6;
	public static final int tt_filer_words_lv = 0x7f0801d7;
	public static final int tt_filer_words_lv_second = 0x7f0801d8;
	/**
	 * tt_group_image1 to tt_group_image3 likewise run 0x7f0801d9 through 0x7f0801db, one apart.
	 */
	public static final int tt_group_image1 = 0x7f0801d9;
	public static final int tt_group_image2 = 0x7f0801da;
	public static final int tt_group_image3 = 0x7f0801db;
	public static final int tt_image = 0x7f0801dc;
	public static final int tt_insert_ad_img = 0x7f0801dd;
	public static final int tt_insert_ad_logo = 0x7f0801de;
	public static final int tt_insert_ad_text = 0x7f0801df;
	public static final int tt_insert_dislike_icon_img = 0x7f0801e0;
	public static final int tt_insert_express_ad_fl = 0x7f0801e1;
	/**
	 * tt_install_btn_no sorts before tt_install_btn_yes and so takes the lower value: 0x7f0801e2
	 * against 0x7f0801e3.
	 */
	public static final int tt_install_btn_no = 0x7f0801e2;
	public static final int tt_install_btn_yes = 0x7f0801e3;
	public static final int tt_install_content = 0x7f0801e4;
	public static final int tt_install_title = 0x7f0801e5;
	public static final int tt_item_arrow = 0x7f0801e6;
	public static final int tt_item_tv = 0x7f0801e7;
	public static final int tt_layout_image_group = 0x7f0801e8;
	public static final int tt_main_image = 0x7f0801e9;
	public static final int tt_message = 0x7f0801ea;
	public static final int tt_native_video_container = 0x7f0801eb;
	public static final int tt_native_video_frame = 0x7f0801ec;
	public static final int tt_native_video_img_cover = 0x7f0801ed;
	public static final int tt_native_video_img_cover_viewStub = 0x7f0801ee;
	public static final int tt_native_video_img_id = 0x7f0801ef;
	public static final int tt_native_video_layout = 0x7f0801f0;
	public static final int tt_native_video_play = 0x7f0801f1;
	public static final int tt_native_video_titlebar = 0x7f0801f2;
	public static final int tt_negtive = 0x7f0801f3;
	public static final int tt_pangle_ad_btn = 0x7f0801f4;
	public static final int tt_pangle_ad_close_layout = 0x7f0801f5;
	public static final int tt_pangle_ad_content = 0x7f0801f6;
	public static final int tt_pangle_ad_content_layout = 0x7f0801f7;
	public static final int tt_pangle_ad_icon = 0x7f0801f8;
	public static final int tt_pangle_ad_icon_adapter = 0x7f0801f9;
	public static final int tt_pangle_ad_image_layout = 0x7f0801fa;
	public static final int tt_pangle_ad_logo = 0x7f0801fb;
	public static final int tt_pangle_ad_main_img = 0x7f0801fc;
	public static final int tt_pangle_ad_root = 0x7f0801fd;
	public static final int tt_pangle_ad_score = 0x7f0801fe;
	public static final int tt_pangle_ad_score_num = 0x7f0801ff;
	/**
	 * At this entry the run crosses from 0x7f0801ff to 0x7f080200; order still follows the names,
	 * not any grouping of the digits.
	 */
	public static final int tt_pangle_ad_title = 0x7f080200;
	public static final int tt_playable_ad_close = 0x7f080201;
	public static final int tt_playable_ad_close_layout = 0x7f080202;
	public static final int tt_playable_pb_view = 0x7f080203;
	public static final int tt_playable_play = 0x7f080204;
	public static final int tt_playable_progress_tip = 0x7f080205;
	public static final int tt_positive = 0x7f080206;
	public static final int tt_privacy_accept_btn = 0x7f080207;
	public static final int tt_privacy_back = 0x7f080208;
	public static final int tt_privacy_back_layout = 0x7f080209;
	public static final int tt_privacy_introduce_msg = 0x7f08020a;
	public static final int tt_privacy_reject_btn = 0x7f08020b;
	public static final int tt_privacy_webview = 0x7f08020c;
	/**
	 * Some names come as a base and a _backup twin, such as tt_rb_score at 0x7f08020d and
	 * tt_rb_score_backup at 0x7f08020e. Each twin is its own constant and shares only the prefix
	 * with its base.
	 */
	public static final int tt_rb_score = 0x7f08020d;
	public static final int tt_rb_score_backup = 0x7f08020e;
	public static final int tt_reward_ad_appname = 0x7f08020f;
	public static final int tt_reward_ad_appname_backup = 0x7f080210;
	public static final int tt_reward_ad_download = 0x7f080211;
	public static final int tt_reward_ad_download_backup = 0x7f080212;
	public static final int tt_reward_ad_download_layout = 0x7f080213;
	public static final int tt_reward_ad_icon = 0x7f080214;
	public static final int tt_reward_ad_icon_backup = 0x7f080215;
	public static final int tt_reward_browser_webview = 0x7f080216;
	public static final int tt_reward_full_endcard_backup = 0x7f080217;
	public static final int tt_reward_playable_loading = 0x7f080218;
	public static final int tt_reward_root = 0x7f080219;
	public static final int tt_rl_download = 0x7f08021a;
	public static final int tt_root_view = 0x7f08021b;
	public static final int tt_score_val = 0x7f08021c;
	public static final int tt_splash_ad_gif = 0x7f08021d;
	public static final int tt_splash_express_container = 0x7f08021e;
	public static final int tt_splash_skip_btn = 0x7f08021f;
	public static final int tt_splash_video_ad_mute = 0x7f080220;
	public static final int tt_splash_video_container = 0x7f080221;
	public static final int tt_title = 0x7f080222;
	public static final int tt_titlebar_back = 0x7f080223;
	public static final int tt_titlebar_close = 0x7f080224;
	public static final int tt_titlebar_title = 0x7f080225;
	public static final int tt_top_countdown = 0x7f080226;
	public static final int tt_top_dislike = 0x7f080227;
	public static final int tt_top_layout_proxy = 0x7f080228;
	public static final int tt_top_mute = 0x7f080229;
	public static final int tt_top_skip = 0x7f08022a;
	/**
	 * Because these fields are constant expressions, they can serve as case labels in a switch.
	 * Two fields with equal values would then fail to compile as duplicate labels, which the
	 * unbroken run rules out.
	 */
	public static final int tt_video_ad_bottom_layout = 0x7f08022b;
	public static final int tt_video_ad_button = 0x7f08022c;
	public static final int tt_video_ad_button_draw = 0x7f08022d;
	public static final int tt_video_ad_close = 0x7f08022e;
	public static final int tt_video_ad_close_layout = 0x7f08022f;
	public static final int tt_video_ad_cover = 0x7f080230;
	public static final int tt_video_ad_cover_center_layout = 0x7f080231;
	public static final int tt_video_ad_cover_center_layout_draw = 0x7f080232;
	public static final int tt_video_ad_covers = 0x7f080233;
	public static final int tt_video_ad_finish_cover_image = 0x7f080234;
	public static final int tt_video_ad_full_screen = 0x7f080235;
	public static final int tt_video_ad_logo_image = 0x7f080236;
	public static final int tt_video_ad_name = 0x7f080237;
	public static final int tt_video_ad_replay = 0x7f080238;
	/**
	 * Changing any value here without recompiling the classes that read it leaves those classes
	 * holding the old inlined number.
	 */
	public static final int tt_video_back = 0x7f080239;
	public static final int tt_video_btn_ad_image_tv = 0x7f08023a;
	public static final int tt_video_close = 0x7f08023b;
	public static final int tt_video_current_time = 0x7f08023c;
	public static final int tt_video_draw_layout_viewStub = 0x7f08023d;
	public static final int tt_video_fullscreen_back = 0x7f08023e;
	public static final int tt_video_loading_cover_image = 0x7f08023f;
	public static final int tt_video_loading_progress = 0x7f080240;
	public static final int tt_video_loading_retry = 0x7f080241;
	public static final int tt_video_loading_retry_layout = 0x7f080242;
	public static final int tt_video_play = 0x7f080243;
	public static final int tt_video_progress = 0x7f080244;
	public static final int tt_video_retry = 0x7f080245;
	public static final int tt_video_retry_des = 0x7f080246;
	public static final int tt_video_reward_bar = 0x7f080247;
	public static final int tt_video_reward_container = 0x7f080248;
	/**
	 * tt_video_seekbar at 0x7f080249 and tt_video_progress at 0x7f080244 are five apart, and the
	 * four names that sort between them fill that gap.
	 */
	public static final int tt_video_seekbar = 0x7f080249;
	public static final int tt_video_time_left_time = 0x7f08024a;
	public static final int tt_video_time_play = 0x7f08024b;
	public static final int tt_video_title = 0x7f08024c;
	public static final int tt_video_top_layout = 0x7f08024d;
	public static final int tt_video_top_title = 0x7f08024e;
	public static final int tt_video_traffic_continue_play_btn = 0x7f08024f;
	public static final int tt_video_traffic_continue_play_tv = 0x7f080250;
	public static final int tt_video_traffic_tip_layout = 0x7f080251;
	public static final int tt_video_traffic_tip_layout_viewStub = 0x7f080252;
	/**
	 * Last and highest value, 0x7f080253. A name added after it in sort order would take
	 * 0x7f080254 to keep the run unbroken.
	 */
	public static final int tt_video_traffic_tip_tv = 0x7f080253;
}
