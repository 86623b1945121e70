/*
 * Turns the piano's hardness values into selectable list tiles, one per value and in getAll()
 * order. Each caption key comes from TouchCurveConverters, using both the hardness and the spec's
 * soft/hard mode. A tile is marked selected when its hardness is the selected one, and tapping it
 * fires hardnessEvent for that value. A second pass wraps every tile as ValueSelect content of a
 * DetailSideListTileState.
 */
package app.utility;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;

import app.action2.DetailSideListTileState;
import app.action2.SPAction;
import app.action2.ValueSelectListTileState;
import app.autofire.EventFactoryKt;
import app.dialog.TextFormatter;
import app.mapping.TouchCurveConverters;
import app.settings7.Hardness;
import app.state.AppState;
import kotlin.collections.MapsKt;

public abstract class InputSourceItems {

    public static final List<DetailSideListTileState> items(final AppState appState, final TextFormatter textFormatter) {
        return inputSourceItems(appState, textFormatter);
    }

    public static final List<DetailSideListTileState> inputSourceItems(final AppState appState, final TextFormatter textFormatter) {
        final Iterable<Hardness> hardnessList = appState.getPiano().getHardness().getAll();
        // collectionSizeOrDefault only presizes the ArrayList. It uses the real size when the
        // Iterable is a Collection and 10 otherwise.
        final var tiles = new ArrayList<ValueSelectListTileState>(CollectionsKt.collectionSizeOrDefault(hardnessList, 10));
        for (final Hardness hardness : hardnessList) {
            // Selection is an == test against getSelected(), so the tile is marked only when its
            // hardness equals the selected one.
            tiles.add(new ValueSelectListTileState(
                    textFormatter.formatCaption(TouchCurveConverters.getTouchCurveKey(
                            hardness,
                            appState.getSpec().getSoftHardMode()
                    ), appState),
                    appState.getPiano().getHardness().getSelected() == hardness,
                    true,
                    false,
                    EventFactoryKt.hardnessEvent(SPAction.decoder, hardness),
                    null,
                    null,
                    false,
                    false,
                    true,
                    null,
                    false,
                    null,
                    null,
                    MapsKt.emptyMap()));
        }
        // The wrapping pass keeps length and order, so item i always wraps tile i.
        final var items = new ArrayList<DetailSideListTileState>(CollectionsKt.collectionSizeOrDefault(tiles, 10));
        for (final ValueSelectListTileState tile : tiles) {
            items.add(new DetailSideListTileState(new DetailSideListTileState.Content.ValueSelect(tile), MapsKt.emptyMap()));
        }
        return items;
    }

}
