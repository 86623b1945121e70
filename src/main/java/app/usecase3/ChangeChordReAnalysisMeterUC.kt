/*
 * Sets the song's chord meter in the app store as one dispatchUpdate Completable, labelled by
 * enhanceCompletable with the chosen value.
 */
package app.usecase3

import app.di.InjectorHolder
import app.rx.enhanceCompletable
import app.store.AppStore
import app.store.dispatchUpdate
import com.dalratix.kotlinmusiccomponentlib.TimeSignature
import io.reactivex.Completable

class ChangeChordReAnalysisMeterUC(
    private val store: AppStore = InjectorHolder.injector.appStore,
) : TimeSignatureSetter {
    override fun setTimeSignature(value: TimeSignature): Completable {
        val completable = store.dispatchUpdate {
            it.song.chordMeter = value
            // Choosing a single chord meter switches mixed meters off in the same update.
            it.song.useMixedMeters = false
        }
            .enhanceCompletable("ChangeChordReAnalysisMeterUC.change($value)")
        return completable
    }
}
