package app.sync2

import app.di.injector
import app.dialog.MidiControlSurface
import app.rx.enhanceCompletable
import app.settings7.RulerFlag
import app.state.PartKind
import app.store.AppStore
import io.reactivex.Completable

/**
 * Sends the depends-on-main state to the instrument, gated on the Other category and the spec
 * flag.
 */
class DependsOnMainSync(
    private val store: AppStore = injector.appStore(),
    private val instrument : MidiControlSurface = injector.midiControlSurface()
) : ConfigRecord {

    /**
     * Both paths are deferred, so the flag and settings are read at subscription time.
     */
    override fun fetch(categories: Set<PartKind>): Completable
        = Completable.defer { buildDependsOnMain(categories) }
            .enhanceCompletable("SyncSendDependsOnMainSS sendOff")

    override fun fetchOnIfNeeded(categories: Set<PartKind>): Completable
        = Completable.defer { buildDependsOnMainOnIfNeeded(categories) }
            .enhanceCompletable("SyncSendDependsOnMainSS sendOnIfNeeded")

    /**
     * When the flag is Yes this always sends false, whatever the stored setting holds.
     */
    private fun buildDependsOnMain(categories: Set<PartKind>)
        : Completable
    {
        return when {
            PartKind.Other !in categories -> Completable.complete()
            store.state().spec.rulerFlag != RulerFlag.Yes -> Completable.complete()
            else -> instrument.setDependsOnMainVoice(false, false, false)
        }
    }

    /**
     * Sends true only when the flag is Yes and the stored setting is enabled. Otherwise it
     * completes without sending, so nothing is ever turned off here.
     */
    private fun buildDependsOnMainOnIfNeeded(categories: Set<PartKind>)
        : Completable
    {
        if (PartKind.Other !in categories) return Completable.complete()
        val state = store.state()
        return when {
            state.spec.rulerFlag != RulerFlag.Yes -> Completable.complete()
            !state.utility.dependsOnMainSettings().enabled() -> Completable.complete()
            else -> instrument.setDependsOnMainVoice(true, false, false)
        }
    }
}
