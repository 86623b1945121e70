/*
 * Wires the audio streams to the connected device and prepares the audio renderables. The device
 * IP is read from the store, a recorder and a player are built for that address on separate ports,
 * and they are handed to the shared MIDI-syncable audio output and the shared audio input. These
 * two hand-offs and the renderable setup run one after another.
 */
package app.audio3

import app.di.InjectorHolder
import app.rx.enhanceCompletable
import app.store.AppStore
import app.wifi.NodeFactory
import com.dalratix.sp_front.core.error.LogicErrors
import io.reactivex.Completable
import io.reactivex.Scheduler

class SetupGalsaZaSS(
    store: AppStore = InjectorHolder.injector().store,
    galsaZaService: NodeFactory = InjectorHolder.injector().galsaZaService,
    notifyScheduler: Scheduler = InjectorHolder.injector().notifyScheduler,
    sharedMIDISyncableAudioOut: EnabledCheck = InjectorHolder.injector().sharedMIDISyncableAudioOut,
    sharedAudioIn: ArgsAction = InjectorHolder.injector().sharedAudioIn,
    setupAudioRenderablesSS: SetupAudioRenderablesSSProtocol = InjectorHolder.injector().setupAudioRenderablesSS,
) : Executable {
    /**
     * Deferred so that each subscription reads the current IP address and builds fresh recorder
     * and player objects.
     */
    private val audioStream = Completable.defer {
        val rx2Address = store.state.connection.ipAddress
            ?: throw LogicErrors.createLogicError("WiFi接続確立後であれば確実にIPAddressが存在するはずです")

        val address = rx2Address.hostAddress!!
        val midiOut = galsaZaService.createRecorder(
            address,
            5556L,
            notifyScheduler,
        )
        val audioIn = galsaZaService.createPlayer(
            address,
            5555L,
            notifyScheduler,
        )
        // execute is called at subscription time, but its Completable only runs after both applyTo
        // steps complete.
        val setupAudioRenderables = setupAudioRenderablesSS.execute()

        Completable.concat(
            listOf(
                sharedMIDISyncableAudioOut.applyTo(midiOut),
                sharedAudioIn.applyTo(audioIn),
                setupAudioRenderables,
            )
        )
    }

    override fun execute(): Completable =
        audioStream.enhanceCompletable("SetupGalsaZaSS")
}
