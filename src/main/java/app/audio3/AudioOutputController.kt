package app.audio3

import com.dalratix.sp_front.core.error.LogicErrors
import app.wifi.MidiMessageBatch
import app.wifi.MidiOutput
import app.wifi.Referenceable
import io.reactivex.Completable
import io.reactivex.Single

/**
 * The provider and renderable are kept even while no engine is set, so that applyTo can hand them
 * to whichever engine is installed later.
 */
internal class AudioOutputController : EnabledCheck {
    private var engine: MidiOutput? = null
    private var midiProvider: MidiMessageBatch? = null
    private var renderable: Referenceable? = null
    override fun isActive(): Boolean = engine != null
    override fun applyTo(value: MidiOutput?): Completable {
        return Completable.m {
            engine = value
            // A stored value reaches the new engine only when both it and the engine are non-null.
            // Passing null just detaches the engine.
            val midiComplete = midiProvider?.let { value?.setMIDIMessageProvider(it) }
            val s = renderable?.let { value?.setAudioRenderable(it) }
            Completable.k(listOf(
                    midiComplete ?: Completable.j(),
                    s ?: Completable.j()
            ))
        }
    }

    override fun setAudioRenderable(renderable: Referenceable): Completable = Completable.m {
        this.renderable = renderable
        engine?.setAudioRenderable(renderable) ?: Completable.j()
    }

    override fun setMIDIMessageProvider(midiMessageBatch: MidiMessageBatch?): Completable = Completable.m {
        midiProvider = midiMessageBatch
        engine?.setMIDIMessageProvider(midiMessageBatch) ?: Completable.j()
    }

    override fun startOutput(force: Boolean): Single = Single.g {
        // Unlike the other calls, starting with no engine set fails with a logic error instead of
        // falling back to Completable.j().
        engine?.startOutput(force) ?: Single.r(LogicErrors.createLogicError("AudioOutが設定されていません"))
    }

    override fun stopOutput(): Completable = Completable.m {
        engine?.stopOutput() ?: Completable.j()
    }
}
