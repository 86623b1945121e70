package app.sync2

import app.di.InjectorHolder
import app.dialog.MidiControlSurface
import app.rx.enhanceCompletable
import app.settings7.CompOutFlag
import app.settings7.GlideToggle
import app.settings7.KeyboardToggle
import app.settings7.ShineFlag
import app.state.PartKind
import app.store.AppStore
import io.reactivex.Completable

/** The sync step of the mic compressor settings. */
interface SyncSendMicCompressor : MicCompressorSync {
    fun sync(categories: Set<PartKind>): Completable

    override fun apply(syncs: Set<*>): Completable = sync(syncs.filterIsInstance<PartKind>().toSet())
}

/**
 * Sends the selected mic's compressor switch, threshold, ratio and output, only for the Other
 * category; each value only when the spec has it (the flags the mic setting use case checks).
 */
class SyncSendMicCompressorImpl(
    private val store: AppStore = InjectorHolder.injector.appStore(),
    private val instrument: MidiControlSurface = InjectorHolder.injector.midiControlSurface(),
) : SyncSendMicCompressor {
    override fun sync(categories: Set<PartKind>): Completable = Completable.defer {
        if (PartKind.Other !in categories) return@defer Completable.complete()
        val spec = store.state().spec
        val mic = store.state().utility.mic
        Completable.concat(listOf(
            if (spec.shineFlag != ShineFlag.Yes) Completable.complete()
            else instrument.setMicCompressorOnOff(mic.micCompOnOffVocal, false, false),
            if (spec.keyboardToggle != KeyboardToggle.Yes) Completable.complete()
            else instrument.setMicCompressorThreshold(mic.micCompThresVocal, false, false),
            if (spec.glideToggle != GlideToggle.Yes) Completable.complete()
            else instrument.setMicCompressorRatio(mic.micCompRatioVocal, false, false),
            if (spec.micCompOutSetting != CompOutFlag.Yes) Completable.complete()
            else instrument.setMicCompressorOut(mic.micCompOutVocal, false, false),
        ))
    }.enhanceCompletable("SyncSendMicCompressorSS")
}
