/*
 * Builds one label per timing, in list order, for the timing segments. Each string id comes from
 * paramLsKeyLabels for the section-change timing parameter, under ParamValueType.value1, keyed by
 * the timing's barCount.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.style.stylesetting

import android.support.v4.media.session.MediaSessionCompat
import jp.co.dalratix.smartpianist.model.global.configtables.ParamValueType
import jp.co.dalratix.smartpianist.model.global.configtables.paramLsKeyLabels
import jp.co.dalratix.smartpianist.newarchitecture.interfaceadapter.data.Pid
import jp.co.dalratix.smartpianist.parametercontroller.style.AutoSectionChangeTiming
import jp.co.dalratix.smartpianist.viewcontrollers.common.Localize

class TimingTitles(
    private val timings: List<AutoSectionChangeTiming>
) : () -> List<String> {
    override fun invoke(): List<String> {
        return timings.map {
            // The label table is looked up again for each timing, and a missing entry at any level
            // leaves stringId null.
            val labels = paramLsKeyLabels[Pid.SEC_CHANGE_TIMING]
            val stringId = labels?.get(ParamValueType.value1)?.get(it.barCount)
            // No label for this value: fall back to a fixed string
            Localize.getMessage(stringId ?: run {
                MediaSessionCompat.H(null, null, 0, 7)
                2131821579
            })
        }
    }
}
