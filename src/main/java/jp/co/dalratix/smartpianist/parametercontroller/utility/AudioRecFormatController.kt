package jp.co.dalratix.smartpianist.parametercontroller.utility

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
}
