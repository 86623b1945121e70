/*
 * Lists every language in utility state as a selectable tile, in getAll() order. Each caption
 * comes from formatting the key that LanguageKt.toLanguageKey derives from the language. The tile
 * whose language is the selected one is marked, and each tile fires languageEvent for its own
 * language. The tiles are then wrapped as ValueSelect content of DetailSideListTileState.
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
import app.mapping.LanguageKt;
import app.state.AppState;
import app.state.Language;
import kotlin.collections.MapsKt;

public abstract class PresetItems {

  public static final List<DetailSideListTileState> items(final AppState appState, final TextFormatter textFormatter) {
    return presetItems(appState, textFormatter);
  }

  public static final List<DetailSideListTileState> presetItems(final AppState appState, final TextFormatter textFormatter) {
    final Iterable<Language> languages = appState.getUtility().getLanguages().getAll();
    final var tiles = new ArrayList<ValueSelectListTileState>(CollectionsKt.collectionSizeOrDefault(languages, 10));
    for (final Language language : languages) {
      // Selection is an == test against getSelected(), so at most the tile matching that value is
      // marked.
      tiles.add(new ValueSelectListTileState(
          textFormatter.formatCaption(LanguageKt.toLanguageKey(language), appState),
          appState.getUtility().getLanguages().getSelected() == language,
          true,
          false,
          EventFactoryKt.languageEvent(SPAction.decoder, language),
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
    // The wrapping pass keeps the tile order and count.
    final var items = new ArrayList<DetailSideListTileState>(CollectionsKt.collectionSizeOrDefault(tiles, 10));
    for (final ValueSelectListTileState tile : tiles) {
      items.add(new DetailSideListTileState(new DetailSideListTileState.Content.ValueSelect(tile), MapsKt.emptyMap()));
    }
    return items;
  }

}
