/*
 * Adapts a callback taking an error and a per-Pid result map into an error-only completion,
 * dropping the map and forwarding just the error.
 */
package jp.co.dalratix.smartpianist.parametercontroller.metronome_rhythm

import jp.co.dalratix.smartpianist.model.managers.manageparameters.PCRResult
import jp.co.dalratix.smartpianist.newarchitecture.interfaceadapter.data.Pid
import jp.co.dalratix.smartpianistcore.KotlinErrorType

class SongTempoRequestHandler(private val completion:(KotlinErrorType?)->Unit):(KotlinErrorType?,Map<Pid,PCRResult>) -> Unit {


    override fun invoke(error: KotlinErrorType?, results: Map<Pid, PCRResult>) {
        completion(error)
    }
}
