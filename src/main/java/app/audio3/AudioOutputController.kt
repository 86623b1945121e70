package app.audio3

import com.dalratix.sp_front.core.error.LogicErrors
import app.wifi.MidiMessageBatch
import app.wifi.MidiOutput
import app.wifi.Referenceable
import ze.b_2
import ze.q_2

/**
 * The provider and renderable are kept even while no engine is set, so that applyTo can hand them
 * to whichever engine is installed later.
 */
internal class AudioOutputController : EnabledCheck {
    private var engine: MidiOutput? = null
    private var midiProvider: MidiMessageBatch? = null
    private var renderable: Referenceable? = null
    override fun isActive(): Boolean = engine != null
    override fun applyTo(value: MidiOutput?): b_2 {
        return b_2.m {
            engine = value
            // A stored value reaches the new engine only when both it and the engine are non-null.
            // Passing null just detaches the engine.
            val midiComplete = midiProvider?.let { value?.setMIDIMessageProvider(it) }
            val s = renderable?.let { value?.setAudioRenderable(it) }
            b_2.k(listOf(
                    midiComplete ?: b_2.j(),
                    s ?: b_2.j()
            ))
        }
    }

    override fun setAudioRenderable(renderable: Referenceable): b_2 = b_2.m {
        this.renderable = renderable
        engine?.setAudioRenderable(renderable) ?: b_2.j()
    }

    override fun setMIDIMessageProvider(midiMessageBatch: MidiMessageBatch?): b_2 = b_2.m {
        midiProvider = midiMessageBatch
        engine?.setMIDIMessageProvider(midiMessageBatch) ?: b_2.j()
    }

    override fun startOutput(force: Boolean): q_2 = q_2.g {
        // Unlike the other calls, starting with no engine set fails with a logic error instead of
        // falling back to b_2.j().
        engine?.startOutput(force) ?: q_2.r(LogicErrors.createLogicError("AudioOutが設定されていません"))
    }

    override fun stopOutput(): b_2 = b_2.m {
        engine?.stopOutput() ?: b_2.j()
    }
}
