/*
 * Prepares the MIDI edit step by resetting the track selection, quantize and mix use cases, and on
 * request the file name, and resumes playback with repeat when the song is playing. Each sequence
 * runs through concat, so a failing reset stops the steps after it.
 */
package app.action

import app.di.InjectorHolder
import app.song.PlaybackState2
import app.store.AppStore
import app.usecase3.ChannelControl
import app.usecase3.ChannelSetter
import app.usecase3.LoopControl
import app.usecase3.QuantizeControl
import app.usecase3.SearchControl
import io.reactivex.Completable

class MidiEditSS(
    private val store: AppStore = InjectorHolder.injector.appStore(),
    private val changeMIDIEditSelectTrackUC: ChannelControl = InjectorHolder.injector.changeMIDIEditSelectTrackUC(),
    private val changeMIDIEditQuantizeUC: QuantizeControl = InjectorHolder.injector.changeMIDIEditQuantizeUC(),
    private val changeMIDIEditMixUC: ChannelSetter = InjectorHolder.injector.changeMIDIEditMixUC(),
    private val changeMIDIEditFileNameUC: SearchControl = InjectorHolder.injector.changeMIDIEditFileNameUC(),
    private val playUC: LoopControl = InjectorHolder.injector.playUC()
) : MidiEditStep {

    /**
     * Playback is resumed last, after the three resets have completed.
     */
    override fun entry(): Completable {
        return Completable
            .concat(
                listOf(
                    changeMIDIEditSelectTrackUC.reset(),
                    changeMIDIEditQuantizeUC.reset(),
                    changeMIDIEditMixUC.reset(),
                    playWhenPlayingDeferred(),
                )
            )
    }

    /**
     * Same resets as entry, but playback is left untouched.
     */
    override fun reset() : Completable {
        return Completable
            .concat(
                listOf(
                    changeMIDIEditSelectTrackUC.reset(),
                    changeMIDIEditQuantizeUC.reset(),
                    changeMIDIEditMixUC.reset(),
                )
            )
    }

    override fun resetFileName() : Completable {
        return Completable
            .concat(
                listOf(
                    changeMIDIEditFileNameUC.reset(),
                    playWhenPlayingDeferred(),
                )
            )
    }

    // Runs the play use case if the song is playing at subscription time.
    private fun playWhenPlayingDeferred() : Completable {
        // Deferring reads the playback state when concat reaches this step, after the preceding
        // resets, rather than when the sequence is built.
        return Completable.defer{
            playWhenPlaying()
        }
    }

    private fun playWhenPlaying() : Completable {
        // Only Playing triggers setRepeat(true); every other state completes at once.
        return when(store.state.song.playbackState) {
            PlaybackState2.Playing -> {
                playUC.setRepeat(true)
            }
            else -> {
                Completable.complete()
            }
        }
    }
}
