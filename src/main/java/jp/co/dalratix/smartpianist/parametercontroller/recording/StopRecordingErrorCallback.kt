/*
 * Last link of the stop-recording chain. It passes the result of stopping style, rhythm and
 * metronome to the optional caller callback.
 */
package jp.co.dalratix.smartpianist.parametercontroller.recording

import jp.co.dalratix.smartpianistcore.KotlinErrorType

// 録音停止
internal class StopRecordingErrorCallback( private val callback: ((KotlinErrorType?) -> Unit)?) : (KotlinErrorType?) -> Unit{

    override fun invoke(error: KotlinErrorType?) {

        // コールバック処理
        if (callback != null) callback(error)
    }

}
