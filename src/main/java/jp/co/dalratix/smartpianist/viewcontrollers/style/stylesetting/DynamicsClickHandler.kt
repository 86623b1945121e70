/*
 * Handles a tap on one dynamics-control option by passing MediaSessionCompat.l4 the shared
 * high-level PCR sender, the dynamics on/off parameter id and this option's parameter value. It
 * also passes a SetDynamicsControlTypeCallback built from DynamicsErrorHandler and the controller.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.style.stylesetting

import android.support.v4.media.session.MediaSessionCompat
import jp.co.dalratix.smartpianist.model.managers.manageparameters.midicallandreceive.HighLevelPCRSender
import jp.co.dalratix.smartpianist.newarchitecture.di.DependencySetup
import jp.co.dalratix.smartpianist.newarchitecture.interfaceadapter.data.Pid
import jp.co.dalratix.smartpianist.parametercontroller.style.SetDynamicsControlTypeCallback
import jp.co.dalratix.smartpianist.parametercontroller.style.StyleController
import jp.co.dalratix.smartpianist.parametercontroller.style.StyleDynamicsControlType

/**
 * Each instance is bound to one dynamics type, and the same controller it holds goes on to the
 * callback.
 */
class DynamicsClickHandler(
    private val controller: StyleController,
    private val type: StyleDynamicsControlType
) : () -> Unit {
    override fun invoke() {
        val pcrSender: HighLevelPCRSender = DependencySetup.shared.highLevelPCRSender
        MediaSessionCompat.l4(
            pcrSender,
            Pid.DYNAMICS_CNT_ON_OFF,
            type.toParamValue(),
            null,
            null,
            SetDynamicsControlTypeCallback(
                DynamicsErrorHandler,
                controller
            ),
            12,
            null
        )
    }
}
