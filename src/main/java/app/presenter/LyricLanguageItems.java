/*
 * Builds a fixed three-option list for the song's lyric language: Auto, International and
 * Japanese, in that order. A tile is selected when the song's current lyric language is that
 * value. Tapping a tile dispatches changeLyricLanguage with its value. The tiles are then wrapped
 * as ValueSelect content for the detail side list, so a language outside these three leaves no
 * tile selected.
 */
package app.presenter;

import com.dalratix.kotlinsmfutilitylib.LyricLanguage;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;

import app.action2.SPAction;
import app.autofire.EventFactoryKt;
import app.dialog.TextFormatter;
import app.state.AppState;

public abstract class LyricLanguageItems {
    public static final List<app.action2.DetailSideListTileState> lyricLanguageSettings(AppState state,
                                                   TextFormatter textFormatter) {
        return buildLyricLanguageItems(state, textFormatter);
    }

    public static final List buildLyricLanguageItems(AppState state,
                                                     TextFormatter textFormatter) {
        // The options are written out here instead of being read from the state, so a new
        // LyricLanguage value needs its own tile and caption key added to this list.
        Iterable list = CollectionsKt.listOf(new app.action2.ValueSelectListTileState[]{
                new app.action2.ValueSelectListTileState(textFormatter.formatCaption("LSKey_UI_Song_Setting_Lyric_Language_Auto", state), state.getSong().getLyricLanguage() == LyricLanguage.Auto, true, false, EventFactoryKt.changeLyricLanguage(SPAction.decoder, LyricLanguage.Auto), null, null, false, false, true, null, false, null, null, kotlin.collections.MapsKt.emptyMap()),
                new app.action2.ValueSelectListTileState(textFormatter.formatCaption("LSKey_UI_Song_Setting_Lyric_Language_International", state), state.getSong().getLyricLanguage() == LyricLanguage.International, true, false, EventFactoryKt.changeLyricLanguage(SPAction.decoder, LyricLanguage.International), null, null, false, false, true, null, false, null, null, kotlin.collections.MapsKt.emptyMap()),
                new app.action2.ValueSelectListTileState(textFormatter.formatCaption("LSKey_UI_Song_Setting_Lyric_Language_Japanese", state), state.getSong().getLyricLanguage() == LyricLanguage.Japanese, true, false, EventFactoryKt.changeLyricLanguage(SPAction.decoder, LyricLanguage.Japanese), null, null, false, false, true, null, false, null, null, kotlin.collections.MapsKt.emptyMap())
        });
        // Because listOf returns a Collection, the preallocated size is 3. The wrapping keeps the
        // Auto, International, Japanese order.
        List list2 = new ArrayList(CollectionsKt.collectionSizeOrDefault(list, 10));
        for (Object item : list) {
            list2.add(new app.action2.DetailSideListTileState(new app.action2.DetailSideListTileState.Content.ValueSelect((app.action2.ValueSelectListTileState) item), kotlin.collections.MapsKt.emptyMap()));
        }
        return list2;
    }
}
