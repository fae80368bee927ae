package com.alrarex.jpush;

public final class R {
    private R() {
    }

    public static final class layout {
        private layout() {
        }
        public static final int customer_notitfication_layout = 2131493057;
        public static final int customer_notitfication_layout3 = 2131493058;
        public static final int customer_notitfication_layout4 = 2131493059;
        public static final int customer_notitfication_layout5 = 2131493060;
        public static final int customer_notitfication_layout_one = 2131493061;
        public static final int jpush_popwin_layout = 2131493271;
        public static final int jpush_webview_layout = 2131493272;
        public static final int main = 2131493303;
        public static final int push_notification = 2131493395;
        public static final int push_set_dialog = 2131493397;
        public static final int set_push_time = 2131493417;
    }

    public static final class drawable {
        private drawable() {
        }
        public static final int border_bg = 2131230879;
        public static final int bottom_bg = 2131230882;
        public static final int corners_bg = 2131230984;
        public static final int jpush_ic_richpush_actionbar_back = 2131231156;
        public static final int jpush_ic_richpush_actionbar_divider = 2131231157;
        public static final int jpush_notification_ja_icon = 2131231158;
        public static final int jpush_notification_lr_icon = 2131231159;
        public static final int richpush_btn_selector = 2131231323;
        public static final int richpush_progressbar = 2131231324;
        public static final int stripes = 2131231384;
        public static final int tiledstripes = 2131231398;
        public static final int top_bg = 2131231408;
    }

    public static final class string {
        private string() {
        }
        public static final int alias_hint = 2131820590;
        public static final int app_name = 2131820594;
        public static final int error_alias_empty = 2131820641;
        public static final int error_network = 2131820644;
        public static final int error_style_empty = 2131820651;
        public static final int error_tag_empty = 2131820652;
        public static final int error_tag_gs_empty = 2131820653;
        public static final int hello = 2131820675;
        public static final int logining = 2131820734;
        public static final int mobilenumber_empty_guide = 2131820740;
        public static final int mobilenumber_hint = 2131820741;
        public static final int setting_su = 2131820849;
        public static final int style_hint = 2131820872;
        public static final int tag_hint = 2131820882;
    }

    public static final class style {
        private style() {
        }
        public static final int MyDialogStyle = 2131886368;
        public static final int push_alias = 2131886927;
        public static final int push_mobilenumber = 2131886928;
        public static final int push_style = 2131886929;
        public static final int push_tag = 2131886930;
    }

    public static final class id {
        private id() {
        }
        public static final int actionbarLayoutId = 2131296339;
        public static final int bt_addtag = 2131296432;
        public static final int bt_checktag = 2131296434;
        public static final int bt_cleantag = 2131296435;
        public static final int bt_deletealias = 2131296437;
        public static final int bt_deletetag = 2131296438;
        public static final int bt_getalias = 2131296439;
        public static final int bt_getalltag = 2131296440;
        public static final int bt_setalias = 2131296442;
        public static final int bt_setmobileNumber = 2131296443;
        public static final int bt_settag = 2131296444;
        public static final int bu_setTime = 2131296488;
        public static final int cb_friday = 2131296536;
        public static final int cb_monday = 2131296538;
        public static final int cb_saturday = 2131296543;
        public static final int cb_sunday = 2131296545;
        public static final int cb_thursday = 2131296547;
        public static final int cb_tuesday = 2131296548;
        public static final int cb_wednesday = 2131296550;
        public static final int end_time = 2131296770;
        public static final int et_alias = 2131296782;
        public static final int et_mobilenumber = 2131296793;
        public static final int et_tag = 2131296805;
        public static final int fullWebView = 2131296878;
        public static final int getRegistrationId = 2131296881;
        public static final int icon = 2131296980;
        public static final int imgRichpushBtnBack = 2131297014;
        public static final int imgView = 2131297015;
        public static final int init = 2131297042;
        public static final int layout_root = 2131297219;
        public static final int m_icon = 2131297344;
        public static final int m_text = 2131297345;
        public static final int m_title = 2131297346;
        public static final int msg_rec = 2131297386;
        public static final int popLayoutId = 2131297496;
        public static final int pushPrograssBar = 2131297522;
        public static final int push_notification_bg = 2131297534;
        public static final int push_notification_big_icon = 2131297535;
        public static final int push_notification_content = 2131297536;
        public static final int push_notification_content_one_line = 2131297537;
        public static final int push_notification_date = 2131297538;
        public static final int push_notification_dot = 2131297539;
        public static final int push_notification_layout_lefttop = 2131297540;
        public static final int push_notification_small_icon = 2131297541;
        public static final int push_notification_style_1 = 2131297542;
        public static final int push_notification_style_1_big_icon = 2131297543;
        public static final int push_notification_style_1_content = 2131297544;
        public static final int push_notification_style_1_date = 2131297545;
        public static final int push_notification_style_1_title = 2131297546;
        public static final int push_notification_style_default = 2131297547;
        public static final int push_notification_sub_title = 2131297548;
        public static final int push_notification_title = 2131297549;
        public static final int push_root_view = 2131297552;
        public static final int resumePush = 2131297607;
        public static final int rlRichpushTitleBar = 2131297619;
        public static final int setStyle0 = 2131297787;
        public static final int setStyle1 = 2131297788;
        public static final int setStyle2 = 2131297789;
        public static final int setting = 2131297790;
        public static final int start_time = 2131297861;
        public static final int stopPush = 2131297868;
        public static final int time = 2131297976;
        public static final int title = 2131297979;
        public static final int tvRichpushTitle = 2131298008;
        public static final int tv_appkey = 2131298045;
        public static final int tv_device_id = 2131298156;
        public static final int tv_imei = 2131298225;
        public static final int tv_package = 2131298292;
        public static final int tv_regId = 2131298315;
        public static final int tv_version = 2131298420;
        public static final int wvPopwin = 2131298560;
        public static final int text =2131297906;
    }
}
