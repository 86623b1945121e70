/*
 * Builds the list pieces of the voice select detail screen from AppState, as stateless functions
 * that VoiceSelectDetailPresenter calls once per emission. Each function works relative to the
 * keyboard part being edited, appState.voice.keyboardPart. Wherever one looks up that part's
 * current voice, it asserts the voice is non-null with !!, so a missing voice throws
 * NullPointerException, but only when a list is non-empty enough to reach that lookup. Tiles carry
 * SPAction events that hold either their list index or the voice id.
 */
package app.settings4

import app.action2.CoverFlowTileState
import app.action2.IconButtonState
import images.ImageKey
import app.action2.SPAction
import app.action2.SelectDetailTileState
import app.autofire.favoriteTapEvent
import app.autofire.layerIconEvent
import app.autofire.layerTapEvent
import app.autofire.leftIconEvent
import app.autofire.leftTapEvent
import app.autofire.mainIconEvent
import app.autofire.mainTapEvent
import app.autofire.tapEvent
import app.autofire.voiceSelectEvent
import app.dialog.TextFormatter
import app.entity2.Voice
import app.entity2.VoiceCategory as VoiceSource
import app.mapping.mapIcon
import app.mapping.mapIconAndFlag
import app.mapping.mapTypeName
import app.settings7.ToggleSettingFB
import app.state.AppState
import app.state.KeyboardPart
import app.util.ListUtils

/**
 * Voice selection state builders for the voice select detail screen.
 */
object VoiceSelectHelpers {
    /**
     * One tile per subcategory, in list order. The tile's index becomes the voiceSelectEvent
     * payload, so the second subcategory sends voiceSelectEvent(1).
     */
    fun buildSelectItems(appState: AppState): List<CoverFlowTileState> = appState.voice.subCategories.mapIndexed { index, subCategory ->
        val voice = Voice.create()
        val leftParameter = subCategory.iconName
        val typeMapper = voice.mapIconAndFlag(leftParameter, false)

        // A tile is marked current when the edited part's voice belongs to this subcategory. The
        // !! throws if that part has no voice.
        val category = appState.part.voiceFor(appState.voice.keyboardPart)!!.subCategoryId == subCategory.id
        val pagedCategory = subCategory
        val title = pagedCategory.getTitle(appState.utility.settings.value)
        val categoryName = title

        val pos = index
        val toggleVoiceSelectCategory = SPAction.voiceSelectEvent(pos)
        val select = CoverFlowTileState(typeMapper, categoryName, toggleVoiceSelectCategory, category)
        select
    }

    /**
     * One detail tile per voice, in list order. The index goes to tapEvent for the leading icon,
     * while the tap, icon and favorite actions use the voice id.
     */
    fun buildDetailItems(appState: AppState): List<SelectDetailTileState> = appState.voice.voices.mapIndexed { index, voice ->
        val source = voice
        val tile = source.getTitle(appState.utility.settings.value)
        val title = tile

        val favoriteMode = appState.spec.toggleSettingFB == ToggleSettingFB.Yes
        val soundTypeIcon = voice
        // When the setting is Yes, the icon is the type-name icon; otherwise it is the small voice
        // icon.
        val icon = if (favoriteMode) mapTypeName(soundTypeIcon) else voice.mapIcon(small = true)
        val toggle = SPAction.tapEvent(index)
        val typeName = IconButtonState(icon, true, toggle)

        // True only when the setting is No, so the icon choice above and this flag both flip with
        // the same setting.
        val isChecked = appState.spec.toggleSettingFB == ToggleSettingFB.No

        val on = if (voice.isFavorite) {
            ImageKey.IconVoiceSelectFavoritesOn
        } else {
            ImageKey.IconVoiceSelectFavoritesOff
        }

        val toggleFavorites = SPAction.favoriteTapEvent(voice.id)
        val fav = IconButtonState(on, true, toggleFavorites)
        val target = appState.part.voiceFor(appState.voice.keyboardPart)!!
        val selectedId = target.id
        val id = voice.id
        // Exactly the tile whose id equals the edited part's current voice id is marked selected.
        // If ids repeat in the list, each matching tile is marked.
        val isSelected = selectedId == id
        val checked = voice.isFavorite
        val key = appState.voice.keyboardPart

        // The tap action depends on which part is being edited. Any part other than main, layer or
        // left throws AssertionError, which fails the whole mapping.
        val tapAction = when (key) {
            KeyboardPart.KeyboardMain -> SPAction.mainTapEvent(voice.id)
            KeyboardPart.KeyboardLayer -> SPAction.layerTapEvent(voice.id)
            KeyboardPart.KeyboardLeft -> SPAction.leftTapEvent(voice.id)
            else -> throw AssertionError()
        }

        val part = appState.voice.keyboardPart
        val iconAction = when (part) {
            KeyboardPart.KeyboardMain -> SPAction.mainIconEvent(voice.id)
            KeyboardPart.KeyboardLayer -> SPAction.layerIconEvent(voice.id)
            KeyboardPart.KeyboardLeft -> SPAction.leftIconEvent(voice.id)
            else -> throw AssertionError()
        }

        // Every tile is built with isPreview false.
        val inList = false
        val isCheckable = isChecked
        val leading = typeName
        val trailing = fav
        val voiceDetailTile = SelectDetailTileState(
            title,
            isFavorite = checked,
            tapAction = tapAction,
            tapIconAction = iconAction,
            isSelected = isSelected,
            isPreview = inList,
            isChecked = isCheckable,
            iconButton = leading,
            favoriteButton = trailing
        )

        voiceDetailTile
    }

    /**
     * Prefers the chosen subcategory's position. Without one, it takes the first subcategory whose
     * id matches the edited part's voice, and otherwise 0. Example: with subcategories A, B, C,
     * none chosen and the voice in B, the result is 1; if no id matches, the result is 0. The !!
     * calls throw if indexOf yields null.
     */
    fun getSelectedIndex(appState: AppState): Long = appState.voice.subCategory?.let {
        ListUtils.indexOf(appState.voice.subCategories, it)!!.toLong()
    } ?: appState.voice.subCategories.firstOrNull {
        appState.part.voiceFor(appState.voice.keyboardPart)!!.subCategoryId == it.id
    }?.let {
        ListUtils.indexOf(appState.voice.subCategories, it)!!.toLong()
    } ?: 0L

    /**
     * A MainCategory shows its own title and VoiceCategoryAll shows the localized favorites label.
     * With no category, the result is an empty string.
     */
    fun getSourceTitle(appState: AppState, localize: TextFormatter): String = appState.voice.category?.let { category ->
        when (category) {
            is VoiceSource.MainCategory -> category.value.getTitle(appState.utility.settings.value)
            VoiceSource.VoiceCategoryAll -> localize.code("LSKey_UI_Select_Favorites", appState)
        }
    } ?: ""
}
