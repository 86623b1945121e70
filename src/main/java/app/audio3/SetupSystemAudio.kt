/*
 * Sets up system audio as one Completable. It first applies the shared MIDI-syncable output
 * handler and the shared input handler to the routing service's endpoints, then runs the audio
 * renderables setup. The Completable is built once but deferred, so the endpoints are read and
 * setupAudioRenderablesSS.execute() is called again on every subscription. execute returns that
 * same deferred instance each time.
 */
package app.audio3

import app.di.injector
import app.rx.enhanceCompletable
import app.wifi.AudioRouting
import io.reactivex.Completable
import io.reactivex.CompletableSource

class SetupSystemAudio(
        systemAudioService: AudioRouting = injector().systemAudioService(),
        sharedMIDISyncableAudioOut: EnabledCheck = injector().sharedMIDISyncableAudioOut(),
        sharedAudioIn: ArgsAction = injector().sharedAudioIn(),
        setupAudioRenderablesSS: SetupAudioRenderablesSSProtocol = injector().setupAudioRenderablesSS()
) : SetupSystemAudioSSProtocol {
    companion object {
        private fun createSetupAudio(
                systemAudioService: AudioRouting,
                setupAudioRenderablesSS: SetupAudioRenderablesSSProtocol,
                sharedMIDISyncableAudioOut: EnabledCheck,
                sharedAudioIn: ArgsAction
        ): CompletableSource {
            // Read at subscription time through defer, so the endpoints current at that moment are
            // used.
            val midiSyncableAudioOut = systemAudioService.midiSyncableAudioOut
            val audioIn = systemAudioService.audioIn
            // Called before concat, but the Completable it returns is subscribed only after both
            // apply steps complete.
            val setupAudioRenderables = setupAudioRenderablesSS.execute()
            // concat subscribes to each source only after the previous one completes, and an error
            // skips the remaining sources.
            return Completable.concat(
                    listOf(
                            sharedMIDISyncableAudioOut.applyTo(midiSyncableAudioOut),
                            sharedAudioIn.applyTo(audioIn),
                            setupAudioRenderables
                    )
            )
        }
    }

    /**
     * The lambda captures the constructor parameters, since they are not stored as properties.
     */
    private val setupAudio = Completable.defer {
        createSetupAudio(
                systemAudioService = systemAudioService,
                setupAudioRenderablesSS = setupAudioRenderablesSS,
                sharedMIDISyncableAudioOut = sharedMIDISyncableAudioOut,
                sharedAudioIn = sharedAudioIn
        )
    }.enhanceCompletable("SetupSystemAudioSS setup")

    override fun execute(): Completable = setupAudio
}
