package jp.co.dalratix.smartpianist.parametercontroller.utility

import jp.co.dalratix.smartpianistcore.KotlinErrorType
import jp.co.dalratix.smartpianist.newarchitecture.interfaceadapter.data.Pid
import jp.co.dalratix.smartpianist.model.managers.manageparameters.parameterStorage
import android.support.v4.media.session.MediaSessionCompat
import jp.co.dalratix.smartpianist.viewcontrollers.common.HandlerContainer
import jp.co.dalratix.smartpianist.viewcontrollers.common.android.lang.GCAvoider

object AudioRecFormatController: GCAvoider {
  init {
    MediaSessionCompat.I(this)
  }

  /**
   * Handlers added here are held by this singleton for as long as it exists.
   */
  val handlers = HandlerContainer<PCHandler>()

  /** The format audio recordings are saved in. */
  val currentFormat: AudioRecFormat
    get() = AudioRecFormat.fromParamValue(MediaSessionCompat.L5(parameterStorage, Pid.AUDIO_REC_FORMAT, null, null, 6, null) as Int)

  /** Stores the format (an app setting); the completion and then the handlers hear of it. */
  fun setFormat(format: AudioRecFormat, completion: (KotlinErrorType?) -> Unit) {
    parameterStorage.setValue(Pid.AUDIO_REC_FORMAT, format.paramValue)
    completion(null)
    handlers.allHandlers().forEach { it() }
  }
}
