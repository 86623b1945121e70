/*
 * Reports the second step's error to onResult with the flag true, which tells it apart from the
 * first step's false.
 */
package jp.co.dalratix.smartpianist.parametercontroller.song.songcontrol

import jp.co.dalratix.smartpianistcore.KotlinErrorType

class OnPlayStopButtonTappedSecond(
    val onResult: ((Boolean, KotlinErrorType?) -> Unit)?
) : (KotlinErrorType?) -> Unit {

    override fun invoke(err: KotlinErrorType?) {
        onResult?.invoke(true, err)
    }
}
