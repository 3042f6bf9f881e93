package com.tallatra.skycastle;

public final class R {
  private R() {}

  public static final class attr {
    public static final int clearButtonDrawable = 2130772148;

    public static final int clearButtonMode = 2130772149;

    public static final int clearButtonPadding = 2130772150;

    public static final int focusWithKeyboard = 2130772428;

    public static final int hint = 2130772460;

    public static final int module_hint = 2130772707;

    public static final int module_icon = 2130772708;

    public static final int module_isRouter = 2130772709;

    public static final int module_name = 2130772710;

    public static final int protocol_title = 2130772839;

    public static final int textAppearanceBold = 2130772998;

    public static final int tips = 2130773064;

    public static final int toolbar_left = 2130773083;

    public static final int toolbar_right = 2130773084;

    public static final int toolbar_title = 2130773085;

    public static final int toolbar_title_size = 2130773086;

    private attr() {}
  }

  public static final class color {
    public static final int base_3300 = 2131034145;

    public static final int base_eee = 2131034146;

    public static final int base_gray1 = 2131034147;

    public static final int base_gray2 = 2131034148;

    public static final int base_gray3 = 2131034149;

    public static final int base_gray4 = 2131034150;

    public static final int base_gray5 = 2131034151;

    public static final int base_gray6 = 2131034152;

    public static final int base_green1 = 2131034153;

    public static final int base_line = 2131034154;

    public static final int base_red1 = 2131034155;

    public static final int base_red2 = 2131034156;

    public static final int base_red3 = 2131034157;

    public static final int base_white1 = 2131034158;

    public static final int black = 2131034159;

    public static final int blue_01 = 2131034160;

    public static final int blue_01_80 = 2131034161;

    public static final int blue_02 = 2131034162;

    public static final int color_1778F2 = 2131034197;

    public static final int color_415055 = 2131034198;

    public static final int color_4F4F4F = 2131034199;

    public static final int color_6D6D6D = 2131034200;

    public static final int color_6c89ee = 2131034201;

    public static final int color_747474 = 2131034202;

    public static final int color_80ffffff = 2131034203;

    public static final int color_84959B = 2131034204;

    public static final int color_8a000000 = 2131034205;

    public static final int color_FFFEFB = 2131034206;

    public static final int color_FFFFFF = 2131034207;

    public static final int color_e8e7e7 = 2131034208;

    public static final int green_01 = 2131034298;

    public static final int green_02 = 2131034299;

    public static final int grey_c01 = 2131034300;

    public static final int grey_c02 = 2131034301;

    public static final int grey_c03 = 2131034302;

    public static final int grey_w01 = 2131034303;

    public static final int grey_w02 = 2131034304;

    public static final int grey_w03 = 2131034305;

    public static final int grey_w04 = 2131034306;

    public static final int grey_w05 = 2131034307;

    public static final int ic_launcher_background = 2131034311;

    public static final int not_login_in_button_bg_color_selector = 2131034785;

    public static final int primary_button_bg_color_selector = 2131034789;

    public static final int primary_button_text_color_selector = 2131034790;

    public static final int purple_01 = 2131034799;

    public static final int purple_02 = 2131034800;

    public static final int red_01 = 2131034802;

    public static final int red_02 = 2131034803;

    public static final int transparent = 2131034821;

    public static final int white = 2131034838;

    public static final int yellow_01 = 2131034839;

    public static final int yellow_02 = 2131034840;

    public static final int yellow_03 = 2131034841;

    private color() {}
  }

  public static final class dimen {
    public static final int _dp_10 = 2131099648;

    public static final int _dp_12 = 2131099649;

    public static final int _dp_13 = 2131099650;

    public static final int _dp_16 = 2131099651;

    public static final int _dp_20 = 2131099652;

    public static final int _dp_46 = 2131099653;

    public static final int _dp_8 = 2131099654;

    public static final int app_alpha_disabled = 2131099737;

    public static final int app_dialog_corner_size = 2131099738;

    public static final int app_size_text_normal = 2131099739;

    public static final int app_toolbar_height = 2131099740;

    public static final int app_widget_button_text_large = 2131099741;

    public static final int dlg_loading_height = 2131099825;

    public static final int dlg_loading_width = 2131099826;

    public static final int dp_0 = 2131099827;

    public static final int dp_0_5 = 2131099828;

    public static final int dp_0_6 = 2131099829;

    public static final int dp_0_7 = 2131099830;

    public static final int dp_0_8 = 2131099831;

    public static final int dp_1 = 2131099832;

    public static final int dp_10 = 2131099833;

    public static final int dp_100 = 2131099834;

    public static final int dp_101 = 2131099835;

    public static final int dp_105 = 2131099836;

    public static final int dp_107 = 2131099837;

    public static final int dp_108 = 2131099838;

    public static final int dp_109 = 2131099839;

    public static final int dp_11 = 2131099840;

    public static final int dp_110 = 2131099841;

    public static final int dp_111 = 2131099842;

    public static final int dp_112 = 2131099843;

    public static final int dp_119 = 2131099844;

    public static final int dp_12 = 2131099845;

    public static final int dp_120 = 2131099846;

    public static final int dp_122 = 2131099847;

    public static final int dp_126 = 2131099848;

    public static final int dp_127 = 2131099849;

    public static final int dp_128 = 2131099850;

    public static final int dp_129 = 2131099851;

    public static final int dp_13 = 2131099852;

    public static final int dp_130 = 2131099853;

    public static final int dp_132 = 2131099854;

    public static final int dp_135 = 2131099855;

    public static final int dp_136 = 2131099856;

    public static final int dp_14 = 2131099857;

    public static final int dp_140 = 2131099858;

    public static final int dp_145 = 2131099859;

    public static final int dp_146 = 2131099860;

    public static final int dp_148 = 2131099861;

    public static final int dp_14_5 = 2131099862;

    public static final int dp_15 = 2131099863;

    public static final int dp_150 = 2131099864;

    public static final int dp_154 = 2131099865;

    public static final int dp_156 = 2131099866;

    public static final int dp_158 = 2131099867;

    public static final int dp_16 = 2131099868;

    public static final int dp_160 = 2131099869;

    public static final int dp_162 = 2131099870;

    public static final int dp_165 = 2131099871;

    public static final int dp_167 = 2131099872;

    public static final int dp_169 = 2131099873;

    public static final int dp_16_5 = 2131099874;

    public static final int dp_17 = 2131099875;

    public static final int dp_170 = 2131099876;

    public static final int dp_172 = 2131099877;

    public static final int dp_175 = 2131099878;

    public static final int dp_18 = 2131099879;

    public static final int dp_180 = 2131099880;

    public static final int dp_183 = 2131099881;

    public static final int dp_185 = 2131099882;

    public static final int dp_188 = 2131099883;

    public static final int dp_19 = 2131099884;

    public static final int dp_190 = 2131099885;

    public static final int dp_192 = 2131099886;

    public static final int dp_195 = 2131099887;

    public static final int dp_196 = 2131099888;

    public static final int dp_2 = 2131099889;

    public static final int dp_20 = 2131099890;

    public static final int dp_200 = 2131099891;

    public static final int dp_21 = 2131099892;

    public static final int dp_211 = 2131099893;

    public static final int dp_212 = 2131099894;

    public static final int dp_215 = 2131099895;

    public static final int dp_22 = 2131099896;

    public static final int dp_222 = 2131099897;

    public static final int dp_225 = 2131099898;

    public static final int dp_23 = 2131099899;

    public static final int dp_230 = 2131099900;

    public static final int dp_24 = 2131099901;

    public static final int dp_240 = 2131099902;

    public static final int dp_25 = 2131099903;

    public static final int dp_250 = 2131099904;

    public static final int dp_256 = 2131099905;

    public static final int dp_26 = 2131099906;

    public static final int dp_264 = 2131099907;

    public static final int dp_267 = 2131099908;

    public static final int dp_27 = 2131099909;

    public static final int dp_272 = 2131099910;

    public static final int dp_273 = 2131099911;

    public static final int dp_274 = 2131099912;

    public static final int dp_275 = 2131099913;

    public static final int dp_279 = 2131099914;

    public static final int dp_28 = 2131099915;

    public static final int dp_280 = 2131099916;

    public static final int dp_285 = 2131099917;

    public static final int dp_29 = 2131099918;

    public static final int dp_290 = 2131099919;

    public static final int dp_292 = 2131099920;

    public static final int dp_295 = 2131099921;

    public static final int dp_299 = 2131099922;

    public static final int dp_2_5 = 2131099923;

    public static final int dp_3 = 2131099924;

    public static final int dp_30 = 2131099925;

    public static final int dp_300 = 2131099926;

    public static final int dp_305 = 2131099927;

    public static final int dp_307 = 2131099928;

    public static final int dp_31 = 2131099929;

    public static final int dp_310 = 2131099930;

    public static final int dp_317 = 2131099931;

    public static final int dp_32 = 2131099932;

    public static final int dp_320 = 2131099933;

    public static final int dp_323 = 2131099934;

    public static final int dp_329 = 2131099935;

    public static final int dp_33 = 2131099936;

    public static final int dp_330 = 2131099937;

    public static final int dp_34 = 2131099938;

    public static final int dp_340 = 2131099939;

    public static final int dp_343 = 2131099940;

    public static final int dp_347 = 2131099941;

    public static final int dp_35 = 2131099942;

    public static final int dp_356 = 2131099943;

    public static final int dp_36 = 2131099944;

    public static final int dp_37 = 2131099945;

    public static final int dp_370 = 2131099946;

    public static final int dp_374 = 2131099947;

    public static final int dp_375 = 2131099948;

    public static final int dp_38 = 2131099949;

    public static final int dp_380 = 2131099950;

    public static final int dp_385 = 2131099951;

    public static final int dp_39 = 2131099952;

    public static final int dp_390 = 2131099953;

    public static final int dp_395 = 2131099954;

    public static final int dp_396 = 2131099955;

    public static final int dp_397 = 2131099956;

    public static final int dp_398 = 2131099957;

    public static final int dp_399 = 2131099958;

    public static final int dp_4 = 2131099959;

    public static final int dp_40 = 2131099960;

    public static final int dp_400 = 2131099961;

    public static final int dp_405 = 2131099962;

    public static final int dp_406 = 2131099963;

    public static final int dp_41 = 2131099964;

    public static final int dp_410 = 2131099965;

    public static final int dp_42 = 2131099966;

    public static final int dp_420 = 2131099967;

    public static final int dp_430 = 2131099968;

    public static final int dp_44 = 2131099969;

    public static final int dp_440 = 2131099970;

    public static final int dp_45 = 2131099971;

    public static final int dp_450 = 2131099972;

    public static final int dp_46 = 2131099973;

    public static final int dp_460 = 2131099974;

    public static final int dp_47 = 2131099975;

    public static final int dp_470 = 2131099976;

    public static final int dp_48 = 2131099977;

    public static final int dp_49 = 2131099978;

    public static final int dp_4_5 = 2131099979;

    public static final int dp_5 = 2131099980;

    public static final int dp_50 = 2131099981;

    public static final int dp_500 = 2131099982;

    public static final int dp_51 = 2131099983;

    public static final int dp_52 = 2131099984;

    public static final int dp_520 = 2131099985;

    public static final int dp_525 = 2131099986;

    public static final int dp_53 = 2131099987;

    public static final int dp_530 = 2131099988;

    public static final int dp_54 = 2131099989;

    public static final int dp_55 = 2131099990;

    public static final int dp_550 = 2131099991;

    public static final int dp_56 = 2131099992;

    public static final int dp_57 = 2131099993;

    public static final int dp_58 = 2131099994;

    public static final int dp_59 = 2131099995;

    public static final int dp_5_5 = 2131099996;

    public static final int dp_6 = 2131099997;

    public static final int dp_60 = 2131099998;

    public static final int dp_600 = 2131099999;

    public static final int dp_61 = 2131100000;

    public static final int dp_62 = 2131100001;

    public static final int dp_64 = 2131100002;

    public static final int dp_65 = 2131100003;

    public static final int dp_66 = 2131100004;

    public static final int dp_67 = 2131100005;

    public static final int dp_68 = 2131100006;

    public static final int dp_69 = 2131100007;

    public static final int dp_6_5 = 2131100008;

    public static final int dp_7 = 2131100009;

    public static final int dp_70 = 2131100010;

    public static final int dp_71 = 2131100011;

    public static final int dp_72 = 2131100012;

    public static final int dp_74 = 2131100013;

    public static final int dp_75 = 2131100014;

    public static final int dp_76 = 2131100015;

    public static final int dp_77 = 2131100016;

    public static final int dp_78 = 2131100017;

    public static final int dp_79 = 2131100018;

    public static final int dp_7_5 = 2131100019;

    public static final int dp_8 = 2131100020;

    public static final int dp_80 = 2131100021;

    public static final int dp_84 = 2131100022;

    public static final int dp_85 = 2131100023;

    public static final int dp_86 = 2131100024;

    public static final int dp_88 = 2131100025;

    public static final int dp_89 = 2131100026;

    public static final int dp_8_5 = 2131100027;

    public static final int dp_9 = 2131100028;

    public static final int dp_90 = 2131100029;

    public static final int dp_91 = 2131100030;

    public static final int dp_92 = 2131100031;

    public static final int dp_93 = 2131100032;

    public static final int dp_94 = 2131100033;

    public static final int dp_95 = 2131100034;

    public static final int dp_96 = 2131100035;

    public static final int dp_97 = 2131100036;

    public static final int dp_98 = 2131100037;

    public static final int list_item_spacing = 2131100051;

    public static final int list_item_spacing_half = 2131100052;

    public static final int login_edit_height = 2131100053;

    public static final int login_toolbar_height = 2131100054;

    public static final int m3_alert_dialog_corner_size = 2131100057;

    public static final int sp_1 = 2131100464;

    public static final int sp_10 = 2131100465;

    public static final int sp_11 = 2131100466;

    public static final int sp_12 = 2131100467;

    public static final int sp_13 = 2131100468;

    public static final int sp_14 = 2131100469;

    public static final int sp_15 = 2131100470;

    public static final int sp_16 = 2131100471;

    public static final int sp_17 = 2131100472;

    public static final int sp_18 = 2131100473;

    public static final int sp_19 = 2131100474;

    public static final int sp_2 = 2131100475;

    public static final int sp_20 = 2131100476;

    public static final int sp_22 = 2131100477;

    public static final int sp_24 = 2131100478;

    public static final int sp_25 = 2131100479;

    public static final int sp_27 = 2131100480;

    public static final int sp_28 = 2131100481;

    public static final int sp_3 = 2131100482;

    public static final int sp_30 = 2131100483;

    public static final int sp_4 = 2131100484;

    public static final int sp_5 = 2131100485;

    public static final int sp_6 = 2131100486;

    public static final int sp_7 = 2131100487;

    public static final int sp_8 = 2131100488;

    public static final int text_10sp = 2131100506;

    public static final int text_11sp = 2131100507;

    public static final int text_12sp = 2131100508;

    public static final int text_13sp = 2131100509;

    public static final int text_14dp = 2131100510;

    public static final int text_14sp = 2131100511;

    public static final int text_15sp = 2131100512;

    public static final int text_16sp = 2131100513;

    public static final int text_17sp = 2131100514;

    public static final int text_18sp = 2131100515;

    public static final int text_19sp = 2131100516;

    public static final int text_20sp = 2131100517;

    public static final int text_21sp = 2131100518;

    public static final int text_22sp = 2131100519;

    public static final int text_23sp = 2131100520;

    public static final int text_24sp = 2131100521;

    public static final int text_25sp = 2131100522;

    public static final int text_26sp = 2131100523;

    public static final int text_27sp = 2131100524;

    public static final int widget_btn_height = 2131100551;

    public static final int widget_dialog_width = 2131100552;

    private dimen() {}
  }

  public static final class drawable {
    public static final int bg_pop = 2131165273;

    public static final int bg_tips = 2131165274;

    public static final int button_googleplay_green_bg = 2131165289;

    public static final int button_primary_bg = 2131165290;

    public static final int button_primary_small_bg = 2131165291;

    public static final int button_tourist_bind_blue_bg = 2131165292;

    public static final int button_tourist_bind_transport_bg = 2131165293;

    public static final int button_tourist_bind_white_bg = 2131165294;

    public static final int component_checkbox_select = 2131165337;

    public static final int cursor_style = 2131165338;

    public static final int cursor_style_grey = 2131165339;

    public static final int eye_selector = 2131165345;

    public static final int home_circle_green = 2131165348;

    public static final int home_circle_red = 2131165349;

    public static final int ic_account_name_svg = 2131165350;

    public static final int ic_account_settingbg = 2131165351;

    public static final int ic_account_user_svg = 2131165352;

    public static final int ic_back_black_svg = 2131165353;

    public static final int ic_bind_email_svg = 2131165354;

    public static final int ic_bind_third_svg = 2131165355;

    public static final int ic_birth_svg = 2131165356;

    public static final int ic_change_password_svg = 2131165357;

    public static final int ic_clear_svg = 2131165358;

    public static final int ic_email = 2131165360;

    public static final int ic_email_new_svg = 2131165361;

    public static final int ic_facebook_svg = 2131165362;

    public static final int ic_facebookbind_svg = 2131165363;

    public static final int ic_gender_svg = 2131165364;

    public static final int ic_google_play_svg = 2131165365;

    public static final int ic_googleplay = 2131165366;

    public static final int ic_guest = 2131165367;

    public static final int ic_launcher_background = 2131165369;

    public static final int ic_listbg_svg = 2131165370;

    public static final int ic_look_svg = 2131165371;

    public static final int ic_notice_close = 2131165379;

    public static final int ic_send_btn_svg = 2131165380;

    public static final int ic_setting_account_bg_svg = 2131165381;

    public static final int ic_unlook_svg = 2131165382;

    public static final int input_bg_noshape = 2131165383;

    public static final int login_ic_back_svg = 2131165384;

    public static final int login_ic_clear = 2131165385;

    public static final int login_ic_close_svg = 2131165386;

    public static final int login_ic_go_svg = 2131165387;

    public static final int login_ic_look = 2131165388;

    public static final int login_ic_unlook = 2131165389;

    public static final int login_input_bg_svg = 2131165390;

    public static final int login_third_bg_svg = 2131165391;

    public static final int login_tipsbg_svg = 2131165392;

    public static final int login_tourist_bg = 2131165393;

    public static final int logo = 2131165394;

    public static final int quick_login_bg = 2131165445;

    public static final int quick_login_short_bg = 2131165446;

    public static final int setting_bind_account_close = 2131165447;

    public static final int span_primary_bg = 2131165451;

    public static final int span_primary_small_bg = 2131165452;

    public static final int text_gray_blue_selector = 2131165455;

    public static final int tokenlogin_arrow_selector = 2131165456;

    public static final int tokenlogin_corner = 2131165457;

    public static final int tokenlogin_corner_selector = 2131165458;

    public static final int tokenlogin_halfcorner = 2131165459;

    public static final int zip_launch_icon_layer = 2131165475;

    private drawable() {}
  }

  public static final class font {
    public static final int summery = 2131230720;

    public static final int summery_bold = 2131230721;

    public static final int summery_regular = 2131230722;

    private font() {}
  }

  public static final class id {
    public static final int account = 2131296308;

    public static final int action_email_to_verify = 2131296320;

    public static final int action_logoutprotocol_to_fragment_webview = 2131296322;

    public static final int action_logoutprotocol_to_unregister_reason = 2131296323;

    public static final int action_password_to_verify = 2131296329;

    public static final int action_setting_to_bind_email = 2131296330;

    public static final int action_setting_to_fragment_unregister = 2131296331;

    public static final int action_setting_to_password = 2131296332;

    public static final int action_setting_to_thirdAccount = 2131296333;

    public static final int action_setting_to_userinfo = 2131296334;

    public static final int action_setting_to_username = 2131296335;

    public static final int action_verify_to_change_email = 2131296337;

    public static final int action_verify_to_change_username = 2131296338;

    public static final int always = 2131296347;

    public static final int ba_facebook = 2131296363;

    public static final int ba_google = 2131296364;

    public static final int ba_googleplay = 2131296365;

    public static final int baseView_bindEmail = 2131296367;

    public static final int baseView_password = 2131296368;

    public static final int baseView_profile = 2131296369;

    public static final int baseView_third = 2131296370;

    public static final int baseView_unregister = 2131296371;

    public static final int baseView_username = 2131296372;

    public static final int bind_email = 2131296376;

    public static final int bind_thirdAccount = 2131296377;

    public static final int bind_username = 2131296378;

    public static final int birth = 2131296379;

    public static final int btn_1234 = 2131296392;

    public static final int btn_2796 = 2131296393;

    public static final int btn_bind = 2131296394;

    public static final int btn_cancel = 2131296395;

    public static final int btn_confirm = 2131296396;

    public static final int btn_countdown = 2131296397;

    public static final int btn_email = 2131296398;

    public static final int btn_facebook = 2131296399;

    public static final int btn_google = 2131296400;

    public static final int btn_guest = 2131296401;

    public static final int btn_log_out = 2131296402;

    public static final int btn_login = 2131296403;

    public static final int btn_logout = 2131296404;

    public static final int btn_pay = 2131296405;

    public static final int btn_submit = 2131296406;

    public static final int btn_today = 2131296407;

    public static final int buddy_nick_name = 2131296408;

    public static final int buddy_online_icon = 2131296409;

    public static final int buddy_unread_state = 2131296410;

    public static final int button2 = 2131296412;

    public static final int cb_user_protocol = 2131296417;

    public static final int ce_confirm_password = 2131296418;

    public static final int ce_email = 2131296419;

    public static final int ce_new_password = 2131296420;

    public static final int ce_old_password = 2131296421;

    public static final int ce_password = 2131296422;

    public static final int ce_username = 2131296423;

    public static final int change_email = 2131296431;

    public static final int change_username = 2131296432;

    public static final int container = 2131296463;

    public static final int content = 2131296464;

    public static final int dateTimePicker = 2131296475;

    public static final int dialog_cancel = 2131296490;

    public static final int dialog_select_border = 2131296491;

    public static final int dialog_submit = 2131296492;

    public static final int edt_code = 2131296515;

    public static final int edt_confirm_pwd = 2131296516;

    public static final int edt_des = 2131296517;

    public static final int edt_mail = 2131296518;

    public static final int edt_pwd = 2131296519;

    public static final int et_password = 2131296526;

    public static final int fg_main = 2131296531;

    public static final int firendDes = 2131296536;

    public static final int firendGameIcon = 2131296537;

    public static final int firendUserLL = 2131296538;

    public static final int for_get_password = 2131296547;

    public static final int fra_protocol = 2131296549;

    public static final int fra_toolbar = 2131296550;

    public static final int fragment_bridge = 2131296551;

    public static final int fragment_logoutprotocol = 2131296553;

    public static final int fragment_setting = 2131296554;

    public static final int fragment_userinfo = 2131296555;

    public static final int fragment_webview = 2131296556;

    public static final int friend_head1 = 2131296557;

    public static final int friend_head2 = 2131296558;

    public static final int friend_head3 = 2131296559;

    public static final int gender = 2131296561;

    public static final int img_arrow = 2131296592;

    public static final int img_close = 2131296593;

    public static final int img_confirm_password_see = 2131296594;

    public static final int iv_back = 2131296606;

    public static final int iv_buddy_head = 2131296607;

    public static final int iv_clear = 2131296608;

    public static final int iv_eye = 2131296609;

    public static final int iv_facebook_login = 2131296610;

    public static final int iv_gender = 2131296611;

    public static final int iv_google_login = 2131296612;

    public static final int iv_google_play = 2131296613;

    public static final int iv_icon = 2131296614;

    public static final int iv_launch = 2131296615;

    public static final int iv_right_arrow = 2131296616;

    public static final int iv_top = 2131296617;

    public static final int line_horizontal = 2131296631;

    public static final int linearLayout = 2131296633;

    public static final int linear_bg = 2131296634;

    public static final int linear_now = 2131296635;

    public static final int list = 2131296636;

    public static final int ll_container = 2131296639;

    public static final int ll_content = 2131296640;

    public static final int ll_finish_code = 2131296641;

    public static final int ll_logo = 2131296643;

    public static final int ll_r = 2131296644;

    public static final int ll_right = 2131296645;

    public static final int ll_select_account = 2131296646;

    public static final int ll_third_login_hint = 2131296647;

    public static final int ll_verify_code = 2131296648;

    public static final int login_third_view = 2131296656;

    public static final int modify_password = 2131296687;

    public static final int nav_graph_xml = 2131296720;

    public static final int never = 2131296729;

    public static final int password = 2131296761;

    public static final int password_see = 2131296762;

    public static final int radios = 2131296776;

    public static final int rbtn_default = 2131296778;

    public static final int recycle_view = 2131296780;

    public static final int recycler_friend_List = 2131296781;

    public static final int rl_password = 2131296789;

    public static final int rl_phone = 2131296790;

    public static final int rl_third_login = 2131296791;

    public static final int root = 2131296792;

    public static final int rv_recharge = 2131296800;

    public static final int send_verification = 2131296828;

    public static final int status_flag = 2131296866;

    public static final int stub_hasEmail = 2131296869;

    public static final int stub_hasName = 2131296870;

    public static final int stub_noEmail = 2131296871;

    public static final int stub_noName = 2131296872;

    public static final int text = 2131296893;

    public static final int toolbar = 2131296920;

    public static final int toolbar_account = 2131296921;

    public static final int tv_agreement = 2131296938;

    public static final int tv_bind_email = 2131296939;

    public static final int tv_bind_facebook = 2131296940;

    public static final int tv_bind_google = 2131296941;

    public static final int tv_change_email = 2131296942;

    public static final int tv_change_name = 2131296943;

    public static final int tv_choose_date = 2131296944;

    public static final int tv_content = 2131296945;

    public static final int tv_email = 2131296946;

    public static final int tv_email_tips = 2131296947;

    public static final int tv_facebook_tips = 2131296948;

    public static final int tv_finish = 2131296949;

    public static final int tv_game_money = 2131296950;

    public static final int tv_go_back = 2131296951;

    public static final int tv_google_tips = 2131296952;

    public static final int tv_guest_tips = 2131296953;

    public static final int tv_hint = 2131296954;

    public static final int tv_history = 2131296955;

    public static final int tv_history_title = 2131296956;

    public static final int tv_module = 2131296957;

    public static final int tv_next = 2131296958;

    public static final int tv_pay_money = 2131296960;

    public static final int tv_register = 2131296962;

    public static final int tv_title = 2131296963;

    public static final int tv_triangle = 2131296964;

    public static final int tv_username = 2131296965;

    public static final int tv_version = 2131296966;

    public static final int txt_change_account = 2131296967;

    public static final int txt_content = 2131296968;

    public static final int txt_continue_game = 2131296969;

    public static final int txt_done = 2131296970;

    public static final int txt_login = 2131296971;

    public static final int txt_surplus = 2131296972;

    public static final int txt_title = 2131296973;

    public static final int txt_user = 2131296975;

    public static final int unlessEditing = 2131296984;

    public static final int unregister_reason = 2131296985;

    public static final int verify_email = 2131296994;

    public static final int verify_password = 2131296995;

    public static final int view_loading = 2131296997;

    public static final int view_web = 2131297004;

    public static final int whileEditing = 2131297007;

    private id() {}
  }

  public static final class layout {
    public static final int activity_fragment_container = 2131492892;

    public static final int activity_game_main = 2131492894;

    public static final int activity_setting_account = 2131492895;

    public static final int base_account_view_layout = 2131492897;

    public static final int bottom_dialog_time_picker = 2131492898;

    public static final int buddy_item = 2131492902;

    public static final int buddy_layout = 2131492903;

    public static final int clear_edittext_and_password = 2131492904;

    public static final int email_no = 2131492931;

    public static final int email_yes = 2131492932;

    public static final int fragment_bind = 2131492933;

    public static final int fragment_bind_email = 2131492934;

    public static final int fragment_bind_third = 2131492935;

    public static final int fragment_bind_tourist = 2131492936;

    public static final int fragment_blank = 2131492937;

    public static final int fragment_bridge_list = 2131492938;

    public static final int fragment_chat_message = 2131492939;

    public static final int fragment_email_change = 2131492940;

    public static final int fragment_email_verify = 2131492941;

    public static final int fragment_forget_password = 2131492942;

    public static final int fragment_game_bridge = 2131492943;

    public static final int fragment_login = 2131492944;

    public static final int fragment_logout_protocol = 2131492945;

    public static final int fragment_logout_reason = 2131492946;

    public static final int fragment_modify_password = 2131492947;

    public static final int fragment_multiuser_login = 2131492948;

    public static final int fragment_multiuser_popwindow = 2131492949;

    public static final int fragment_multiuser_recycle_item = 2131492950;

    public static final int fragment_password_verify = 2131492951;

    public static final int fragment_quicklogin = 2131492952;

    public static final int fragment_recharge = 2131492953;

    public static final int fragment_register = 2131492954;

    public static final int fragment_setting = 2131492955;

    public static final int fragment_splash = 2131492956;

    public static final int fragment_userinfo = 2131492957;

    public static final int fragment_username = 2131492958;

    public static final int fragment_username_change = 2131492959;

    public static final int fragment_web = 2131492960;

    public static final int fragment_webview = 2131492961;

    public static final int friend_head_items = 2131492962;

    public static final int item_bridge = 2131492973;

    public static final int item_recharge = 2131492974;

    public static final int layout_agreement = 2131492975;

    public static final int updata_dialog_new = 2131493071;

    public static final int username_n = 2131493072;

    public static final int username_y = 2131493073;

    public static final int verify_code = 2131493075;

    public static final int view_third_login = 2131493076;

    public static final int view_triangle_down = 2131493077;

    private layout() {}
  }

  public static final class mipmap {
    public static final int home_detail_female = 2131623948;

    public static final int home_detail_male = 2131623949;

    public static final int home_detail_online_play = 2131623950;

    public static final int ic_account_del = 2131623951;

    public static final int ic_check = 2131623952;

    public static final int ic_launcher = 2131623953;

    public static final int ic_launcher_background = 2131623954;

    public static final int ic_launcher_foreground = 2131623955;

    public static final int ic_launcher_round = 2131623956;

    public static final int ic_login_bottom_arrow = 2131623957;

    public static final int ic_top = 2131623958;

    public static final int ic_uncheck = 2131623959;

    public static final int ic_zhuxiao = 2131623960;

    public static final int input_common_bg = 2131623961;

    public static final int login_icon_line = 2131623962;

    public static final int zip_launch_icon_foreground = 2131623963;

    private mipmap() {}
  }

  public static final class navigation {
    public static final int nav_graph = 2131689472;

    private navigation() {}
  }

  public static final class string {
    public static final int account_login = 2131886107;

    public static final int account_setting = 2131886108;

    public static final int accountbind = 2131886109;

    public static final int apk_update_download_failed = 2131886114;

    public static final int apk_update_downloading_progress = 2131886115;

    public static final int apk_update_tips_error_title = 2131886116;

    public static final int apk_update_tips_title = 2131886117;

    public static final int app_current_progress = 2131886118;

    public static final int app_download = 2131886119;

    public static final int app_download_toinstall = 2131886120;

    public static final int app_multilogin = 2131886121;

    public static final int app_name = 2131886122;

    public static final int app_parse_error_try = 2131886123;

    public static final int app_redownload = 2131886124;

    public static final int bill_developer_error = 2131886126;

    public static final int bill_error = 2131886127;

    public static final int bill_feature_not_supported = 2131886128;

    public static final int bill_item_already_owned = 2131886129;

    public static final int bill_item_not_owned = 2131886130;

    public static final int bill_item_unavailable = 2131886131;

    public static final int bill_service_timeout = 2131886132;

    public static final int bill_service_unavailable = 2131886133;

    public static final int bill_user_canceled = 2131886134;

    public static final int billing_cancel = 2131886135;

    public static final int billing_error = 2131886136;

    public static final int billing_not_enable = 2131886137;

    public static final int billing_product_not_found = 2131886138;

    public static final int billing_refresh_dialog_content = 2131886139;

    public static final int billing_refresh_dialog_positive = 2131886140;

    public static final int billing_refresh_dialog_title = 2131886141;

    public static final int billing_unavailable = 2131886142;

    public static final int bind_continue_game = 2131886143;

    public static final int bind_immidicate = 2131886144;

    public static final int bind_nosafe_tips = 2131886145;

    public static final int bind_third_account = 2131886146;

    public static final int bind_tips_title = 2131886147;

    public static final int binding = 2131886148;

    public static final int binding_email = 2131886149;

    public static final int binding_email_capitalize = 2131886150;

    public static final int binding_email_hint = 2131886151;

    public static final int binding_third = 2131886152;

    public static final int bll_service_disconnected = 2131886153;

    public static final int btn_logout = 2131886160;

    public static final int c6_16password = 2131886161;

    public static final int cancel_text = 2131886163;

    public static final int change_password = 2131886164;

    public static final int change_person_info = 2131886165;

    public static final int com_google_firebase_crashlytics_mapping_file_id = 2131886173;

    public static final int component_account_improper_operation = 2131886215;

    public static final int component_email_format_error = 2131886216;

    public static final int component_include_susceptible = 2131886217;

    public static final int component_input_pwd = 2131886218;

    public static final int component_password_notonly = 2131886219;

    public static final int component_user_format_error = 2131886220;

    public static final int confirm_original_newpassword = 2131886222;

    public static final int confirm_text = 2131886223;

    public static final int default_notification_channel_id = 2131886225;

    public static final int default_web_client_id = 2131886227;

    public static final int done = 2131886228;

    public static final int download_success = 2131886229;

    public static final int email_number = 2131886231;

    public static final int facebook = 2131886236;

    public static final int find_new_version_text = 2131886242;

    public static final int forget_password = 2131886243;

    public static final int game_services_project_id = 2131886253;

    public static final int game_view_content_description = 2131886255;

    public static final int gcm_defaultSenderId = 2131886256;

    public static final int get_verification_code = 2131886257;

    public static final int google = 2131886258;

    public static final int google_api_key = 2131886259;

    public static final int google_app_id = 2131886260;

    public static final int google_crash_reporting_api_key = 2131886261;

    public static final int google_storage_bucket = 2131886262;

    public static final int googleplay = 2131886263;

    public static final int immedite_update = 2131886266;

    public static final int input_new_username = 2131886269;

    public static final int input_original_newpassword = 2131886270;

    public static final int input_original_password = 2131886271;

    public static final int input_username_or_email = 2131886272;

    public static final int input_verification_code = 2131886273;

    public static final int log_out = 2131886276;

    public static final int log_out_hint = 2131886277;

    public static final int login = 2131886278;

    public static final int login_facebook = 2131886279;

    public static final int login_failed = 2131886280;

    public static final int login_google = 2131886281;

    public static final int login_googleplay_tips = 2131886282;

    public static final int login_gotosignup = 2131886283;

    public static final int login_guestlogin = 2131886284;

    public static final int login_password = 2131886285;

    public static final int login_please_instll_google = 2131886286;

    public static final int login_select_account = 2131886287;

    public static final int login_setpsd_success = 2131886288;

    public static final int login_tips_usernameoremail = 2131886289;

    public static final int modify_email = 2131886326;

    public static final int next = 2131886369;

    public static final int no_password_to_change_password_hint = 2131886370;

    public static final int null_txt = 2131886372;

    public static final int ok_txt = 2131886381;

    public static final int payment_order_incomplete = 2131886388;

    public static final int payment_rechargeing = 2131886389;

    public static final int pre_login = 2131886390;

    public static final int project_id = 2131886391;

    public static final int register = 2131886394;

    public static final int registerbind_success = 2131886395;

    public static final int safety_verity = 2131886403;

    public static final int send_agin = 2131886406;

    public static final int set_username = 2131886407;

    public static final int text_online2_count = 2131886411;

    public static final int third_account_binded = 2131886412;

    public static final int third_account_registered = 2131886413;

    public static final int third_no_register_hint = 2131886414;

    public static final int title_close = 2131886415;

    public static final int tourist_bind_email = 2131886416;

    public static final int tourist_bind_facebook = 2131886417;

    public static final int tourist_bind_google_play = 2131886418;

    public static final int ucenter_agree_logoutprotocol = 2131886419;

    public static final int ucenter_applykonw = 2131886420;

    public static final int ucenter_applyreason = 2131886421;

    public static final int ucenter_bind_email = 2131886422;

    public static final int ucenter_binding_modify_email = 2131886423;

    public static final int ucenter_birth = 2131886424;

    public static final int ucenter_change_user_name = 2131886425;

    public static final int ucenter_confirm_unbind = 2131886426;

    public static final int ucenter_female = 2131886427;

    public static final int ucenter_gender = 2131886428;

    public static final int ucenter_logout_accounttips = 2131886429;

    public static final int ucenter_logout_fout = 2131886430;

    public static final int ucenter_logout_one = 2131886431;

    public static final int ucenter_logout_three = 2131886432;

    public static final int ucenter_logout_two = 2131886433;

    public static final int ucenter_logout_txt = 2131886434;

    public static final int ucenter_logoutaccount = 2131886435;

    public static final int ucenter_logoutaccount_tips = 2131886436;

    public static final int ucenter_logoutprotocol = 2131886437;

    public static final int ucenter_logoutprotocol_content_1 = 2131886438;

    public static final int ucenter_logoutprotocol_content_2 = 2131886439;

    public static final int ucenter_logoutprotocol_content_3 = 2131886440;

    public static final int ucenter_logoutprotocol_content_4 = 2131886441;

    public static final int ucenter_logoutprotocol_title = 2131886442;

    public static final int ucenter_logoutreason = 2131886443;

    public static final int ucenter_logoutreason_subtitle = 2131886444;

    public static final int ucenter_male = 2131886445;

    public static final int ucenter_modify_login_pwd = 2131886446;

    public static final int ucenter_please_setemail_tounbind = 2131886447;

    public static final int ucenter_select_date = 2131886448;

    public static final int ucenter_select_logoutreason = 2131886449;

    public static final int ucenter_suggest = 2131886450;

    public static final int unbind = 2131886456;

    public static final int user_name = 2131886457;

    public static final int user_name_hint = 2131886458;

    public static final int username_and_password_hint = 2131886459;

    public static final int username_chang_limit_hint = 2131886460;

    public static final int verify_email = 2131886461;

    public static final int your_user_name = 2131886462;

    private string() {}
  }

  public static final class style {
    public static final int AccountDeleteReasonRadioItemStyle = 2131951616;

    public static final int DefaultFontFamily = 2131951892;

    public static final int NoAnimation = 2131951930;

    public static final int TextAppearanceBold = 2131952148;

    public static final int Theme_SkyCastle = 2131952253;

    public static final int Theme_SkyCastle_Base = 2131952254;

    public static final int Theme_SkyCastle_Dialog = 2131952255;

    public static final int Theme_SkyCastle_Dialog_Alert = 2131952256;

    public static final int Theme_SkyCastle_Dialog_Alert_Body_Text = 2131952257;

    public static final int Theme_SkyCastle_Dialog_Alert_Title_Panel = 2131952258;

    public static final int Theme_SkyCastle_Dialog_Alert_Title_Panel_Vertical = 2131952259;

    public static final int Theme_SkyCastle_Dialog_Alert_Title_Text = 2131952260;

    public static final int Theme_SkyCastle_Dialog_Alert_Vertical = 2131952261;

    public static final int Theme_SkyCastle_Dialog_Alert_Vertical_Meitu = 2131952262;

    public static final int Theme_SkyCastle_GameInner = 2131952263;

    public static final int Theme_SkyCastle_Splash = 2131952264;

    public static final int Theme_SkyCastle_Translucent = 2131952265;

    public static final int Widget_SkyCastle_Button = 2131952717;

    public static final int Widget_SkyCastle_Button_NotLogInState = 2131952718;

    public static final int Widget_SkyCastle_Button_OutlinedButton = 2131952719;

    public static final int Widget_SkyCastle_Button_OutlinedButton_Large = 2131952720;

    public static final int Widget_SkyCastle_Button_TextButton_Dialog = 2131952721;

    public static final int Widget_SkyCastle_Button_TextButton_Dialog_Negative = 2131952722;

    public static final int Widget_SkyCastle_Button_TextButton_Dialog_Positive = 2131952723;

    public static final int Widget_SkyCastle_Button_TextButton_Dialog_Vertical = 2131952724;

    public static final int Widget_SkyCastle_Button_TextButton_Dialog_Vertical_Negative = 2131952725;

    public static final int Widget_SkyCastle_Button_TextButton_Dialog_Vertical_Positive = 2131952726;

    public static final int Widget_SkyCastle_TextInputEditText_OutlinedBox = 2131952727;

    public static final int Widget_SkyCastle_TextInputEditText_OutlinedBox_Login = 2131952728;

    public static final int dialog = 2131952738;

    public static final int editTextStyle_for_setting_account = 2131952739;

    public static final int horizontal_line = 2131952741;

    public static final int horizontal_line_16_padding = 2131952742;

    public static final int line_vertical = 2131952743;

    public static final int loadingViewDefaultStyle = 2131952744;

    public static final int sivCircleStyle = 2131952746;

    private style() {}
  }

  public static final class styleable {
    public static final int BaseAccountView_module_hint = 0x00000000;

    public static final int BaseAccountView_module_icon = 0x00000001;

    public static final int BaseAccountView_module_isRouter = 0x00000002;

    public static final int BaseAccountView_module_name = 0x00000003;

    public static final int ClearEditAndPasswordView_hint = 0x00000000;

    public static final int ClearEditText_clearButtonDrawable = 0x00000000;

    public static final int ClearEditText_clearButtonMode = 0x00000001;

    public static final int ClearEditText_clearButtonPadding = 0x00000002;

    public static final int ClearEditText_focusWithKeyboard = 0x00000003;

    public static final int ProtocolTextView_protocol_title = 0x00000000;

    public static final int ProtocolTextView_tips = 0x00000001;

    public static final int ToolbarView_toolbar_left = 0x00000000;

    public static final int ToolbarView_toolbar_right = 0x00000001;

    public static final int ToolbarView_toolbar_title = 0x00000002;

    public static final int ToolbarView_toolbar_title_size = 0x00000003;

    public static final int[] BaseAccountView = {
      2130772707, 2130772708, 2130772709, 2130772710
    };

    public static final int[] ClearEditAndPasswordView = {
      2130772460
    };

    public static final int[] ClearEditText = {
      2130772148, 2130772149, 2130772150, 2130772428
    };

    public static final int[] ProtocolTextView = {
      2130772839, 2130773064
    };

    public static final int[] ToolbarView = {
      2130773083, 2130773084, 2130773085, 2130773086
    };

    private styleable() {}
  }

  public static final class xml {
    public static final int file_paths = 2132082688;

    private xml() {}
  }
}
