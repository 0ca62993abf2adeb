package com.module.mpaas;

public final class R {

    private R() {
    }

    public static final class drawable {

        private drawable() {
        }

        public static final int base_back_black_mini = 2131230866;
        public static final int base_back_white_mini = 2131230867;
        public static final int icon_arrow_back = 2131231178;
        public static final int icon_miniprogram_home = 2131231185;
        public static final int icon_more = 2131231187;
        public static final int icon_miniprogram_close = 2131231184;
        public static final int icon_mini_more = 2131231183;
        public static final int icon_miniprogram_location = 2131231186;
        public static final int main_back = 2131231220;
        public static final int mini_back = 2131231250;

    }

    public static final class id {

        private id() {
        }

        public static final int mainTitle = 2131297149;
        public static final int close = 2131296535;
        public static final int back = 2131296417;
        public static final int more = 2131297206;
        public static final int options = 2131297273;
        public static final int subTitle = 2131297580;
        public static final int option_bg = 2131297271;
        public static final int options1 = 2131297274;
        public static final int tvOption = 2131297718;
        public static final int home = 2131296897;
        public static final int o1image = 2131297256;
        public static final int titlebar = 2131297690;
        public static final int il_layout = 2131296934;
    }

    public static final class layout {

        private layout() {
        }

        public static final int layout_tiny_right = 2131493104;
        public static final int h5_new_title_layout = 2131493058;
    }
}
