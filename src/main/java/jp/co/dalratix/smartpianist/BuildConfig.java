package jp.co.dalratix.smartpianist;

public final class BuildConfig {
}
