package app.sync2

import app.di.InjectorHolder
import app.dialog.MidiControlSurface
import app.rx.enhanceCompletable
import app.settings7.ControlChange2
import app.settings7.OctaveToggle
import app.state.KeyboardPart
import app.state.PartKind
import app.store.AppStore
import io.reactivex.Completable
import io.reactivex.CompletableSource

class SyncPedalPartOnOffGlide(
    private val store: AppStore = InjectorHolder.injector().appStore(),
    private val instrument: MidiControlSurface = InjectorHolder.injector().instrument()
) : TimeSignatureSource {

    override fun syncStream(categories: Set<PartKind>): Completable {
        // Deferred so the pedal settings are read at subscription time.
        return Completable.defer { deferPedalPartOnOffGlide(categories) }
            .enhanceCompletable("SyncSendPedalPartOnOffGlideSS")
    }

    private fun deferPedalPartOnOffGlide(categories: Set<PartKind>): CompletableSource {
        // Sends only for the Other category, and only when the spec reports OctaveToggle.Yes for
        // glide.
        return if (!categories.contains(PartKind.Other)) Completable.complete() else {
            val state = store.currentState()
            if (state.spec.octaveToggle != OctaveToggle.Yes)
                Completable.complete()
            else
                Completable.concat(listOf(
                    instrument.setPedalPartOnOff(state.utility.pedalSettings.partOnOff.glide.main.isOn, KeyboardPart.KeyboardMain, ControlChange2.Glide, notify = false, validate = false),
                    instrument.setPedalPartOnOff(state.utility.pedalSettings.partOnOff.glide.layer.isOn, KeyboardPart.KeyboardLayer, ControlChange2.Glide, notify = false, validate = false),
                    instrument.setPedalPartOnOff(state.utility.pedalSettings.partOnOff.glide.left.isOn, KeyboardPart.KeyboardLeft, ControlChange2.Glide, notify = false, validate = false)
                ))
        }
    }
}
