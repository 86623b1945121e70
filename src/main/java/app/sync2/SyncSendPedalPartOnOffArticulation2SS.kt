package app.sync2

import app.di.injector
import app.dialog.MidiControlSurface
import app.rx.enhanceCompletable
import app.settings7.ControlChange2
import app.settings7.PreviewToggle
import app.state.KeyboardPart
import app.state.PartKind
import app.store.AppStore
import io.reactivex.Completable

class SyncSendPedalPartOnOffArticulation2SS(
    private val store: AppStore = injector.appStore,
    private val instrument: MidiControlSurface = injector.midiControlSurface,
) : SongChordDetailSettingState {

    /**
     * Deferred so all three pedal values come from one state read at subscription time.
     */
    override fun sync(categories: Set<PartKind>): Completable {
        return Completable.defer { buildPedalPartOnOffArticulation2(categories) }.enhanceCompletable("SyncSendPedalPartOnOffArticulation2SS")
    }

    /**
     * Other category only, gated by the preview toggle being Yes.
     */
    private fun buildPedalPartOnOffArticulation2(categories: Set<PartKind>): Completable {
        if (!categories.contains(PartKind.Other)) return Completable.complete()
        val appState = store.state
        if (appState.spec.previewToggle != PreviewToggle.Yes) return Completable.complete()
        // Main, layer and left each send their own articulation value under Articulation2,
        // concurrently; the first error fails the whole merge.
        return Completable.merge(listOf(
            instrument.setPedalPartOnOff(appState.utility.pedal.articulation.main.value, KeyboardPart.KeyboardMain, ControlChange2.Articulation2, false, false),
            instrument.setPedalPartOnOff(appState.utility.pedal.articulation.layer.value, KeyboardPart.KeyboardLayer, ControlChange2.Articulation2, false, false),
            instrument.setPedalPartOnOff(appState.utility.pedal.articulation.left.value, KeyboardPart.KeyboardLeft, ControlChange2.Articulation2, false, false),
        ))
    }

}
