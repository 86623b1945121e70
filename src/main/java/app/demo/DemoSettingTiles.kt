package app.demo

import app.action2.DetailSideListTileState
import app.action2.SPAction
import app.action2.ValueSelectEntranceTileState
import app.action2.ValueSelectListTileState
import app.autofire.navigateTo
import app.autofire.setDemoAutoStart
import app.demo4.SleepTimer
import app.dialog.TextFormatter
import app.mapping.autoPowerOffLabel
import app.model3.AppMode
import app.state.AppState

/**
 * The demo setting list: the auto-start entrance, showing the current timer and opening the
 * auto-start list. (The demo repeat mode has a handler, DemoRepeatModeController, but no label
 * key in the tree, so it has no tile here.)
 */
internal fun settingTiles(appState: AppState, localize: TextFormatter): List<DetailSideListTileState> =
    listOf(
        DetailSideListTileState(DetailSideListTileState.Content.ValueSelectEntrance(ValueSelectEntranceTileState(
            title = localize.formatCaption("LSKey_UI_AutoStart", appState),
            isEnabled = true,
            tapAction = SPAction.navigateTo(AppMode.DemoSettingAutoStart),
            selectedValue = (appState.demo.autoStart.value as SleepTimer).autoPowerOffLabel(localize, appState),
        )))
    )

/**
 * The auto-start list: one tile per timer the state offers (the same durations as the auto power
 * off, under its labels), the current one checked; a tap sets the timer.
 */
internal fun autoStartTiles(appState: AppState, localize: TextFormatter): List<DetailSideListTileState> =
    appState.demo.autoStart.possibleValues.map { it as SleepTimer }.map { timer ->
        DetailSideListTileState(DetailSideListTileState.Content.ValueSelect(ValueSelectListTileState(
            title = timer.autoPowerOffLabel(localize, appState),
            isSelected = appState.demo.autoStart.value == timer,
            isEnabled = true,
            tileTapAction = SPAction.setDemoAutoStart(timer),
        )))
    }
