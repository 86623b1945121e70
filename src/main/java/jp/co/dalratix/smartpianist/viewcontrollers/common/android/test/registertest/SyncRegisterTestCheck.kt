/*
 * After a sync, resets the instrument region in parameter storage to 0, treating both a null
 * status and ERROR_TYPE_NONE as success; any other error leaves storage unchanged.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.common.android.test.registertest

import jp.co.dalratix.smartpianist.model.managers.manageparameters.parameterStorage
import jp.co.dalratix.smartpianist.newarchitecture.interfaceadapter.data.Pid
import jp.co.dalratix.smartpianistcore.KotlinErrorType

class SyncRegisterTestCheck: (KotlinErrorType?) -> Unit {
    override fun invoke(type: KotlinErrorType?) {
        if(type == null || type === KotlinErrorType.ERROR_TYPE_NONE) {
            // INSTRUMENT_REGION=0
            parameterStorage.setValue(Pid.INSTRUMENT_REGION, 0)
        }
    }
}
