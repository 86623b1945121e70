/*
 * A reset step that reports its outcome as a nullable error.
 */
package jp.co.dalratix.smartpianist.parametercontroller.metronome_rhythm

import jp.co.dalratix.smartpianistcore.KotlinErrorType

interface MetronomeResetAction {
    fun reset(completion:(KotlinErrorType?) -> Unit)
}
