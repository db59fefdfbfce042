/*
 * Holds integer resource identifiers grouped by resource kind in nested holder classes, with one
 * public static int per named resource. The styleable group pairs int arrays with index constants:
 * an index constant names a slot in the array with the same prefix, and the value in that slot is
 * an attribute identifier. For library attributes, that identifier equals the field of the same
 * name in the attr group. Every class here has only a private constructor, so callers read the
 * fields statically and never create instances.
 */
package androidx.dynamicanimation;

/**
 * The fields are plain static ints rather than final, so their values are read at run time and
 * cannot serve as switch case labels or other compile-time constants.
 */
public final class R_2 {
    private R_2() {}

    /**
     * Attribute identifiers; several of these values reappear inside the styleable arrays below,
     * for example alpha's 2130903089 is slot 3 of ColorStateListItem, the slot named by
     * ColorStateListItem_alpha.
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
        /**
         * This value is also the last entry of FontFamilyFont, at index 9 as given by
         * FontFamilyFont_ttcIndex.
         */
        public static int ttcIndex = 2130904337;
        private attr() {}
    }

    /**
     * Each value is an identifier to resolve through the resource system, not a packed color value
     * itself.
     */
    public static final class color {
        public static int notification_action_color_filter = 2131034907;
        public static int notification_icon_bg_color = 2131034908;
        public static int ripple_material_light = 2131034921;
        public static int secondary_text_default_material_light = 2131034923;
        private color() {}
    }

    /**
     * As with the other groups, these numbers are keys to look up, not sizes in pixels.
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
        private dimen() {}
    }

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
        private drawable() {}
    }

    /**
     * Identifiers for views and view tags; within this group the values rise in the same order as
     * the names sort.
     */
    public static final class id {
        public static int action_container = 2131296323;
        public static int action_divider = 2131296325;
        public static int action_image = 2131296326;
        public static int action_text = 2131296333;
        public static int actions = 2131296334;
        public static int async = 2131296388;
        public static int blocking = 2131296406;
        public static int chronometer = 2131296441;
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
        public static int tag_transition_group = 2131296843;
        public static int tag_unhandled_key_event_manager = 2131296844;
        public static int tag_unhandled_key_listeners = 2131296845;
        public static int text = 2131296847;
        public static int text2 = 2131296848;
        public static int time = 2131296865;
        public static int title = 2131296866;
        private id() {}
    }

    public static final class integer {
        public static int status_bar_notification_info_maxnum = 2131361861;
        private integer() {}
    }

    public static final class layout {
        public static int notification_action = 2131493005;
        public static int notification_action_tombstone = 2131493006;
        public static int notification_template_custom_big = 2131493007;
        public static int notification_template_icon_group = 2131493008;
        public static int notification_template_part_chronometer = 2131493009;
        public static int notification_template_part_time = 2131493010;
        private layout() {}
    }

    public static final class string {
        public static int status_bar_notification_info_overflow = 2131886332;
        private string() {}
    }

    public static final class style {
        public static int TextAppearance_Compat_Notification = 2131952083;
        public static int TextAppearance_Compat_Notification_Info = 2131952084;
        public static int TextAppearance_Compat_Notification_Line2 = 2131952085;
        public static int TextAppearance_Compat_Notification_Time = 2131952086;
        public static int TextAppearance_Compat_Notification_Title = 2131952087;
        public static int Widget_Compat_NotificationActionContainer = 2131952452;
        public static int Widget_Compat_NotificationActionText = 2131952453;
        private style() {}
    }

    /**
     * Each int array lists the attributes of one styleable set, and each index constant is an
     * attribute's position in the array with its own prefix, so an index is meaningful only with
     * that array; for example ColorStateListItem_lStar = 4 selects 2130903676 from
     * ColorStateListItem.
     */
    public static final class styleable {
        /**
         * Index constants follow array position, not name order: android_color is 0 and alpha is 3
         * because that is where each identifier sits in ColorStateListItem.
         */
        public static int ColorStateListItem_alpha = 0x00000003;
        public static int ColorStateListItem_android_alpha = 0x00000001;
        public static int ColorStateListItem_android_color = 0x00000000;
        public static int ColorStateListItem_android_lStar = 0x00000002;
        public static int ColorStateListItem_lStar = 0x00000004;
        /**
         * The five android_ entries take indices 0 to 4 and the five library entries 5 to 9, so
         * FontFamilyFont_fontWeight = 8 reads 2130903569, the same value as attr.fontWeight.
         */
        public static int FontFamilyFont_android_font = 0x00000000;
        public static int FontFamilyFont_android_fontStyle = 0x00000002;
        public static int FontFamilyFont_android_fontVariationSettings = 0x00000004;
        public static int FontFamilyFont_android_fontWeight = 0x00000001;
        public static int FontFamilyFont_android_ttcIndex = 0x00000003;
        public static int FontFamilyFont_font = 0x00000005;
        public static int FontFamilyFont_fontStyle = 0x00000006;
        public static int FontFamilyFont_fontVariationSettings = 0x00000007;
        public static int FontFamilyFont_fontWeight = 0x00000008;
        public static int FontFamilyFont_ttcIndex = 0x00000009;
        /**
         * FontFamily has eight slots; FontFamily_fontProviderQuery = 6 reads 2130903565, equal to
         * attr.fontProviderQuery.
         */
        public static int FontFamily_fontProviderAuthority = 0x00000000;
        public static int FontFamily_fontProviderCerts = 0x00000001;
        public static int FontFamily_fontProviderFallbackQuery = 0x00000002;
        public static int FontFamily_fontProviderFetchStrategy = 0x00000003;
        public static int FontFamily_fontProviderFetchTimeout = 0x00000004;
        public static int FontFamily_fontProviderPackage = 0x00000005;
        public static int FontFamily_fontProviderQuery = 0x00000006;
        public static int FontFamily_fontProviderSystemFontFamily = 0x00000007;
        /**
         * GradientColorItem has only two slots, so 0 and 1 are its only valid indices.
         */
        public static int GradientColorItem_android_color = 0x00000000;
        public static int GradientColorItem_android_offset = 0x00000001;
        /**
         * GradientColor indices run 0 to 11 over a twelve-entry array; startColor is 0 and endY is
         * 0x0b, that is 11, so every constant here stays in range.
         */
        public static int GradientColor_android_centerColor = 0x00000007;
        public static int GradientColor_android_centerX = 0x00000003;
        public static int GradientColor_android_centerY = 0x00000004;
        public static int GradientColor_android_endColor = 0x00000001;
        public static int GradientColor_android_endX = 0x0000000a;
        public static int GradientColor_android_endY = 0x0000000b;
        public static int GradientColor_android_gradientRadius = 0x00000005;
        public static int GradientColor_android_startColor = 0x00000000;
        public static int GradientColor_android_startX = 0x00000008;
        public static int GradientColor_android_startY = 0x00000009;
        public static int GradientColor_android_tileMode = 0x00000006;
        public static int GradientColor_android_type = 0x00000002;
        /**
         * ColorStateListItem and GradientColorItem both begin with 16843173, which is why
         * ColorStateListItem_android_color and GradientColorItem_android_color are both 0.
         */
        public static int[] ColorStateListItem = { 16843173, 16843551, 16844359, 2130903089, 2130903676 };
        public static int[] FontFamily = { 2130903559, 2130903560, 2130903561, 2130903562, 2130903563, 2130903564, 2130903565, 2130903566 };
        public static int[] FontFamilyFont = { 16844082, 16844083, 16844095, 16844143, 16844144, 2130903557, 2130903567, 2130903568, 2130903569, 2130904337 };
        public static int[] GradientColor = { 16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048, 16844049, 16844050, 16844051 };
        public static int[] GradientColorItem = { 16843173, 16844052 };
        private styleable() {}
    }
}
