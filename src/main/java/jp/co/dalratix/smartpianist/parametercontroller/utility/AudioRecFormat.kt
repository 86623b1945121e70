/*
 * Converts the audio recording format parameter between its raw values 1 and 2 and the two enum
 * cases. Input outside the range the database gives for the parameter is rejected, and aac is used
 * instead.
 */
package jp.co.dalratix.smartpianist.parametercontroller.utility

import android.support.v4.media.session.MediaSessionCompat
import jp.co.dalratix.smartpianist.model.global.datatype.EnumParamInfo
import jp.co.dalratix.smartpianist.model.managers.manageparameters.dbManagerProvider
import jp.co.dalratix.smartpianist.newarchitecture.interfaceadapter.data.Pid

enum class AudioRecFormat {
  aac,
  wav;

  companion object {
    fun fromParamValue(paramValue: Int): AudioRecFormat {
      // Values outside minValue..maxValue fall back to aac. Values inside the range other than
      // 1 or 2 also fall back to aac.
      if (paramValue !in paramInfo().let { it.minValue..it.maxValue }) {
        // With a range of 1..2, the values 0 and 3 end up here.
        MediaSessionCompat.H(null, null, 0, 7)
        return aac
      }
      // This must match paramValue below, which maps the cases back to the same 1 and 2.
      return when (paramValue) {
        1 -> aac
        2 -> wav
        else -> {
          MediaSessionCompat.H(null, null, 0, 7)
          aac
        }
      }
    }

    fun paramInfo(): EnumParamInfo {
      return dbManagerProvider.databaseManager!!.getParamInfo(Pid.AUDIO_REC_FORMAT) as EnumParamInfo
    }
  }

  val paramValue: Int
  get() = when (this) {
    aac -> 1
    wav -> 2
  }
}
