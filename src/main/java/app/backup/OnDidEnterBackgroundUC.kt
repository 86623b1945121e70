package app.backup

import app.audio3.AudioInOutSetup
import app.audio3.EnabledCheck
import app.demo2.ResetInstrumentForDemoSS
import app.di.injector
import app.dialog.MidiControlSurface
import app.holder.swallowErrors
import app.model3.AppMode
import app.navigation.ItemObservables
import app.rx.enhanceCompletable
import app.settings7.ToggleSettingH
import app.state.AppState
import app.state.flattenSteps
import app.store.AppStateStore
import app.store.dispatchUpdate
import app.usecase.DisconnectUseCase
import app.usecase.ScanUseCase
import app.usecase3.LoopControl
import com.dalratix.sp_front.SmartPianistApplication
import jp.co.dalratix.emi.usbaudiomidilib.UsbUtil
import java.util.concurrent.TimeUnit
import ze.b_2
import ze.p_2

class OnDidEnterBackgroundUC(
    private val store: AppStateStore = injector.appStore,
    private val playUC: LoopControl = injector.playUC,
    private val scanUC: ScanUseCase = injector.scanUC,
    private val disconnectUC: DisconnectUseCase = injector.disconnectUC,
    private val instrument: MidiControlSurface = injector.instrument,
    private val changeAppModeUC: ItemObservables = injector.changeAppModeUC,
    private val resetInstrumentForDemoSS: ResetInstrumentForDemoSS = injector.resetInstrumentForDemoSS,
    private val setupAudioInOutSS: AudioInOutSetup = injector.setupAudioInOutSS,
    private val sharedMIDISyncableAudioOut: EnabledCheck = injector.sharedMidiOutput,
    private val ucScheduler: p_2 = injector.ucScheduler,
    private val spcModeTimeout: Long = 1L,
    private val spcModeTimeoutTimeUnit: TimeUnit = TimeUnit.SECONDS
) : ProcessUseCase {

  /**
   * enableSpcModeOnStart acts only while state.connection.isConnected is true, so its place ahead
   * of disconnectUC.disconnect() in this list matters.
   */
  override fun doProcess(): b_2 {
    return b_2
        .k(listOf(
            dispatchUpdate(store) { state: AppState -> state.device.setFeatureEnabled(true) },

            stopPlayback(),
            demoModeSetupFlow(),
            enableSpcModeFlow(),

            setSpcModeWithTimeout(),
            disconnectUC.disconnect(),
            sharedMIDISyncableAudioOut.stopOutput(),
            scanUC.scan(),
            setupAudioInOutSS.stopOutput(),
            stopUsbAudioFlow()
        ))
        .enhanceCompletable("OnDidEnterBackgroundUC doProcess")
  }

  /**
   * The demo-mode check runs inside the lambda given to b_2.m, not while doProcess builds the
   * list.
   */
  private fun demoModeSetupFlow() = b_2.m { demoModeSetup() }

  /**
   * Returns b_2.j() unless AppMode.DemoPlayer appears anywhere in the flattened app-mode steps;
   * otherwise observes DemoMain and resets the instrument for demo.
   */
  private fun demoModeSetup(): b_2 {
    return if (AppMode.DemoPlayer !in store.state.appMode.steps.flattenSteps())
      b_2.j()
    else
      b_2.k(listOf(
          changeAppModeUC.observeAdded(AppMode.DemoMain),
          resetInstrumentForDemoSS.execute(true),
      ))
  }

  /**
   * Wrapped with swallowErrors() like stopPlayback and setSpcModeWithTimeout; disconnect, scan and
   * the output stops are not.
   */
  private fun enableSpcModeFlow(): b_2 {
    val enableSpcModeFlow = b_2
        .m { enableSpcModeOnStart() }
        .swallowErrors()
    return enableSpcModeFlow
  }

  /**
   * SPC mode is enabled only when connected and spec.spcMode is Yes, with useNV = false.
   */
  private fun enableSpcModeOnStart(): b_2 {
    val state = store.state
    if (state.connection.isConnected &&
        state.spec.toggleSettingH == ToggleSettingH.Yes) {
      return instrument.enableSpcMode(true, useNV = false)
    } else {
      return b_2.j()
    }
  }

  /**
   * Turns SPC mode off, passing spcModeTimeout and its unit (1 second by default) with ucScheduler
   * to H.
   */
  private fun setSpcModeWithTimeout(): b_2 {
    return instrument
        .setSPCModeOnOff(false, false)
        .H(spcModeTimeout, spcModeTimeoutTimeUnit, ucScheduler)
        .swallowErrors()
  }

  private fun stopPlayback(): b_2 =
      playUC
          .setRepeat(false)
          .swallowErrors()

  private fun stopUsbAudioFlow() =
      b_2.m { stopUsbMidi() }

  /**
   * UsbUtil.onStop gets the application instance each time the lambda runs; the result is always
   * b_2.j().
   */
  private fun stopUsbMidi(): b_2 {
    UsbUtil.onStop(SmartPianistApplication.getInstance())
    return b_2.j()
  }
}
