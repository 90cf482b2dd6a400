/*
 * Gives each layout name its own int constant, a compile-time value that other classes use to pick
 * a layout by name. The class has no methods or state. Its 60 values run without a gap from
 * 0x7f0b006b to 0x7f0b00a6 in name order. Their upper half, 0x7f0b, differs from that of the IdRes
 * and IntegerRes constants, so no value here equals one there.
 */
package app.resources;

/**
 * Final and holding only static constants, so it is read as LayoutRes.name and never extended.
 */
public final class LayoutRes {
	
	/**
	 * First of the run. tt_activity_full_video, its _new_bar_3_style variant and its _newstyle
	 * variant take 0x7f0b006b, 0x7f0b006c and 0x7f0b006d, because the underscore sorts before the
	 * letter s.
	 */
	public static final int tt_activity_full_video = 0x7f0b006b;
	public static final int tt_activity_full_video_new_bar_3_style = 0x7f0b006c;
	public static final int tt_activity_full_video_newstyle = 0x7f0b006d;
	public static final int tt_activity_reward_and_full_video_bar = 0x7f0b006e;
	public static final int tt_activity_reward_and_full_video_new_bar = 0x7f0b006f;
	public static final int tt_activity_reward_video_newstyle = 0x7f0b0070;
	public static final int tt_activity_rewardvideo = 0x7f0b0071;
	public static final int tt_activity_rewardvideo_new_bar_3_style = 0x7f0b0072;
	public static final int tt_activity_ttlandingpage = 0x7f0b0073;
	public static final int tt_activity_ttlandingpage_playable = 0x7f0b0074;
	public static final int tt_activity_videolandingpage = 0x7f0b0075;
	public static final int tt_activity_website = 0x7f0b0076;
	public static final int tt_backup_ad = 0x7f0b0077;
	public static final int tt_backup_ad1 = 0x7f0b0078;
	public static final int tt_backup_ad2 = 0x7f0b0079;
	public static final int tt_backup_banner_layout1 = 0x7f0b007a;
	public static final int tt_backup_banner_layout2 = 0x7f0b007b;
	public static final int tt_backup_banner_layout3 = 0x7f0b007c;
	public static final int tt_backup_draw = 0x7f0b007d;
	public static final int tt_backup_feed_horizontal = 0x7f0b007e;
	public static final int tt_backup_feed_img_group = 0x7f0b007f;
	public static final int tt_backup_feed_img_small = 0x7f0b0080;
	public static final int tt_backup_feed_vertical = 0x7f0b0081;
	public static final int tt_backup_feed_video = 0x7f0b0082;
	public static final int tt_backup_full_reward = 0x7f0b0083;
	public static final int tt_backup_insert_layout1 = 0x7f0b0084;
	public static final int tt_backup_insert_layout2 = 0x7f0b0085;
	/**
	 * The _image_191_1 variant, 0x7f0b0086, comes before _image_1_1, 0x7f0b0087, because the digit
	 * 9 sorts before the underscore. The layout3 pair at 0x7f0b0089 and 0x7f0b008a repeats that
	 * order.
	 */
	public static final int tt_backup_insert_layout2_image_191_1 = 0x7f0b0086;
	public static final int tt_backup_insert_layout2_image_1_1 = 0x7f0b0087;
	public static final int tt_backup_insert_layout3 = 0x7f0b0088;
	public static final int tt_backup_insert_layout3_image_191_1 = 0x7f0b0089;
	public static final int tt_backup_insert_layout3_image_1_1 = 0x7f0b008a;
	public static final int tt_browser_download_layout = 0x7f0b008b;
	public static final int tt_browser_titlebar = 0x7f0b008c;
	public static final int tt_browser_titlebar_for_dark = 0x7f0b008d;
	public static final int tt_custom_dailog_layout = 0x7f0b008e;
	public static final int tt_dialog_listview_item = 0x7f0b008f;
	public static final int tt_dislike_dialog_layout = 0x7f0b0090;
	public static final int tt_insert_ad_layout = 0x7f0b0091;
	public static final int tt_install_dialog_layout = 0x7f0b0092;
	public static final int tt_native_video_ad_view = 0x7f0b0093;
	public static final int tt_native_video_img_cover_layout = 0x7f0b0094;
	/**
	 * The digits in these names are part of the identifier only.
	 * tt_pangle_ad_banner_layout_600_150 and its _600_300 sibling are distinct constants one
	 * apart, and no code here reads those digits.
	 */
	public static final int tt_pangle_ad_banner_layout_600_150 = 0x7f0b0095;
	public static final int tt_pangle_ad_banner_layout_600_300 = 0x7f0b0096;
	public static final int tt_pangle_ad_instersitial_layout_2_3 = 0x7f0b0097;
	public static final int tt_pangle_ad_instersitial_layout_3_2 = 0x7f0b0098;
	public static final int tt_pangle_ad_instersitial_layout_3_2_1_1 = 0x7f0b0099;
	public static final int tt_pangle_native_image_video_layout = 0x7f0b009a;
	public static final int tt_playable_loading_layout = 0x7f0b009b;
	public static final int tt_privacy_dialog = 0x7f0b009c;
	public static final int tt_splash_view = 0x7f0b009d;
	public static final int tt_top_full_1 = 0x7f0b009e;
	public static final int tt_top_reward_1 = 0x7f0b009f;
	public static final int tt_top_reward_dislike_2 = 0x7f0b00a0;
	public static final int tt_video_ad_cover_layout = 0x7f0b00a1;
	public static final int tt_video_detail_layout = 0x7f0b00a2;
	public static final int tt_video_draw_btn_layout = 0x7f0b00a3;
	public static final int tt_video_play_layout_for_live = 0x7f0b00a4;
	public static final int tt_video_traffic_tip = 0x7f0b00a5;
	/**
	 * Last value, 0x7f0b00a6. An added layout must take a value outside 0x7f0b006b to 0x7f0b00a6,
	 * or it will equal an existing one.
	 */
	public static final int tt_video_traffic_tips_layout = 0x7f0b00a6;
}
