/*
 * Handles a tap on one section-change timing segment. The tapped index picks an entry from
 * timings, and its barCount goes to MediaSessionCompat.l4 with the shared high-level PCR sender
 * and the section-change timing parameter id. A SetSectionChangeTimingCallback built from
 * TimingErrorHandler and the controller is passed along with it.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.style.stylesetting

import android.support.v4.media.session.MediaSessionCompat
import jp.co.dalratix.smartpianist.model.managers.manageparameters.midicallandreceive.HighLevelPCRSender
import jp.co.dalratix.smartpianist.newarchitecture.di.DependencySetup
import jp.co.dalratix.smartpianist.newarchitecture.interfaceadapter.data.Pid
import jp.co.dalratix.smartpianist.parametercontroller.style.AutoSectionChangeTiming
import jp.co.dalratix.smartpianist.parametercontroller.style.SetSectionChangeTimingCallback
import jp.co.dalratix.smartpianist.parametercontroller.style.StyleController
import jp.co.dalratix.smartpianist.viewcontrollers.common.cellconfigtable.SegmentCellConfig

class TimingClickHandler(
    private val controller: StyleController,
    private val timings: List<AutoSectionChangeTiming>,
) : (SegmentCellConfig, Int) -> Unit {
    override fun invoke(config: SegmentCellConfig, index: Int) {
        // The index is used directly as a list position, so an out-of-range index throws.
        // TimingSelectedIndexProvider maps only stored values 4 and 8 back to a timing, so
        // barCount must match those values for the selection to show again.
        val timing = timings[index]
        val pcrSender: HighLevelPCRSender = DependencySetup.shared.highLevelPCRSender
        MediaSessionCompat.l4(
            pcrSender,
            Pid.SEC_CHANGE_TIMING,
            timing.barCount,
            null,
            null,
            SetSectionChangeTimingCallback(TimingErrorHandler, controller),
            12,
            null
        )
    }
}
