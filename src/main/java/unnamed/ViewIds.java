/*
 * Maps view names to fixed int identifiers, kept as public static final int fields of one final
 * class that other code reads by name. Names run in character-code order, capitals before lower
 * case, and the numbers rise with them from 2131361793 at the top to 2131362663 at the bottom;
 * some values in that span are held by no field. Some fields get their number inline. The others
 * are blank finals that the static initializer at the end fills in. No methods and no mutable
 * state exist, so each name stays bound to one int once the class is initialized.
 */
package unnamed;

/**
 * Holds only static ints, so nothing here needs an instance. The final modifier stops subclasses
 * from adding or shadowing names, which keeps one place to look up a value.
 */
public final class ViewIds {

  /**
   * The lowest value in the table, 2131361793. Because names sort by character code, 'O' (79)
   * comes before 'o' (111), so BOTTOM_END and BOTTOM_START come ahead of BodyText at 2131361795.
   */
  public static final int BOTTOM_END = 2131361793;

  public static final int BOTTOM_START = 2131361794;

  /**
   * Blank final whose value, 2131361795, is set in the static block at the foot of the class.
   * Unlike the inline fields, it is not a compile-time constant. It cannot be a switch case label,
   * and reading it from another class triggers initialization of this one.
   */
  public static final int BodyText;

  /**
   * Set to 2131361797 in the static block. The number 2131361796, between this and BodyText,
   * belongs to no field here, so a gap in the sequence does not mean a line was lost.
   */
  public static final int CouponText;

  /**
   * Set to 2131361798 in the static block. The number 2131361799 is skipped, and Image follows at
   * 2131361800.
   */
  public static final int EditText;

  public static final int Image;

  /**
   * Set to 2131361801 in the static block. It sorts after Image because 'L' follows 'I', and its
   * number follows too.
   */
  public static final int Language;

  /**
   * Set to 2131361802. The next two names extend this one, and a shorter prefix sorts first, so
   * they take 803 and 804.
   */
  public static final int LinearLayout;

  /**
   * Set to 2131361803. The digit '1' (49) sorts before 'M' (77), so this name comes ahead of
   * LinearLayoutMain at 2131361804.
   */
  public static final int LinearLayout1;

  public static final int LinearLayoutMain;

  /**
   * Set to 2131361805 in the static block. The number 2131361806 is held by no field, and
   * Payer_detail_text resumes at 2131361807.
   */
  public static final int LoadingDots1;

  /**
   * Set to 2131361807 in the static block. The name is used exactly as written when looking it up
   * from other code.
   */
  public static final int Payer_detail_text;

  /**
   * Set to 2131361808. This field and the three Product names after it take consecutive values up
   * to 2131361811.
   */
  public static final int PercentRelativeLayout;

  public static final int ProductMarkPrice;

  public static final int ProductName;

  public static final int ProductSellingPrice;

  /**
   * Set to 2131361812, one below RelativeLayout1 at 2131361813, which is also assigned in the
   * static block.
   */
  public static final int RecycleList;

  /**
   * Set to 2131361813 in the static block. The inline RelativeLayout2 at 2131361814 comes directly
   * after it, so inline and static-block fields interleave in one unbroken sequence.
   */
  public static final int RelativeLayout1;

  /**
   * Inline constant. The compiler copies 2131361814 into any class that reads it, so changing this
   * number needs those classes rebuilt, while a static-block field would be read at run time.
   */
  public static final int RelativeLayout2 = 2131361814;

  public static final int RelativeLayout3 = 2131361815;

  /**
   * 'T' (84) sorts before 'd' (100), so this inline value, 2131361816, precedes RelativeLayoutdark
   * at 2131361817.
   */
  public static final int RelativeLayoutTalk = 2131361816;

  /**
   * Set to 2131361817 in the static block. The values 2131361818 and 2131361819 belong to no
   * field, and SettingLayout follows at 2131361820.
   */
  public static final int RelativeLayoutdark;

  public static final int SettingLayout = 2131361820;

  /**
   * Inline 2131361821. 'O' (79) sorts before 'e' (101), so TOP_END and TOP_START at 2131361822
   * come ahead of TextView02.
   */
  public static final int TOP_END = 2131361821;

  public static final int TOP_START = 2131361822;

  /**
   * Set to 2131361823 in the static block. It and TextView03 at 2131361824 are the only two fields
   * named TextView with a capital T.
   */
  public static final int TextView02;

  public static final int TextView03;

  /**
   * Set to 2131361825. TimeText and TitleText at 2131361826 sort by their third letter, 'm' before
   * 't'.
   */
  public static final int TimeText;

  public static final int TitleText;

  /**
   * Set to 2131361827 in the static block. It is the last static-block field before the long
   * inline run that begins with View.
   */
  public static final int VideoViewfull;

  /**
   * The last name led by a capital, 2131361828. Every name from aboutDescription at 2131361829
   * onward starts lower case, because lower-case letters have higher character codes.
   */
  public static final int View = 2131361828;

  public static final int aboutDescription = 2131361829;

  public static final int aboutDivider = 2131361830;

  public static final int aboutIcon = 2131361831;

  public static final int aboutName = 2131361832;

  public static final int aboutSpecial1 = 2131361833;

  public static final int aboutSpecial2 = 2131361834;

  public static final int aboutSpecial3 = 2131361835;

  public static final int aboutSpecialContainer = 2131361836;

  public static final int aboutVersion = 2131361837;

  public static final int accessibility_action_clickable_span = 2131361838;

  /**
   * The thirty-two numbered actions sort as text, not as numbers: _0 is 2131361839, _1 is
   * 2131361840, then _10 through _19 take 841 to 850, and _2 only gets 2131361851. The value for
   * action n cannot be computed as a base plus n.
   */
  public static final int accessibility_custom_action_0 = 2131361839;

  public static final int accessibility_custom_action_1 = 2131361840;

  public static final int accessibility_custom_action_10 = 2131361841;

  public static final int accessibility_custom_action_11 = 2131361842;

  public static final int accessibility_custom_action_12 = 2131361843;

  public static final int accessibility_custom_action_13 = 2131361844;

  public static final int accessibility_custom_action_14 = 2131361845;

  public static final int accessibility_custom_action_15 = 2131361846;

  public static final int accessibility_custom_action_16 = 2131361847;

  public static final int accessibility_custom_action_17 = 2131361848;

  public static final int accessibility_custom_action_18 = 2131361849;

  public static final int accessibility_custom_action_19 = 2131361850;

  /**
   * Worked case: _2 lands at 2131361851, after _19 at 2131361850, not at 2131361841, which went to
   * _10.
   */
  public static final int accessibility_custom_action_2 = 2131361851;

  public static final int accessibility_custom_action_20 = 2131361852;

  public static final int accessibility_custom_action_21 = 2131361853;

  public static final int accessibility_custom_action_22 = 2131361854;

  public static final int accessibility_custom_action_23 = 2131361855;

  public static final int accessibility_custom_action_24 = 2131361856;

  public static final int accessibility_custom_action_25 = 2131361857;

  public static final int accessibility_custom_action_26 = 2131361858;

  public static final int accessibility_custom_action_27 = 2131361859;

  public static final int accessibility_custom_action_28 = 2131361860;

  public static final int accessibility_custom_action_29 = 2131361861;

  /**
   * _3 at 2131361862 follows _29 at 2131361861, and _30 and _31 come straight after it at 863 and
   * 864.
   */
  public static final int accessibility_custom_action_3 = 2131361862;

  public static final int accessibility_custom_action_30 = 2131361863;

  public static final int accessibility_custom_action_31 = 2131361864;

  public static final int accessibility_custom_action_4 = 2131361865;

  public static final int accessibility_custom_action_5 = 2131361866;

  public static final int accessibility_custom_action_6 = 2131361867;

  public static final int accessibility_custom_action_7 = 2131361868;

  public static final int accessibility_custom_action_8 = 2131361869;

  /**
   * Closes the numbered run at 2131361870. Thirty-two names, _0 through _31, fill exactly the
   * thirty-two values 2131361839 to 2131361870 with no gap.
   */
  public static final int accessibility_custom_action_9 = 2131361870;

  public static final int account_data = 2131361871;

  public static final int account_icon = 2131361872;

  public static final int account_text = 2131361873;

  public static final int action0 = 2131361874;

  public static final int action_bar = 2131361875;

  public static final int action_bar_activity_content = 2131361876;

  public static final int action_bar_container = 2131361877;

  public static final int action_bar_root = 2131361878;

  public static final int action_bar_spinner = 2131361879;

  public static final int action_bar_subtitle = 2131361880;

  public static final int action_bar_title = 2131361881;

  public static final int action_container = 2131361882;

  public static final int action_context_bar = 2131361883;

  public static final int action_divider = 2131361884;

  public static final int action_image = 2131361885;

  public static final int action_menu_divider = 2131361886;

  public static final int action_menu_presenter = 2131361887;

  public static final int action_mode_bar = 2131361888;

  public static final int action_mode_bar_stub = 2131361889;

  public static final int action_mode_close_button = 2131361890;

  public static final int action_search = 2131361891;

  public static final int action_text = 2131361892;

  public static final int actions = 2131361893;

  public static final int activity_chooser_view_content = 2131361894;

  /**
   * Inline 2131361895. The next six names, add_button through address_name, are blank finals
   * holding 2131361896 to 2131361901 from the static block.
   */
  public static final int add = 2131361895;

  /**
   * Set to 2131361896 in the static block. The shorter name add sorts first and holds the value
   * just below.
   */
  public static final int add_button;

  /**
   * Set to 2131361897. It precedes address_1 at 2131361898 because a name that is a prefix of
   * another sorts first.
   */
  public static final int address;

  public static final int address_1;

  public static final int address_2;

  /**
   * Set to 2131361900, and address_name follows at 2131361901. The underscore (95) sorts before
   * any lower-case letter, so address_1 and address_2 come before both.
   */
  public static final int address_field;

  public static final int address_name;

  public static final int adjust_height = 2131361902;

  public static final int adjust_width = 2131361903;

  public static final int alertTitle = 2131361904;

  public static final int all = 2131361905;

  public static final int always = 2131361906;

  public static final int async = 2131361907;

  public static final int auto = 2131361908;

  public static final int automatic = 2131361909;

  /**
   * Set to 2131361910 in the static block. 'T' sorts before 'g', so this precedes background_image
   * at 2131361911.
   */
  public static final int backToTop;

  /**
   * Inline 2131361911. The number 2131361912 belongs to no field, and beginning follows at
   * 2131361913.
   */
  public static final int background_image = 2131361911;

  public static final int beginning = 2131361913;

  public static final int blocking = 2131361914;

  /**
   * Set to 2131361915 in the static block, between the inline blocking at 2131361914 and bottom at
   * 2131361916.
   */
  public static final int body;

  public static final int bottom = 2131361916;

  /**
   * Set to 2131361917 in the static block. It stays after bottom because the longer name extends
   * it.
   */
  public static final int bottom_fragment_container;

  public static final int box_count = 2131361918;

  public static final int browser_actions_header_text = 2131361919;

  public static final int browser_actions_menu_item_icon = 2131361920;

  public static final int browser_actions_menu_item_text = 2131361921;

  public static final int browser_actions_menu_items = 2131361922;

  public static final int browser_actions_menu_view = 2131361923;

  public static final int btn_expand_toggle = 2131361924;

  public static final int button = 2131361925;

  public static final int buttonPanel = 2131361926;

  /**
   * Set to 2131361927 in the static block, one above buttonPanel. buyButton follows at 2131361928.
   */
  public static final int buttonShadow;

  public static final int buyButton;

  public static final int buy_date = 2131361929;

  public static final int buy_date_name = 2131361930;

  public static final int cancelButton = 2131361931;

  public static final int cancel_action = 2131361932;

  /**
   * Set to 2131361933 in the static block. The name cancelButton at 2131361931 is a different
   * field, and the capital 'B' in that name sorts it before cancel_action.
   */
  public static final int cancel_button;

  public static final int cardListView = 2131361934;

  public static final int card_cvv = 2131361935;

  /**
   * Set to 2131361936. It sits between the inline card_cvv at 2131361935 and card_exp at
   * 2131361937.
   */
  public static final int card_cvv_field;

  public static final int card_exp = 2131361937;

  /**
   * Set to 2131361938. From here the eight names card_exp_month through card_phone_number_name
   * take the unbroken run 2131361938 to 2131361945 in the static block.
   */
  public static final int card_exp_month;

  public static final int card_exp_year;

  public static final int card_holder_name_edit;

  public static final int card_holder_surname_edit;

  public static final int card_phone_field;

  public static final int card_phone_number;

  public static final int card_phone_number_edit;

  /**
   * Set to 2131361945, the end of that run. The inline card_view resumes at 2131361946.
   */
  public static final int card_phone_number_name;

  public static final int card_view = 2131361946;

  public static final int cc_card = 2131361947;

  public static final int cc_ccv = 2131361948;

  public static final int cc_entry = 2131361949;

  public static final int cc_entry_internal = 2131361950;

  public static final int cc_exp = 2131361951;

  public static final int cc_form_layout = 2131361952;

  public static final int cc_zip = 2131361953;

  public static final int center = 2131361954;

  public static final int center_horizontal = 2131361955;

  public static final int center_text = 2131361956;

  /**
   * Inline 2131361957. The number 2131361958 is held by no field, and checkbox follows at
   * 2131361959.
   */
  public static final int center_vertical = 2131361957;

  public static final int checkbox = 2131361959;

  public static final int checked = 2131361960;

  public static final int chip = 2131361961;

  public static final int chip1 = 2131361962;

  public static final int chip2 = 2131361963;

  public static final int chip3 = 2131361964;

  public static final int chip_group = 2131361965;

  public static final int chronometer = 2131361966;

  public static final int clear_text = 2131361967;

  public static final int clip_horizontal = 2131361968;

  public static final int clip_vertical = 2131361969;

  public static final int collapseActionView = 2131361970;

  public static final int com_facebook_body_frame = 2131361971;

  public static final int com_facebook_button_xout = 2131361972;

  public static final int com_facebook_device_auth_instructions = 2131361973;

  public static final int com_facebook_fragment_container = 2131361974;

  public static final int com_facebook_login_fragment_progress_bar = 2131361975;

  public static final int com_facebook_smart_instructions_0 = 2131361976;

  public static final int com_facebook_smart_instructions_or = 2131361977;

  public static final int com_facebook_tooltip_bubble_view_bottom_pointer = 2131361978;

  public static final int com_facebook_tooltip_bubble_view_text_body = 2131361979;

  public static final int com_facebook_tooltip_bubble_view_top_pointer = 2131361980;

  public static final int confirm = 2131361981;

  public static final int confirm_button = 2131361982;

  public static final int confirm_text = 2131361983;

  public static final int confirmation_code = 2131361984;

  public static final int container = 2131361985;

  /**
   * Set to 2131361986 in the static block. It is wedged between the inline container at 2131361985
   * and contentPanel at 2131361987, since a prefix sorts before its extensions.
   */
  public static final int content;

  public static final int contentPanel = 2131361987;

  public static final int content_fragment_text = 2131361988;

  /**
   * Set to 2131361989, and content_frame3 follows at 2131361990. The name content_fragment_text
   * sorts ahead of both because 'g' precedes 'm'.
   */
  public static final int content_frame2;

  public static final int content_frame3;

  public static final int content_layout = 2131361991;

  public static final int content_text = 2131361992;

  /**
   * Set to 2131361993 in the static block, between content_text at 2131361992 and coordinator at
   * 2131361994.
   */
  public static final int controls_root;

  public static final int coordinator = 2131361994;

  /**
   * Set to 2131361995, and credit_card_input follows at 2131361996. Both are static-block values
   * between coordinator and custom.
   */
  public static final int credit_card_form;

  public static final int credit_card_input;

  public static final int custom = 2131361997;

  public static final int customPanel = 2131361998;

  public static final int custom_action_left_button = 2131361999;

  public static final int custom_action_right_button = 2131362000;

  public static final int custom_image = 2131362001;

  public static final int customer_id = 2131362002;

  public static final int customer_id_field = 2131362003;

  public static final int customer_name = 2131362004;

  public static final int customer_name_field = 2131362005;

  public static final int cut = 2131362006;

  public static final int dark = 2131362007;

  public static final int date_picker_actions = 2131362008;

  /**
   * Set to 2131362009 in the static block. It falls between date_picker_actions at 2131362008 and
   * decor_content_parent at 2131362010.
   */
  public static final int debug_text_view;

  public static final int decor_content_parent = 2131362010;

  public static final int default_activity_button = 2131362011;

  public static final int design_bottom_sheet = 2131362012;

  public static final int design_menu_item_action_area = 2131362013;

  public static final int design_menu_item_action_area_stub = 2131362014;

  public static final int design_menu_item_text = 2131362015;

  public static final int design_navigation_view = 2131362016;

  public static final int detail = 2131362017;

  public static final int detail_layout = 2131362018;

  /**
   * The seven camel-case dialog names take 2131362019 to 2131362025. Capital letters sort before
   * the underscore (95), so they all come ahead of dialog_body at 2131362026.
   */
  public static final int dialogCancelButton;

  public static final int dialogEnterEditText;

  public static final int dialogEnterTextView;

  public static final int dialogRedeemButton;

  public static final int dialogSubTitleText;

  public static final int dialogText;

  public static final int dialogTitleText;

  /**
   * Set to 2131362026. The inline dialog_body_scroll, dialog_button and dialog_button_group, and
   * dialog_check_box continue at 2131362027 to 2131362030.
   */
  public static final int dialog_body;

  public static final int dialog_body_scroll = 2131362027;

  public static final int dialog_button = 2131362028;

  public static final int dialog_button_group = 2131362029;

  public static final int dialog_check_box = 2131362030;

  /**
   * Set to 2131362031 in the static block. The values 2131362032 and 2131362033 are held by no
   * field, and disableHome resumes at 2131362034.
   */
  public static final int dialog_title;

  public static final int disableHome = 2131362034;

  public static final int display_always = 2131362035;

  public static final int dropdown_menu = 2131362036;

  public static final int due_date = 2131362037;

  public static final int due_date_name = 2131362038;

  public static final int editText1 = 2131362039;

  public static final int editText2 = 2131362040;

  public static final int editText3 = 2131362041;

  public static final int editText4 = 2131362042;

  public static final int editText5 = 2131362043;

  public static final int edit_query = 2131362044;

  /**
   * Set to 2131362045. With email_edit and email_name it fills 2131362045 to 2131362047, and the
   * inline email_sep takes 2131362048.
   */
  public static final int email;

  public static final int email_edit;

  public static final int email_name;

  public static final int email_sep = 2131362048;

  public static final int end = 2131362049;

  public static final int end_padder = 2131362050;

  public static final int enterAlways = 2131362051;

  public static final int enterAlwaysCollapsed = 2131362052;

  public static final int error_frame = 2131362053;

  public static final int error_x = 2131362054;

  public static final int exitUntilCollapsed = 2131362055;

  public static final int exo_ad_overlay = 2131362056;

  public static final int exo_artwork = 2131362057;

  public static final int exo_basic_controls = 2131362058;

  public static final int exo_bottom_bar = 2131362059;

  public static final int exo_buffering = 2131362060;

  public static final int exo_center_view = 2131362061;

  public static final int exo_center_view_background = 2131362062;

  public static final int exo_check = 2131362063;

  public static final int exo_content_frame = 2131362064;

  public static final int exo_controller = 2131362065;

  public static final int exo_controller_placeholder = 2131362066;

  public static final int exo_duration = 2131362067;

  public static final int exo_embedded_transport_controls = 2131362068;

  public static final int exo_error_message = 2131362069;

  public static final int exo_extra_controls = 2131362070;

  public static final int exo_extra_controls_scroll_view = 2131362071;

  public static final int exo_ffwd = 2131362072;

  public static final int exo_ffwd_with_amount = 2131362073;

  public static final int exo_fullscreen = 2131362074;

  public static final int exo_icon = 2131362075;

  public static final int exo_main_text = 2131362076;

  public static final int exo_minimal_controls = 2131362077;

  public static final int exo_next = 2131362078;

  public static final int exo_overflow_hide = 2131362079;

  public static final int exo_overflow_show = 2131362080;

  public static final int exo_overlay = 2131362081;

  public static final int exo_pause = 2131362082;

  public static final int exo_play = 2131362083;

  public static final int exo_play_pause = 2131362084;

  public static final int exo_position = 2131362085;

  public static final int exo_prev = 2131362086;

  public static final int exo_progress = 2131362087;

  public static final int exo_progress_placeholder = 2131362088;

  public static final int exo_repeat_toggle = 2131362089;

  public static final int exo_rew = 2131362090;

  public static final int exo_rew_with_amount = 2131362091;

  public static final int exo_settings = 2131362092;

  public static final int exo_settings_listview = 2131362093;

  public static final int exo_shuffle = 2131362094;

  public static final int exo_shutter = 2131362095;

  public static final int exo_sub_text = 2131362096;

  public static final int exo_subtitle = 2131362097;

  public static final int exo_subtitles = 2131362098;

  public static final int exo_text = 2131362099;

  public static final int exo_time = 2131362100;

  public static final int exo_time_interpunct = 2131362101;

  /**
   * Set to 2131362102 in the static block. It is the only blank final among the names that share
   * its prefix, and exo_vr follows inline at 2131362103.
   */
  public static final int exo_track_selection_view;

  public static final int exo_vr = 2131362103;

  /**
   * Set to 2131362104. The capital 'D' sorts before '_', but this name still follows the exo_
   * names because 'p' sorts after 'o'.
   */
  public static final int expDate;

  public static final int expand_activities_button = 2131362105;

  public static final int expanded_menu = 2131362106;

  public static final int fade = 2131362107;

  public static final int fb_login_icon = 2131362108;

  public static final int fb_login_layout = 2131362109;

  /**
   * Set to 2131362110. feedText at 2131362111 and feedview at 2131362112 follow, since 'T' (84)
   * sorts before 'v' (118).
   */
  public static final int feedImage;

  public static final int feedText;

  public static final int feedview;

  public static final int female_text = 2131362113;

  public static final int fill = 2131362114;

  public static final int fill_horizontal = 2131362115;

  public static final int fill_vertical = 2131362116;

  public static final int filled = 2131362117;

  public static final int first = 2131362118;

  public static final int fit = 2131362119;

  /**
   * Inline 2131362121. The number 2131362120 between fit and this field is held by no field.
   */
  public static final int fixed = 2131362121;

  public static final int fixed_height = 2131362122;

  public static final int fixed_width = 2131362123;

  public static final int floating = 2131362124;

  public static final int forever = 2131362125;

  /**
   * Set to 2131362126 in the static block, just before the inline frame_container at 2131362127.
   */
  public static final int fragment_container;

  public static final int frame_container = 2131362127;

  /**
   * Set to 2131362128. The inline fullscreen_button extends the name and takes 2131362129.
   */
  public static final int fullscreen;

  public static final int fullscreen_button = 2131362129;

  /**
   * Set to 2131362130, and get_redeem_use_Fbutton follows at 2131362131. Both come from the static
   * block.
   */
  public static final int get;

  public static final int get_redeem_use_Fbutton;

  public static final int ghost_view = 2131362132;

  public static final int ghost_view_holder = 2131362133;

  public static final int glide_custom_view_target_tag = 2131362134;

  public static final int gone = 2131362135;

  public static final int greeting = 2131362136;

  /**
   * Set to 2131362137. 'R' sorts before 'v', so gridview follows at 2131362138.
   */
  public static final int gridRecyclerView;

  public static final int gridview;

  public static final int group_divider = 2131362139;

  /**
   * Inline 2131362141. The number 2131362140, between group_divider and this field, belongs to no
   * field.
   */
  public static final int header_item_id = 2131362141;

  public static final int header_layout = 2131362142;

  public static final int header_title = 2131362143;

  public static final int height_sep = 2131362144;

  /**
   * Inline 2131362146. The number 2131362145, after height_sep at 2131362144, is held by no field.
   */
  public static final int home = 2131362146;

  public static final int homeAsUp = 2131362147;

  /**
   * Set to 2131362148 in the static block, between homeAsUp at 2131362147 and hybrid at
   * 2131362149.
   */
  public static final int hscroll_tab_host;

  public static final int hybrid = 2131362149;

  /**
   * Set to 2131362150 in the static block, ahead of the inline icon_group and icon_only at
   * 2131362151 and 2131362152.
   */
  public static final int icon;

  public static final int icon_group = 2131362151;

  public static final int icon_only = 2131362152;

  public static final int iconics_tag_id = 2131362153;

  public static final int ifRoom = 2131362154;

  /**
   * Set to 2131362155, and imageView follows at 2131362156. The inline imageView2 at 2131362157
   * sorts after both because of the trailing digit.
   */
  public static final int image;

  public static final int imageView;

  public static final int imageView2 = 2131362157;

  /**
   * Set to 2131362158. It follows imageView2 because '2' (50) sorts before '_' (95), and
   * img_pager_item then takes 2131362159.
   */
  public static final int imageView_close_button;

  public static final int img_pager_item;

  public static final int info = 2131362160;

  public static final int inline = 2131362161;

  public static final int intro_button;

  public static final int invisible = 2131362163;

  public static final int italic = 2131362164;

  /**
   * Set to 2131362165. The capital 'P' sorts before '_', so it precedes item_expire_date at
   * 2131362166.
   */
  public static final int itemPrice;

  public static final int item_expire_date = 2131362166;

  public static final int item_expire_left = 2131362167;

  /**
   * Set to 2131362168, and item_textView follows at 2131362169. Both are static-block values.
   */
  public static final int item_img;

  public static final int item_textView;

  public static final int item_touch_helper_previous_elevation = 2131362170;

  public static final int labeled = 2131362171;

  public static final int large = 2131362172;

  public static final int largeLabel = 2131362173;

  /**
   * Set to 2131362174, and leftButton follows at 2131362175. Both sit after largeLabel at
   * 2131362173.
   */
  public static final int left;

  public static final int leftButton;

  public static final int level = 2131362176;

  public static final int level_indicator = 2131362177;

  public static final int libraryBottomContainer = 2131362178;

  public static final int libraryBottomDivider = 2131362179;

  public static final int libraryCreator = 2131362180;

  public static final int libraryDescription = 2131362181;

  public static final int libraryDescriptionDivider = 2131362182;

  public static final int libraryLicense = 2131362183;

  public static final int libraryName = 2131362184;

  public static final int libraryVersion = 2131362185;

  public static final int library_item_id = 2131362186;

  public static final int light = 2131362187;

  /**
   * Set to 2131362188 in the static block. The inline line1 and line3 take 2131362189 and
   * 2131362190.
   */
  public static final int line;

  public static final int line1 = 2131362189;

  public static final int line3 = 2131362190;

  public static final int linearlayout_sendF = 2131362191;

  public static final int listMode = 2131362192;

  public static final int list_item = 2131362193;

  /**
   * Set to 2131362194, and listview follows at 2131362195. The underscore sorts before 'v'.
   */
  public static final int list_view;

  public static final int listview;

  public static final int loading = 2131362196;

  /**
   * Five login names span 2131362197 to 2131362201. Four come from the static block, and
   * login_button at 2131362200 is inline.
   */
  public static final int login;

  public static final int loginEdit;

  /**
   * Set to 2131362199. The capital 'S' sorts before 'b', so it precedes the inline login_button at
   * 2131362200.
   */
  public static final int login_SubmitButton;

  public static final int login_button = 2131362200;

  public static final int login_forget_pw;

  public static final int login_image = 2131362202;

  public static final int logout_button = 2131362203;

  /**
   * Set to 2131362204 in the static block. The capital 'P' sorts before 'a', so it comes ahead of
   * major_framelayout at 2131362205.
   */
  public static final int mPullRefreshView;

  public static final int major_framelayout = 2131362205;

  public static final int male_text = 2131362206;

  /**
   * Set to 2131362207, between male_text at 2131362206 and mask_left at 2131362208.
   */
  public static final int map;

  public static final int mask_left = 2131362208;

  public static final int mask_right = 2131362209;

  public static final int masked = 2131362210;

  public static final int material_drawer_account_header = 2131362211;

  public static final int material_drawer_account_header_background = 2131362212;

  public static final int material_drawer_account_header_current = 2131362213;

  public static final int material_drawer_account_header_email = 2131362214;

  public static final int material_drawer_account_header_name = 2131362215;

  public static final int material_drawer_account_header_small_first = 2131362216;

  public static final int material_drawer_account_header_small_second = 2131362217;

  public static final int material_drawer_account_header_small_third = 2131362218;

  public static final int material_drawer_account_header_text_section = 2131362219;

  public static final int material_drawer_account_header_text_switcher = 2131362220;

  public static final int material_drawer_animation = 2131362221;

  public static final int material_drawer_arrow = 2131362222;

  public static final int material_drawer_arrow_container = 2131362223;

  public static final int material_drawer_badge = 2131362224;

  public static final int material_drawer_badge_container = 2131362225;

  public static final int material_drawer_description = 2131362226;

  public static final int material_drawer_divider = 2131362227;

  public static final int material_drawer_email = 2131362228;

  public static final int material_drawer_icon = 2131362229;

  public static final int material_drawer_inner_shadow = 2131362230;

  public static final int material_drawer_item_centered_primary = 2131362231;

  public static final int material_drawer_item_container = 2131362232;

  public static final int material_drawer_item_custom_url_item = 2131362233;

  public static final int material_drawer_item_divider = 2131362234;

  public static final int material_drawer_item_expandable = 2131362235;

  public static final int material_drawer_item_expandable_badge = 2131362236;

  public static final int material_drawer_item_icon_only = 2131362237;

  public static final int material_drawer_item_mini = 2131362238;

  public static final int material_drawer_item_mini_profile = 2131362239;

  public static final int material_drawer_item_overflow_menu = 2131362240;

  public static final int material_drawer_item_primary = 2131362241;

  public static final int material_drawer_item_primary_switch = 2131362242;

  public static final int material_drawer_item_primary_toggle = 2131362243;

  public static final int material_drawer_item_profile = 2131362244;

  public static final int material_drawer_item_profile_setting = 2131362245;

  public static final int material_drawer_item_secondary = 2131362246;

  public static final int material_drawer_item_secondary_switch = 2131362247;

  public static final int material_drawer_item_secondary_toggle = 2131362248;

  public static final int material_drawer_item_section = 2131362249;

  public static final int material_drawer_layout = 2131362250;

  public static final int material_drawer_menu_default_group = 2131362251;

  public static final int material_drawer_name = 2131362252;

  public static final int material_drawer_profileIcon = 2131362253;

  public static final int material_drawer_profile_header = 2131362254;

  public static final int material_drawer_profile_item_divider = 2131362255;

  public static final int material_drawer_recycler_view = 2131362256;

  public static final int material_drawer_slider_layout = 2131362257;

  public static final int material_drawer_sticky_footer = 2131362258;

  public static final int material_drawer_sticky_header = 2131362259;

  public static final int material_drawer_switch = 2131362260;

  public static final int material_drawer_toggle = 2131362261;

  public static final int materialize_root = 2131362262;

  public static final int media_actions = 2131362263;

  /**
   * The five menu names run from 2131362264 to 2131362268 in the static block. The camel-case
   * names come first, then menu_text, menu_title and menu_title_custom.
   */
  public static final int menuListView;

  public static final int menuTitle;

  public static final int menu_text;

  public static final int menu_title;

  public static final int menu_title_custom;

  public static final int message = 2131362269;

  public static final int messenger_send_button = 2131362270;

  public static final int middle = 2131362271;

  public static final int mini = 2131362272;

  /**
   * Set to 2131362273 in the static block, between mini at 2131362272 and month_grid at
   * 2131362274.
   */
  public static final int minus_button;

  public static final int month_grid = 2131362274;

  public static final int month_navigation_bar = 2131362275;

  public static final int month_navigation_fragment_toggle = 2131362276;

  public static final int month_navigation_next = 2131362277;

  public static final int month_navigation_previous = 2131362278;

  public static final int month_title = 2131362279;

  /**
   * Set to 2131362280 in the static block, between month_title at 2131362279 and the mtrl_ names
   * starting at 2131362281.
   */
  public static final int moreButton;

  public static final int mtrl_calendar_day_selector_frame = 2131362281;

  public static final int mtrl_calendar_days_of_week = 2131362282;

  public static final int mtrl_calendar_frame = 2131362283;

  public static final int mtrl_calendar_main_pane = 2131362284;

  public static final int mtrl_calendar_months = 2131362285;

  public static final int mtrl_calendar_selection_frame = 2131362286;

  public static final int mtrl_calendar_text_input_frame = 2131362287;

  public static final int mtrl_calendar_year_selector_frame = 2131362288;

  public static final int mtrl_card_checked_layer_id = 2131362289;

  public static final int mtrl_child_content_container = 2131362290;

  public static final int mtrl_internal_children_alpha_tag = 2131362291;

  public static final int mtrl_picker_fullscreen = 2131362292;

  public static final int mtrl_picker_header = 2131362293;

  public static final int mtrl_picker_header_selection_text = 2131362294;

  public static final int mtrl_picker_header_title_and_selection = 2131362295;

  public static final int mtrl_picker_header_toggle = 2131362296;

  public static final int mtrl_picker_text_input_date = 2131362297;

  public static final int mtrl_picker_text_input_range_end = 2131362298;

  public static final int mtrl_picker_text_input_range_start = 2131362299;

  public static final int mtrl_picker_title_text = 2131362300;

  public static final int multiply = 2131362301;

  /**
   * Set to 2131362302 in the static block, just above navigation_header_container at 2131362303.
   */
  public static final int my_toolbar;

  public static final int navigation_header_container = 2131362303;

  public static final int negativeButton = 2131362304;

  public static final int never = 2131362305;

  public static final int never_display = 2131362306;

  /**
   * Set to 2131362307. The number 2131362308 is held by no field, and none resumes at 2131362309.
   */
  public static final int newsRecycleView;

  public static final int none = 2131362309;

  public static final int normal = 2131362310;

  public static final int notification_background = 2131362311;

  public static final int notification_main_column = 2131362312;

  public static final int notification_main_column_container = 2131362313;

  public static final int off = 2131362314;

  /**
   * Set to 2131362315 in the static block. The number 2131362317, between on and open_graph, is
   * held by no field.
   */
  public static final int offerStatus;

  public static final int on = 2131362316;

  public static final int open_graph = 2131362318;

  public static final int order_detail = 2131362319;

  public static final int order_image = 2131362320;

  public static final int order_name = 2131362321;

  public static final int order_number = 2131362322;

  public static final int order_number_name = 2131362323;

  public static final int order_thumb = 2131362324;

  public static final int outline = 2131362325;

  public static final int packed = 2131362326;

  public static final int page = 2131362327;

  /**
   * Set to 2131362328. pager_introduction and pager_layer follow at 2131362329 and 2131362330.
   */
  public static final int pager;

  public static final int pager_introduction;

  public static final int pager_layer;

  public static final int pane = 2131362331;

  public static final int panel = 2131362332;

  public static final int parallax = 2131362333;

  public static final int parent = 2131362334;

  public static final int parentPanel = 2131362335;

  public static final int parent_matrix = 2131362336;

  /**
   * Set to 2131362337, and passwordEdit follows at 2131362338. The inline password_toggle takes
   * 2131362339, since 'E' sorts before '_'.
   */
  public static final int password;

  public static final int passwordEdit;

  public static final int password_toggle = 2131362339;

  /**
   * The five payer_ names take the static-block run 2131362340 to 2131362344.
   */
  public static final int payer_credit_card;

  public static final int payer_credit_card_field;

  public static final int payer_info;

  public static final int payer_personal_field;

  public static final int payer_personal_info;

  /**
   * Set to 2131362345. The inline payment_creditCard and payment_indicator take 2131362346 and
   * 2131362347, and payment_method resumes the static-block values at 2131362348.
   */
  public static final int payment;

  public static final int payment_creditCard = 2131362346;

  public static final int payment_indicator = 2131362347;

  public static final int payment_method;

  public static final int payment_method_field;

  public static final int payment_method_text;

  public static final int payment_product = 2131362351;

  /**
   * Set to 2131362352, and payment_product_unit_modify follows at 2131362353.
   */
  public static final int payment_product_unit_detail;

  public static final int payment_product_unit_modify;

  public static final int paymentlayout = 2131362354;

  /**
   * Inline 2131362356. The number 2131362355, after paymentlayout, is held by no field.
   */
  public static final int percent = 2131362356;

  /**
   * The eight personal and pesonal names take 2131362357 to 2131362364 in the static block. The
   * names are used as spelled, and pesonal_preview sorts last because 's' follows 'r'.
   */
  public static final int personal_address_field;

  public static final int personal_email_field;

  public static final int personal_info;

  public static final int personal_info_name;

  public static final int personal_linear;

  public static final int personal_name_field;

  public static final int personal_num_field;

  public static final int pesonal_preview;

  public static final int pin = 2131362365;

  public static final int play_button = 2131362366;

  public static final int play_img;

  public static final int player_view;

  public static final int positiveButton;

  /**
   * Set to 2131362370, and productName follows at 2131362371. The underscore sorts after capitals,
   * so product_fragment comes later at 2131362372.
   */
  public static final int productContent;

  public static final int productName;

  public static final int product_fragment = 2131362372;

  public static final int product_name;

  public static final int product_quantity;

  public static final int product_quantity_text = 2131362375;

  public static final int product_thumb;

  public static final int productsellPriceDollar = 2131362377;

  /**
   * Set to 2131362378. It follows productsellPriceDollar at 2131362377 because 'P' sorts before
   * 'i'.
   */
  public static final int productsellingPrice;

  public static final int profile_barcode = 2131362379;

  public static final int profile_block = 2131362380;

  public static final int profile_id = 2131362381;

  public static final int profile_image = 2131362382;

  public static final int profile_image_layout = 2131362383;

  public static final int profile_name = 2131362384;

  public static final int profile_option_layout = 2131362385;

  public static final int progress = 2131362386;

  public static final int progressBar1 = 2131362387;

  public static final int progressWheel = 2131362388;

  public static final int progress_bar = 2131362389;

  public static final int progress_circular = 2131362390;

  public static final int progress_dialog = 2131362391;

  public static final int progress_horizontal = 2131362392;

  public static final int purchase_icon = 2131362393;

  public static final int purchase_record = 2131362394;

  public static final int purchase_text = 2131362395;

  /**
   * The four q names take 2131362396 to 2131362399. The two Remain names come first because 'R'
   * sorts before 'U'.
   */
  public static final int qRemainNum;

  public static final int qRemainText;

  public static final int qUseNum;

  public static final int qUseText;

  public static final int qrView = 2131362400;

  public static final int qr_text = 2131362401;

  public static final int qr_view_finder = 2131362402;

  public static final int radio = 2131362403;

  /**
   * Set to 2131362404, and recycler_view follows at 2131362405. The inline registerButton takes
   * 2131362406.
   */
  public static final int recordImage;

  public static final int recycler_view;

  public static final int registerButton = 2131362406;

  public static final int relativeLayout2 = 2131362407;

  public static final int relativeLayout3 = 2131362408;

  public static final int relativeLayout4 = 2131362409;

  public static final int resume_word = 2131362410;

  public static final int right = 2131362411;

  /**
   * Set to 2131362412. The capital 'B' sorts before '_', so it precedes right_arrow at 2131362413.
   */
  public static final int rightButton;

  public static final int right_arrow = 2131362413;

  public static final int right_arrow1 = 2131362414;

  public static final int right_arrow2 = 2131362415;

  public static final int right_arrow3 = 2131362416;

  public static final int right_arrow4 = 2131362417;

  public static final int right_arrow5 = 2131362418;

  public static final int right_arrow6 = 2131362419;

  public static final int right_icon = 2131362420;

  public static final int right_side = 2131362421;

  public static final int rightgrey = 2131362422;

  public static final int rippleForegroundListenerView = 2131362423;

  public static final int root = 2131362424;

  /**
   * Set to 2131362425 in the static block, between root at 2131362424 and rounded at 2131362426.
   */
  public static final int rootView;

  public static final int rounded = 2131362426;

  public static final int row_body = 2131362427;

  /**
   * row_ names span 2131362428 to 2131362435. All of them come from the static block except the
   * inline row_index_key at 2131362430.
   */
  public static final int row_count;

  public static final int row_icon;

  public static final int row_index_key = 2131362430;

  public static final int row_manager;

  public static final int row_mode;

  public static final int row_title;

  public static final int row_title1;

  public static final int row_title2;

  public static final int satellite = 2131362436;

  public static final int save_non_transition_alpha = 2131362437;

  public static final int save_overlay_view = 2131362438;

  public static final int scale = 2131362439;

  public static final int screen = 2131362440;

  public static final int scroll = 2131362441;

  public static final int scrollIndicatorDown = 2131362442;

  public static final int scrollIndicatorUp = 2131362443;

  public static final int scrollView = 2131362444;

  /**
   * Set to 2131362445, between scrollView at 2131362444 and scrollable at 2131362446, since the
   * digit sorts before 'a'.
   */
  public static final int scrollView1;

  public static final int scrollable = 2131362446;

  public static final int search_badge = 2131362447;

  public static final int search_bar = 2131362448;

  public static final int search_button = 2131362449;

  public static final int search_close_btn = 2131362450;

  public static final int search_edit_frame = 2131362451;

  public static final int search_go_btn = 2131362452;

  public static final int search_mag_icon = 2131362453;

  public static final int search_plate = 2131362454;

  public static final int search_src_text = 2131362455;

  public static final int search_voice_btn = 2131362456;

  public static final int second = 2131362457;

  public static final int seek_bar = 2131362458;

  public static final int select_dialog_listview = 2131362459;

  /**
   * Set to 2131362460 in the static block, between select_dialog_listview and selected.
   */
  public static final int select_tracks_button;

  public static final int selected = 2131362461;

  public static final int separate1 = 2131362462;

  public static final int separate2 = 2131362463;

  public static final int separator = 2131362464;

  /**
   * Set to 2131362465. The name is used exactly as written, and it sorts after separator because
   * 'e' follows 'a' in the second letter.
   */
  public static final int seperator;

  public static final int serive_plan_name = 2131362466;

  public static final int service_image = 2131362467;

  public static final int shadow = 2131362468;

  public static final int shop_name = 2131362469;

  public static final int shop_name_field = 2131362470;

  public static final int shortcut = 2131362471;

  public static final int showCustom = 2131362472;

  public static final int showHome = 2131362473;

  public static final int showTitle = 2131362474;

  /**
   * Inline 2131362476. The number 2131362475, after showTitle, is held by no field.
   */
  public static final int slide = 2131362476;

  /**
   * Set to 2131362477 in the static block, just before small at 2131362478.
   */
  public static final int sliding_tabs;

  public static final int small = 2131362478;

  public static final int smallLabel = 2131362479;

  public static final int snackbar_action = 2131362480;

  public static final int snackbar_text = 2131362481;

  public static final int snap = 2131362482;

  /**
   * Inline 2131362484. The number 2131362483, after snap, is held by no field.
   */
  public static final int spacer = 2131362484;

  public static final int spherical_gl_surface_view = 2131362485;

  /**
   * Set to 2131362486, and splashscreen follows at 2131362487. The capital 'S' sorts before 's'.
   */
  public static final int splashSubmitButton;

  public static final int splashscreen;

  public static final int split_action_bar = 2131362488;

  public static final int spread = 2131362489;

  public static final int spread_inside = 2131362490;

  public static final int src_atop = 2131362491;

  public static final int src_in = 2131362492;

  public static final int src_over = 2131362493;

  /**
   * The three staff_ names take 2131362494 to 2131362496 in the static block.
   */
  public static final int staff_image;

  public static final int staff_name;

  public static final int staff_position;

  public static final int standard = 2131362497;

  public static final int start = 2131362498;

  public static final int status_bar_latest_event_content = 2131362499;

  public static final int stretch = 2131362500;

  /**
   * subTotal, subTotalLayout, subTotal_currency and subTotal_price take 2131362501 to 2131362504,
   * with 'L' sorting before '_'.
   */
  public static final int subTotal;

  public static final int subTotalLayout;

  public static final int subTotal_currency;

  public static final int subTotal_price;

  public static final int submenuarrow = 2131362505;

  /**
   * Set to 2131362506, and submit_button, a separate field, takes 2131362508 after the inline
   * submit_area at 2131362507.
   */
  public static final int submitButton;

  public static final int submit_area = 2131362507;

  public static final int submit_button;

  public static final int success_frame = 2131362509;

  public static final int success_tick = 2131362510;

  public static final int surface_view = 2131362511;

  public static final int swipe_container = 2131362512;

  public static final int switch1;

  public static final int tabMode = 2131362514;

  public static final int tab_LinearLayout = 2131362515;

  /**
   * Set to 2131362516 in the static block, ahead of the inline tag_accessibility_ names at
   * 2131362517 onward.
   */
  public static final int tag;

  public static final int tag_accessibility_actions = 2131362517;

  public static final int tag_accessibility_clickable_spans = 2131362518;

  public static final int tag_accessibility_heading = 2131362519;

  public static final int tag_accessibility_pane_title = 2131362520;

  public static final int tag_screen_reader_focusable = 2131362521;

  public static final int tag_transition_group = 2131362522;

  public static final int tag_unhandled_key_event_manager = 2131362523;

  public static final int tag_unhandled_key_listeners = 2131362524;

  /**
   * Set to 2131362525. talkProgressBar and terms follow at 2131362526 and 2131362527.
   */
  public static final int talk;

  public static final int talkProgressBar;

  public static final int terms;

  public static final int terms_and_condition = 2131362528;

  public static final int terms_and_condition_button = 2131362529;

  public static final int terms_block = 2131362530;

  public static final int terms_icon = 2131362531;

  public static final int terms_text = 2131362532;

  public static final int terrain = 2131362533;

  public static final int test_checkbox_android_button_tint = 2131362534;

  public static final int test_checkbox_app_button_tint = 2131362535;

  public static final int text = 2131362536;

  public static final int text2 = 2131362537;

  /**
   * Set to 2131362538. The number 2131362539 is held by no field, and textSpacerNoButtons follows
   * at 2131362540.
   */
  public static final int textBody;

  public static final int textSpacerNoButtons = 2131362540;

  public static final int textSpacerNoTitle = 2131362541;

  /**
   * Inline 2131362543. The number 2131362542, after textSpacerNoTitle, is held by no field, and
   * textView1 follows at 2131362544.
   */
  public static final int textView = 2131362543;

  public static final int textView1;

  public static final int textView2 = 2131362545;

  public static final int textView3 = 2131362546;

  public static final int textView4 = 2131362547;

  public static final int textView6 = 2131362548;

  /**
   * Set to 2131362549, and textViewsplash follows at 2131362550. Capital 'O' sorts before 's'.
   */
  public static final int textViewOH;

  public static final int textViewsplash;

  public static final int text_helper = 2131362551;

  public static final int text_input_end_icon = 2131362552;

  public static final int text_input_start_icon = 2131362553;

  public static final int textinput_counter = 2131362554;

  public static final int textinput_error = 2131362555;

  public static final int textinput_helper_text = 2131362556;

  public static final int textinput_placeholder = 2131362557;

  public static final int textinput_prefix_text = 2131362558;

  public static final int textinput_suffix_text = 2131362559;

  public static final int texture_view = 2131362560;

  public static final int time = 2131362561;

  /**
   * Set to 2131362562 in the static block, ahead of titleDividerNoCustom at 2131362563.
   */
  public static final int title;

  public static final int titleDividerNoCustom = 2131362563;

  public static final int titleWithPagerControlBlock = 2131362564;

  public static final int title_template = 2131362565;

  public static final int title_text = 2131362566;

  /**
   * Set to 2131362567, and toolbar_title follows at 2131362568.
   */
  public static final int toolbar;

  public static final int toolbar_title;

  public static final int top = 2131362569;

  public static final int topPanel = 2131362570;

  /**
   * The three total_amount names take 2131362571 to 2131362573 in the static block.
   */
  public static final int total_amount;

  public static final int total_amount_currency;

  public static final int total_amount_price;

  public static final int total_class = 2131362574;

  public static final int total_class_name = 2131362575;

  public static final int touch_outside = 2131362576;

  /**
   * The four track_selection_dialog_ names take 2131362577 to 2131362580 in the static block.
   */
  public static final int track_selection_dialog_cancel_button;

  public static final int track_selection_dialog_ok_button;

  public static final int track_selection_dialog_tab_layout;

  public static final int track_selection_dialog_view_pager;

  public static final int transaction_back_button = 2131362581;

  public static final int transaction_confirm_button = 2131362582;

  public static final int transaction_create_new_button = 2131362583;

  public static final int transaction_date = 2131362584;

  public static final int transaction_date_field = 2131362585;

  public static final int transaction_divider = 2131362586;

  public static final int transaction_divider0 = 2131362587;

  public static final int transaction_divider2 = 2131362588;

  public static final int transaction_show_history_button = 2131362589;

  /**
   * The name is used as spelled. It sorts after every transaction_ name because 'c' follows 'a' at
   * that position.
   */
  public static final int transcation_amount = 2131362590;

  public static final int transcation_amount_field = 2131362591;

  public static final int transcation_amount_unit = 2131362592;

  public static final int transition_current_scene = 2131362593;

  public static final int transition_layout_save = 2131362594;

  public static final int transition_position = 2131362595;

  public static final int transition_scene_layoutid_cache = 2131362596;

  public static final int transition_transform = 2131362597;

  /**
   * The four transport names take 2131362598 to 2131362601 in the static block.
   */
  public static final int transport;

  public static final int transport_currency;

  public static final int transport_layout;

  public static final int transport_price;

  public static final int unchecked = 2131362602;

  public static final int uniform = 2131362603;

  /**
   * Set to 2131362604, and unit_price follows at 2131362605.
   */
  public static final int unit_prefix;

  public static final int unit_price;

  public static final int unknown = 2131362606;

  public static final int unlabeled = 2131362607;

  public static final int up = 2131362608;

  public static final int useLogo = 2131362609;

  public static final int used_class = 2131362610;

  public static final int used_class_name = 2131362611;

  public static final int user_birth = 2131362612;

  public static final int user_birth_edit = 2131362613;

  public static final int user_birth_text = 2131362614;

  public static final int user_email = 2131362615;

  public static final int user_email_edit = 2131362616;

  public static final int user_email_text = 2131362617;

  public static final int user_gender = 2131362618;

  public static final int user_gender_text = 2131362619;

  public static final int user_height = 2131362620;

  public static final int user_height_edit = 2131362621;

  public static final int user_height_text = 2131362622;

  public static final int user_height_unit = 2131362623;

  public static final int user_name = 2131362624;

  public static final int user_name_edit = 2131362625;

  public static final int user_name_text = 2131362626;

  public static final int user_weight = 2131362627;

  public static final int user_weight_edit = 2131362628;

  public static final int user_weight_text = 2131362629;

  public static final int user_weight_unit = 2131362630;

  /**
   * Set to 2131362631 in the static block, between user_weight_unit and vertical_sep.
   */
  public static final int version_code;

  public static final int vertical_sep = 2131362632;

  /**
   * Set to 2131362633. The inline videoImageLivePlay at 2131362634 extends the name and comes
   * right after it.
   */
  public static final int videoImage;

  public static final int videoImageLivePlay = 2131362634;

  public static final int video_current_time = 2131362635;

  public static final int video_decoder_gl_surface_view = 2131362636;

  public static final int video_duration = 2131362637;

  /**
   * Set to 2131362638, and video_view takes 2131362640 after the inline video_title at 2131362639.
   */
  public static final int video_frame_layout;

  public static final int video_title = 2131362639;

  public static final int video_view;

  public static final int view1 = 2131362641;

  /**
   * Set to 2131362642, and viewpager takes 2131362645. Capital 'P' sorts before 'p'.
   */
  public static final int viewPagerCountDots;

  public static final int viewPagerIndicator = 2131362643;

  public static final int view_offset_helper = 2131362644;

  public static final int viewpager;

  public static final int visible = 2131362646;

  public static final int warning_frame = 2131362647;

  /**
   * Set to 2131362648. webview_frame and webview_popup follow at 2131362649 and 2131362650.
   */
  public static final int webview;

  public static final int webview_frame;

  public static final int webview_popup;

  public static final int weight_sep = 2131362651;

  public static final int when_playing = 2131362652;

  public static final int wide = 2131362653;

  public static final int withText = 2131362654;

  public static final int withinBounds = 2131362655;

  public static final int wrap = 2131362656;

  public static final int wrap_content = 2131362657;

  public static final int x = 2131362658;

  public static final int y = 2131362659;

  public static final int youtube_button = 2131362660;

  /**
   * Set to 2131362661 in the static block. It fills the slot between the two inline values
   * 2131362660 and 2131362662 declared around it.
   */
  public static final int youtube_player_view;

  public static final int z = 2131362662;

  /**
   * The highest value, 2131362663. The table spans 871 numbers from 2131361793, including the ones
   * no field holds.
   */
  public static final int zoom = 2131362663;

  static {
    // Runs once, when the class is first initialized, and gives each blank final declared above
    // its only value. Java rejects the class if any blank final is left unassigned or is assigned
    // twice, so every field added without an initializer needs a line here. The assignments follow
    // the declaration order, so values keep rising.
    BodyText = 2131361795;
    CouponText = 2131361797;
    EditText = 2131361798;
    Image = 2131361800;
    Language = 2131361801;
    LinearLayout = 2131361802;
    LinearLayout1 = 2131361803;
    LinearLayoutMain = 2131361804;
    LoadingDots1 = 2131361805;
    Payer_detail_text = 2131361807;
    PercentRelativeLayout = 2131361808;
    ProductMarkPrice = 2131361809;
    ProductName = 2131361810;
    ProductSellingPrice = 2131361811;
    RecycleList = 2131361812;
    RelativeLayout1 = 2131361813;
    RelativeLayoutdark = 2131361817;
    TextView02 = 2131361823;
    TextView03 = 2131361824;
    TimeText = 2131361825;
    TitleText = 2131361826;
    VideoViewfull = 2131361827;
    // The jump from 2131361827 to 2131361896 covers the inline fields between VideoViewfull and
    // add_button, which need no line in this block.
    add_button = 2131361896;
    address = 2131361897;
    address_1 = 2131361898;
    address_2 = 2131361899;
    address_field = 2131361900;
    address_name = 2131361901;
    backToTop = 2131361910;
    body = 2131361915;
    bottom_fragment_container = 2131361917;
    buttonShadow = 2131361927;
    buyButton = 2131361928;
    cancel_button = 2131361933;
    card_cvv_field = 2131361936;
    card_exp_month = 2131361938;
    card_exp_year = 2131361939;
    card_holder_name_edit = 2131361940;
    card_holder_surname_edit = 2131361941;
    card_phone_field = 2131361942;
    card_phone_number = 2131361943;
    card_phone_number_edit = 2131361944;
    card_phone_number_name = 2131361945;
    content = 2131361986;
    content_frame2 = 2131361989;
    content_frame3 = 2131361990;
    controls_root = 2131361993;
    credit_card_form = 2131361995;
    credit_card_input = 2131361996;
    debug_text_view = 2131362009;
    dialogCancelButton = 2131362019;
    dialogEnterEditText = 2131362020;
    dialogEnterTextView = 2131362021;
    dialogRedeemButton = 2131362022;
    dialogSubTitleText = 2131362023;
    dialogText = 2131362024;
    dialogTitleText = 2131362025;
    dialog_body = 2131362026;
    dialog_title = 2131362031;
    email = 2131362045;
    email_edit = 2131362046;
    email_name = 2131362047;
    exo_track_selection_view = 2131362102;
    expDate = 2131362104;
    feedImage = 2131362110;
    feedText = 2131362111;
    feedview = 2131362112;
    fragment_container = 2131362126;
    fullscreen = 2131362128;
    get = 2131362130;
    get_redeem_use_Fbutton = 2131362131;
    gridRecyclerView = 2131362137;
    gridview = 2131362138;
    hscroll_tab_host = 2131362148;
    icon = 2131362150;
    image = 2131362155;
    imageView = 2131362156;
    imageView_close_button = 2131362158;
    img_pager_item = 2131362159;
    intro_button = 2131362162;
    itemPrice = 2131362165;
    item_img = 2131362168;
    item_textView = 2131362169;
    left = 2131362174;
    leftButton = 2131362175;
    line = 2131362188;
    list_view = 2131362194;
    listview = 2131362195;
    login = 2131362197;
    loginEdit = 2131362198;
    login_SubmitButton = 2131362199;
    login_forget_pw = 2131362201;
    // Matches the field declared with a capital P near the middle of the list. Its value
    // 2131362204 keeps the rising order because capitals sort before the lower-case letters that
    // follow in the other m names.
    mPullRefreshView = 2131362204;
    map = 2131362207;
    menuListView = 2131362264;
    menuTitle = 2131362265;
    menu_text = 2131362266;
    menu_title = 2131362267;
    menu_title_custom = 2131362268;
    minus_button = 2131362273;
    moreButton = 2131362280;
    my_toolbar = 2131362302;
    newsRecycleView = 2131362307;
    offerStatus = 2131362315;
    pager = 2131362328;
    pager_introduction = 2131362329;
    pager_layer = 2131362330;
    password = 2131362337;
    passwordEdit = 2131362338;
    payer_credit_card = 2131362340;
    payer_credit_card_field = 2131362341;
    payer_info = 2131362342;
    payer_personal_field = 2131362343;
    payer_personal_info = 2131362344;
    payment = 2131362345;
    payment_method = 2131362348;
    payment_method_field = 2131362349;
    payment_method_text = 2131362350;
    payment_product_unit_detail = 2131362352;
    payment_product_unit_modify = 2131362353;
    personal_address_field = 2131362357;
    personal_email_field = 2131362358;
    personal_info = 2131362359;
    personal_info_name = 2131362360;
    personal_linear = 2131362361;
    personal_name_field = 2131362362;
    personal_num_field = 2131362363;
    pesonal_preview = 2131362364;
    play_img = 2131362367;
    player_view = 2131362368;
    positiveButton = 2131362369;
    productContent = 2131362370;
    productName = 2131362371;
    product_name = 2131362373;
    product_quantity = 2131362374;
    product_thumb = 2131362376;
    productsellingPrice = 2131362378;
    // The q names in lower case with a capital in second place sort between purchase_text at
    // 2131362395 and qrView at 2131362400.
    qRemainNum = 2131362396;
    qRemainText = 2131362397;
    qUseNum = 2131362398;
    qUseText = 2131362399;
    recordImage = 2131362404;
    recycler_view = 2131362405;
    rightButton = 2131362412;
    rootView = 2131362425;
    row_count = 2131362428;
    row_icon = 2131362429;
    row_manager = 2131362431;
    row_mode = 2131362432;
    row_title = 2131362433;
    row_title1 = 2131362434;
    row_title2 = 2131362435;
    scrollView1 = 2131362445;
    select_tracks_button = 2131362460;
    seperator = 2131362465;
    sliding_tabs = 2131362477;
    splashSubmitButton = 2131362486;
    splashscreen = 2131362487;
    staff_image = 2131362494;
    staff_name = 2131362495;
    staff_position = 2131362496;
    subTotal = 2131362501;
    subTotalLayout = 2131362502;
    subTotal_currency = 2131362503;
    subTotal_price = 2131362504;
    submitButton = 2131362506;
    submit_button = 2131362508;
    switch1 = 2131362513;
    tag = 2131362516;
    talk = 2131362525;
    talkProgressBar = 2131362526;
    terms = 2131362527;
    textBody = 2131362538;
    textView1 = 2131362544;
    textViewOH = 2131362549;
    textViewsplash = 2131362550;
    // title gets 2131362562 here. Any code that reads it from another class runs this block first,
    // because the field is not a compile-time constant.
    title = 2131362562;
    toolbar = 2131362567;
    toolbar_title = 2131362568;
    total_amount = 2131362571;
    total_amount_currency = 2131362572;
    total_amount_price = 2131362573;
    track_selection_dialog_cancel_button = 2131362577;
    track_selection_dialog_ok_button = 2131362578;
    track_selection_dialog_tab_layout = 2131362579;
    track_selection_dialog_view_pager = 2131362580;
    transport = 2131362598;
    transport_currency = 2131362599;
    transport_layout = 2131362600;
    transport_price = 2131362601;
    unit_prefix = 2131362604;
    unit_price = 2131362605;
    version_code = 2131362631;
    videoImage = 2131362633;
    video_frame_layout = 2131362638;
    video_view = 2131362640;
    viewPagerCountDots = 2131362642;
    viewpager = 2131362645;
    webview = 2131362648;
    webview_frame = 2131362649;
    webview_popup = 2131362650;
    // The last assignment, 2131362661. After this line, every blank final declared above has its
    // value.
    youtube_player_view = 2131362661;
  }
}
