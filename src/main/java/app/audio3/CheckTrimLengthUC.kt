/*
 * Checks that the stored trim range covers more than minTrimLength of the song's duration. If it
 * does, the audio-trim mode is added through changeAppModeUC; otherwise the call fails with
 * TrimRangeIsTooShort.
 */
package app.audio3

import app.di.injector
import app.model3.AppMode
import app.navigation.ItemObservables
import app.rx.enhanceCompletable
import app.store.AppStore
import com.dalratix.sp_front.core.error.CoreError
import io.reactivex.Completable
import io.reactivex.CompletableSource

class CheckTrimLengthUC(
        val store: AppStore = injector.appStore(),
        val changeAppModeUC: ItemObservables = injector.changeAppModeUC()
): Triggerable {
    val minTrimLength = 1.0

    private fun checkTrimLength(): CompletableSource {
        val range = store.state().song.trimRange()
        val duration = store.state().song.duration() ?: 0.0
        // The fractions are scaled by the duration: 0.2..0.5 of a 10.0 duration is 3.0, which
        // passes. A length of exactly 1.0 fails because of <=, and a missing duration counts as
        // 0.0, so it always fails.
        val rangeLength = (range.endInclusive.value - range.start.value) * duration

        if (rangeLength <= minTrimLength) {
            return Completable.error(CoreError.TrimRangeIsTooShort)
        }
        return changeAppModeUC.observeAdded(AppMode.SongSettingAudioEditTrim)
    }

    override fun trigger(): Completable {
        return Completable.defer {
            checkTrimLength()
        }.enhanceCompletable("change")
    }
}
