/*
 * Declares playing and stopping MIDI; stopping may pause when asked.
 */
package app.playback

import io.reactivex.Completable

interface MidiPlayer {
    fun play(): Completable

    fun stop(usePauseIfPossible: Boolean): Completable
}
