/*
 * Builds the pedal settings list, gating each tile on a spec flag. Each builder returns null when
 * its flag rules it out. The two polarity tiles need a DefaultPlusMinusMode other than No, the
 * half-pedal tiles need MaxTwoFourMode Max2 or Max4, and the page-turning tiles need a ReverbFlag
 * other than No. presentItems calls all six builders in a fixed order and drops the nulls, so
 * which tiles appear depends only on the spec.
 */
package app.utility;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;

import app.action2.DetailSideListTileState;
import app.action2.ExplanationTileState;
import app.action2.OnOffSwitchListTileState;
import app.action2.OnOffSwitchState;
import app.action2.SPAction;
import app.action2.SegmentedControlCellState;
import app.action2.TitleSegmentedControlTileState;
import app.action2.ValueSelectEntranceTileState;
import app.autofire.EventFactoryKt;
import app.dialog.TextFormatter;
import app.model3.AppMode;
import app.settings7.DefaultPlusMinusMode;
import app.settings7.MaxTwoFourMode;
import app.settings7.ReverbFlag;
import app.settings7.Sign;
import app.state.AppState;
import kotlin.collections.MapsKt;

public abstract class PedalMenuItems {

  /**
   * Entry point with the same result as presentItems.
   */
  public static final List<DetailSideListTileState> items(final AppState appState, final TextFormatter textFormatter) {
    return presentItems(appState, textFormatter);
  }

  /**
   * This explanation tile tests the same condition as auxPedalPolarityItem, so the text and the
   * control appear or vanish together.
   */
  public static final DetailSideListTileState pedalPolarityItem(final AppState appState, final TextFormatter textFormatter) {
    final var pedalPolarity = appState.getSpec().getDefaultPlusMinusMode();
    if (pedalPolarity == DefaultPlusMinusMode.No) return null;
    return new DetailSideListTileState(
        new DetailSideListTileState.Content.Explanation(new ExplanationTileState(
            textFormatter.formatCaption("LSKey_Msg_PedalPolarity", appState),
            null,
            MapsKt.emptyMap())),
        MapsKt.emptyMap());
  }

  public static final DetailSideListTileState auxPedalPolarityItem(final AppState appState, final TextFormatter textFormatter) {
    final var pedalPolarity = appState.getSpec().getDefaultPlusMinusMode();
    if (pedalPolarity == DefaultPlusMinusMode.No) return null;
    final var title = textFormatter.formatCaption("LSKey_UI_AuxPedalPolarity", appState);
    // There are two cells, minus then plus. Each is selected when the aux pedal polarity value
    // equals its Sign, so at most one is marked. Each fires pedalPolarityEvent with its own sign,
    // so tapping the already selected cell still sends that sign.
    final var cells = CollectionsKt.listOf(
        new SegmentedControlCellState(
            textFormatter.formatCaption("LSKey_UI_AuxPedalPolarity_Minus", appState),
            true,
            appState.getUtility().getAuxPedalPolarity().getValue() == Sign.Minus,
            EventFactoryKt.pedalPolarityEvent(SPAction.decoder, Sign.Minus),
            false,
            MapsKt.emptyMap()),
        new SegmentedControlCellState(
            textFormatter.formatCaption("LSKey_UI_AuxPedalPolarity_Plus", appState),
            true,
            appState.getUtility().getAuxPedalPolarity().getValue() == Sign.Plus,
            EventFactoryKt.pedalPolarityEvent(SPAction.decoder, Sign.Plus),
            false,
            MapsKt.emptyMap())
    );
    return new DetailSideListTileState(
        new DetailSideListTileState.Content.TitleSegmentedControl(new TitleSegmentedControlTileState(
            title,
            cells,
            MapsKt.emptyMap())), MapsKt.emptyMap());
  }

  public static final DetailSideListTileState halfPedalPointMessage(final AppState appState, final TextFormatter textFormatter) {
    final var halfPedalPoint = appState.getSpec().getMaxTwoFourMode();
    // Only Max2 and Max4 pass. Any other value, including null, fails both != tests and returns
    // null.
    if (halfPedalPoint != MaxTwoFourMode.Max2 && halfPedalPoint != MaxTwoFourMode.Max4) return null;
    return new DetailSideListTileState(
        new DetailSideListTileState.Content.Explanation(new ExplanationTileState(
            textFormatter.formatCaption("LSKey_Msg_HalfPedalPoint", appState),
            null,
            MapsKt.emptyMap())),
        MapsKt.emptyMap());
  }

  public static final DetailSideListTileState halfPedalPointItem(final AppState appState, final TextFormatter textFormatter) {
    final var halfPedalPoint = appState.getSpec().getMaxTwoFourMode();
    if (halfPedalPoint != MaxTwoFourMode.Max2 && halfPedalPoint != MaxTwoFourMode.Max4) return null;
    final var title = textFormatter.formatCaption("LSKey_UI_HalfPedalPoint", appState);
    // Entrance tile that switches app mode to the half-pedal-point screen through appModeEvent. It
    // shows the current value as the decimal text from String.valueOf; for example, 3 shows as
    // "3".
    final var tile = new ValueSelectEntranceTileState(
        title,
        true,
        EventFactoryKt.appModeEvent(SPAction.decoder, AppMode.UtilitySimplePedalHalfPedalPoint.INSTANCE),
        false,
        String.valueOf(appState.getUtility().getPedalSettings().getHalfPedalPoint().getValue()),
        null,
        MapsKt.emptyMap());
    return new DetailSideListTileState(new DetailSideListTileState.Content.ValueSelectEntrance(tile), MapsKt.emptyMap());
  }

  public static final DetailSideListTileState pageTurningMessage(final AppState appState, final TextFormatter textFormatter) {
    final var pageTurning = appState.getSpec().getReverbFlag();
    // Shares the page-turning switch's ReverbFlag gate, so the message shows only alongside the
    // switch.
    if (pageTurning == ReverbFlag.No) return null;
    return new DetailSideListTileState(
        new DetailSideListTileState.Content.Explanation(new ExplanationTileState(
            textFormatter.formatCaption("LSKey_Msg_PageTurning", appState),
            null,
            MapsKt.emptyMap())),
        MapsKt.emptyMap());
  }

  public static final DetailSideListTileState pageTurningSwitch(final AppState appState, final TextFormatter textFormatter) {
    final var pageTurning = appState.getSpec().getReverbFlag();
    if (pageTurning == ReverbFlag.No) return null;
    final var title = textFormatter.formatCaption("LSKey_UI_PageTurning", appState);
    // The switch shows the current page-turning on state. pageTurningEvent is built without any
    // on/off value.
    final var button = new OnOffSwitchState(
        appState.getUtility().getPedalSettings().getPageTurning().isOn(),
        true,
        EventFactoryKt.pageTurningEvent(SPAction.decoder),
        null,
        MapsKt.emptyMap());
    return new DetailSideListTileState(
        new DetailSideListTileState.Content.OnOffSwitch(new OnOffSwitchListTileState(title, button, MapsKt.emptyMap())),
        MapsKt.emptyMap());
  }

  public static final List<DetailSideListTileState> presentItems(final AppState appState, final TextFormatter textFormatter) {
    // listOf accepts the null entries here. The order pairs each control with its explanation: aux
    // polarity, its message, the half-pedal entrance, its message, the page-turning switch, its
    // message.
    final var candidates = CollectionsKt.listOf(
        auxPedalPolarityItem(appState, textFormatter),
        pedalPolarityItem(appState, textFormatter),
        halfPedalPointItem(appState, textFormatter),
        halfPedalPointMessage(appState, textFormatter),
        pageTurningSwitch(appState, textFormatter),
        pageTurningMessage(appState, textFormatter)
    );
    // Copies only non-null tiles, in order. With all three spec gates closed, the result is an
    // empty list.
    final var items = new ArrayList<DetailSideListTileState>();
    for (final DetailSideListTileState item : candidates) {
      if (item != null) {
        items.add(item);
      }
    }
    return items;
  }

}
