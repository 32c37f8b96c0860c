package androidx.test.core;

public final class R {
    private R() {}

    public static final class style {

        public static final int WhiteBackgroundDialogTheme = 0x7f130302;
        public static final int WhiteBackgroundTheme = 0x7f130303;

        private style() {}
    }
}
