/*
 * Builds the side list for voice selection: a Favorites tile, an all-voices section header, then
 * one tile per entry in appState.voice.mainCategories. Titles come either from TextFormatter
 * caption keys or from each category's getTitle for the current language. Highlighting happens
 * only in landscape, where a tile is selected when appState.voice.category matches it. In portrait
 * no tile is selected. A category tap passes the category's list index, and voiceIconFor picks
 * each icon from the category id.
 */
package app.settings4

import app.action2.IconAndTitleTileState
import images.ImageKey
import app.action2.MasterSideListTileState
import app.action2.SPAction
import app.action2.SectionHeaderTileState
import app.autofire.selectMainCategoryAction
import app.autofire.selectFavoritesAction
import app.dialog.TextFormatter
import app.entity2.VoiceCategory
import app.model3.SPOrientation
import app.state.AppState

fun voiceSelectItems(appState: AppState, localize: TextFormatter): List<MasterSideListTileState> {
  return buildVoiceSelectItems(appState, localize)
}

private fun buildVoiceSelectItems(appState: AppState, localize: TextFormatter): List<MasterSideListTileState> {
  val category = appState.voice.category
  // Computed once and shared by the Favorites tile and every category tile.
  val isLandscape = appState.device.orientation == SPOrientation.OrientationLandscape

  val favorites = IconAndTitleTileState(
      text = localize.formatCaption("LSKey_UI_Select_Favorites", appState),
      icon = ImageKey.IconSongSelectMenuFavorites,
      itemSelected = if (isLandscape) category == VoiceCategory.VoiceCategoryAll else false,
      selectAction = selectFavoritesAction(SPAction.decoder),
      isEnable = true
  )

  val allVoicesHeader = SectionHeaderTileState(
      header = localize.formatCaption("LSKey_UI_VoiceSelect_AllVoicesIndex", appState)
  )

  // The index both rebuilds the VoiceCategory for the selection test and serves as the select
  // action's argument. Tile order must therefore match mainCategories.
  val mainCategoryItems = appState.voice.mainCategories.mapIndexed { index, mainCategory ->
    IconAndTitleTileState(
        text = mainCategory.getTitle(appState.utility.language.value as app.state.Language),
        icon = voiceIconFor(mainCategory.id),
        itemSelected = if (isLandscape) category == VoiceCategory.MainCategory.of(appState.voice.mainCategories[index]) else false,
        selectAction = selectMainCategoryAction(SPAction.decoder, index),
        isEnable = true
    )
  }

  // The two fixed leading tiles mean n main categories give n + 2 tiles, for example 18 categories
  // give 20.
  return listOf(
      MasterSideListTileState(MasterSideListTileState.Content.IconAndTitleContent(favorites)),
      MasterSideListTileState(MasterSideListTileState.Content.SectionHeaderContent(allVoicesHeader))
  ) + mainCategoryItems.map {
    MasterSideListTileState(MasterSideListTileState.Content.IconAndTitleContent(it))
  }
}

/**
 * Maps a main category id to its menu icon. Several ids share one icon. An id outside the listed
 * ones throws AssertionError, so a new category needs a branch here before the list can be built.
 */
private fun voiceIconFor(id: String): ImageKey {
  return when (id) {
    "VOC0100" -> ImageKey.IconVoiceSelectMenuPiano
    "VOC0200" -> ImageKey.IconVoiceSelectMenuOrgan
    "VOC0300" -> ImageKey.IconVoiceSelectMenuGuiterBass
    "VOC0400" -> ImageKey.IconVoiceSelectMenuStringsVocal
    "VOC0500" -> ImageKey.IconVoiceSelectMenuBrassWoodwind
    "VOC0600" -> ImageKey.IconVoiceSelectMenuPercussionDrums
    "VOC0700" -> ImageKey.IconVoiceSelectMenuSynth
    "VOC0800" -> ImageKey.IconVoiceSelectMenuHarpsichord
    "VOC0900" -> ImageKey.IconVoiceSelectMenuElectricpiano
    "VOC1000" -> ImageKey.IconVoiceSelectMenuBass
    "VOC1100" -> ImageKey.IconVoiceSelectMenuXg
    "VOC1200" -> ImageKey.IconVoiceSelectMenuLayer
    "VOC1300" -> ImageKey.IconVoiceSelectMenuPiano
    "VOC1400" -> ImageKey.IconVoiceSelectMenuElectricpiano
    "VOC1500" -> ImageKey.IconVoiceSelectMenuPiano
    "VOC1600" -> ImageKey.IconVoiceSelectMenuChina1
    "VOC1700" -> ImageKey.IconVoiceSelectMenuChina2
    "VOC1800" -> ImageKey.IconVoiceSelectMenuFortepiano
    else -> throw AssertionError()
  }
}
