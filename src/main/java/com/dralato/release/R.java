package com.dralato.release;

public final class R {

    private R() {
    }

    public static final class layout {

        private layout() {
        }

        public  static final int t_t_t=0x7f050022;
    }

    public static final class drawable {
        private drawable() {
        }
        public static final int l_l_l=0x7f030041;
        public static final int yy_release_sdk_h = 0x7f030042;
        public static final int yy_release_sdk_s = 0x7f030043;
    }

    public static final class id {

        private id() {
        }

        public static final int customPaytEdit=0x7f04000E;
        public static final int doneCusompay=0x7f04000F;
        public static final int exit=0x7f040015;
        public static final int icon=0x7f04001B;
        public static final int info=0x7f04001F;
        public static final int init=0x7f040022;
        public static final int item_begin=0x7f040024;
        public static final int item_create=0x7f040025;
        public static final int item_levelRoleUpdate=0x7f040026;
        public static final int log=0x7f040046;
        public static final int login=0x7f040047;
        public static final int logout=0x7f040053;
        public static final int role_name=0x7f040076;
        public static final int title=0x7f040083;

    }

}
