/*
 * Builds the tile list for the style-selection side menu. Two fixed tiles come first: a Favorites
 * tile and an all-styles section header. After them comes one icon-and-title tile for each entry
 * in state.style.mainCategories, in list order. Selection highlighting is computed only in
 * landscape. There, the Favorites tile is selected when the category is NoneCategory, and a
 * category tile is selected when the current category equals Category.MainCategory.of that entry.
 */
package app.settings2

import app.action2.IconAndTitleTileState
import images.ImageKey
import app.action2.MasterSideListTileState
import app.action2.SPAction
import app.action2.SectionHeaderTileState
import app.autofire.favoritesAction
import app.autofire.mainCategoryAction
import app.dialog.TextFormatter
import app.mapping.toModelSeries
import app.model3.SPOrientation
import app.state.AppState
import app.style.Category

object StyleListMapper {
    fun getItems(state: AppState, localize: TextFormatter): List<MasterSideListTileState> = buildItems(state, localize)
    private fun buildItems(state: AppState, localize: TextFormatter): List<MasterSideListTileState> {
        val selectedCategory = state.style.category
        val title = localize.formatCaption("LSKey_UI_Select_Favorites", state)
        // Every selected flag is combined with this, so in any non-landscape orientation no tile
        // is highlighted.
        val isLandscape = state.device.deviceInfo.orientation == SPOrientation.OrientationLandscape
        val iconAndTitleTileState = IconAndTitleTileState(
            title = title,
            selected = isLandscape && selectedCategory == Category.NoneCategory,
            enabled = true,
            icon = ImageKey.IconSongSelectMenuFavorites,
            tapAction = SPAction.Companion.favoritesAction()
        )

        // Fixed tiles precede the category tiles, so mainCategories[i] ends up at list position i
        // + 2.
        val  fixedTiles = listOf(MasterSideListTileState(content = MasterSideListTileState.Content.IconAndTitleContent(
             iconAndTitleTileState
        )),
            MasterSideListTileState(content = MasterSideListTileState.Content.SectionHeaderContent(
         SectionHeaderTileState(
             header = localize.formatCaption("LSKey_UI_StyleSelect_AllStylesIndex", state)
         )

        )))
        // The index given to mainCategoryAction is the position in mainCategories, not in the
        // final tile list. For example, the third category sends index 2 while sitting at tile
        // position 4.
        val list = state.style.mainCategories.mapIndexed { index, mainCategory ->
            val category = state.style.mainCategories[index]
            val text = mainCategory.localizedTitle(
                state.utility.language.value as app.state.Language
            )
            val icon = mainCategory.toModelSeries()

            IconAndTitleTileState(
                title = text,
                selected = isLandscape && selectedCategory==Category.MainCategory.of(category),
                tapAction = SPAction.Companion.mainCategoryAction(index = index),
                enabled = true,
                icon = icon
            )

        }.map{ MasterSideListTileState(content = MasterSideListTileState.Content.IconAndTitleContent(
            it
        ))}

        return fixedTiles + list


    }

}
