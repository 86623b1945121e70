package jp.co.dalratix.smartpianist;

public final class BuildConfig {
    /** The app version. */
    public static final String VERSION_NAME = "2.8.0.3";
}
