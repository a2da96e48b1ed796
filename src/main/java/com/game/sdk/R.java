package com.game.sdk;

public final class R {
    private R() {
    }

    public static final class xml {
        public static final int a_sdk_file_paths = 2131230720;

        private xml() {
        }
    }

    public static final class style {
        public static final int SDKAnimation = 2131165184;
        public static final int Theme_SDKTransparent = 2131165185;
        public static final int YXFcustomDialog = 2131165186;
        public static final int popupWindowToTop = 2131165187;

        private style() {
        }
    }

    public static final class string {
        public static final int test_appkey = 2131099648;
        public static final int test_appname = 2131099649;
        public static final int test_gameid = 2131099650;

        private string() {
        }
    }

    public static final class layout {
        public static final int a_sdk_act_login_top_bar = 2131034112;
        public static final int a_sdk_activity_float_webview = 2131034113;
        public static final int a_sdk_activity_forget_chose = 2131034114;
        public static final int a_sdk_activity_forget_chose_pwd = 2131034115;
        public static final int a_sdk_activity_forget_chose_pwd_phone = 2131034116;
        public static final int a_sdk_activity_getinfo = 2131034117;
        public static final int a_sdk_activity_login = 2131034118;
        public static final int a_sdk_activity_login_game_sele_acc = 2131034119;
        public static final int a_sdk_activity_login_phone = 2131034120;
        public static final int a_sdk_activity_login_pwd = 2131034121;
        public static final int a_sdk_activity_login_quick = 2131034122;
        public static final int a_sdk_activity_login_quick_result = 2131034123;
        public static final int a_sdk_activity_login_register = 2131034124;
        public static final int a_sdk_dialog_choose_exit = 2131034125;
        public static final int a_sdk_dialog_downapk = 2131034126;
        public static final int a_sdk_dialog_downing = 2131034127;
        public static final int a_sdk_dialog_general = 2131034128;
        public static final int a_sdk_dialog_identity = 2131034129;
        public static final int a_sdk_dialog_loading = 2131034130;
        public static final int a_sdk_dialog_login_anim = 2131034131;
        public static final int a_sdk_dialog_popup = 2131034132;
        public static final int a_sdk_dialog_popup_message = 2131034133;
        public static final int a_sdk_dialog_safe_exit = 2131034134;
        public static final int a_sdk_dialog_vertify_voice = 2131034135;
        public static final int a_sdk_dialog_voucher_anim = 2131034136;
        public static final int a_sdk_edit_list = 2131034137;
        public static final int a_sdk_edit_list_item = 2131034138;
        public static final int a_sdk_float_layout = 2131034139;
        public static final int a_sdk_float_tip_hide_dialog = 2131034140;
        public static final int a_sdk_float_tip_hide_layout = 2131034141;
        public static final int a_sdk_float_tip_order = 2131034142;
        public static final int a_sdk_item_sub_account = 2131034143;
        public static final int a_sdk_tips = 2131034144;
        public static final int activity_sub_account = 2131034145;

        private layout() {
        }
    }

    public static final class id {
        public static final int account = 2130968576;
        public static final int back = 2130968577;
        public static final int bar = 2130968578;
        public static final int bt_forget = 2130968579;
        public static final int bt_vetify = 2130968580;
        public static final int btn_add = 2130968581;
        public static final int btn_cancel = 2130968582;
        public static final int btn_login = 2130968583;
        public static final int btn_no = 2130968584;
        public static final int btn_yes = 2130968585;
        public static final int cancel = 2130968586;
        public static final int check_area = 2130968587;
        public static final int checkbox = 2130968588;
        public static final int content = 2130968589;
        public static final int et_account = 2130968592;
        public static final int et_code = 2130968593;
        public static final int et_phone = 2130968594;
        public static final int et_pwd = 2130968595;
        public static final int et_vetify = 2130968596;
        public static final int exit = 2130968597;
        public static final int five = 2130968598;
        public static final int four = 2130968599;
        public static final int framework = 2130968600;
        public static final int help = 2130968601;
        public static final int ib_delete = 2130968602;
        public static final int icon = 2130968603;
        public static final int identity_edt = 2130968604;
        public static final int img = 2130968605;
        public static final int img_right = 2130968606;
        public static final int info = 2130968607;
        public static final int infor_count = 2130968608;
        public static final int infor_ll = 2130968609;
        public static final int into = 2130968611;
        public static final int iv_circle = 2130968615;
        public static final int iv_code = 2130968616;
        public static final int iv_def = 2130968617;
        public static final int iv_del = 2130968618;
        public static final int iv_finish = 2130968619;
        public static final int iv_float = 2130968620;
        public static final int iv_icon = 2130968621;
        public static final int iv_img = 2130968622;
        public static final int iv_img_suc = 2130968623;
        public static final int iv_pwd_email_unbind = 2130968624;
        public static final int iv_userselect = 2130968625;
        public static final int iv_wx = 2130968626;
        public static final int layout = 2130968627;
        public static final int level = 2130968628;
        public static final int list = 2130968629;
        public static final int ll_cancel = 2130968630;
        public static final int ll_code = 2130968631;
        public static final int ll_content = 2130968632;
        public static final int ll_float = 2130968633;
        public static final int ll_fuck = 2130968634;
        public static final int ll_in1 = 2130968635;
        public static final int ll_login_anim1 = 2130968636;
        public static final int ll_login_anim2 = 2130968637;
        public static final int ll_login_frame = 2130968638;
        public static final int ll_login_layout = 2130968639;
        public static final int ll_protocol = 2130968640;
        public static final int ll_pw = 2130968641;
        public static final int ll_scroll_content = 2130968642;
        public static final int ll_title = 2130968643;
        public static final int ll_top_title = 2130968644;
        public static final int ll_wx = 2130968645;
        public static final int login = 2130968647;
        public static final int login_topbar_ll1 = 2130968648;
        public static final int login_topbar_ll2 = 2130968649;
        public static final int login_topbar_ll3 = 2130968650;
        public static final int login_topbar_right_tip = 2130968651;
        public static final int login_topbar_tv1 = 2130968652;
        public static final int login_topbar_tv2 = 2130968653;
        public static final int login_topbar_tv3 = 2130968654;
        public static final int login_topbar_v1 = 2130968655;
        public static final int login_topbar_v2 = 2130968656;
        public static final int login_topbar_v3 = 2130968657;
        public static final int logo = 2130968658;
        public static final int lv_pw = 2130968660;
        public static final int no = 2130968661;
        public static final int ok = 2130968662;
        public static final int one = 2130968663;
        public static final int other_login = 2130968665;
        public static final int picker = 2130968666;
        public static final int popup_rl = 2130968667;
        public static final int progressBar = 2130968668;
        public static final int quick = 2130968669;
        public static final int rl_forget_acc = 2130968670;
        public static final int rl_forget_pwd = 2130968671;
        public static final int rl_forget_pwd_acc = 2130968672;
        public static final int rl_in_hide_tip = 2130968673;
        public static final int rl_in_title = 2130968674;
        public static final int rl_in_title_one = 2130968675;
        public static final int rl_in_title_two = 2130968676;
        public static final int rl_login_forget = 2130968677;
        public static final int rl_login_forget_in = 2130968678;
        public static final int rl_login_in = 2130968679;
        public static final int rl_login_phone = 2130968680;
        public static final int rl_login_phone_in = 2130968681;
        public static final int rl_login_pwd = 2130968682;
        public static final int rl_login_pwd_in = 2130968683;
        public static final int rl_login_register = 2130968684;
        public static final int rl_login_register_in = 2130968685;
        public static final int rl_order_pop = 2130968686;
        public static final int rl_out_hide_tip = 2130968687;
        public static final int rl_pwd = 2130968688;
        public static final int rl_username = 2130968689;
        public static final int rl_voucher_anim = 2130968690;
        public static final int rl_wx = 2130968691;
        public static final int role_name = 2130968694;
        public static final int roleid = 2130968697;
        public static final int service_id = 2130968698;
        public static final int service_name = 2130968699;
        public static final int single = 2130968700;
        public static final int submit = 2130968701;
        public static final int three = 2130968702;
        public static final int tip = 2130968703;
        public static final int tips = 2130968704;
        public static final int tips_close = 2130968705;
        public static final int tips_one = 2130968706;
        public static final int title = 2130968707;
        public static final int top_bar = 2130968708;
        public static final int tv_content = 2130968709;
        public static final int tv_fresh = 2130968710;
        public static final int tv_login_tiip = 2130968711;
        public static final int tv_msg = 2130968712;
        public static final int tv_name1 = 2130968713;
        public static final int tv_name2 = 2130968714;
        public static final int tv_protocol = 2130968715;
        public static final int tv_pwd_email_name = 2130968716;
        public static final int tv_pwd_email_name_value = 2130968717;
        public static final int tv_pwd_email_unbind = 2130968718;
        public static final int tv_pwd_phone_title = 2130968719;
        public static final int tv_quick = 2130968720;
        public static final int tv_select = 2130968721;
        public static final int tv_tip_content = 2130968722;
        public static final int tv_tip_none = 2130968723;
        public static final int tv_tip_title = 2130968724;
        public static final int tv_username = 2130968725;
        public static final int tv_wx = 2130968726;
        public static final int two = 2130968727;
        public static final int username = 2130968728;
        public static final int username_edt = 2130968729;
        public static final int vip = 2130968730;
        public static final int wx = 2130968731;
        public static final int yes = 2130968732;
        public static final int yxf_regis_succ_text = 2130968733;
        public static final int yxf_safe_bt_big = 2130968734;
        public static final int yxf_safe_des = 2130968735;
        public static final int yxf_safe_title = 2130968736;
        public static final int yxf_safe_two = 2130968737;
        public static final int yxf_show_ad = 2130968738;
        public static final int yxf_show_txt = 2130968739;

        private id() {
        }
    }

    public static final class drawable {
        public static final int a_sdk_add_sub_account = 2130903040;
        public static final int a_sdk_bg_in_edt_whi_yel = 2130903041;
        public static final int a_sdk_bg_trans = 2130903042;
        public static final int a_sdk_big_placeholder = 2130903043;
        public static final int a_sdk_black_cha = 2130903044;
        public static final int a_sdk_bt_green_gray = 2130903045;
        public static final int a_sdk_bt_in_bg_whi = 2130903046;
        public static final int a_sdk_bt_in_edt_whi = 2130903047;
        public static final int a_sdk_bt_in_gray = 2130903048;
        public static final int a_sdk_bt_in_gray_shallow = 2130903049;
        public static final int a_sdk_bt_in_gray_voice = 2130903050;
        public static final int a_sdk_bt_in_green = 2130903051;
        public static final int a_sdk_bt_in_orange = 2130903052;
        public static final int a_sdk_bt_in_yel_voice = 2130903053;
        public static final int a_sdk_bt_theme_half_trans = 2130903054;
        public static final int a_sdk_buff_icon = 2130903055;
        public static final int a_sdk_cb = 2130903056;
        public static final int a_sdk_cb_disable = 2130903057;
        public static final int a_sdk_cb_enable = 2130903058;
        public static final int a_sdk_dialog_exit = 2130903059;
        public static final int a_sdk_dialog_split = 2130903060;
        public static final int a_sdk_down_arrow = 2130903061;
        public static final int a_sdk_down_up = 2130903062;
        public static final int a_sdk_fan_icon = 2130903063;
        public static final int a_sdk_fubiao = 2130903064;
        public static final int a_sdk_fubiao_draw = 2130903065;
        public static final int a_sdk_gray_cha = 2130903066;
        public static final int a_sdk_icon_del = 2130903067;
        public static final int a_sdk_left_back = 2130903068;
        public static final int a_sdk_left_black_back = 2130903069;
        public static final int a_sdk_left_close = 2130903070;
        public static final int a_sdk_lin_shape_red = 2130903071;
        public static final int a_sdk_lin_shape_tra = 2130903072;
        public static final int a_sdk_lin_shape_whi = 2130903073;
        public static final int a_sdk_lin_shape_yel = 2130903074;
        public static final int a_sdk_loading = 2130903075;
        public static final int a_sdk_login_change = 2130903076;
        public static final int a_sdk_login_logo = 2130903077;
        public static final int a_sdk_login_succ = 2130903078;
        public static final int a_sdk_normal_button = 2130903079;
        public static final int a_sdk_phone_result_unbind = 2130903080;
        public static final int a_sdk_progress_downing = 2130903081;
        public static final int a_sdk_right_back = 2130903082;
        public static final int a_sdk_right_more = 2130903083;
        public static final int a_sdk_round_anim_whi_yel = 2130903084;
        public static final int a_sdk_round_red_whi = 2130903085;
        public static final int a_sdk_round_whi_green = 2130903086;
        public static final int a_sdk_round_whi_red = 2130903087;
        public static final int a_sdk_sele_acc = 2130903088;
        public static final int a_sdk_shape_bar = 2130903089;
        public static final int a_sdk_shape_circular_yel = 2130903090;
        public static final int a_sdk_shape_translate_stroke_yel = 2130903091;
        public static final int a_sdk_small_placeholder = 2130903092;
        public static final int a_sdk_spin_in_whi = 2130903093;
        public static final int a_sdk_strong_green = 2130903094;
        public static final int a_sdk_strong_red = 2130903095;
        public static final int a_sdk_strong_yellow = 2130903096;
        public static final int a_sdk_tips_bg = 2130903097;
        public static final int a_sdk_tips_icon = 2130903098;
        public static final int a_sdk_tran_whi = 2130903099;
        public static final int a_sdk_user_icon = 2130903100;
        public static final int a_sdk_voucher_right = 2130903101;
        public static final int a_sdk_wenhao = 2130903102;
        public static final int a_sdk_wenhao_2 = 2130903103;

        private drawable() {
        }
    }

    public static final class color {
        public static final int yxf_sdk_bg_stroke = 2130837504;
        public static final int yxf_sdk_bg_tran = 2130837505;
        public static final int yxf_sdk_black = 2130837506;
        public static final int yxf_sdk_black_gray = 2130837507;
        public static final int yxf_sdk_blue = 2130837508;
        public static final int yxf_sdk_bt_font = 2130837509;
        public static final int yxf_sdk_bt_font_half_trans = 2130837510;
        public static final int yxf_sdk_bt_theme_half_trans = 2130837511;
        public static final int yxf_sdk_bt_yel = 2130837512;
        public static final int yxf_sdk_gray = 2130837513;
        public static final int yxf_sdk_gray_edit = 2130837514;
        public static final int yxf_sdk_gray_float_order = 2130837515;
        public static final int yxf_sdk_gray_result = 2130837516;
        public static final int yxf_sdk_gray_title = 2130837517;
        public static final int yxf_sdk_gray_title_trasn = 2130837518;
        public static final int yxf_sdk_gray_voice = 2130837519;
        public static final int yxf_sdk_green = 2130837520;
        public static final int yxf_sdk_green_result = 2130837521;
        public static final int yxf_sdk_input_bg = 2130837522;
        public static final int yxf_sdk_nav_bar = 2130837523;
        public static final int yxf_sdk_nav_bar_select = 2130837524;
        public static final int yxf_sdk_orange = 2130837525;
        public static final int yxf_sdk_red = 2130837526;
        public static final int yxf_sdk_white = 2130837527;

        private color() {
        }
    }

    public static final class anim {
        public static final int a_sdk_float_anim_left = 2130771968;
        public static final int a_sdk_float_anim_right = 2130771969;
        public static final int a_sdk_popup_enter = 2130771970;
        public static final int a_sdk_popup_out = 2130771971;
        public static final int a_sdk_popup_to_top = 2130771972;

        private anim() {
        }
    }
}
