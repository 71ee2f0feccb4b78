package com.norrenia.bugly;

public final class R {
    private R() {
    }

    public static final class string {
        public static final int app_name;
        public static final int config_bugly_app_id;

        private string() {
        }

        static {
            app_name = 2131820619;
            config_bugly_app_id = 2131820661;
        }
    }
}
