package jp.co.dalratix.smartpianist.parametercontroller.utility

import android.support.v4.media.session.MediaSessionCompat
import jp.co.dalratix.smartpianist.model.managers.manageparameters.parameterStorage
import jp.co.dalratix.smartpianist.newarchitecture.interfaceadapter.data.Pid
import jp.co.dalratix.smartpianist.viewcontrollers.common.HandlerContainer
import jp.co.dalratix.smartpianist.viewcontrollers.common.android.lang.GCAvoider

object AppLanguageController: GCAvoider {
  init {
    MediaSessionCompat.I(this)
  }

  /**
   * Reads the stored value on every call. The cast throws if that value is not an Int, and a value
   * out of range yields japanese.
   */
  fun currentLanguage(): AppLanguage
  = AppLanguage.fromParamValue(MediaSessionCompat.L5(parameterStorage, Pid.LOCALIZE_TYPE, null, null, 6, null) as Int)

  val handlers = HandlerContainer<PCHandler>()

  /** The handlers told of a language change (the menus reload their titles). */
  val languageChangeHandlers: HandlerContainer<PCHandler>
    get() = handlers

  /** The current language's name, as the settings list shows it. */
  val currentLanguageName: String
    get() = currentLanguage().localizedName()

  /** The same handlers, as the utility screens register with them. */
  val languageObserver: HandlerContainer<PCHandler>
    get() = handlers

  val languageTask: HandlerContainer<PCHandler>
    get() = handlers

  /** Where the current language is read from (this controller). */
  val languageStore: AppLanguageController
    get() = this

  fun getCurrentLanguage(): AppLanguage = currentLanguage()
}
