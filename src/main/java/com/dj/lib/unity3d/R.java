package com.dj.lib.unity3d;

public final class R {
    private R() {
    }

    public static final class style {
        public static final int BaseUnityTheme = 2131230720;
        public static final int UnityThemeSelector = 2131230721;
        public static final int UnityThemeSelector_Translucent = 2131230722;

        private style() {
        }
    }

    public static final class string {
        public static final int app_name = 2131165184;
        public static final int game_view_content_description = 2131165185;

        private string() {
        }
    }

    public static final class id {
        public static final int unitySurfaceView = 2130968745;

        private id() {
        }
    }
}
