/*
 * Rebuilds the master EQ screen state on each AppStore emission. MasterEqStateMapper reads
 * appState.utility.masterEq, the language setting and localized captions. From these it assembles
 * the title, the EQ name, per-band controls, the buttons, the help texts and the graph actions
 * into one UtilityMasterEqState. Consecutive results are compared by hash code, so a store change
 * that leaves the built state's hash unchanged produces no new emission.
 */
package app.utility

import app.action2.ActionType
import app.action2.EqGraphState
import app.action2.FramedTextButtonState
import app.action2.IconButtonState
import images.ImageKey
import app.action2.CenterOriginKnobState
import app.action2.LeftOriginKnobState
import app.action2.SPAction
import app.action2.TextPickerState
import app.action2.UtilityMasterEQBandState
import app.action2.UtilityMasterEqState
import app.autofire.StateHolder
import app.autofire.actionFor
import app.autofire.graphTapAction
import app.autofire.isActiveFor
import app.autofire.isEnabledFor
import app.dialog.TextFormatter
import app.entity.CenterFrequency
import app.entity.EqBand
import app.mapping.ValueLookup
import app.model3.AppMode
import app.state.AppState
import app.store.AppStore
import io.reactivex.functions.Function
import io.reactivex.Observable

class UtilityMasterEqPresenter(store: AppStore, localize: TextFormatter) : StateHolder {
  /**
   * distinctUntilChanged compares only the Int from MasterEqHashMapper, not the states themselves,
   * so two consecutive states with equal hash codes count as unchanged.
   */
  override val state: Observable<UtilityMasterEqState> = store.stream
    .map(MasterEqStateMapper(localize))
    .distinctUntilChanged(MasterEqHashMapper)

  private class MasterEqStateMapper(private val localize: TextFormatter) : Function<AppState, UtilityMasterEqState> {
    override fun apply(appState: AppState): UtilityMasterEqState {
      val state = appState.utility.masterEq

      val title = localize.formatCaption("LSKey_UI_MasterEQ", appState)

      val helpButton = IconButtonState(
        visible = true,
        icon = ImageKey.IconHelpOn,
      )

      val helpIcon = IconButtonState(
        visible = true,
        icon = ImageKey.IconHelpOff,
      )

      val buttonOne = actionFor(SPAction.decoder)

      val backButton = IconButtonState(
        visible = true,
        icon = ImageKey.IconArrowLeft,
        isSelected = isActiveFor(SPAction.decoder, AppMode.UtilityMenu),
      )

      val mastereqSave = IconButtonState(
        visible = true,
        icon = ImageKey.IconUtilityMastereqSaveload,
        isSelected = isEnabledFor(SPAction.decoder),
      )

      // When the EQ is edited, the label is the Edited caption followed by the preset name in
      // parentheses, for example caption + "(Name)". Both branches need selectedMeq to be
      // non-null, or the !! throws.
      val equalizerLabel = if (state.edited) {
        localize.formatCaption("LSKey_UI_Edited", appState) +
          "(${state.selectedMeq!!.localizedName((appState.utility.settings.language))})"
      } else {
        state.selectedMeq!!.localizedName((appState.utility.settings.language))
      }

      // Yields one band state per EqBand, in declaration order. bandValues must contain an entry
      // for every band, or the !! throws.
      val bands = EqBand.values().map { band ->
        val bandValue = state.bandValues[band]!!

        // The picker options are the CenterFrequency entries from firstIndex to lastIndex
        // inclusive, and subList gets lastIndex + 1 because its end is exclusive. For example,
        // indices 3 and 7 give subList(3, 8), which is five options. selectedIndex subtracts
        // firstIndex from the global position, so global 5 becomes picker index 2, while
        // globalSelectedIndex keeps 5.
        val firstCenterFrequencyIndex = band.firstIndex()
        val lastCenterFrequencyIndex = band.lastIndex()

        // The label is 1-based: ordinal 0 is shown as "1". The frequency button follows isEnabled,
        // while the gain knob follows isActive.
        UtilityMasterEQBandState(
          label = (band.ordinal + 1).toString(),

          frequencyLabel = BandMappings.bandFrequencyLabel(band),

          frequencyButton = FramedTextButtonState(
            title = ValueLookup.nameOf(bandValue.centerFrequency.code),
            enabled = band.isEnabled(appState),
            pressAction = BandMappings.bandFrequencyResetAction(band),
          ),

          gainLabel = BandMappings.bandGainLabel(band),

          gainKnob = CenterOriginKnobState(
            value = bandValue.gain.toRatio().value.toFloat(),
            isEnabled = band.isActive(appState),
            knobType = BandMappings.bandGainType(band),
            action = BandMappings.bandGainAction(band),
          ),

          qLabel = BandMappings.bandQLabel(band),

          qKnob = if (band.isMiddle()) {
            // Only middle bands get a Q knob, and it is enabled only when isMiddleOn holds. Every
            // other band gets null.
            LeftOriginKnobState(
              value = bandValue.q.toRatio().value.toFloat(),
              isEnabled = band.isMiddleOn(appState),
              knobType = BandMappings.bandMidType(band),
              action = BandMappings.bandMidAction(band),
            )
          } else {
            null
          },

          isSelectedBand = bandValue.selected,
          areFrequenciesDisplayed = bandValue.displayPicker,

          frequencyPickerState = TextPickerState(
            options = CenterFrequency.values().toList()
              .subList(firstCenterFrequencyIndex.toInt(), lastCenterFrequencyIndex.toInt() + 1)
              .map { ValueLookup.nameOf(it.code) },
            // index relative to the band's first selectable frequency
            selectedIndex = (
              CenterFrequency.values().indexOf(
                CenterFrequency.fromCode(
                  bandValue.centerFrequency.code
                )
              ) - band.firstIndex()
              ).toLong(),
            actionType = BandMappings.bandPickerActionType(band),
          ),

          globalSelectedIndex = CenterFrequency.values()
            .indexOf(CenterFrequency.fromCode(bandValue.centerFrequency.code)).toLong(),

          frequencyAction = BandMappings.bandFrequencyAction(band),

          actionType = BandMappings.bandActionType(band),
        )
      }

      // The help texts cover the EQ graph, frequency, gain and Q, in that order.
      val helpItems = listOf(
        localize.formatCaption("LSKey_Msg_Help_EQGraph", appState),
        localize.formatCaption("LSKey_Msg_Help_Frequency", appState),
        localize.formatCaption("LSKey_Msg_Help_Gain", appState),
        localize.formatCaption("LSKey_Msg_Help_Q", appState),
      )

      // The graph sends fixed ActionTypes for raising or lowering the selected band's Q and for
      // scaling the graph.
      val eqGraphState = EqGraphState(
        graphTapAction = graphTapAction(SPAction.decoder),
        selectClosestBandQIncrementAction = ActionType.SetMastereqSelectedBandQPlus,
        selectClosestBandQDecrementAction = ActionType.SetMastereqSelectedBandQMinus,
        graphScaleAction = ActionType.MastereqGraphScale,
      )

      return UtilityMasterEqState(
        title = title,
        eqName = equalizerLabel,
        bands = bands,
        buttonOne = buttonOne,
        backButton = backButton,
        mastereqSave = mastereqSave,
        helpButton = helpButton,
        helpIcon = helpIcon,
        eqGraphState = eqGraphState,
        helpItems = helpItems,
      )
    }
  }

  /**
   * Provides the key that distinctUntilChanged uses to compare consecutive screen states.
   */
  private object MasterEqHashMapper : Function<UtilityMasterEqState, Int> {
    override fun apply(it: UtilityMasterEqState) = it.hashCode()
  }

  companion object {
    val presenterName = "UtilityMasterEQPresenter"
  }
}
