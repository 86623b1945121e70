/*
 * Handles a pick in the tempo segment cell. The segment index selects a tempo reset type, and that
 * type's parameter value goes to the shared high-level sender under Pid.STYLE_TEMPO_RESET,
 * together with a completion callback bound to the style controller.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.style.stylesetting

import android.support.v4.media.session.MediaSessionCompat
import jp.co.dalratix.smartpianist.newarchitecture.di.DependencySetup
import jp.co.dalratix.smartpianist.newarchitecture.interfaceadapter.data.Pid
import jp.co.dalratix.smartpianist.parametercontroller.style.StyleController
import jp.co.dalratix.smartpianist.parametercontroller.style.StyleControllerSetTempoResetType1
import jp.co.dalratix.smartpianist.parametercontroller.style.StyleTempoResetType
import jp.co.dalratix.smartpianist.viewcontrollers.common.cellconfigtable.SegmentCellConfig

/**
 * List position n is the reset type that segment n picks, so the list order must follow the
 * segment order.
 */
class StyleSettingStyleFragmentMakeTempoCellSegmentCell4(val styleController: StyleController, val tempoResetTypes: List<StyleTempoResetType>) : Function2<SegmentCellConfig, Int, Unit> {
    override fun invoke(p1: SegmentCellConfig, p2: Int) {
        val controller = this.styleController
        // The index goes into the list directly, so index 1 picks the second reset type; an index
        // outside the list makes get throw IndexOutOfBoundsException.
        val type = this@StyleSettingStyleFragmentMakeTempoCellSegmentCell4.tempoResetTypes.get(p2)
        // This singleton completion is wrapped, along with the controller, in
        // StyleControllerSetTempoResetType1, which is the callback argument below.
        val completion = StyleSettingStyleFragmentMakeTempoCellSegmentCell41
        // Sends the selected tempo reset type; 12 marks the two null parameters as defaulted
        MediaSessionCompat.l4(DependencySetup.shared.highLevelPCRSender, Pid.STYLE_TEMPO_RESET, type.toParamValue(), null, null, StyleControllerSetTempoResetType1(completion, controller), 12, null)
    }

}
