/*
 * Builds system audio endpoints for AudioRouting. Every call to getAudioIn, audioOut or
 * getMIDISyncableAudioOut constructs a new object with its own native handle, and nothing here
 * keeps or closes them. The MIDI-syncable output wraps a fresh SystemAudioOut together with
 * midiOut and midiSendScheduler.
 */
package com.dalratix.sp_front.audio.systemaudio

import app.audioengine.Referenced
import app.bridge.MessageSender
import app.filter.AudioRoute
import app.wifi.AudioOutput
import app.wifi.AudioReceiver
import app.wifi.AudioRouting
import app.wifi.MidiOutput
import java.util.Optional
import io.reactivex.Observable
import io.reactivex.Scheduler

class SystemAudioServiceImpl(private val sampleRate: Double, private val chronoForAudioOut: Referenced, private val midiOut: MessageSender, private val systemAudioRouteProvider: SystemAudioRouteProvider, private val midiSendScheduler: Scheduler, private val notifyScheduler: Scheduler) : AudioRouting {


    private fun makeSystemAudioOut(): SystemAudioOut {
        return SystemAudioOutImpl(this.systemAudioRouteProvider, this.chronoForAudioOut, this.sampleRate, this.notifyScheduler)
    }

    override fun getAudioIn(): AudioReceiver = SystemAudioIn(this.sampleRate)
    /**
     * A getter, so every read creates a separate SystemAudioOutImpl.
     */
    val audioOut: AudioOutput get() = makeSystemAudioOut()
    override fun getMIDISyncableAudioOut(): MidiOutput
        = SystemMIDISyncableAudioOut(
            this.makeSystemAudioOut(),
            this.midiOut,
            this.midiSendScheduler
        )

    /**
     * Read once at construction; because the provider builds a new chain on each read, every
     * getCurrentRoute caller shares this single chain.
     */
    private val currentRoute: Observable<Optional<AudioRoute>> = systemAudioRouteProvider.currentRoute
    override fun getCurrentRoute(): Observable<Optional<AudioRoute>> = currentRoute
}
