package com.midero.weiyin;

public final class R {
    public static final class anim {
        public static final int interpolator_cycle=0x7f040000;
        public static final int shake=0x7f040001;
        public static final int shake_x=0x7f040002;
        public static final int shake_y=0x7f040003;
    }
    public static final class attr {
        public static final int aspect=0x7f010000;
        public static final int line=0x7f010001;
        public static final int btnNormal=0x7f010002;
        public static final int btnTouched=0x7f010003;
        public static final int circleNormal=0x7f010004;
        public static final int circleGreen=0x7f010005;
        public static final int circleRed=0x7f010006;
        public static final int arrowGreenUp=0x7f010007;
        public static final int arrowRedUp=0x7f010008;
    }
    public static final class color {
        public static final int aliceblue=0x7f07002d;
        public static final int antiquewhite=0x7f070023;
        public static final int aqua=0x7f070084;
        public static final int aquamarine=0x7f070065;
        public static final int azure=0x7f07002b;
        public static final int beige=0x7f070028;
        public static final int bgColor=0x7f0700a9;
        public static final int bisque=0x7f07000e;
        public static final int black=0x7f070093;
        public static final int blanchedalmond=0x7f07000b;
        public static final int blue=0x7f07008f;
        public static final int blue1=0x7f0700b8;
        public static final int blueviolet=0x7f07005d;
        public static final int brown=0x7f070052;
        public static final int btn_enabled=0x7f0700bb;
        public static final int btn_normal=0x7f0700b9;
        public static final int btn_pressed=0x7f0700ba;
        public static final int burlywood=0x7f070035;
        public static final int cadetblue=0x7f070073;
        public static final int cccccc=0x7f0700a5;
        public static final int chartreuse=0x7f070066;
        public static final int chocolate=0x7f070041;
        public static final int color_hei_8=0x7f0700c2;
        public static final int coral=0x7f070018;
        public static final int cornflowerblue=0x7f070072;
        public static final int cornsilk=0x7f070007;
        public static final int crimson=0x7f070038;
        public static final int cyan=0x7f070085;
        public static final int darkblue=0x7f070091;
        public static final int darkblue2=0x7f07009d;
        public static final int darkcyan=0x7f07008b;
        public static final int darkgoldenrod=0x7f070049;
        public static final int darkgray=0x7f070050;
        public static final int darkgreen=0x7f07008e;
        public static final int darkgrey=0x7f070051;
        public static final int darkkhaki=0x7f070046;
        public static final int darkmagenta=0x7f07005b;
        public static final int darkolivegreen=0x7f070074;
        public static final int darkorange=0x7f070017;
        public static final int darkorchid=0x7f070054;
        public static final int darkred=0x7f07005c;
        public static final int darksalmon=0x7f070032;
        public static final int darkseagreen=0x7f070059;
        public static final int darkslateblue=0x7f070077;
        public static final int darkslategray=0x7f07007d;
        public static final int darkslategrey=0x7f07007e;
        public static final int darkturquoise=0x7f070089;
        public static final int darkviolet=0x7f070056;
        public static final int deeppink=0x7f07001c;
        public static final int deepskyblue=0x7f07008a;
        public static final int dimgray=0x7f07006f;
        public static final int dimgrey=0x7f070070;
        public static final int dodgerblue=0x7f070082;
        public static final int e50045=0x7f0700a4;
        public static final int ff9999=0x7f0700a6;
        public static final int firebrick=0x7f07004a;
        public static final int floralwhite=0x7f070005;
        public static final int forestgreen=0x7f070080;
        public static final int fuchsia=0x7f07001d;
        public static final int gainsboro=0x7f070037;
        public static final int gesture_background=0x7f0700c1;
        public static final int ghostwhite=0x7f070025;
        public static final int gold=0x7f070012;
        public static final int goldenrod=0x7f07003a;
        public static final int gray=0x7f070060;
        public static final int green=0x7f07008d;
        public static final int greenyellow=0x7f07004e;
        public static final int grey=0x7f070061;
        public static final int honeydew=0x7f07002c;
        public static final int hotpink=0x7f070019;
        public static final int indianred=0x7f070043;
        public static final int indigo=0x7f070075;
        public static final int ivory=0x7f070001;
        public static final int khaki=0x7f07002e;
        public static final int lavender=0x7f070033;
        public static final int lavenderblush=0x7f070009;
        public static final int lawngreen=0x7f070067;
        public static final int lemonchiffon=0x7f070006;
        public static final int light_black=0x7f070095;
        public static final int light_black2=0x7f070097;
        public static final int light_black3=0x7f070098;
        public static final int light_blue=0x7f07009c;
        public static final int light_blue2=0x7f0700af;
        public static final int light_gray=0x7f070094;
        public static final int light_orange=0x7f07009b;
        public static final int light_red=0x7f070099;
        public static final int light_red2=0x7f07009a;
        public static final int lightblue=0x7f07004f;
        public static final int lightcoral=0x7f07002f;
        public static final int lightcyan=0x7f070034;
        public static final int lightgoldenrodyellow=0x7f070021;
        public static final int lightgray=0x7f07003d;
        public static final int lightgreen=0x7f070058;
        public static final int lightgrey=0x7f07003e;
        public static final int lightpink=0x7f070014;
        public static final int lightsalmon=0x7f070016;
        public static final int lightseagreen=0x7f070081;
        public static final int lightskyblue=0x7f07005e;
        public static final int lightslategray=0x7f070069;
        public static final int lightslategrey=0x7f07006a;
        public static final int lightsteelblue=0x7f07004c;
        public static final int lightwhite1=0x7f0700ab;
        public static final int lightyellow=0x7f070002;
        public static final int lime=0x7f070087;
        public static final int limegreen=0x7f07007c;
        public static final int linen=0x7f070022;
        public static final int list_title=0x7f0700ae;
        public static final int lucency_black=0x7f0700a7;
        public static final int magenta=0x7f07001e;
        public static final int mainColor=0x7f0700aa;
        public static final int maroon=0x7f070064;
        public static final int mediumaquamarine=0x7f070071;
        public static final int mediumblue=0x7f070090;
        public static final int mediumorchid=0x7f070048;
        public static final int mediumpurple=0x7f070057;
        public static final int mediumseagreen=0x7f07007b;
        public static final int mediumslateblue=0x7f070068;
        public static final int mediumspringgreen=0x7f070088;
        public static final int mediumturquoise=0x7f070076;
        public static final int mediumvioletred=0x7f070044;
        public static final int menu_blue=0x7f070096;
        public static final int midnightblue=0x7f070083;
        public static final int mintcream=0x7f070026;
        public static final int mistyrose=0x7f07000c;
        public static final int moccasin=0x7f07000f;
        public static final int navajowhite=0x7f070010;
        public static final int navy=0x7f070092;
        public static final int noneColor=0x7f0700a8;
        public static final int number_nopress=0x7f07009f;
        public static final int number_pressed=0x7f07009e;
        public static final int oldlace=0x7f070020;
        public static final int olive=0x7f070062;
        public static final int olivedrab=0x7f07006d;
        public static final int orange=0x7f070015;
        public static final int orangered=0x7f07001b;
        public static final int orchid=0x7f07003b;
        public static final int palegoldenrod=0x7f070030;
        public static final int palegreen=0x7f070055;
        public static final int paleturquoise=0x7f07004d;
        public static final int palevioletred=0x7f070039;
        public static final int papayawhip=0x7f07000a;
        public static final int peachpuff=0x7f070011;
        public static final int peru=0x7f070042;
        public static final int pink=0x7f070013;
        public static final int plum=0x7f070036;
        public static final int possible_result_points=0x7f0700a2;
        public static final int powderblue=0x7f07004b;
        public static final int purple=0x7f070063;
        public static final int qushi0=0x7f0700ac;
        public static final int qushi1=0x7f0700ad;
        public static final int red=0x7f07001f;
        public static final int redbagbg=0x7f0700c3;
        public static final int redbagbg_01=0x7f0700c4;
        public static final int result_view=0x7f0700a0;
        public static final int rosybrown=0x7f070047;
        public static final int royalblue=0x7f070079;
        public static final int saddlebrown=0x7f07005a;
        public static final int salmon=0x7f070024;
        public static final int sandybrown=0x7f07002a;
        public static final int scene_text_no_selected=0x7f0700a3;
        public static final int seagreen=0x7f07007f;
        public static final int seashell=0x7f070008;
        public static final int sienna=0x7f070053;
        public static final int silver=0x7f070045;
        public static final int skyblue=0x7f07005f;
        public static final int slateblue=0x7f07006e;
        public static final int slategray=0x7f07006b;
        public static final int slategrey=0x7f07006c;
        public static final int snow=0x7f070004;
        public static final int springgreen=0x7f070086;
        public static final int steelblue=0x7f070078;
        public static final int tab_info_select=0x7f0700b6;
        public static final int tab_text=0x7f0700c5;
        public static final int tab_text_enable=0x7f0700b5;
        public static final int tab_text_info=0x7f0700c6;
        public static final int tab_text_normal=0x7f0700b3;
        public static final int tab_text_select=0x7f0700b4;
        public static final int tab_white_red=0x7f0700c7;
        public static final int tan=0x7f070040;
        public static final int teal=0x7f07008c;
        public static final int text_black=0x7f0700bc;
        public static final int text_color=0x7f07000d;
        public static final int text_gray=0x7f0700bd;
        public static final int text_gray2=0x7f0700be;
        public static final int thistle=0x7f07003c;
        public static final int titleBar=0x7f0700b2;
        public static final int tomato=0x7f07001a;
        public static final int transparent=0x7f0700bf;
        public static final int transparent_background=0x7f0700c0;
        public static final int turquoise=0x7f07007a;
        public static final int viewfinder_mask=0x7f0700a1;
        public static final int violet=0x7f070031;
        public static final int water_blue=0x7f0700b0;
        public static final int water_flow=0x7f0700b1;
        public static final int wheat=0x7f070029;
        public static final int white=0x7f070000;
        public static final int whitegrey=0x7f07003f;
        public static final int whitesmoke=0x7f070027;
        public static final int yellow=0x7f070003;
        public static final int yellow1=0x7f0700b7;
    }
    public static final class dimen {
        public static final int activity_horizontal_margin=0x7f080000;
        public static final int activity_vertical_margin=0x7f080001;
    }
    public static final class drawable {
        public static final int app1=0x7f020000;
        public static final int app2=0x7f020001;
        public static final int app3=0x7f020002;
        public static final int application_bg_welcome=0x7f020003;
        public static final int border_all=0x7f020004;
        public static final int border_all_red=0x7f020005;
        public static final int border_b=0x7f020006;
        public static final int border_l=0x7f020007;
        public static final int border_l_b=0x7f020008;
        public static final int border_r_b=0x7f020009;
        public static final int border_t_b=0x7f02000a;
        public static final int btn_gray=0x7f02000b;
        public static final int btn_green=0x7f02000c;
        public static final int btn_red=0x7f02000d;
        public static final int btn_selector=0x7f02000e;
        public static final int btn_topbar_selector=0x7f02000f;
        public static final int card_avatar=0x7f020010;
        public static final int cornersborder_gray=0x7f020011;
        public static final int cornersborder_white=0x7f020012;
        public static final int dialog_icon_warning=0x7f020013;
        public static final int dot=0x7f020014;
        public static final int dot_2_0=0x7f020015;
        public static final int dot_2_1=0x7f020016;
        public static final int editsharp=0x7f020017;
        public static final int ibtn_topbar_back=0x7f020018;
        public static final int ic_launcher=0x7f020019;
        public static final int ico_cancle=0x7f02001a;
        public static final int ico_go=0x7f02001b;
        public static final int ico_green_right=0x7f02001c;
        public static final int ico_green_right_big=0x7f02001d;
        public static final int ico_login=0x7f02001e;
        public static final int info_normal=0x7f020041;
        public static final int info_select=0x7f020042;
        public static final int loading_flash=0x7f02001f;
        public static final int login_default_avatar=0x7f020020;
        public static final int progressbar_color=0x7f020021;
        public static final int scrollbar_handle_vertical=0x7f020022;
        public static final int skin_color_button=0x7f020023;
        public static final int splash_dot=0x7f020024;
        public static final int start_wait=0x7f020025;
        public static final int tabNormal=0x7f02003f;
        public static final int tabSelect=0x7f020040;
        public static final int tab_caifu=0x7f020026;
        public static final int tab_caifu_select=0x7f020027;
        public static final int tab_change_caifu=0x7f020028;
        public static final int tab_change_dongtai=0x7f020029;
        public static final int tab_change_home=0x7f02002a;
        public static final int tab_change_setting=0x7f02002b;
        public static final int tab_change_touzi=0x7f02002c;
        public static final int tab_color_bg=0x7f02002d;
        public static final int tab_color_text=0x7f02002e;
        public static final int tab_dongtai=0x7f02002f;
        public static final int tab_dongtai_select=0x7f020030;
        public static final int tab_selector=0x7f020031;
        public static final int tab_selector_info=0x7f020032;
        public static final int tab_setting=0x7f020033;
        public static final int tab_setting_select=0x7f020034;
        public static final int tab_shouye=0x7f020035;
        public static final int tab_shouye_select=0x7f020036;
        public static final int tab_touzi=0x7f020037;
        public static final int tab_touzi_select=0x7f020038;
        public static final int text_border=0x7f020039;
        public static final int text_border_red=0x7f02003a;
        public static final int trans=0x7f02003d;
        public static final int transparent=0x7f02003e;
        public static final int welcome_bg=0x7f02003b;
        public static final int welcome_bt=0x7f02003c;
    }
    public static final class id {
        public static final int action_settings=0x7f060028;
        public static final int btnBarRight=0x7f06000d;
        public static final int btn_login=0x7f060014;
        public static final int container=0x7f060003;
        public static final int content=0x7f060007;
        public static final int id_content=0x7f060012;
        public static final int id_ly_bottombar=0x7f060011;
        public static final int image_view=0x7f060020;
        public static final int ll=0x7f060023;
        public static final int lockHeight=0x7f060002;
        public static final int lockWidth=0x7f060001;
        public static final int login_bt=0x7f060010;
        public static final int login_uname=0x7f06000e;
        public static final int login_upass=0x7f06000f;
        public static final int ly_lockPattern=0x7f060016;
        public static final int ly_ver=0x7f060017;
        public static final int mainRadiogroup=0x7f06001a;
        public static final int main_web=0x7f060004;
        public static final int message=0x7f060008;
        public static final int negativeButton=0x7f060006;
        public static final int positiveButton=0x7f060009;
        public static final int positiveButton2=0x7f06000a;
        public static final int skip=0x7f060024;
        public static final int square=0x7f060000;
        public static final int swipe_container=0x7f060015;
        public static final int tab_bottom_caifu=0x7f06001e;
        public static final int tab_bottom_dongtai=0x7f06001c;
        public static final int tab_bottom_home=0x7f06001b;
        public static final int tab_bottom_tao=0x7f06001f;
        public static final int tab_bottom_touzi=0x7f06001d;
        public static final int title=0x7f060005;
        public static final int tvBaseBarTitle=0x7f06000c;
        public static final int tv_logout=0x7f060019;
        public static final int tv_userName=0x7f060013;
        public static final int tv_vername=0x7f060018;
        public static final int viewBaseTitleBar=0x7f06000b;
        public static final int viewpager=0x7f060022;
        public static final int welcome_last_page_button=0x7f060026;
        public static final int welcome_last_page_image=0x7f060025;
        public static final int welcome_page_image=0x7f060027;
        public static final int wvContent=0x7f060021;
    }
    public static final class layout {
        public static final int child_activity=0x7f030000;
        public static final int child_fragment=0x7f030001;
        public static final int dialog_normal=0x7f030002;
        public static final int invest_fragment=0x7f030003;
        public static final int login=0x7f030004;
        public static final int main_activity=0x7f030005;
        public static final int main_fragment=0x7f030006;
        public static final int no_data_view=0x7f030007;
        public static final int setting_fragment=0x7f030008;
        public static final int start_splansh_activity=0x7f030009;
        public static final int tab_home=0x7f03000a;
        public static final int update_contact_dialog_view=0x7f03000b;
        public static final int usercenter_fragment=0x7f03000c;
        public static final int webkit=0x7f03000d;
        public static final int welcome_activity=0x7f03000e;
        public static final int welcome_last_view=0x7f03000f;
        public static final int welcome_normal_view=0x7f030010;
    }
    public static final class menu {
        public static final int main_activity=0x7f0b0000;
    }
    public static final class raw {
        public static final int citys_weather=0x7f050000;
    }
    public static final class string {
        public static final int action_settings=0x7f090002;
        public static final int app_name=0x7f090000;
        public static final int bankName=0x7f09000b;
        public static final int bankValues=0x7f09000c;
        public static final int cancel=0x7f090007;
        public static final int default_ip=0x7f090003;
        public static final int deptName=0x7f09000d;
        public static final int deptValues=0x7f09000e;
        public static final int gesture_password_guide_creat_btn=0x7f090026;
        public static final int gesture_password_guide_text=0x7f090025;
        public static final int hello_world=0x7f090001;
        public static final int lockpattern_confirm_button_text=0x7f09001c;
        public static final int lockpattern_continue_button_text=0x7f09001b;
        public static final int lockpattern_need_to_confirm=0x7f090021;
        public static final int lockpattern_need_to_unlock_wrong=0x7f090022;
        public static final int lockpattern_pattern_confirmed_header=0x7f090023;
        public static final int lockpattern_pattern_entered_header=0x7f090020;
        public static final int lockpattern_recording_incorrect_too_short=0x7f09001f;
        public static final int lockpattern_recording_inprogress=0x7f090024;
        public static final int lockpattern_recording_intro_header=0x7f09001d;
        public static final int lockpattern_settings_help_how_to_record=0x7f09001e;
        public static final int lockpattern_retry_button_text=0x7f09001a;
        public static final int lockscreen_access_pattern_cell_added=0x7f090018;
        public static final int lockscreen_access_pattern_cleared=0x7f090017;
        public static final int lockscreen_access_pattern_detected=0x7f090019;
        public static final int lockscreen_access_pattern_start=0x7f090016;
        public static final int mainpage_url=0x7f090004;
        public static final int no_datas=0x7f090008;
        public static final int ok=0x7f090006;
        public static final int title_alert=0x7f090005;
        public static final int update_apk=0x7f09000a;
        public static final int update_server=0x7f090009;
        public static final int viewpager_indicator=0x7f090015;
        public static final int xlistview_footer_hint_normal=0x7f090013;
        public static final int xlistview_footer_hint_ready=0x7f090014;
        public static final int xlistview_header_hint_loading=0x7f090011;
        public static final int xlistview_header_hint_normal=0x7f09000f;
        public static final int xlistview_header_hint_ready=0x7f090010;
        public static final int xlistview_header_last_time=0x7f090012;
    }
    public static final class style {
        public static final int AppBaseTheme=0x7f0a0008;
        public static final int AppTheme=0x7f0a0009;
        public static final int AppTheme_NoTitleBar=0x7f0a0007;
        public static final int Button=0x7f0a0002;
        public static final int Dialog=0x7f0a0004;
        public static final int TabButton=0x7f0a0000;
        public static final int TabSubButton=0x7f0a0001;
        public static final int editText=0x7f0a0003;
        public static final int listView_WSGJ_BHCS=0x7f0a0005;
        public static final int Transparent=0x7f0a0006;
        public static final int customDialog=0x7f0a000a;
        public static final int imageBtn=0x7f0a000b;
        public static final int tvTitle=0x7f0a000c;
        public static final int TabProButton=0x7f0a000d;
    }
    public static final class styleable {
        public static final int[] LockPatternView={
			0x7f010000, 0x7f010001, 0x7f010002, 0x7f010003, 0x7f010004, 0x7f010005, 0x7f010006, 0x7f010007, 
			0x7f010008
		};
        /**
          <p>This symbol is the offset where the {@link com.midero.weiyin.R.attr#aspect}
          attribute's value can be found in the {@link #LockPatternView} array.
		@attr name com.midero.weiyin:aspect
          */
        public static final int LockPatternView_aspect=0;
        /**
          <p>This symbol is the offset where the {@link com.midero.weiyin.R.attr#line}
          attribute's value can be found in the {@link #LockPatternView} array.
		@attr name com.midero.weiyin:line
          */
        public static final int LockPatternView_line=1;
        /**
          <p>This symbol is the offset where the {@link com.midero.weiyin.R.attr#btnNormal}
          attribute's value can be found in the {@link #LockPatternView} array.
		@attr name com.midero.weiyin:btnNormal
          */
        public static final int LockPatternView_btnNormal=2;
        /**
          <p>This symbol is the offset where the {@link com.midero.weiyin.R.attr#btnTouched}
          attribute's value can be found in the {@link #LockPatternView} array.
		@attr name com.midero.weiyin:btnTouched
          */
        public static final int LockPatternView_btnTouched=3;
        /**
          <p>This symbol is the offset where the {@link com.midero.weiyin.R.attr#circleNormal}
          attribute's value can be found in the {@link #LockPatternView} array.
		@attr name com.midero.weiyin:circleNormal
          */
        public static final int LockPatternView_circleNormal=4;
        /**
          <p>This symbol is the offset where the {@link com.midero.weiyin.R.attr#circleGreen}
          attribute's value can be found in the {@link #LockPatternView} array.
		@attr name com.midero.weiyin:circleGreen
          */
        public static final int LockPatternView_circleGreen=5;
        /**
          <p>This symbol is the offset where the {@link com.midero.weiyin.R.attr#circleRed}
          attribute's value can be found in the {@link #LockPatternView} array.
		@attr name com.midero.weiyin:circleRed
          */
        public static final int LockPatternView_circleRed=6;
        /**
          <p>This symbol is the offset where the {@link com.midero.weiyin.R.attr#arrowGreenUp}
          attribute's value can be found in the {@link #LockPatternView} array.
		@attr name com.midero.weiyin:arrowGreenUp
          */
        public static final int LockPatternView_arrowGreenUp=7;
        /**
          <p>This symbol is the offset where the {@link com.midero.weiyin.R.attr#arrowRedUp}
          attribute's value can be found in the {@link #LockPatternView} array.
		@attr name com.midero.weiyin:arrowRedUp
          */
        public static final int LockPatternView_arrowRedUp=8;
    }
}
