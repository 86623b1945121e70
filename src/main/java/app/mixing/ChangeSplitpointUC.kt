/*
 * Changes the keyboard and style splitpoints and the split-enable device mode, each packaged as a
 * deferred Completable. Every public entry defers its work so that store state is read at
 * subscription time, then tags the result with enhanceCompletable. A splitpoint change runs two
 * branches in order: the keyboard splitpoint if the spec has a key range, then the style
 * splitpoint if the phase toggle is not No. With changeActually false, each branch only writes the
 * store; with true, it sends the value to the instrument through the action chain.
 */
package app.mixing

import actions.ActionChain
import actions.withBackup
import app.di.injector
import app.dialog.MidiControlSurface
import app.model3.AppMode
import app.navigation.ItemObservables
import app.rx.enhanceCompletable
import app.settings7.KeyRange
import app.settings7.MidiNote
import app.settings7.PhaseToggle
import app.state.AppState
import app.store.AppStore
import app.store.dispatchUpdate
import com.dalratix.sp_front.core.error.CoreError
import io.reactivex.Completable

/**
 * Dependencies default to the injector. changeAppModeUC is a lambda, so the item observables are
 * fetched again on each use.
 */
class ChangeSplitpointUC(
  private val instrument: MidiControlSurface = injector.midiControlSurface(),
  private val store: AppStore = injector.appStore(),
  private val control: ActionChain = injector.actionChain(),
  private val changeAppModeUC: () -> ItemObservables = { injector.itemObservables() },
) : ChangeSplitpointUseCase {

  override fun changeSettingByDeviceMode(enableSplit: Boolean) =
    Completable.defer {
      changeByDeviceMode(enableSplit)
    }.enhanceCompletable(
      "ChangeSplitpointUC.changeSettingByDeviceMode"
    )

  override fun setDefaultSplitpoint() =
    Completable.defer {
      // The default comes from the keyboard splitpoint when a key range exists, otherwise from the
      // style splitpoint. The value is cast to MidiNote and always sent to the device, since
      // changeActually is true.
      val state = store.state
      state.checkAbility()
      checkAndChangeSplitpoint(
        (if (isSplitpointSupported()) state.keyboard.splitpoint.defaultValue else state.style.splitpoint.defaultValue) as MidiNote,
        true
      )
    }.enhanceCompletable(
      "ChangeSplitpointUC.setDefaultSplitpoint"
    )

  override fun changeSettingByDeviceModeInStyle(enableSplit: Boolean) =
    Completable.defer {
      changeByDeviceModeInStyle(enableSplit)
    }.enhanceCompletable(
      "ChangeSplitpointUC.changeSettingByDeviceModeInStyle $enableSplit"
    )

  override fun change(value: MidiNote, changeActually: Boolean) =
    Completable.defer {
      changeChecked(value, changeActually)
    }.enhanceCompletable(
      "ChangeSplitpointUC.change $value, changeActually $changeActually"
    )

  // The style branch starts only after the keyboard branch completes, so an error in the first
  // skips the second.
  private fun checkAndChangeSplitpoint(value: MidiNote, changeActually: Boolean) =
    changeSplitpointIfRequired(value, changeActually).andThen(
      sendMessageIfRequired(value, changeActually))

  // Fails when the device offers neither a key range nor the phase toggle.
  private fun AppState.checkAbility() {
    if (spec.keyRange == KeyRange.No && spec.phaseToggle != PhaseToggle.Yes)
      throw CoreError.NoSpecAbility
  }

  private fun changeSplitpointIfRequired(value: MidiNote, changeActually: Boolean) =
    if (isSplitpointSupported()) applySplitpointChange(value, changeActually) else Completable.complete()

  private fun sendMessageIfRequired(value: MidiNote, changeActually: Boolean) =
    if (isMessageSupported()) applyMessageChange(value, changeActually) else Completable.complete()

  private fun isSplitpointSupported() =
    store.state.spec.keyRange != KeyRange.No

  private fun isMessageSupported() =
    store.state.spec.phaseToggle != PhaseToggle.No

  // When changeActually is false, only the stored keyboard value is set and nothing reaches the
  // instrument. Otherwise the send is deferred and built on subscription.
  private fun applySplitpointChange(value: MidiNote, changeActually: Boolean) =
    if (!changeActually) store.dispatchUpdate { it.keyboard.splitpoint.value = value } else
      Completable.defer { applySplitpoint(value) }

  private fun applyMessageChange(value: MidiNote, changeActually: Boolean) =
    if (!changeActually) store.dispatchUpdate { it.style.splitpoint.value = value } else
      Completable.defer { applyAltSplitpoint(value) }

  // With no connected device, the split flag is forced to false whatever enableSplit asks.
  // Otherwise withBackup pairs the device-mode command with the flag's getter and setter.
  private fun changeByDeviceMode(enableSplit: Boolean) =
    if (store.state.connection.connectedDevice == null) store.dispatchUpdate { it.keyboard.isSplitpointEnabled = false } else
      control.withBackup(instrument.changeDeviceMode(enableSplit), enableSplit, { it.keyboard.isSplitpointEnabled },
                         { state, enabled -> state.keyboard.isSplitpointEnabled = enabled })

  // Same as changeByDeviceMode, except that after the device-mode step it waits on the item
  // observables. It watches additions of the fingering dialog mode when enabling, and all items
  // when disabling.
  private fun changeByDeviceModeInStyle(enableSplit: Boolean) =
    if (store.state.connection.connectedDevice == null)
      store.dispatchUpdate { it.keyboard.isSplitpointEnabled = false }
    else
      control.withBackup(instrument.changeDeviceMode(enableSplit), enableSplit, { it.keyboard.isSplitpointEnabled },
                         { state, enabled -> state.keyboard.isSplitpointEnabled = enabled })
        .andThen(if (enableSplit) changeAppModeUC().observeAdded(AppMode.StyleSettingFingeringKeyboardDialog) else changeAppModeUC().observeAll())

  // checkAbility throws synchronously, but callers run this inside Completable.defer, so the throw
  // arrives as an error signal.
  private fun changeChecked(value: MidiNote, changeActually: Boolean): Completable {
    store.state.checkAbility()
    return checkAndChangeSplitpoint(value, changeActually)
  }

  // Besides the send, chainAction gets the target value, a getter and setter for the stored
  // keyboard splitpoint, and a lambda that records the value as splitpointLeft.
  private fun applySplitpoint(value: MidiNote) =
    control.chainAction(instrument.sendSplitpointLeft(value, false, true), value, { it.keyboard.splitpoint.value },
                        { state, v -> state.keyboard.splitpoint.value = v }, { it.splitpointLeft = value })

  // This mirrors applySplitpoint for the style splitpoint, recording the value as splitpointStyle.
  private fun applyAltSplitpoint(value: MidiNote) =
    control.chainAction(instrument.sendSplitpointStyle(value, false, true), value, { it.style.splitpoint.value },
                        { state, v -> state.style.splitpoint.value = v }, { it.splitpointStyle = value })

}
