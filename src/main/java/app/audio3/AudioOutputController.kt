/*
 * Holds an optional MidiOutput engine and remembers the MIDI message provider and audio
 * renderable, so they can be reapplied to whichever engine is set later. The setters record their
 * value first and then forward it to the current engine, or complete at once when none is set.
 * applyTo swaps the engine and replays the stored values onto it. Every call is wrapped in
 * Completable.defer, so fields change only on subscription.
 */
package app.audio3

import com.dalratix.sp_front.core.error.LogicErrors
import app.wifi.MidiMessageBatch
import app.wifi.MidiOutput
import app.wifi.Referenceable
import io.reactivex.Completable
import io.reactivex.Single

internal class AudioOutputController : EnabledCheck {
    private var engine: MidiOutput? = null
    private var midiProvider: MidiMessageBatch? = null
    private var renderable: Referenceable? = null
    override fun isActive(): Boolean = engine != null
    override fun applyTo(value: MidiOutput?): Completable {
        return Completable.defer {
            engine = value
            // Setting a null engine clears it, and both steps then complete empty; concat runs the
            // provider step before the renderable step.
            val midiComplete = midiProvider?.let { value?.setMIDIMessageProvider(it) }
            val s = renderable?.let { value?.setAudioRenderable(it) }
            Completable.concat(listOf(
                    midiComplete ?: Completable.complete(),
                    s ?: Completable.complete()
            ))
        }
    }

    override fun setAudioRenderable(renderable: Referenceable): Completable = Completable.defer {
        this.renderable = renderable
        engine?.setAudioRenderable(renderable) ?: Completable.complete()
    }

    /**
     * A null provider is stored and forwarded too, clearing it on the current engine and on later
     * engines.
     */
    override fun setMIDIMessageProvider(midiMessageBatch: MidiMessageBatch?): Completable = Completable.defer {
        midiProvider = midiMessageBatch
        engine?.setMIDIMessageProvider(midiMessageBatch) ?: Completable.complete()
    }

    override fun startOutput(force: Boolean): Single<Completable> = Single.defer {
        // Unlike the other calls, starting with no engine set fails with a logic error instead of
        // falling back to Completable.complete().
        engine?.startOutput(force) ?: Single.error(LogicErrors.createLogicError("AudioOutが設定されていません"))
    }

    override fun stopOutput(): Completable = Completable.defer {
        engine?.stopOutput() ?: Completable.complete()
    }
}
