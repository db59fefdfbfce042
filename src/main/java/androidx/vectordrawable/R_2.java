/*
 * Holds integer resource identifiers grouped into nested holders by kind: view ids, dimensions,
 * styles, styleable attribute sets, colors, attributes, drawables, layouts, a string and an
 * integer. Nothing here has behaviour. Callers pass these ints to the Android resource APIs to
 * look resources up. The styleable holder pairs int arrays of attribute ids with index fields that
 * give positions in those arrays. Several array entries equal values declared in attr, which ties
 * the two holders together.
 */
package androidx.vectordrawable;

/**
 * The private constructor means this class only serves to group the nested holders. Each nested
 * holder has a private constructor as well, so no other class can instantiate any of them.
 */
public final class R_2 {
    private R_2() {
    }

    /**
     * View and tag identifiers. They share one numeric block but are not consecutive:
     * action_container is 2131296323 while action_divider is 2131296325.
     */
    public static final class id {
        /**
         * These fields are public static but not final. They are therefore not compile-time
         * constants, cannot be used as switch case labels, and can be reassigned by any code.
         */
        public static int accessibility_action_clickable_span = 2131296280;
        /**
         * The custom-action ids follow name sort order, not numeric suffix: _0, _1, _10 … _19,
         * then _2. So accessibility_custom_action_2 is 2131296293, not 2131296281 + 2, and an
         * action's id must be read from its field rather than computed from a base.
         */
        public static int accessibility_custom_action_0 = 2131296281;
        public static int accessibility_custom_action_1 = 2131296282;
        public static int accessibility_custom_action_10 = 2131296283;
        public static int accessibility_custom_action_11 = 2131296284;
        public static int accessibility_custom_action_12 = 2131296285;
        public static int accessibility_custom_action_13 = 2131296286;
        public static int accessibility_custom_action_14 = 2131296287;
        public static int accessibility_custom_action_15 = 2131296288;
        public static int accessibility_custom_action_16 = 2131296289;
        public static int accessibility_custom_action_17 = 2131296290;
        public static int accessibility_custom_action_18 = 2131296291;
        public static int accessibility_custom_action_19 = 2131296292;
        public static int accessibility_custom_action_2 = 2131296293;
        public static int accessibility_custom_action_20 = 2131296294;
        public static int accessibility_custom_action_21 = 2131296295;
        public static int accessibility_custom_action_22 = 2131296296;
        public static int accessibility_custom_action_23 = 2131296297;
        public static int accessibility_custom_action_24 = 2131296298;
        public static int accessibility_custom_action_25 = 2131296299;
        public static int accessibility_custom_action_26 = 2131296300;
        public static int accessibility_custom_action_27 = 2131296301;
        public static int accessibility_custom_action_28 = 2131296302;
        public static int accessibility_custom_action_29 = 2131296303;
        public static int accessibility_custom_action_3 = 2131296304;
        public static int accessibility_custom_action_30 = 2131296305;
        public static int accessibility_custom_action_31 = 2131296306;
        public static int accessibility_custom_action_4 = 2131296307;
        public static int accessibility_custom_action_5 = 2131296308;
        public static int accessibility_custom_action_6 = 2131296309;
        public static int accessibility_custom_action_7 = 2131296310;
        public static int accessibility_custom_action_8 = 2131296311;
        public static int accessibility_custom_action_9 = 2131296312;
        public static int action_container = 2131296323;
        public static int action_divider = 2131296325;
        public static int action_image = 2131296326;
        public static int action_text = 2131296333;
        public static int actions = 2131296334;
        public static int async = 2131296388;
        public static int blocking = 2131296406;
        public static int chronometer = 2131296441;
        public static int dialog_button = 2131296481;
        public static int forever = 2131296531;
        public static int icon = 2131296553;
        public static int icon_group = 2131296554;
        public static int info = 2131296565;
        public static int italic = 2131296570;
        public static int line1 = 2131296597;
        public static int line3 = 2131296598;
        public static int normal = 2131296700;
        public static int notification_background = 2131296702;
        public static int notification_main_column = 2131296703;
        public static int notification_main_column_container = 2131296704;
        public static int right_icon = 2131296760;
        public static int right_side = 2131296761;
        public static int tag_accessibility_actions = 2131296832;
        public static int tag_accessibility_clickable_spans = 2131296833;
        public static int tag_accessibility_heading = 2131296834;
        public static int tag_accessibility_pane_title = 2131296835;
        public static int tag_screen_reader_focusable = 2131296840;
        public static int tag_transition_group = 2131296843;
        public static int tag_unhandled_key_event_manager = 2131296844;
        public static int tag_unhandled_key_listeners = 2131296845;
        public static int text = 2131296847;
        public static int text2 = 2131296848;
        public static int time = 2131296865;
        public static int title = 2131296866;

        private id() {
        }
    }

    /**
     * Dimension ids in two runs. The seven compat_ entries go consecutively from 2131099744 to
     * 2131099750. The notification_ entries then start a separate consecutive run from 2131100443
     * to 2131100457.
     */
    public static final class dimen {
        public static int compat_button_inset_horizontal_material = 2131099744;
        public static int compat_button_inset_vertical_material = 2131099745;
        public static int compat_button_padding_horizontal_material = 2131099746;
        public static int compat_button_padding_vertical_material = 2131099747;
        public static int compat_control_corner_material = 2131099748;
        public static int compat_notification_large_icon_max_height = 2131099749;
        public static int compat_notification_large_icon_max_width = 2131099750;
        public static int notification_action_icon_size = 2131100443;
        public static int notification_action_text_size = 2131100444;
        public static int notification_big_circle_margin = 2131100445;
        public static int notification_content_margin_start = 2131100446;
        public static int notification_large_icon_height = 2131100447;
        public static int notification_large_icon_width = 2131100448;
        public static int notification_main_column_padding_top = 2131100449;
        public static int notification_media_narrow_margin = 2131100450;
        public static int notification_right_icon_size = 2131100451;
        public static int notification_right_side_padding_top = 2131100452;
        public static int notification_small_icon_background_padding = 2131100453;
        public static int notification_small_icon_size_as_large = 2131100454;
        public static int notification_subtext_size = 2131100455;
        public static int notification_top_pad = 2131100456;
        public static int notification_top_pad_large_text = 2131100457;

        private dimen() {
        }
    }

    /**
     * Style ids in two runs: the TextAppearance entries from 2131952083 to 2131952087 and the
     * Widget entries 2131952452 and 2131952453.
     */
    public static final class style {
        public static int TextAppearance_Compat_Notification = 2131952083;
        public static int TextAppearance_Compat_Notification_Info = 2131952084;
        public static int TextAppearance_Compat_Notification_Line2 = 2131952085;
        public static int TextAppearance_Compat_Notification_Time = 2131952086;
        public static int TextAppearance_Compat_Notification_Title = 2131952087;
        public static int Widget_Compat_NotificationActionContainer = 2131952452;
        public static int Widget_Compat_NotificationActionText = 2131952453;

        private style() {
        }
    }

    /**
     * Each int[] is an attribute set. Each Prefix_name int is an index into the array named by its
     * prefix, used to read that slot of a TypedArray obtained with the array. Every index here
     * falls within its array's length. Every array is in ascending numeric order, so index order
     * follows value order, not the order the fields are declared in.
     */
    public static final class styleable {
        /**
         * Worked example: ColorStateListItem_alpha is 3, and ColorStateListItem[3] is 2130903089,
         * the same value as attr.alpha.
         */
        public static int ColorStateListItem_android_alpha = 1;
        public static int ColorStateListItem_android_color = 0;
        public static int ColorStateListItem_android_lStar = 2;
        public static int ColorStateListItem_alpha = 3;
        public static int ColorStateListItem_lStar = 4;
        /**
         * Five entries at indices 0–4, one for each ColorStateListItem_ index field above.
         */
        public static int[] ColorStateListItem = {16843173, 16843551, 16844359, 2130903089, 2130903676};
        /**
         * Declaration order differs from index order here: android_fontWeight is 1 while
         * android_fontStyle is 2. FontFamilyFont_font is 5, and FontFamilyFont[5] is 2130903557,
         * equal to attr.font.
         */
        public static int FontFamilyFont_android_font = 0;
        public static int FontFamilyFont_android_fontStyle = 2;
        public static int FontFamilyFont_android_fontVariationSettings = 4;
        public static int FontFamilyFont_android_fontWeight = 1;
        public static int FontFamilyFont_android_ttcIndex = 3;
        public static int FontFamilyFont_font = 5;
        public static int FontFamilyFont_fontStyle = 6;
        public static int FontFamilyFont_fontVariationSettings = 7;
        public static int FontFamilyFont_fontWeight = 8;
        public static int FontFamilyFont_ttcIndex = 9;
        public static int[] FontFamilyFont = {16844082, 16844083, 16844095, 16844143, 16844144, 2130903557, 2130903567, 2130903568, 2130903569, 2130904337};
        /**
         * These indices run 0–7 in declared order. FontFamily[0] is 2130903559, which equals
         * attr.fontProviderAuthority and matches FontFamily_fontProviderAuthority = 0.
         */
        public static int FontFamily_fontProviderAuthority = 0;
        public static int FontFamily_fontProviderCerts = 1;
        public static int FontFamily_fontProviderFallbackQuery = 2;
        public static int FontFamily_fontProviderFetchStrategy = 3;
        public static int FontFamily_fontProviderFetchTimeout = 4;
        public static int FontFamily_fontProviderPackage = 5;
        public static int FontFamily_fontProviderQuery = 6;
        public static int FontFamily_fontProviderSystemFontFamily = 7;
        public static int[] FontFamily = {2130903559, 2130903560, 2130903561, 2130903562, 2130903563, 2130903564, 2130903565, 2130903566};
        /**
         * A two-entry set, so its only valid indices are the 0 and 1 declared here.
         */
        public static int GradientColorItem_android_color = 0;
        public static int GradientColorItem_android_offset = 1;
        public static int[] GradientColorItem = {16843173, 16844052};
        /**
         * Twelve entries at indices 0–11. The fields are declared alphabetically while the indices
         * follow value order. For example, android_startColor is 0 and reads GradientColor[0] =
         * 16843165, and android_endX is 10 and reads GradientColor[10] = 16844050.
         */
        public static int GradientColor_android_centerColor = 7;
        public static int GradientColor_android_centerX = 3;
        public static int GradientColor_android_centerY = 4;
        public static int GradientColor_android_endColor = 1;
        public static int GradientColor_android_endX = 10;
        public static int GradientColor_android_endY = 11;
        public static int GradientColor_android_gradientRadius = 5;
        public static int GradientColor_android_startColor = 0;
        public static int GradientColor_android_startX = 8;
        public static int GradientColor_android_startY = 9;
        public static int GradientColor_android_tileMode = 6;
        public static int GradientColor_android_type = 2;
        public static int[] GradientColor = {16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048, 16844049, 16844050, 16844051};

        private styleable() {
        }
    }

    /**
     * Color ids. notification_action_color_filter and notification_icon_bg_color are adjacent, and
     * the other two entries sit further along.
     */
    public static final class color {
        public static int notification_action_color_filter = 2131034907;
        public static int notification_icon_bg_color = 2131034908;
        public static int ripple_material_light = 2131034921;
        public static int secondary_text_default_material_light = 2131034923;

        private color() {
        }
    }

    /**
     * Attribute ids, several of which reappear inside the styleable arrays. fontWeight is
     * 2130903569, which is FontFamilyFont[8], the slot that FontFamilyFont_fontWeight = 8 indexes.
     */
    public static final class attr {
        public static int alpha = 2130903089;
        public static int font = 2130903557;
        public static int fontProviderAuthority = 2130903559;
        public static int fontProviderCerts = 2130903560;
        public static int fontProviderFetchStrategy = 2130903562;
        public static int fontProviderFetchTimeout = 2130903563;
        public static int fontProviderPackage = 2130903564;
        public static int fontProviderQuery = 2130903565;
        public static int fontStyle = 2130903567;
        public static int fontVariationSettings = 2130903568;
        public static int fontWeight = 2130903569;
        public static int ttcIndex = 2130904337;

        private attr() {
        }
    }

    /**
     * Drawable ids, mostly consecutive from 2131165525. The value between
     * notification_icon_background (2131165532) and notification_template_icon_bg (2131165534) is
     * not used by any field here.
     */
    public static final class drawable {
        public static int notification_action_background = 2131165525;
        public static int notification_bg = 2131165526;
        public static int notification_bg_low = 2131165527;
        public static int notification_bg_low_normal = 2131165528;
        public static int notification_bg_low_pressed = 2131165529;
        public static int notification_bg_normal = 2131165530;
        public static int notification_bg_normal_pressed = 2131165531;
        public static int notification_icon_background = 2131165532;
        public static int notification_template_icon_bg = 2131165534;
        public static int notification_template_icon_low_bg = 2131165535;
        public static int notification_tile_bg = 2131165536;
        public static int notify_panel_notification_icon_bg = 2131165537;

        private drawable() {
        }
    }

    /**
     * custom_dialog (2131492909) lies apart from the notification_ layouts, which run
     * consecutively from 2131493005 to 2131493010.
     */
    public static final class layout {
        public static int custom_dialog = 2131492909;
        public static int notification_action = 2131493005;
        public static int notification_action_tombstone = 2131493006;
        public static int notification_template_custom_big = 2131493007;
        public static int notification_template_icon_group = 2131493008;
        public static int notification_template_part_chronometer = 2131493009;
        public static int notification_template_part_time = 2131493010;

        private layout() {
        }
    }

    /**
     * Holds a single string resource id.
     */
    public static final class string {
        public static int status_bar_notification_info_overflow = 2131886332;

        private string() {
        }
    }

    /**
     * Holds a single integer resource id. Like the other holders, it is never instantiated outside
     * this file.
     */
    public static final class integer {
        public static int status_bar_notification_info_maxnum = 2131361861;

        private integer() {
        }
    }
}
