/*
 * Holds this library's resource identifiers for one anim, six animators, three ids and two
 * styleable sets, as static int fields in holder classes that cannot be instantiated.
 */
package androidx.fragment;

public final class R_2 {
    private R_2() {}

    public static final class anim {
        public static int fragment_fast_out_extra_slow_in = 2130771998;
        private anim() {}
    }

    public static final class animator {
        public static int fragment_close_enter = 2130837507;
        public static int fragment_close_exit = 2130837508;
        public static int fragment_fade_enter = 2130837509;
        public static int fragment_fade_exit = 2130837510;
        public static int fragment_open_enter = 2130837511;
        public static int fragment_open_exit = 2130837512;
        private animator() {}
    }

    public static final class id {
        public static int fragment_container_view_tag = 2131296532;
        public static int special_effects_controller_view_tag = 2131296807;
        public static int visible_removing_fragment_view_tag = 2131296923;
        private id() {}
    }

    public static final class styleable {
        public static int Fragment_android_id = 0x00000001;
        public static int Fragment_android_name = 0x00000000;
        public static int Fragment_android_tag = 0x00000002;
        public static int FragmentContainerView_android_name = 0x00000000;
        public static int FragmentContainerView_android_tag = 0x00000001;
        /**
         * Both arrays start with 16842755 and end with 16842961, so the name index is 0 in each,
         * but the tag index is 2 for Fragment and 1 for FragmentContainerView; use each index only
         * with its own array.
         */
        public static int[] Fragment = { 16842755, 16842960, 16842961 };
        public static int[] FragmentContainerView = { 16842755, 16842961 };
        private styleable() {}
    }
}
