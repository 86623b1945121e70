/*
 * Assembles the song settings side list. The rows are a Score View section header, the score chord
 * on/off switch and its explanation, then the lyric language entrance and its explanation. Each
 * helper builds one DetailSideListTileState whose caption is formatted against the app state. The
 * switch mirrors the song's show-chord-on-score setting, and the entrance shows the current lyric
 * language's caption and opens the SongSettingLyricLanguage app mode. The public songSettingItems
 * only delegates.
 */
package app.presenter;

import java.util.List;

import kotlin.collections.CollectionsKt;

import app.action2.SPAction;
import app.action2.DetailSideListTileState;
import app.autofire.EventFactoryKt;
import app.dialog.TextFormatter;
import app.model3.AppMode;
import app.mapping.LyricLanguageKt;
import app.state.AppState;

public abstract class SongSettingItems {
    public static final List<app.action2.DetailSideListTileState> songSettingItems(AppState state,
                                              TextFormatter textFormatter) {
        return buildSongSettingItems(state, textFormatter);
    }

    public static final List buildSongSettingItems(AppState state,
                                                   TextFormatter textFormatter) {
        // listOfNotNull would skip a null row. Every helper shown returns a new tile, so the list
        // always has these five rows in this order.
        return CollectionsKt.listOfNotNull(new app.action2.DetailSideListTileState[]{
                scoreViewSetting(state, textFormatter),
                scoreChordSetting(state, textFormatter),
                lyricChordExplanation(state, textFormatter),
                lyricLanguageSetting(state, textFormatter),
                lyricLanguageExplanation(state, textFormatter)
        });
    }

    public static final DetailSideListTileState scoreChordSetting(AppState state,
                                                                  TextFormatter textFormatter) {
        // The switch's on state comes from isOn, and the switch is always enabled.
        // toggleScoreChord carries no target value.
        return new app.action2.DetailSideListTileState(new app.action2.DetailSideListTileState.Content.OnOffSwitch(new app.action2.OnOffSwitchListTileState(textFormatter.formatCaption("LSKey_UI_Song_Setting_Score_Chord", state), new app.action2.OnOffSwitchState(state.getSong().getShowChordOnScore().isOn(), true, EventFactoryKt.toggleScoreChord(SPAction.decoder), null, kotlin.collections.MapsKt.emptyMap()), kotlin.collections.MapsKt.emptyMap())),
                kotlin.collections.MapsKt.emptyMap());
    }

    public static final DetailSideListTileState lyricChordExplanation(AppState state,
                                                                      TextFormatter textFormatter) {
        // The explanation has no action, only formatted text with a null second field.
        return new app.action2.DetailSideListTileState(new app.action2.DetailSideListTileState.Content.Explanation(new app.action2.ExplanationTileState(textFormatter.formatCaption("LSKey_Msg_Song_Setting_Lyric_Chord_Explanation", state), null, kotlin.collections.MapsKt.emptyMap())),
                kotlin.collections.MapsKt.emptyMap());
    }

    public static final DetailSideListTileState lyricLanguageSetting(AppState state,
                                                                     TextFormatter textFormatter) {
        // Two captions: the row title, and the current language's caption, which is looked up
        // through getLyricLanguageKey and formatted the same way.
        return new app.action2.DetailSideListTileState(new app.action2.DetailSideListTileState.Content.ValueSelectEntrance(new app.action2.ValueSelectEntranceTileState(textFormatter.formatCaption("LSKey_UI_Song_Setting_Lyric_Language", state), true, EventFactoryKt.changeAppMode(SPAction.decoder, AppMode.SongSettingLyricLanguage.INSTANCE), false, textFormatter.formatCaption(LyricLanguageKt.getLyricLanguageKey(state.getSong().getLyricLanguage()), state), null, kotlin.collections.MapsKt.emptyMap())),
                kotlin.collections.MapsKt.emptyMap());
    }

    public static final DetailSideListTileState lyricLanguageExplanation(AppState state,
                                                                         TextFormatter textFormatter) {
        return new app.action2.DetailSideListTileState(new app.action2.DetailSideListTileState.Content.Explanation(new app.action2.ExplanationTileState(textFormatter.formatCaption("LSKey_Msg_Song_Setting_Lyric_Language_Explanation", state), null, kotlin.collections.MapsKt.emptyMap())),
                kotlin.collections.MapsKt.emptyMap());
    }

    public static final DetailSideListTileState scoreViewSetting(AppState state,
                                                                 TextFormatter textFormatter) {
        // The header carries only a caption and no action.
        DetailSideListTileState tile = new app.action2.DetailSideListTileState(new app.action2.DetailSideListTileState.Content.SectionHeader(new app.action2.SectionHeaderTileState(textFormatter.formatCaption("LSKey_UI_Song_Setting_Score_View", state), kotlin.collections.MapsKt.emptyMap())),
                kotlin.collections.MapsKt.emptyMap());
        return tile;
    }
}
