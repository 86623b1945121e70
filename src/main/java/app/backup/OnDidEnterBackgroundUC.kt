/*
 * Runs the app's steps for entering the background, in a fixed order through Completable.concat.
 * Each step starts only after the previous one completes, and an error from any step ends the
 * sequence and skips the rest. The backgrounded flag is set first. Then playback repeat is turned
 * off, demo mode is handled, SPC mode is set and then switched off under a timeout, and the device
 * is disconnected. Shared MIDI output is stopped, a scan is started, audio output is stopped, and
 * USB is stopped. Steps that read state are deferred, so they see the state as it is when their
 * turn comes.
 */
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
import io.reactivex.Completable
import io.reactivex.Scheduler

class OnDidEnterBackgroundUC(
    private val store: AppStateStore = injector.appStore,
    private val playUC: LoopControl = injector.playUC,
    private val scanUC: ScanUseCase = injector.scanUC,
    private val disconnectUC: DisconnectUseCase = injector.disconnectUC,
    private val instrument: MidiControlSurface = injector.instrument,
    private val changeAppModeUC: ItemObservables = injector.changeAppModeUC,
    private val resetInstrumentForDemoSS: ResetInstrumentForDemoSS = injector.resetInstrumentForDemoSS(),
    private val setupAudioInOutSS: AudioInOutSetup = injector.setupAudioInOutSS,
    private val sharedMIDISyncableAudioOut: EnabledCheck = injector.sharedMidiOutput,
    private val ucScheduler: Scheduler = injector.ucScheduler,
    private val spcModeTimeout: Long = 1L,
    private val spcModeTimeoutTimeUnit: TimeUnit = TimeUnit.SECONDS
) : ProcessUseCase {

  /**
   * The list is built eagerly, so disconnect(), stopOutput() and scan() are called here. Only
   * their subscription waits for the earlier steps.
   */
  override fun doProcess(): Completable {
    return Completable
        .concat(listOf(
            dispatchUpdate(store) { state: AppState -> state.device.appIsInBackground = true },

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
   * The demo-mode check runs inside the lambda given to Completable.m, not while doProcess builds the
   * list.
   */
  private fun demoModeSetupFlow() = Completable.defer { demoModeSetup() }

  /**
   * Returns Completable.complete() unless AppMode.DemoPlayer appears anywhere in the flattened app-mode steps;
   * otherwise observes DemoMain and resets the instrument for demo.
   */
  private fun demoModeSetup(): Completable {
    return if (AppMode.DemoPlayer !in store.state.appMode.steps.flattenSteps())
      Completable.complete()
    else
      Completable.concat(listOf(
          changeAppModeUC.observeAdded(AppMode.DemoMain),
          resetInstrumentForDemoSS.resetInstrument(true),
      ))
  }

  /**
   * Deferred so the connection and toggle setting are checked only when this step is reached,
   * after the demo step has run.
   */
  private fun enableSpcModeFlow(): Completable {
    val enableSpcModeFlow = Completable
        .defer { enableSpcModeOnStart() }
        .swallowErrors()
    return enableSpcModeFlow
  }

  /**
   * Enables SPC mode, with useNV false, only when connected and the toggle setting is Yes.
   * Otherwise this step does nothing.
   */
  private fun enableSpcModeOnStart(): Completable {
    val state = store.state
    if (state.connection.isConnected &&
        state.spec.toggleSettingH == ToggleSettingH.Yes) {
      return instrument.enableSpcMode(true, useNV = false)
    } else {
      return Completable.complete()
    }
  }

  /**
   * The timeout uses spcModeTimeout and its unit, one second by default, on ucScheduler. A call
   * that runs past that limit fails with a timeout error, which is then handed to swallowErrors.
   */
  private fun setSpcModeWithTimeout(): Completable {
    return instrument
        .setSPCModeOnOff(false, false)
        .timeout(spcModeTimeout, spcModeTimeoutTimeUnit, ucScheduler)
        .swallowErrors()
  }

  /**
   * Turns repeat off on the play use case.
   */
  private fun stopPlayback(): Completable =
      playUC
          .setRepeat(false)
          .swallowErrors()

  /**
   * Defers the USB stop so it runs last, only after every earlier step has completed.
   */
  private fun stopUsbAudioFlow() =
      Completable.defer { stopUsbMidi() }

  /**
   * UsbUtil.onStop gets the application instance each time the lambda runs; the result is always
   * Completable.complete().
   */
  private fun stopUsbMidi(): Completable {
    UsbUtil.onStop(SmartPianistApplication.instance)
    return Completable.complete()
  }
}
