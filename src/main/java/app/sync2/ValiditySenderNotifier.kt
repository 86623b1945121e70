/*
 * Turns the instrument's validity notifications on or off and then sends follow-up notifications,
 * each gated by a flag in the store's spec. allOn and allOff defer to top-level builders that call
 * the public send helpers, so every flag is read from store.current at subscription. A helper
 * whose flag is off returns an already completed Completable, and the builders chain results with
 * Completable.concat so setNotifyValidity always goes first.
 */
package app.sync2

import app.dialog.MidiControlSurface
import app.di.InjectorHolder
import app.holder.toCompletable as ignoreElementsAsCompletable
import app.rx.enhanceCompletable
import app.settings7.ChorusToggle
import app.settings7.DecayToggle
import app.settings7.PcrMode
import app.settings7.PitchToggle
import app.settings7.ReceiveSendMode
import app.settings7.RetriggerToggle
import app.settings7.SustainToggle
import app.store.AppStore
import io.reactivex.Completable
import io.reactivex.CompletableSource

/**
 * store and instrument are not private because buildAllOn and buildAllOff, declared outside the
 * class, read them.
 */
class ValiditySenderNotifier internal constructor(
    val store: AppStore = InjectorHolder.injector.appStore(),
    var instrument: MidiControlSurface = InjectorHolder.injector.instrument(),
) : ValiditySyncUC {

    override fun allOn(): Completable =
        Completable.defer { buildAllOn(notifier = this) }.enhanceCompletable("SyncNotifyValiditySenderSS allOn")

    override fun allOff(): Completable =
        Completable.defer { buildAllOff(notifier = this) }.enhanceCompletable("SyncNotifyValiditySenderSS allOff")

    fun sendRetrigger(): Completable =
        if (store.current.spec.retriggerToggle == RetriggerToggle.Yes) {
            instrument.notifyRetrigger(false)
        } else Completable.complete()

    fun sendReceiveSend(): Completable =
        if (store.current.spec.receiveSendMode != ReceiveSendMode.No) {
            instrument.notifyReceiveSend(true)
        } else Completable.complete()

    fun sendSustain(): Completable =
        if (store.current.spec.sustainSupport == SustainToggle.Yes) {
            instrument.notifySustain(true)
        } else Completable.complete()

    fun sendDecay(): Completable =
        if (store.current.spec.decayToggle == DecayToggle.Yes) {
            instrument.notifyDecay(false)
        } else Completable.complete()

    /**
     * notifyPcr(true) is always sent first; the element request follows only when pcrMode is
     * anything other than PcrOnly, and its result is reduced to a Completable through the aliased
     * toCompletable.
     */
    fun sendPcrElements(): Completable {
        val pcrOnly =
            if (store.current.spec.pcrMode == PcrMode.PcrOnly) Completable.complete()
            else instrument.requestPcrElements().ignoreElementsAsCompletable()
        val id = instrument.notifyPcr(true)
        return Completable.concat(listOf(id, pcrOnly))
    }

    fun sendPitch(): Completable =
        if (store.current.spec.pitchToggle == PitchToggle.Yes) {
            instrument.notifyPitch(true)
        } else Completable.complete()

    fun sendChorus(): Completable =
        if (store.current.spec.chorusToggle == ChorusToggle.Yes) {
            instrument.notifyChorus(true)
        } else Completable.complete()
}

/**
 * Each helper in the list is called while the list is built, so all flags are read before the
 * first step is subscribed; a failing step stops the ones after it.
 */
private fun buildAllOn(notifier: ValiditySenderNotifier): CompletableSource =
    Completable.concat(
        listOf(
            notifier.instrument.setNotifyValidity(true),
            notifier.sendReceiveSend(),
            notifier.sendChorus(),
            notifier.sendSustain(),
            notifier.sendRetrigger(),
            notifier.sendDecay(),
        ),
    )

private fun buildAllOff(notifier: ValiditySenderNotifier): CompletableSource =
    Completable.concat(
        listOf(
            notifier.instrument.setNotifyValidity(false),
            notifier.sendPcrElements(),
            notifier.sendPitch(),
        ),
    )
