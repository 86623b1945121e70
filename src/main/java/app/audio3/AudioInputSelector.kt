/*
 * Controls audio input through Rx: it applies a receiver, sets the buffer sink, and starts input
 * (a Single yielding a Completable) or stops it.
 */
package app.audio3

import app.wifi.AudioBufferSink
import app.wifi.AudioReceiver
import io.reactivex.Completable
import io.reactivex.Single

interface AudioInputSelector {
    fun applyTo(audioInput: AudioReceiver?): Completable

    fun setAudioReceivable(receivable: AudioBufferSink): Completable

    fun startInput(): Single<Completable>

    fun stopInput(): Completable

    fun stopInputImmediately(): Completable
}
