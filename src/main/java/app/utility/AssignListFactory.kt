/*
 * Builds the pedal-assignment side list for one keyboard part (`TextAlignment`), either once from
 * an `AppState` or as a stream that follows the store. `buildStateStream` maps every store
 * emission to a `DetailSideListState`: a localized title from the part's pedal label key, plus the
 * tiles from `buildAssignItemList`. Each tile is one of the part's possible pedal-assign
 * controllers, and the tile for the current value is marked selected. `isToggleableController`
 * decides whether a tile also gets a trailing arrow with an "off" action. The stream suppresses
 * consecutive states whose hash codes match.
 */
package app.utility

import app.action2.DetailSideListState
import app.action2.DetailSideListTileState
import app.action2.SPAction
import app.action2.ValueSelectListTileState
import app.autofire.pedalAssignInfo
import app.autofire.pedalAssignSelect
import app.autofire.pedalAssignSelectOff
import app.dialog.TextFormatter
import app.mapping.getUiKey
import app.mapping.toPedalLabelKey
import app.settings7.ControlChange2
import app.state.AppState
import app.state.TextAlignment
import app.store.AppStore

object AssignListFactory {

    /**
     * Public entry point that delegates straight to `buildStateStream`, so both names give the
     * same stream.
     */
    fun createAssignStateStream(store: AppStore, localize: TextFormatter, part: TextAlignment): io.reactivex.Observable<DetailSideListState> =
        buildStateStream(store, localize, part)

    /**
     * Public entry point that delegates to `buildAssignItemList`; the stream mapper also calls
     * this for its tiles.
     */
    fun createAssignItemList(appState: AppState, localize: TextFormatter, part: TextAlignment): List<DetailSideListTileState> =
        buildAssignItemList(appState, localize, part)

    /**
     * Key selector for `distinctUntilChanged`: two states are treated as equal when their hash
     * codes are equal, so a new state whose hash code matches the previous one is not emitted.
     */
    private object AssignListHashMapper : io.reactivex.functions.Function<DetailSideListState, Int> {
        override fun apply(t: DetailSideListState): Int =
            t.hashCode()
    }

    /**
     * The whole tile list is rebuilt on every store emission, and only the hash comparison below
     * keeps repeated states from reaching subscribers.
     */
    fun buildStateStream(store: AppStore, localize: TextFormatter, part: TextAlignment): io.reactivex.Observable<DetailSideListState> =
        store
            .stream
            .map(object : io.reactivex.functions.Function<AppState, DetailSideListState> {
                override fun apply(appState: AppState): DetailSideListState =
                    DetailSideListState(
                        title = localize.formatCaption(part.toPedalLabelKey(), appState),
                        tiles = AssignListFactory.createAssignItemList(appState, localize, part)
                    )
            })
            .distinctUntilChanged(AssignListHashMapper)

    fun buildAssignItemList(appState: AppState, localize: TextFormatter, part: TextAlignment): List<DetailSideListTileState> {
        // Every possible value is cast to `ControlChange2`, so a value of any other type makes the
        // cast throw. An empty list of possible values yields an empty tile list.
        val controllers = appState.part.getPedalAssignOf(part).possibleValues.map { it as ControlChange2 }
        return controllers.map { controller ->
            val title = localize.formatCaption(controller.getUiKey(appState, part), appState)
            // Compares the current assignment with each candidate using equality, so the tile
            // whose controller equals the current value is shown checked.
            val isSelected = appState.part.getPedalAssignOf(part).value == controller
            val buttonContent = ValueSelectListTileState(
                title = title,
                isSelected = isSelected,
                showTrailingArrow = isToggleableController(controller),
                tileTapAction = pedalAssignSelect(SPAction.decoder, part, controller),
                trailingArrowAction = if (isToggleableController(controller)) pedalAssignSelectOff(SPAction.decoder, controller) else null,
                trailingInfoAction = pedalAssignInfo(SPAction.decoder, part, controller),
                showLeadingCheckIcon = true,
                showTrailingInfo = true,
                isEnabled = true
            )

            DetailSideListTileState(DetailSideListTileState.Content.ValueSelect(buttonContent))
        }
    }

    /**
     * Returns true for the sixteen controllers listed and false for every other `ControlChange2`
     * value.
     */
    fun isToggleableController(o: ControlChange2): Boolean =
        when (o) {
            ControlChange2.Articulation1,
            ControlChange2.Articulation2,
            ControlChange2.Volume,
            ControlChange2.Sustain,
            ControlChange2.Sostenuto,
            ControlChange2.Soft,
            ControlChange2.Glide,
            ControlChange2.Portamento,
            ControlChange2.PitchBend,
            ControlChange2.Modulation,
            ControlChange2.ModulationMinus,
            ControlChange2.ModulationAlt,
            ControlChange2.ModulationMinusAlt,
            ControlChange2.EffectVariationOnOff,
            ControlChange2.VibeRotorOnOff,
            ControlChange2.OrganRotarySlowFast -> true
            else -> false
        }
}
