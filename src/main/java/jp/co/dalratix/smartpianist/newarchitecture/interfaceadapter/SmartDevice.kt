package jp.co.dalratix.smartpianist.newarchitecture.interfaceadapter

import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import jp.co.dalratix.smartpianist.SmartPianistApplication

interface SmartDevice {
  /**
   * Implementations decide what counts as hidden; SmartDeviceImpl ties it to screen size.
   */
  fun isActivityHidden(): Boolean

  /** The drawable of the resource id, from the app's resources. */
  fun getDrawable(resId: Int): Drawable? = ContextCompat.getDrawable(SmartPianistApplication.getInstance(), resId)
}
