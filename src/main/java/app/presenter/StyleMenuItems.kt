/*
 * Builds the tiles of the style selection side list from the app state. buildMenu, reached through
 * buildMenuItems, joins these tiles in order: a recommendation tile, a favorites tile, an
 * all-styles section header, and one tile per style category. With three categories the list holds
 * six tiles, and the category tiles carry index events 0, 1 and 2.
 */
package app.presenter

import app.action2.DetailSideListTileState
import app.action2.DetailSideListTileState.Content.ListIconAndTitle
import app.action2.DetailSideListTileState.Content.SectionHeaderWithBackgroundColor
import app.action2.IconAndTitleTileState
import images.ImageKey
import app.action2.SPAction
import app.action2.SectionHeaderTileState
import app.autofire.defaultEvent
import app.autofire.emptyEvent
import app.autofire.indexedEvent
import app.autofire.messageEvent
import app.dialog.TextFormatter
import app.mapping.toModelSeries
import app.model2.SimpleMessage
import app.state.AppState

fun buildMenuItems(
    appState: AppState,
    textFormatter: TextFormatter
): List<DetailSideListTileState> = buildMenu(appState, textFormatter)

/**
 * Each category becomes a tile titled in the language from the settings. Its tap event carries the
 * category's position in appState.style.categories.
 */
fun buildStyleItems(
    appState: AppState,
    textFormatter: TextFormatter
): List<DetailSideListTileState> = appState.style.categories.mapIndexed { index, category ->
  IconAndTitleTileState(
      title = category.localizedTitle(appState.utility.settings.language),
      isSelected = false,
      isEnabled = true,
      tapAction =
          SPAction.indexedEvent(index),
      icon = category.toModelSeries())
}.map { DetailSideListTileState(ListIconAndTitle(it)) }

fun buildFavoritesItem(
    appState: AppState,
    textFormatter: TextFormatter
): DetailSideListTileState {
  // Tapping the favorites tile sends an empty event.
  return IconAndTitleTileState(
      title = textFormatter.formatCaption("LSKey_UI_Select_Favorites", appState),
      isSelected = false,
      isEnabled = true,
      tapAction = SPAction.emptyEvent(),
      icon = ImageKey.IconVoiceSelectFavoritesOff)
      .let { DetailSideListTileState(ListIconAndTitle(it)) }
}

fun buildRecommendationItem(
    appState: AppState,
    textFormatter: TextFormatter
): DetailSideListTileState {
  val recommend = appState.song.analysisData
  // Recommended styles are still being analyzed until they are available.
  val isAnalyzing = recommend?.recommendedStyles == null
  val recommendationTitle = textFormatter.formatCaption("LSKey_UI_Recommendation", appState)
  // While analysis runs, the analyzing caption is appended directly after the recommendation
  // caption, with no separator.
  val title =
      if (isAnalyzing) {
        recommendationTitle +
            textFormatter.formatCaption("LSKey_UI_RecommendedStyleAnalyzing", appState)
      } else recommendationTitle
  val warning = textFormatter.formatCaption("LSKey_UI_Warning", appState)
  val ok = textFormatter.formatCaption("LSKey_UI_OK", appState)
  val message = textFormatter.formatCaption("LSKey_Msg_RecommendedStyleAnalyzingNotFinished", appState)
  val icon = ImageKey.IconSongSettingArrangementStyleselectMeunRecommended
  // During analysis, a tap shows a message built from the warning title, the not-finished text and
  // the OK label. Once recommended styles exist, a tap sends the default event.
  val tapAction =
      if (isAnalyzing) SPAction.messageEvent(
          SimpleMessage.createSingle(warning, message, ok))
      else SPAction.defaultEvent()
  return IconAndTitleTileState(
      title = title,
      isSelected = false,
      isEnabled = true,
      tapAction = tapAction,
      icon = icon)
      .let { DetailSideListTileState(ListIconAndTitle(it)) }
}

fun buildAllStylesItem(appState: AppState, textFormatter: TextFormatter) : DetailSideListTileState {
  // The header is wrapped in the content variant that has a background color, unlike the
  // icon-and-title tiles.
  SectionHeaderTileState(
    header = textFormatter.formatCaption("LSKey_UI_StyleSelect_AllStylesIndex", appState))
    .let { return DetailSideListTileState(SectionHeaderWithBackgroundColor(it)) }
}

fun buildMenu(
    appState: AppState,
    textFormatter: TextFormatter
): List<DetailSideListTileState> {
  // Each plus returns a new list with the tile appended. The three fixed tiles come first, and the
  // category tiles, added as one list, come last.
  return listOf<DetailSideListTileState>()
    .plus(buildRecommendationItem(appState, textFormatter))
    .plus(buildFavoritesItem(appState, textFormatter))
    .plus(buildAllStylesItem(appState, textFormatter))
    .plus(buildStyleItems(appState, textFormatter))
}
