package app.sync2

import app.dialog.MidiControlSurface
import app.di.InjectorHolder
import app.rx.enhanceCompletable
import app.settings7.MinMaxThreeMode
import app.state.PartKind
import app.store.AppStore
import io.reactivex.Completable

class KeyboardOctaveSync(
    private val store: AppStore = InjectorHolder.injector.appStore(),
    private val instrument: MidiControlSurface = InjectorHolder.injector.midiControlSurface()
) : SyncKeyboardOctave {
    override fun syncForCategories(categories: Set<PartKind>): Completable {
        return Completable.defer {
            // Keyboard octave belongs to Voice; a sync without Voice completes at once.
            if (!categories.contains(PartKind.Voice)) {
                return@defer Completable.complete()
            }

            val state = store.state()
            val spec = state.spec

            // Only No is excluded here, so every other MinMaxThreeMode value sends the octave.
            if (spec.minMaxThreeMode == MinMaxThreeMode.No) {
                return@defer Completable.complete()
            }

            instrument.setKeyboardOctave(state.voice.octave.value, false, false)
        }.enhanceCompletable("SyncSendKeyboardOctaveSS")
    }
}
