/*
 * Builds the reverb detail list for the main keyboard part's voice: an optional reverb-type entry,
 * a depth slider and an explanation text, in that order. Each tile wraps its content in a
 * DetailSideListTileState with empty extra maps. buildItemsList drops the type entry when the spec
 * lacks reverb type support, so the list holds two or three tiles.
 */
package app.settings4;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;

import app.action2.ActionType;
import app.action2.DetailSideListTileState;
import app.action2.ExplanationTileState;
import app.action2.LeftOriginSliderState;
import app.action2.LeftOriginSliderTileState;
import app.action2.SPAction;
import app.action2.ValueSelectEntranceTileState;
import app.autofire.EventFactoryKt;
import app.dialog.TextFormatter;
import app.model3.AppMode;
import app.settings7.ReverbTypeSupport;
import app.state.AppState;
import app.state.KeyboardPart;
import app.state.Language;
import kotlin.collections.MapsKt;

public abstract class SettingsItems {

    public static final List<DetailSideListTileState> buildSections(AppState appState, TextFormatter formatter) {
        return buildItemsList(appState, formatter);
    }

    public static final DetailSideListTileState createVoiceReverbItem(AppState appState, TextFormatter formatter) {
        // Holds only explanatory text from the localized reverb message key and carries no action.
        return new DetailSideListTileState(new DetailSideListTileState.Content.Explanation(
                new ExplanationTileState(formatter.formatCaption("LSKey_Msg_VoiceSetting_Reverb", appState), null, MapsKt.emptyMap())), MapsKt.emptyMap());
    }

    public static final DetailSideListTileState createDepthItem(AppState appState, TextFormatter formatter) {
        String caption = formatter.formatCaption("LSKey_UI_Depth", appState);
        // Reads the main part's current reverb depth as a Number and widens it to double for the
        // slider.
        double value = ((Number) appState.getPart().getReverbDepth(KeyboardPart.KeyboardMain).getCurrent().getValue()).doubleValue();
        // No spec check gates the depth slider, so it is always passed as enabled.
        boolean enabled = true;

        ActionType action = ActionType.SetKeyboardMainReverbDepth.INSTANCE;

        SPAction actionEvent = EventFactoryKt.changeMainReverbDepth(SPAction.decoder);
        LeftOriginSliderState leftOriginSliderState = new LeftOriginSliderState(value, enabled, action, actionEvent, MapsKt.emptyMap());

        LeftOriginSliderTileState leftOriginSliderTileState = new LeftOriginSliderTileState(caption, "", false, leftOriginSliderState, false, MapsKt.emptyMap());
        return new DetailSideListTileState(new DetailSideListTileState.Content.LeftOriginSlider(leftOriginSliderTileState),
                MapsKt.emptyMap());
    }

    public static final DetailSideListTileState createTypeItem(AppState appState, TextFormatter formatter) {
        // Returns null rather than a tile, so every caller must filter the result, as
        // buildItemsList does.
        if (appState.getSpec().getReverbTypeSupport() == ReverbTypeSupport.No) {
            return null;
        } else {
            String caption = formatter.formatCaption("LSKey_UI_Type", appState);
            // The reverb type name is localized with the current utility language, cast from its
            // raw observable value.
            String text = appState.getVoice().getReverb().getValue().getName((Language) appState.getUtility().getLanguage().getValue());
            boolean enabled = true;

            AppMode appMode = AppMode.VoiceSettingReverbType.INSTANCE;
            // Choosing the entry opens the reverb-type screen instead of changing a value in
            // place.
            SPAction actionEvent = EventFactoryKt.openScreen(SPAction.decoder, appMode);

            ValueSelectEntranceTileState valueSelectEntranceTileState = new ValueSelectEntranceTileState(caption, enabled, actionEvent, false, text, null, MapsKt.emptyMap());
            return new DetailSideListTileState(new DetailSideListTileState.Content.ValueSelectEntrance(valueSelectEntranceTileState),
                    MapsKt.emptyMap());
        }
    }

    public static final List buildItemsList(AppState appState, TextFormatter formatter) {
        // All three builders run eagerly in this order, so the depth and explanation tiles are
        // built even when the type tile is null.
        Iterable iterable = CollectionsKt.listOf(new DetailSideListTileState[]{createTypeItem(appState, formatter), createDepthItem(appState, formatter), createVoiceReverbItem(appState, formatter)});

        ArrayList destination = new ArrayList();

        // Removes a null type tile. For example, with ReverbTypeSupport.No the list becomes the
        // depth tile, then the explanation tile.
        for (Object element : iterable) {
            if (element != null) {
                destination.add(element);
            }
        }

        return destination;
    }

}
