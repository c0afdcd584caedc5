/*
 * Exposes drawable resource ids as static int constants, each set at class initialization from the
 * matching R.drawable entry so its value equals that resource id.
 */
package unnamed;

public final class DrawableIds {

    /**
     * Sign-in button drawables come in icon and text forms, each with dark and light variants in
     * focused, normal and normal-background states.
     */
    public static final int common_google_signin_btn_icon_dark = R.drawable.common_google_signin_btn_icon_dark;
    public static final int common_google_signin_btn_icon_dark_focused = R.drawable.common_google_signin_btn_icon_dark_focused;
    public static final int common_google_signin_btn_icon_dark_normal = R.drawable.common_google_signin_btn_icon_dark_normal;
    public static final int common_google_signin_btn_icon_dark_normal_background = R.drawable.common_google_signin_btn_icon_dark_normal_background;
    /**
     * The disabled icon has no dark or light split, and neither does the disabled text entry
     * further down.
     */
    public static final int common_google_signin_btn_icon_disabled = R.drawable.common_google_signin_btn_icon_disabled;
    public static final int common_google_signin_btn_icon_light = R.drawable.common_google_signin_btn_icon_light;
    public static final int common_google_signin_btn_icon_light_focused = R.drawable.common_google_signin_btn_icon_light_focused;
    public static final int common_google_signin_btn_icon_light_normal = R.drawable.common_google_signin_btn_icon_light_normal;
    public static final int common_google_signin_btn_icon_light_normal_background = R.drawable.common_google_signin_btn_icon_light_normal_background;
    public static final int common_google_signin_btn_text_dark = R.drawable.common_google_signin_btn_text_dark;
    public static final int common_google_signin_btn_text_dark_focused = R.drawable.common_google_signin_btn_text_dark_focused;
    public static final int common_google_signin_btn_text_dark_normal = R.drawable.common_google_signin_btn_text_dark_normal;
    public static final int common_google_signin_btn_text_dark_normal_background = R.drawable.common_google_signin_btn_text_dark_normal_background;
    public static final int common_google_signin_btn_text_disabled = R.drawable.common_google_signin_btn_text_disabled;
    public static final int common_google_signin_btn_text_light = R.drawable.common_google_signin_btn_text_light;
    public static final int common_google_signin_btn_text_light_focused = R.drawable.common_google_signin_btn_text_light_focused;
    public static final int common_google_signin_btn_text_light_normal = R.drawable.common_google_signin_btn_text_light_normal;
    public static final int common_google_signin_btn_text_light_normal_background = R.drawable.common_google_signin_btn_text_light_normal_background;
    public static final int common_full_open_on_phone = R.drawable.common_full_open_on_phone;
    /**
     * These two 18-size entries differ only in disabled versus standard color.
     */
    public static final int googleg_disabled_color_18 = R.drawable.googleg_disabled_color_18;
    public static final int googleg_standard_color_18 = R.drawable.googleg_standard_color_18;

    // the app's own drawables
    public static final int hkshop_ann = R.drawable.hkshop_ann;
    /**
     * Together with hkshop_ann above, most shop icons come in pairs, a plain one and a _sel one;
     * lang and login have no _sel partner.
     */
    public static final int hkshop_ann_sel = R.drawable.hkshop_ann_sel;
    public static final int hkshop_contact = R.drawable.hkshop_contact;
    public static final int hkshop_contact_sel = R.drawable.hkshop_contact_sel;
    public static final int hkshop_lang = R.drawable.hkshop_lang;
    public static final int hkshop_login = R.drawable.hkshop_login;
    public static final int hkshop_more = R.drawable.hkshop_more;
    public static final int hkshop_more_sel = R.drawable.hkshop_more_sel;
    public static final int hkshop_news = R.drawable.hkshop_news;
    public static final int hkshop_news_sel = R.drawable.hkshop_news_sel;
    public static final int hkshop_qr = R.drawable.hkshop_qr;
    public static final int hkshop_qr_sel = R.drawable.hkshop_qr_sel;
    public static final int hkshop_shop = R.drawable.hkshop_shop;
    public static final int hkshop_shop_sel = R.drawable.hkshop_shop_sel;
    public static final int hkshop_tran = R.drawable.hkshop_tran;
    public static final int hkshop_tran_sel = R.drawable.hkshop_tran_sel;
    /**
     * Two 48dp black icons, one for apps and one for settings.
     */
    public static final int ic_apps_black_48dp = R.drawable.ic_apps_black_48dp;
    public static final int ic_settings_black_48dp = R.drawable.ic_settings_black_48dp;
    public static final int icon_transparent = R.drawable.icon_transparent;
    public static final int info = R.drawable.info;
    public static final int login = R.drawable.login;
    /**
     * Each menu_ entry is a single drawable with no selected variant; menu_login and menu_logout
     * are separate from the login entry above.
     */
    public static final int menu_aboutrf = R.drawable.menu_aboutrf;
    public static final int menu_abouttutor = R.drawable.menu_abouttutor;
    public static final int menu_course = R.drawable.menu_course;
    public static final int menu_icon = R.drawable.menu_icon;
    public static final int menu_login = R.drawable.menu_login;
    public static final int menu_logout = R.drawable.menu_logout;
    public static final int menu_myinfo = R.drawable.menu_myinfo;
    public static final int menu_news = R.drawable.menu_news;
    public static final int menu_questionnaire = R.drawable.menu_questionnaire;
    public static final int menu_video = R.drawable.menu_video;
    public static final int myvideo = R.drawable.myvideo;
    /**
     * Two splash drawables, a plain one and a white one.
     */
    public static final int splash = R.drawable.splash;
    public static final int stat_menu = R.drawable.stat_menu;
    public static final int white_splash = R.drawable.white_splash;
}
