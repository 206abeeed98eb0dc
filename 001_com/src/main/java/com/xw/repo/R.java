package com.xw.repo;

public final class R {

    private R() {}

    /**
     * Attributes for <code>styleable.XEditText</code>.
     */
    public static final class attr {

        private attr() {}

        public static int x_clearDrawable = 2130970714;
        public static int x_disableClear = 2130970715;
        public static int x_disableEmoji = 2130970716;
        public static int x_hidePwdDrawable = 2130970717;
        public static int x_pattern = 2130970718;
        public static int x_separator = 2130970719;
        public static int x_showPwdDrawable = 2130970720;
        public static int x_togglePwdDrawableEnable = 2130970721;

    }

    /**
     * Resources for <code>x_et_svg_ic_*</code>.
     */
    public static final class drawable {

        private drawable() {}

        public static int x_et_svg_ic_clear_24dp = 2131232884;
        public static int x_et_svg_ic_hide_password_24dp = 2131232885;
        public static int x_et_svg_ic_show_password_24dp = 2131232886;

    }

    /**
     * Styleable for XEditText.
     *
     * @see R.attr
     */
    public static final class styleable {

        private styleable() {}

        public static int[] XEditText = { 2130970714, 2130970715, 2130970716, 2130970717, 2130970718, 2130970719, 2130970720, 2130970721 };
        public static int XEditText_x_clearDrawable = 0;
        public static int XEditText_x_disableClear = 1;
        public static int XEditText_x_disableEmoji = 2;
        public static int XEditText_x_hidePwdDrawable = 3;
        public static int XEditText_x_pattern = 4;
        public static int XEditText_x_separator = 5;
        public static int XEditText_x_showPwdDrawable = 6;
        public static int XEditText_x_togglePwdDrawableEnable = 7;

    }

}
