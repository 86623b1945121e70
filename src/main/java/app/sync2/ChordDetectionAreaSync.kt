/*
 * Sends the style's chord detection area to the instrument, but only when Style is among the
 * requested categories and both the toggleSettingH0 and lfoToggle spec flags are Yes. In that case
 * it merges two sends, a lower letter case and a finger mode derived from the stored area; in
 * every other case it completes at once.
 */
package app.sync2

import app.di.InjectorHolder
import app.dialog.MidiControlSurface
import app.rx.enhanceCompletable
import app.settings7.FingerMode
import app.settings7.LetterCase
import app.settings7.LfoToggle
import app.settings7.ToggleSettingH0
import app.state.NameLength
import app.state.PartKind
import app.store.AppStore
import io.reactivex.Completable
import io.reactivex.Completable.complete
import io.reactivex.Completable.defer

class ChordDetectionAreaSync(
    private val store: AppStore = InjectorHolder.injector.store,
    private val instrument: MidiControlSurface = InjectorHolder.injector.instrument
) : ChordDetectionAreaSyncPort {
    override fun buildAction(categories: Set<PartKind>): Completable = defer {
        if (!categories.contains(PartKind.Style)) return@defer complete()
        val state = store.state
        if (state.spec.toggleSettingH0 == ToggleSettingH0.Yes) {
            if (state.spec.lfoToggle == LfoToggle.Yes) {
                // merge starts both sends without waiting for either, completes once both
                // complete, and fails as soon as either fails.
                Completable.merge(
                    listOf(
                        instrument.sendLetterCase(LetterCase.Lower, false, false),
                        instrument.sendFingerMode(
                            if (state.style.chordDetectionArea.value == NameLength.Lower) FingerMode.AIFingerd else FingerMode.AIFullKeyboard,
                            false,
                            false
                        ),
                    )
                )
            } else {
                complete()
            }
        } else {
            complete()
        }
    }.enhanceCompletable("SyncSendChordDetectionAreaSS")
}
