/*
 * change takes a LyricLanguage value and returns the work as a Completable.
 */
package app.usecase3

import com.dalratix.kotlinsmfutilitylib.LyricLanguage
import io.reactivex.Completable

interface ChangeLyricLanguageUc {
    fun change(value: LyricLanguage): Completable
}
