/*
 * Builds the MIDI edit side-list: entrance tiles for quantize, delete, mix and setup, each
 * followed by a short explanation tile. Each item method returns a DetailSideListTileState, or
 * null when the device spec lacks the feature. buildMidiEditItems lists them in a fixed order and
 * drops the nulls. Delete and mix depend on the spec's VelocityToggle, setup depends on
 * ToggleSetting, and quantize has no gate.
 */
package app.presenter;

import java.util.List;

import kotlin.collections.CollectionsKt;

import app.action2.DetailSideListTileState;
import app.action2.ExplanationTileState;
import app.action2.SPAction;
import app.action2.ValueSelectEntranceTileState;
import app.autofire.EventFactoryKt;
import app.dialog.TextFormatter;
import app.model3.AppMode;
import app.settings7.ToggleSetting;
import app.settings7.VelocityToggle;
import app.state.AppState;

/**
 * MIDI編集メニュー項目を構築する。
 */
public abstract class MidiEditMenuItems {

    public static final List<DetailSideListTileState> createMidiEditItems(AppState state, TextFormatter formatter) {
        return buildMidiEditItems(state, formatter);
    }

    public static final DetailSideListTileState midiDeleteMessageItem(AppState state, TextFormatter formatter) {
        // Returns null rather than an empty tile when VelocityToggle is not Yes, so callers must
        // filter nulls as buildMidiEditItems does.
        if (state.getSpec().getVelocityToggle() != VelocityToggle.Yes) return null;
        ExplanationTileState explanation = new ExplanationTileState(formatter.formatCaption("LSKey_Msg_MidiEdit_Delete_Short", state), null, kotlin.collections.MapsKt.emptyMap());
        return new DetailSideListTileState(new DetailSideListTileState.Content.Explanation(explanation), kotlin.collections.MapsKt.emptyMap());
    }

    public static final DetailSideListTileState midiDeleteItem(AppState state, TextFormatter formatter) {
        // Uses the same gate as the delete message, so the entrance and its explanation appear or
        // vanish together.
        if (state.getSpec().getVelocityToggle() != VelocityToggle.Yes) return null;
        // The entrance is enabled and changes the app mode to SongSettingMidiEditDelete. The
        // remaining arguments are false, null or empty.
        ValueSelectEntranceTileState model = new ValueSelectEntranceTileState(formatter.formatCaption("LSKey_UI_MidiEdit_Delete", state), true, EventFactoryKt.changeAppMode(SPAction.decoder, AppMode.SongSettingMidiEditDelete.INSTANCE), false, null, null, kotlin.collections.MapsKt.emptyMap());
        return new DetailSideListTileState(new DetailSideListTileState.Content.ValueSelectEntrance(model), kotlin.collections.MapsKt.emptyMap());
    }

    public static final DetailSideListTileState midiMixMessageItem(AppState state, TextFormatter formatter) {
        // Mix shares the VelocityToggle gate with delete, so with that toggle off both features
        // drop out of the list.
        if (state.getSpec().getVelocityToggle() != VelocityToggle.Yes) return null;
        ExplanationTileState explanation = new ExplanationTileState(formatter.formatCaption("LSKey_Msg_MidiEdit_Mix_Short", state), null, kotlin.collections.MapsKt.emptyMap());
        return new DetailSideListTileState(new DetailSideListTileState.Content.Explanation(explanation), kotlin.collections.MapsKt.emptyMap());
    }

    public static final DetailSideListTileState midiMixItem(AppState state, TextFormatter formatter) {
        // Same gate as midiMixMessageItem, so the mix pair stays together.
        if (state.getSpec().getVelocityToggle() != VelocityToggle.Yes) return null;
        // Tapping switches to the SongSettingMidiEditMix app mode.
        ValueSelectEntranceTileState model = new ValueSelectEntranceTileState(formatter.formatCaption("LSKey_UI_MidiEdit_Mix", state), true, EventFactoryKt.changeAppMode(SPAction.decoder, AppMode.SongSettingMidiEditMix.INSTANCE), false, null, null, kotlin.collections.MapsKt.emptyMap());
        return new DetailSideListTileState(new DetailSideListTileState.Content.ValueSelectEntrance(model), kotlin.collections.MapsKt.emptyMap());
    }

    /**
     * No spec check, so this and midiQuantizeItem never return null. Quantize is the one pair
     * always listed.
     */
    public static final DetailSideListTileState midiQuantizeMessageItem(AppState state, TextFormatter formatter) {
        ExplanationTileState explanation = new ExplanationTileState(formatter.formatCaption("LSKey_Msg_MidiEdit_Quantize_Short", state), null, kotlin.collections.MapsKt.emptyMap());
        return new DetailSideListTileState(new DetailSideListTileState.Content.Explanation(explanation), kotlin.collections.MapsKt.emptyMap());
    }

    public static final DetailSideListTileState midiQuantizeItem(AppState state, TextFormatter formatter) {
        // Tapping switches to the SongSettingMidiEditQuantize app mode.
        ValueSelectEntranceTileState model = new ValueSelectEntranceTileState(formatter.formatCaption("LSKey_UI_MidiEdit_Quantize", state), true, EventFactoryKt.changeAppMode(SPAction.decoder, AppMode.SongSettingMidiEditQuantize.INSTANCE), false, null, null, kotlin.collections.MapsKt.emptyMap());
        return new DetailSideListTileState(new DetailSideListTileState.Content.ValueSelectEntrance(model), kotlin.collections.MapsKt.emptyMap());
    }

    public static final DetailSideListTileState midiSetupMessageItem(AppState state, TextFormatter formatter) {
        // Setup is gated on ToggleSetting, independently of the VelocityToggle gate on delete and
        // mix.
        if (state.getSpec().getToggleSetting() != ToggleSetting.Yes) return null;
        ExplanationTileState explanation = new ExplanationTileState(formatter.formatCaption("LSKey_Msg_MidiEdit_Setup", state), null, kotlin.collections.MapsKt.emptyMap());
        return new DetailSideListTileState(new DetailSideListTileState.Content.Explanation(explanation), kotlin.collections.MapsKt.emptyMap());
    }

    public static final DetailSideListTileState midiSetupItem(AppState state, TextFormatter formatter) {
        if (state.getSpec().getToggleSetting() != ToggleSetting.Yes) return null;
        // Unlike the other entrances, setup dispatches openMidiEditSetup instead of a
        // changeAppMode action.
        ValueSelectEntranceTileState model = new ValueSelectEntranceTileState(formatter.formatCaption("LSKey_UI_MidiEdit_Setup", state), true, EventFactoryKt.openMidiEditSetup(SPAction.decoder), false, null, null, kotlin.collections.MapsKt.emptyMap());
        return new DetailSideListTileState(new DetailSideListTileState.Content.ValueSelectEntrance(model), kotlin.collections.MapsKt.emptyMap());
    }

    public static final List<DetailSideListTileState> buildMidiEditItems(AppState state, TextFormatter formatter) {
        // Each entrance comes before its explanation. Example: VelocityToggle Yes and
        // ToggleSetting not Yes gives six tiles: quantize, its message, delete, its message, mix,
        // its message. With both gates off only the two quantize tiles remain.
        return CollectionsKt.filterNotNull(CollectionsKt.listOf(midiQuantizeItem(state, formatter), midiQuantizeMessageItem(state, formatter), midiDeleteItem(state, formatter), midiDeleteMessageItem(state, formatter), midiMixItem(state, formatter), midiMixMessageItem(state, formatter), midiSetupItem(state, formatter), midiSetupMessageItem(state, formatter)));
    }
}
