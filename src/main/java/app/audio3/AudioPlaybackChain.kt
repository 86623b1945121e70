/*
 * Wires the playback and recording audio graph and hands it out as a Completable that connects
 * nothing until subscribed. The song player feeds the time-stretch and pitch-shift stage, then
 * melody cancel, which joins the demo player and chord audition in the mixer. The mixer becomes
 * the renderable of the shared output. Only after that completes is the recorder attached to the
 * shared input.
 */
package app.audio3

import app.di.InjectorHolder.injector
import app.wifi.AudioEffect
import app.wifi.AudioPlayer
import app.wifi.AudioRecorder
import app.wifi.ChordPlayer
import app.wifi.MultiInput
import app.wifi.TimeStretcher
import io.reactivex.Completable
import io.reactivex.CompletableSource

class AudioPlaybackChain(
  sharedMIDISyncableAudioOut: EnabledCheck = injector.sharedMidiAudioOut(),
  sharedAudioIn: ArgsAction = injector.sharedAudioIn(),
  playerForSong: AudioPlayer = injector.songPlayer(),
  playerForDemo: AudioPlayer = injector.demoPlayer(),
  recorder: AudioRecorder = injector.recorder(),
  timeStretchAndPitchShift: TimeStretcher = injector.timeStretcher(),
  melodyCancel: AudioEffect = injector.melodyCancel(),
  mixer: MultiInput = injector.mixer(),
  chordAudition: ChordPlayer = injector.chordAudition(),
):SetupAudioRenderablesSSProtocol {

    /**
     * defer runs connectChain again on each subscription, so every subscriber rewires the whole
     * graph.
     */
    private val playbackChain = Completable.defer {
        connectChain(
            timeStretchAndPitchShift,
            playerForSong,
            melodyCancel,
            mixer,
            playerForDemo,
            chordAudition,
            sharedMIDISyncableAudioOut,
            sharedAudioIn,
            recorder,
        )
    }

    private fun connectChain(
        timeStretchAndPitchShift: TimeStretcher,
        playerForSong: AudioPlayer,
        melodyCancel: AudioEffect,
        mixer: MultiInput,
        playerForDemo: AudioPlayer,
        chordAudition: ChordPlayer,
        sharedMIDISyncableAudioOut: EnabledCheck,
        sharedAudioIn: ArgsAction,
        recorder: AudioRecorder,
    ): CompletableSource {
        timeStretchAndPitchShift.setInput(playerForSong)
        melodyCancel.setInput(timeStretchAndPitchShift)
        // The mixer takes melody cancel, the demo player and chord audition in this order.
        mixer.setInputs(listOf(melodyCancel, playerForDemo, chordAudition))

        // andThen attaches the recorder only once the output step completes; if it errors, the
        // input is never set.
        return sharedMIDISyncableAudioOut
            .setAudioRenderable(mixer)
            .andThen(sharedAudioIn.setAudioReceivable(recorder))
    }

    override fun execute(): Completable = playbackChain
}
