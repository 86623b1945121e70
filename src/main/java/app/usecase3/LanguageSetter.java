/*
 * Sets the LyricLanguage through one call that returns a Completable.
 */
package app.usecase3;

import com.dalratix.kotlinsmfutilitylib.LyricLanguage;

import io.reactivex.Completable;

public interface LanguageSetter {
    Completable setLanguage(LyricLanguage language);
}
