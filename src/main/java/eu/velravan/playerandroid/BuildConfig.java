package eu.velravan.playerandroid;

public final class BuildConfig {
    public static final boolean DEBUG = false;
    public static final String APPLICATION_ID = "com.lepointd.ar";
    public static final String BUILD_TYPE = "release";
    public static final String FLAVOR = "lepointd";
    public static final int VERSION_CODE = 8;
    public static final String VERSION_NAME = "2.0.0";
}
