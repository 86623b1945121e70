/*
 * Handles a tap on one auto section-change sensitivity segment. The tapped index picks an entry
 * from the sensitivities list, and that entry's value goes to MediaSessionCompat.l4 with the
 * shared high-level PCR sender and the section-change sensitivity parameter id. A
 * SetAutoSectionChangeSensitivityCallback built from SensitivityErrorHandler and the controller is
 * passed along with it.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.style.stylesetting

import android.support.v4.media.session.MediaSessionCompat
import jp.co.dalratix.smartpianist.model.managers.manageparameters.midicallandreceive.HighLevelPCRSender
import jp.co.dalratix.smartpianist.newarchitecture.di.DependencySetup
import jp.co.dalratix.smartpianist.newarchitecture.interfaceadapter.data.Pid
import jp.co.dalratix.smartpianist.parametercontroller.style.AutoSectionChangeSensitivity
import jp.co.dalratix.smartpianist.parametercontroller.style.SetAutoSectionChangeSensitivityCallback
import jp.co.dalratix.smartpianist.parametercontroller.style.StyleController
import jp.co.dalratix.smartpianist.viewcontrollers.common.cellconfigtable.SegmentCellConfig

class SensitivityClickHandler(
    private val controller: StyleController,
    private val sensitivities: List<AutoSectionChangeSensitivity>,
) : (SegmentCellConfig, Int) -> Unit {
    override fun invoke(config: SegmentCellConfig, index: Int) {
        // The index is used directly as a list position, so the segment order must match the list,
        // and an out-of-range index throws IndexOutOfBoundsException.
        val sensitivity = sensitivities[index]
        val pcrSender: HighLevelPCRSender = DependencySetup.shared.highLevelPCRSender
        MediaSessionCompat.l4(
            pcrSender,
            Pid.SEC_CHANGE_SENSITIVITY,
            sensitivity.value,
            null,
            null,
            SetAutoSectionChangeSensitivityCallback(SensitivityErrorHandler, controller),
            12,
            null
        )
    }
}
