/*
 * Exposes the instrument's auto power off setting for the settings screen: the times it supports,
 * the current time and that time's label. The companion holds a shared instance. Each instance
 * registers an observer for device-driven model updates, whose callback is posted through a
 * main-looper Handler. When an update concerns parameter 12, the observer runs every registered
 * handler. The observer holds the controller only weakly, and finalize unregisters it, so the
 * notification center does not keep the controller alive.
 */
package jp.co.dalratix.smartpianist.parametercontroller.utility

import android.os.Handler
import android.os.Looper
import android.support.v4.media.session.MediaSessionCompat
import java.lang.ref.WeakReference
import jp.co.dalratix.smartpianist.model.global.datatype.EnumParamInfo
import jp.co.dalratix.smartpianist.model.managers.manageparameters.PCRSendable
import jp.co.dalratix.smartpianist.model.managers.manageparameters.ParameterManager
import jp.co.dalratix.smartpianist.model.managers.manageparameters.parameterStorage
import jp.co.dalratix.smartpianist.newarchitecture.di.DependencySetup
import jp.co.dalratix.smartpianist.newarchitecture.interfaceadapter.data.Pid
import jp.co.dalratix.smartpianist.viewcontrollers.common.HandlerContainer
import jp.co.dalratix.smartpianist.viewcontrollers.common.android.lang.GCAvoider
import jp.co.dalratix.smartpianist.viewcontrollers.common.ios.foundation.NotificationCenter
import jp.co.dalratix.smartpianist.viewcontrollers.common.ios.foundation.NotificationName

class AutoPowerOffController(): GCAvoider {
  val pcrSender: PCRSendable = DependencySetup.shared.highLevelPCRSender

  companion object {
    val instance = AutoPowerOffController()
  }

  init {
    MediaSessionCompat.I(this)
  }

  val parameterManager = ParameterManager.shared
  val handlers: HandlerContainer<PCHandler> = HandlerContainer<PCHandler>()

  /**
   * Holds the token returned by addObserver, kept so finalize can unregister it.
   */
  var observer: Any?
  init {
    // The closure holds only this weak reference. If the controller has already been collected,
    // the notification is ignored.
    val weakSelf = WeakReference(this)

    MediaSessionCompat.f2(NotificationName)
    observer = NotificationCenter.shared.addObserver(
      "updateModelByDevice",
      Handler(Looper.getMainLooper())
    ) { data ->
      val self = weakSelf.get() ?: return@addObserver

      // A notification without an Int paramID is dropped before any handler runs.
      val paramID: Int = when (val objParamID = data.get("paramID")) {
        is Int -> objParamID
        else -> {
          MediaSessionCompat.H(null, null, 0, 7)
          return@addObserver
        }
      }

      // 12 is the raw parameter ID of Pid.AUTO_POWER_OFF
      if (paramID == 12) {
        for (handler in self.handlers.allHandlers()) {
          handler()
        }
      }
    }
  }

  protected fun finalize() {
    observer?.let {
      NotificationCenter.shared.removeObserver(it)
    }
  }

  fun supportedTypes(): List<AutoPowerOffType> {
    // The supported times are the enumerated values the database lists, so any value that
    // fromParamValue does not know becomes in30min.
    return (parameterManager.getDatabaseParamValue(Pid.AUTO_POWER_OFF) as EnumParamInfo).values.map {
      AutoPowerOffType.fromParamValue(it)
    }
  }

  fun currentType(): AutoPowerOffType {
    return AutoPowerOffType.fromParamValue(MediaSessionCompat.L5(parameterStorage, Pid.AUTO_POWER_OFF, null, null, 6, null) as Int)
  }

  /** The current auto power off time, as the settings list shows it. */
  val currentValueName: String
    get() = currentType().label

  /** The auto power off times the instrument offers (see supportedTypes). */
  val types: List<AutoPowerOffType>
    get() = supportedTypes()
}
