package jp.co.dalratix.emi.ppeulalibrary;

public final class BuildConfig {
}
