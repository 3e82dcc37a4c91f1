package com.tnkfactory.ad.pub;

public final class R {

    private R() {}

    public static final class attr {
        private attr() {}
    }

    public static final class drawable {
        private drawable() {}
    }

    public static final class string {
        private string() {}
    }

    public static final class styleable {
        private styleable() {}
    }
}
