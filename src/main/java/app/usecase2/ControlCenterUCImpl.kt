/*
 * Reorders the control center item list held in the store and returns the piano to its defaults. A
 * reorder edits the list in place and then dispatches it back as a store update. A reset runs
 * three steps strictly one after another.
 */
package app.usecase2

import app.action.PianoEnterExitFlow
import app.di.InjectorHolder
import app.navigation.ItemObservables
import app.repository.PianoRepository
import app.rx.enhanceCompletable
import app.state.KeyboardPart
import app.store.AppStore
import app.store.dispatchUpdate
import io.reactivex.Completable
import io.reactivex.CompletableSource
import io.reactivex.Single
import usecase.ChangePianoVoice

class ControlCenterUCImpl(
    private val store: AppStore = InjectorHolder.injector.appStore(),
    private val changeAppModeUC: ItemObservables = InjectorHolder.injector.changeAppModeUC(),
    private val changePianoVoiceUC: ChangePianoVoice = InjectorHolder.injector.changePianoVoiceUC(),
    private val enterExitPianoMainSS: PianoEnterExitFlow = InjectorHolder.injector.pianoMain(),
    private val pianoRepo: PianoRepository = InjectorHolder.injector.pianoRepo(),
) : RangeControl {
    /**
     * Deferred, so the list is read only at subscription. removeAt runs before add, so newIndex
     * counts positions after the removal: [A,B,C] with 0 to 2 gives [B,C,A]. An out-of-range index
     * throws inside defer and reaches subscribers as an error.
     */
    override fun setRange(oldIndex: Int, newIndex: Int) =
        Completable.defer { moveEntry(oldIndex, newIndex) }.enhanceCompletable("ChangeControlCenterUC.reorder oldIndex $oldIndex, newIndex $newIndex")

    /**
     * Concat starts each step only after the previous one completes, and an error stops the steps
     * that follow.
     */
    override fun clearRange() =
        Completable.concat(listOf(enterExitPianoMainSS.setDefaults(), setDefaultPiano(), changeAppModeUC.observeAll()))
            .enhanceCompletable("ChangeControlCenterUC.resetPiano")

    /**
     * Looks up voices for the current instrument type at subscription and applies the unwrapped
     * result to the main keyboard.
     */
    private fun setDefaultPiano(): Completable =
        Single.defer { resolveDefaultPiano() }
            .flatMapCompletable { defaultPiano -> changePianoVoiceUC.changeVoice(defaultPiano.get(), KeyboardPart.KeyboardMain) }

    // パネルの並びを入れ替えてからストアへ反映する
    private fun moveEntry(oldIndex: Int, newIndex: Int): CompletableSource =
        store.state.utility.controlCenterItems.run { add(newIndex, removeAt(oldIndex)); this }
            .run { dispatchUpdate(store) { it.utility.controlCenterItems = this } }

    private fun resolveDefaultPiano() =
        store.state.connection.instrumentType.run { pianoRepo.observeVoicesByInstrumentType(this) }
}
