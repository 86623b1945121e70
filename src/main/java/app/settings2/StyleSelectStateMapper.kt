/*
 * Builds the pieces of the style detail screen from AppState: cover flow tiles for sub-categories,
 * one list row per style with its preview, select and favorite buttons, the cover flow position
 * and the category label. The public getters only delegate to private builders. Several builders
 * read state.style.selectedStyle with !!, so callers must ensure a style is selected whenever the
 * lists they build are non-empty.
 */
package app.settings2

import app.action2.CoverFlowTileState
import app.action2.IconButtonState
import images.ImageKey
import app.action2.SPAction
import app.action2.SelectDetailTileState
import app.autofire.styleAction
import app.autofire.styleFavoriteAction
import app.autofire.styleIndexAction
import app.autofire.styleIndexPreviewAction
import app.autofire.styleInfoAction
import app.autofire.styleInfoDefaultAction
import app.autofire.subCategoryAction
import app.dialog.TextFormatter
import app.mapping.typeFromCode
import app.mapping.toStyle
import app.model3.AppMode
import app.state.AppState
import app.state.hasStepInSegment
import app.style.Category
import app.util.ListUtils

/**
 * スタイル選択画面のためのStateを作るクラス
 */
object StyleSelectStateMapper {

    /**
     * スタイルリストの情報を生成する
     */
    fun getStyleItems(appState: AppState): List<CoverFlowTileState> = buildStyleItems(appState)
    /**
     * The return type is inferred from buildTempoItems as List<SelectDetailTileState>.
     */
    fun getTempoItems(appState: AppState, localize: TextFormatter) = buildTempoItems(appState, localize)


    /**
     * カバーフローの表示位置の設定しています
     */
    fun getIndex(state: AppState): Long = findSelectedIndex(state)

    /**
     * セレクションカテゴリのTextを生成
     */
    fun getSelectionLabel(state: AppState, localize: TextFormatter): String = buildSelectionLabel(state, localize)

    /**
     * One tile per sub-category, with an action carrying its index in subCategories.
     */
    private fun buildStyleItems(state: AppState): List<CoverFlowTileState> {
        return state.style.subCategories.mapIndexed { index, item ->
            val instrument = item.typeFromCode()
            // This sits inside the lambda, so a null selected style throws only when there is at
            // least one sub-category.
            val selectedItem = state.style.selectedStyle!!
            val isSelected = selectedItem.subCategoryId == item.subCategoryId
            val title = item.getTitle(state.utility.language.value as app.state.Language)
            val action = SPAction.Companion.subCategoryAction(index)
            CoverFlowTileState(
                icon = instrument,
                title = title,
                action = action,
                isSelected = isSelected
            )
        }
    }

    private fun buildTempoItems(state: AppState, localize: TextFormatter): List<SelectDetailTileState> {
        // One row per style in state order. itemIndex is the style's position in styles and is
        // sent by the two index-based actions.
        return state.style.styles.mapIndexed { itemIndex, item ->
            val title = item.localizedTitle(state.utility.language.value as app.state.Language)
            // The subtitle joins the tempo caption and the default BPM with a space, for example
            // the caption followed by 120.
            val subTitle = "${localize.formatCaption("LSKey_UI_Tempo", state)} ${item.defaultBPM}"
            val isSelected = state.style.selectedStyle!!.id == item.id
            val isFavorite = item.isFavorite
            val tapAction = SPAction.Companion.styleAction(item.id)
            // Inside the StyleMain segment the info tap sends styleInfoAction; elsewhere it sends
            // styleInfoDefaultAction.
            val infoTapAction = if(state.appMode.route.hasStepInSegment(AppMode.StyleMain)){
                SPAction.Companion.styleInfoAction(item.id)
            } else {
                SPAction.Companion.styleInfoDefaultAction(item.id)
            }

            // The stop icon appears only on the selected style's row and only once the style is
            // loaded; every other row shows the start icon.
            val previewIcon = if(state.style.selectedStyle!!.id == item.id && state.style.isLoaded){
                ImageKey.IconStyleSelectListeningtestOff // 選択中のスタイルなら停止ボタン
            }else{
                ImageKey.IconStyleSelectListeningtestOn
            }
            // This tile's iconButton sends styleIndexAction and is disabled while no device is
            // connected.
            val previewButton = IconButtonState(
                icon        = previewIcon,
                enabled     = state.connection.device != null,
                pressAction = SPAction.Companion.styleIndexAction(itemIndex.toLong()),
            )

            val selectedIcon = item.toStyle()
            // This button shows the style's icon and sends styleIndexPreviewAction; the tile
            // passes it as previewButton.
            val selectButton = IconButtonState(
                icon = selectedIcon,
                enabled     = true,
                pressAction = SPAction.Companion.styleIndexPreviewAction(itemIndex.toLong()),
            )

            // The favorite icon mirrors item.isFavorite, and the press sends styleFavoriteAction
            // with the style id.
            val favoriteIcon = if(item.isFavorite){
                ImageKey.IconVoiceSelectFavoritesOn
            }else {
                ImageKey.IconVoiceSelectFavoritesOff
            }
            val favoriteButton = IconButtonState(
                icon = favoriteIcon,
                enabled     = true,
                pressAction = SPAction.Companion.styleFavoriteAction(item.id),
            )
            SelectDetailTileState(
                title     = title,
                subTitle  = subTitle,
                isFavorite = isFavorite,
                tapAction = tapAction,
                iconButton = previewButton,
                tapIconAction = infoTapAction,
                isSelected = isSelected,
                isPreviewEnabled = true,
                previewButton = selectButton,
                favoriteButton = favoriteButton,
            )
        }
    }

    /**
     * Uses the selected sub-category if set, otherwise the first sub-category whose id matches the
     * selected style's. For example, with none selected, style sub-category B and list [A, B, C],
     * the result is 1. No match returns 0. A selected sub-category absent from the list makes the
     * !! on indexOf throw.
     */
    private fun findSelectedIndex(state: AppState): Long {
        val subCategory = state.style.selectedSubCategory?:
                          state.style.subCategories.firstOrNull { it.subCategoryId == state.style.selectedStyle!!.subCategoryId }
                          ?: return 0
        return ListUtils.indexOf(state.style.subCategories,subCategory)!!.toLong()
    }

    private fun buildSelectionLabel(state: AppState, localize: TextFormatter): String {
        // A null category yields an empty label. A main category uses its localized title, and the
        // None and All categories use the Favorites and Recommendation captions.
        return when(val category = state.style.category){
            null -> ""
            is Category.MainCategory -> category.value.localizedTitle(state.utility.language.value as app.state.Language)
            is Category.NoneCategory -> localize.formatCaption("LSKey_UI_Select_Favorites", state)
            is Category.AllCategory ->  localize.formatCaption("LSKey_UI_Recommendation", state)
        }
    }


}
