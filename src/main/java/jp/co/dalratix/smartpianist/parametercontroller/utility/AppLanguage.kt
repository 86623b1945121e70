/*
 * Maps the instrument's language parameter onto 26 enum languages and gives each a localized
 * display name. The raw parameter value is the ordinal plus the parameter's minimum value:
 * fromParamValue subtracts that minimum, and localizedName adds it back to find a label key. Both
 * methods read the minimum from the parameter database through paramInfo on every call.
 */
package jp.co.dalratix.smartpianist.parametercontroller.utility

import android.support.v4.media.session.MediaSessionCompat
import jp.co.dalratix.smartpianist.model.global.configtables.ParamValueType
import jp.co.dalratix.smartpianist.model.global.configtables.paramLsKeyLabels
import jp.co.dalratix.smartpianist.model.global.datatype.EnumParamInfo
import jp.co.dalratix.smartpianist.model.managers.manageparameters.ParameterManager
import jp.co.dalratix.smartpianist.newarchitecture.interfaceadapter.data.Pid
import jp.co.dalratix.smartpianist.viewcontrollers.common.Localize

enum class AppLanguage {
  english,
  german,
  french,
  spanish,
  japanese,
  korean,
  chinese,
  portuguese,
  italian,
  russian,
  dutch,
  swedish,
  polish,
  danish,
  czech,
  hungarian,
  slovenian,
  slovak,
  latvian,
  lithuanian,
  estonian,
  bulgarian,
  romanian,
  croatian,
  turkish,
  indonesian;

  companion object {
    fun fromParamValue(paramValue: Int): AppLanguage {
      // Parameter values are offset from the enum ordinal by the parameter's minimum value
      val index = paramValue - paramInfo().minValue
      // With minimum 1, value 5 gives index 4, which is japanese. Value 0 gives index -1 and falls
      // through to japanese.
      if (index in values().indices) {
        return values()[paramValue - paramInfo().minValue]
      }
      MediaSessionCompat.H(null, null, 0, 7)
      return japanese
    }

    fun allLanguagesOrderedByNameInCurrentLanguage(): List<AppLanguage> {
      // Covers the values from minimum to maximum, sorted by localized name. Minimum 1 and maximum 3
      // give english, german and french, ordered by their localized names.
      return (paramInfo().minValue..paramInfo().maxValue)
        .map { fromParamValue(it) }
        .sortedBy { it.localizedName() }
    }

    fun paramInfo(): EnumParamInfo {
      return ParameterManager.shared.getDatabaseParamValue(Pid.LOCALIZE_TYPE) as EnumParamInfo
    }
  }

  fun localizedName(): String {
    val labels = paramLsKeyLabels[Pid.LOCALIZE_TYPE]?.get(ParamValueType.value1)
    // Labels are keyed by raw parameter value, so german with minimum 1 looks up key 2.
    val id = labels?.get(ordinal + paramInfo().minValue)
    if (labels != null && id != null) {
      return Localize.getMessage(id)
    }
    // A missing label table or key gives an empty name, which sortedBy places first.
    MediaSessionCompat.H(null, null, 0, 7)
    return ""
  }
}
