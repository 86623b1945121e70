/*
 * Turns off lamps on the instrument by sending setLamp with pressedDown false for each pairing of
 * a pooled entry, used as channel, with a note index from 0 until spec.getNoteValue(), all merged
 * to run together. Nothing is sent when no device is connected, when neither guide nor key lamps
 * are supported, or on a BLE connection with enableToggle Yes.
 */
package app.audio3

import app.dialog.MidiControlSurface
import app.di.InjectorHolder
import app.rx.enhanceCompletable
import app.settings7.EnableToggle
import app.settings7.GuideLampSupport
import app.settings7.KeyLampSupport
import app.state.ConnectionType
import app.store.AppStore
import app.wifi.MessageQueue
import util.lists.crossJoin
import io.reactivex.Completable

/**
 * Apaga todas as lâmpadas guia do instrumento.
 */
class TurnOffAllGuideLampsSS(
    store: AppStore = InjectorHolder.component().store(),
    instrument: MidiControlSurface = InjectorHolder.component().instrument(),
    lampPool: MessageQueue = InjectorHolder.component().lampPool()
) : Invocable {
    override operator fun invoke(): Completable = turnOff

    /**
     * Built once but deferred, so each subscription reads the current state and takes a fresh
     * snapshot of the pool.
     */
    private val turnOff =
        Completable.defer {

            val appState = store.state

            val spec = store.state.spec

            val lamps = lampPool.snapshot()
            // The pool is cleared before the checks, so it is emptied even when nothing is sent.
            lampPool.clear()

            fun notUsable() = Completable.complete()

            // sem conexão ou sem lâmpadas controláveis: nada a apagar
            when {
                appState.connection.connectedDevice == null ->
                    notUsable()

                spec.guideLampSupport != GuideLampSupport.Yes &&
                    spec.keyLampSupport != KeyLampSupport.Yes ->
                    notUsable()

                appState.connection.connectionType == ConnectionType.Ble &&
                    spec.enableToggle == EnableToggle.Yes ->
                    notUsable()

                else -> lamps.crossJoin(
                    (0L until spec.getNoteValue()).toList()
                ).map { tile ->
                    instrument.setLamp(
                        channel = tile.first,
                        note = tile.second,
                        pressedDown = false
                    )
                }.let { allLampsOff ->
                    Completable.merge(allLampsOff)
                }
            }
        }.enhanceCompletable("TurnOffAllGuideLampsSS turnOff")
}
