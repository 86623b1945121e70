/*
 * Maps auto power off minutes (0 for off) to enum cases and back, and finds a localized label for
 * each.
 */
package jp.co.dalratix.smartpianist.parametercontroller.utility

import android.support.v4.media.session.MediaSessionCompat
import jp.co.dalratix.smartpianist.R
import jp.co.dalratix.smartpianist.model.global.configtables.ParamValueType
import jp.co.dalratix.smartpianist.model.global.configtables.paramLsKeyLabels
import jp.co.dalratix.smartpianist.newarchitecture.interfaceadapter.data.Pid
import jp.co.dalratix.smartpianist.viewcontrollers.common.Localize

enum class AutoPowerOffType {
  off,
  in5min,
  in10min,
  in15min,
  in30min,
  in60min,
  in120min;

  val paramValue: Int
    get() = when (this) {
      off -> 0
      in5min -> 5
      in10min -> 10
      in15min -> 15
      in30min -> 30
      in60min -> 60
      in120min -> 120
    }

  val label: String
    get() {
      // Labels are keyed by the minute count, so in15min looks up key 15. A missing key falls back
      // to the INS_0_30_MINUTES string.
      val id = paramLsKeyLabels[Pid.AUTO_POWER_OFF]?.get(ParamValueType.value1)?.get(paramValue)
      if (id == null) {
        MediaSessionCompat.H(null, null, 0, 7)
        return Localize.getMessage(R.string.INS_0_30_MINUTES)
      }
      return Localize.getMessage(id)
    }

  companion object {
    fun fromParamValue(paramValue: Int): AutoPowerOffType = when (paramValue) {
      0 -> off
      5 -> in5min
      10 -> in10min
      15 -> in15min
      30 -> in30min
      60 -> in60min
      120 -> in120min
      else -> {
        MediaSessionCompat.H(null, null, 0, 7)
        in30min
      }
    }
  }
}
