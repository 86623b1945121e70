package app.audio3

import app.wifi.AudioBufferSink
import app.wifi.AudioReceiver
import com.dalratix.sp_front.core.error.createLogicError
import ze.b_2
import ze.q_2

class AudioInputRouter : AudioInputSelector {
    private var audioInput: AudioReceiver? = null
    private var receivable: AudioBufferSink? = null

    /**
     * Stores the input even when null; the sink is forwarded only when both the input and the sink
     * are set.
     */
    override fun applyTo(audioInput: AudioReceiver?) = b_2.m {
        this.audioInput = audioInput
        val r = this.receivable
        when {
            audioInput == null -> b_2.j()
            r == null -> b_2.j()
            else -> audioInput.setAudioReceivable(r)
        }
    }

    /**
     * The sink is kept so that an input set later through applyTo still receives it.
     */
    override fun setAudioReceivable(receivable: AudioBufferSink) = b_2.m {
        this.receivable = receivable
        this.audioInput?.setAudioReceivable(receivable) ?: b_2.j()
    }

    override fun startInput(): q_2<Boolean> = q_2.g {
        // Unlike stop, starting with no input yields an error.
        this.audioInput?.startInput() ?: q_2.r(createLogicError("audioInが"
                + "セットされていません"))
    }

    override fun stopInput() = b_2.m {
        this.audioInput?.stopInput() ?: b_2.j()
    }

    override fun stopInputImmediately() = b_2.m {
        this.audioInput?.stopInputImmediately() ?: b_2.j()
    }
}
