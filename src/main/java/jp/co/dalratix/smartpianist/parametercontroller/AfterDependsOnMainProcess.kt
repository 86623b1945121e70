/*
 * Keeps the center and left pedal depends flags in step with the depends-on-main setting by
 * reading and writing the injected parameter store. SendDependsOnMainResultHandler calls it only
 * after a send reports no error.
 */
package jp.co.dalratix.smartpianist.parametercontroller

import jp.co.dalratix.smartpianist.model.managers.manageparameters.ParameterValueStoreable
import jp.co.dalratix.smartpianist.model.managers.manageparameters.parameterStorage
import jp.co.dalratix.smartpianist.newarchitecture.interfaceadapter.data.Pid

class AfterDependsOnMainProcess(
    storage: ParameterValueStoreable = parameterStorage
) : AfterDependsOnMainProcessProtocol {
    /**
     * Defaults to the shared parameterStorage unless another store is passed in.
     */
    val parameterStore: ParameterValueStoreable = storage

    override fun applyDependsOnMain(enabled: Boolean) {
        if (enabled) {
            // dependsOnMain=1 → pedalDC=true, pedalDL=true
            parameterStore.updateValue(Pid.PEDAL_DEPENDS_CENTER, true)
            parameterStore.updateValue(Pid.PEDAL_DEPENDS_LEFT, true)
        } else {
            // dependsOnMain=0 → pedalDC と pedalDL が両方 true の場合のみ両方 false に戻す
            val dc = parameterStore.getValue(Pid.PEDAL_DEPENDS_CENTER) as Boolean
            val dl = parameterStore.getValue(Pid.PEDAL_DEPENDS_LEFT) as Boolean
            // Example: center true with left false stays as it is, so a mixed state survives
            // turning depends-on-main off.
            if (dc && dl) {
                parameterStore.updateValue(Pid.PEDAL_DEPENDS_CENTER, false)
                parameterStore.updateValue(Pid.PEDAL_DEPENDS_LEFT, false)
            }
        }
    }
}
