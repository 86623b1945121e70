/*
 * Builds one stream of connection change events from the MIDI connection state, mapping each state
 * with ConnectionEventMapper and the audio adapter, and hands out that stream.
 */
package jp.co.dalratix.smartpianist.newarchitecture.interfaceadapter

import android.support.v4.media.session.MediaSessionCompat
import app.internal.adapter.connection.midi.mapping.ConnectionEventMapper
import io.reactivex.Observable
import jp.co.dalratix.smartpianistcore.protocols.connection.ConnectionChangeDetector
import jp.co.dalratix.smartpianistcore.protocols.connection.ConnectionChangeEvent

class ConnectionChangeDetectorImpl(midiIO: MIDIIO, audioIO: AudioIO) : ConnectionChangeDetector {

    private val connectionEvents: Observable<ConnectionChangeEvent>

    init {
        // The stream is built once here, so every observeChanges call returns the same Observable
        // instance rather than a new pipeline.
        this.connectionEvents = MediaSessionCompat.I4(midiIO.observeConnectionState().map(ConnectionEventMapper(audioIO)), 0)
    }

    override fun observeChanges(): Observable<ConnectionChangeEvent> {
        return connectionEvents
    }

}
