package app.metronome

import app.rx.enhanceCompletable
import app.bravalor.BravaLor
import app.bravalor.applyBravaLor
import app.settings7.BellVoice
import app.source.SettingsUpdater
import app.store.AppStore
import app.store.dispatchUpdate
import io.reactivex.functions.Function
import io.reactivex.ObservableSource

class BellSoundMapper(
    private val store: AppStore,
    private val settingsUpdater: SettingsUpdater,
    private val bravaLor: BravaLor
) : Function<BellVoice, ObservableSource<Any>> {
    /**
     * The voice is part of the identifier, and the work is routed through bravaLor like the
     * beat updates.
     */
    override fun apply(t: BellVoice): ObservableSource<Any> {
        // Any bell voice other than BellOff is kept as BellOn.
        return store
            .dispatchUpdate { it.metronome.metronomeSound.setValue(if (t != BellVoice.BellOff) BellVoice.BellOn else BellVoice.BellOff) }
            .andThen(settingsUpdater
                .update { it.metronomeSound = if (t != BellVoice.BellOff) BellVoice.BellOn else BellVoice.BellOff }
            )
            .enhanceCompletable("OnMetronomeSoundUC $t")
            .applyBravaLor(bravaLor)
            .toObservable()
    }
}
