package app.usecase3;

import com.dalratix.kotlinsmfutilitylib.LyricLanguage;

import ze.b_2;

/**
 * Takes a LyricLanguage value passed in by the caller.
 */
public interface LanguageSetter {
    b_2 setLanguage(LyricLanguage language);
}
