package jp.co.dalratix.smartpianist.parametercontroller.metronome_rhythm

import java.lang.ref.WeakReference
import jp.co.dalratix.smartpianistcore.KotlinErrorType

// Completions of the tempo and rhythm settings. The stored value and its listeners are updated
// where the value is written, so these pass the result on.

/** The tempo a tap set has been sent. */
class InputTapForTapTempo(private val completion: (KotlinErrorType?) -> Unit) : (KotlinErrorType?) -> Unit {
    override fun invoke(error: KotlinErrorType?) {
        completion(error)
    }
}

/** The default system tempo a new recording starts from has been set. */
class MetronomeControllerSetDefaultSystemTempo1(private val next: (KotlinErrorType?) -> Unit) : (KotlinErrorType?) -> Unit {
    override fun invoke(error: KotlinErrorType?) {
        next(error)
    }
}

/** The default system tempo has been set after the recording parts were. */
class SetDefaultSystemTempoCallback(private val next: (KotlinErrorType?) -> Unit) : (KotlinErrorType?) -> Unit {
    override fun invoke(error: KotlinErrorType?) {
        next(error)
    }
}

/** A rhythm type has been sent; dropped once the controller is gone. */
class SetRhythmTypeCallback(
    private val controllerRef: WeakReference<RhythmController>,
    private val completion: (KotlinErrorType?) -> Unit
) : (KotlinErrorType?) -> Unit {
    override fun invoke(error: KotlinErrorType?) {
        controllerRef.get() ?: return
        completion(error)
    }
}
