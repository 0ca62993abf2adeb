package com.mpaas.opensdk;

public final class R {
    private R() {
    }

    public static final class layout {
        public static final int activity_mp_auth = 0x7f0c002c;
        private layout() {
        }
    }

    public static final class drawable {
        public static final int cancel = 0x7f0800d5;

        private drawable() {
        }
    }

    public static final class string {
        public static final int auth_loading = 0x7f110035;
        public static final int cancel       = 0x7f110046;
        public static final int stay_here    = 0x7f110396;
        public static final int timeout      = 0x7f1103c5;
        public static final int trade_download = 0x7f1103ef;
        public static final int trade_forbid_content = 0x7f1103f0;
        public static final int trade_forbid_title = 0x7f1103f1;


        private string() {
        }
    }

    public static final class id {
        public static final int auth = 0x7f09008d;
        public static final int cancel = 0x7f0900e8;
        public static final int layout = 0x7f09032c;
        public static final int progress = 0x7f090445;

        private id() {
        }
    }
}
