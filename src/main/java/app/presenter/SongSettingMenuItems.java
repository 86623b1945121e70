/*
 * Builds the score view section of the song settings side-list. A section header always comes
 * first. After it come either the lyric switch and its explanation, or the chord analysis switch,
 * the chord detail entrance and the simple-chord explanation, depending on whether the session
 * mode allows chord settings. Each item method returns null when its branch does not apply, and
 * buildSongSettingItems keeps the non-null ones in order. The chord switch and the detail entrance
 * read the same chord mode flag, so the entrance is enabled exactly when the switch shows on.
 */
package app.presenter;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.collections.CollectionsKt;

import app.action2.ExplanationTileState;
import app.action2.OnOffSwitchListTileState;
import app.action2.OnOffSwitchState;
import app.action2.SPAction;
import app.action2.SectionHeaderTileState;
import app.action2.ValueSelectEntranceTileState;
import app.autofire.EventFactoryKt;
import app.dialog.TextFormatter;
import app.model3.AppMode;
import app.action2.DetailSideListTileState;
import app.state.AppState;
import app.state.ChordModeKt;

/**
 * 楽譜設定メニューの項目を構築する。
 */
public abstract class SongSettingMenuItems {
    public static final List<DetailSideListTileState> createSongSettingItems(AppState state, TextFormatter formatter) {
        return buildSongSettingItems(state, formatter);
    }

    /**
     * Has no gate and never returns null, so the list always has at least this header.
     */
    public static final DetailSideListTileState scoreViewItem(AppState state, TextFormatter formatter) {
        return new DetailSideListTileState(new DetailSideListTileState.Content.SectionHeader(new SectionHeaderTileState(formatter.formatCaption("LSKey_UI_Song_Setting_Score_View", state), kotlin.collections.MapsKt.emptyMap())), kotlin.collections.MapsKt.emptyMap());
    }

    public static final DetailSideListTileState simpleChordExplanationItem(AppState state, TextFormatter formatter) {
        // The chord items need isChordSettingAvailable true, the opposite of the lyric items'
        // gate. For any session mode exactly one group appears.
        if (!state.getSong().getSessionMode().isChordSettingAvailable()) return null;
        ExplanationTileState explanation = new ExplanationTileState(formatter
                .formatCaption("LSKey_Msg_Song_Setting_Chord_SimpleChord_Explanation", state), null, kotlin.collections.MapsKt.emptyMap());
        return new DetailSideListTileState(new DetailSideListTileState.Content.Explanation(explanation), kotlin.collections.MapsKt.emptyMap());
    }

    public static final DetailSideListTileState detailSettingItem(AppState state, TextFormatter formatter) {
        if (!state.getSong().getSessionMode().isChordSettingAvailable()) return null;
        // Enabled follows ChordModeKt.isEnabled of the song's chord mode. Tapping switches to the
        // SongSettingChordSetting app mode.
        ValueSelectEntranceTileState valueSelectEntranceTileState = new ValueSelectEntranceTileState(formatter.formatCaption("LSKey_UI_DetailSetting_Title", state), ChordModeKt.isEnabled(state.getSong().getChordMode()), EventFactoryKt.changeAppMode(SPAction.decoder, AppMode.SongSettingChordSetting.INSTANCE), false, " ", null, kotlin.collections.MapsKt.emptyMap());
        return new DetailSideListTileState(new DetailSideListTileState.Content.ValueSelectEntrance(valueSelectEntranceTileState), kotlin.collections.MapsKt.emptyMap());
    }

    public static final DetailSideListTileState chordAnalysisItem(AppState state, TextFormatter formatter) {
        if (!state.getSong().getSessionMode().isChordSettingAvailable()) return null;
        // The switch's on state comes from the chord mode, and toggling dispatches
        // toggleChordAnalysis. The switch itself is always enabled.
        OnOffSwitchListTileState onOffSwitchListTileState = new OnOffSwitchListTileState(formatter.formatCaption("LSKey_UI_ChordAnalysis", state), new OnOffSwitchState(ChordModeKt.isEnabled(state.getSong().getChordMode()), true, EventFactoryKt.toggleChordAnalysis(SPAction.decoder), null, kotlin.collections.MapsKt.emptyMap()), kotlin.collections.MapsKt.emptyMap());
        return new DetailSideListTileState(new DetailSideListTileState.Content.OnOffSwitch(onOffSwitchListTileState), kotlin.collections.MapsKt.emptyMap());
    }

    public static final DetailSideListTileState lyricExplanationItem(AppState state, TextFormatter formatter) {
        // The lyric items appear only when chord settings are unavailable, so they replace the
        // chord items rather than adding to them.
        if (state.getSong().getSessionMode().isChordSettingAvailable()) return null;
        ExplanationTileState explanation = new ExplanationTileState(formatter
                .formatCaption("LSKey_Msg_Song_Setting_Chord_Lyric_Explanation", state), null, kotlin.collections.MapsKt.emptyMap());
        return new DetailSideListTileState(new DetailSideListTileState.Content.Explanation(explanation), kotlin.collections.MapsKt.emptyMap());
    }

    public static final DetailSideListTileState lyricItem(AppState state, TextFormatter formatter) {
        if (state.getSong().getSessionMode().isChordSettingAvailable()) return null;
        // The switch mirrors the lyric setting's isOn, and toggling dispatches toggleLyric.
        OnOffSwitchListTileState onOffSwitchListTileState = new OnOffSwitchListTileState(formatter.formatCaption("LSKey_UI_Lyric", state), new OnOffSwitchState(state.getSong().getLyricSetting().isOn(), true, EventFactoryKt.toggleLyric(SPAction.decoder), null, kotlin.collections.MapsKt.emptyMap()), kotlin.collections.MapsKt.emptyMap());
        return new DetailSideListTileState(new DetailSideListTileState.Content.OnOffSwitch(onOffSwitchListTileState), kotlin.collections.MapsKt.emptyMap());
    }

    public static final List<DetailSideListTileState> buildSongSettingItems(AppState state, TextFormatter formatter) {
        // Order: header, lyric, lyric explanation, chord analysis, detail entrance, simple-chord
        // explanation. With chord settings available this yields four tiles: header, chord
        // analysis, detail, explanation. Otherwise it yields three: header, lyric, lyric
        // explanation.
        List items = CollectionsKt.listOf(new DetailSideListTileState[]{scoreViewItem(state, formatter), lyricItem(state, formatter), lyricExplanationItem(state, formatter),
                chordAnalysisItem(state, formatter), detailSettingItem(state, formatter), simpleChordExplanationItem(state, formatter)});
        Collection result = new ArrayList();
        // Dropping the nulls here keeps the remaining tiles in their listed order without gaps.
        for (Object element : items) {
            DetailSideListTileState it = (DetailSideListTileState) element;
            if (it != null) {
                result.add(element);
            }
        }
        return (List) result;
    }
}
