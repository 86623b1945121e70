/*
 * Turns each AppState from the store into the registration information screen. It finds the
 * registration whose id matches the selected id, then builds a title, a done button, app-type
 * choices, two explanation tiles and four content sections through private AppState extension
 * helpers. The helpers read two sources: the selected Registration entry (its selected app,
 * checked categories and piano flag) and the app-wide registration data and spec toggles on
 * AppState. Consecutive results with the same hash code are dropped before they reach subscribers.
 */
package app.registration2

import app.action2.ExplanationTileState
import images.ImageKey
import app.action2.RegistrationInformationState
import app.action2.RegistrationOtherContentsState
import app.action2.RegistrationSongContentsState
import app.action2.RegistrationStyleContentsState
import app.action2.RegistrationVoiceContentsState
import app.action2.SPAction
import app.action2.SegmentedControlCellState
import app.action2.TextButtonState
import app.autofire.StateHolder
import app.autofire.appModeEvent
import app.autofire.appTypeEvent
import app.autofire.partEvent
import app.dialog.TextFormatter
import app.model3.AppMode
import app.session3.AppType
import app.session3.Registration
import app.settings7.LayerToggle
import app.settings7.LeftAltToggle
import app.settings7.LeftToggle
import app.settings7.ScrollFlag
import app.settings7.TimbreToggle
import app.state.AppState
import app.state.KeyboardPart
import app.state.PartKind
import app.store.AppStore

class RegistrationInformationPresenter(
    store: AppStore,
    localize: TextFormatter
) : StateHolder {
    /**
     * Recomputed for every store emission. The lambda captures the constructor's store and
     * localize, so the class keeps no fields of its own besides this flow.
     */
    override val state = store.stream
            .map { appState ->
                val registration = appState.registration.registrations
                        .first { appState.registration.selectedId == it.id }
                val title = registration.name
                val doneButtonState = appState.createDoneButton(localize)
                val choices = appState.createChoices(localize, registration)
                val appExplanation = ExplanationTileState(localize.formatCaption("LSKey_Msg_Registrationo_Info_AppExplanation", appState))
                val registrationRecallExplanation = ExplanationTileState(localize.formatCaption("LSKey_Msg_Registrationo_Info_RegistFreezeExplanation", appState))

                val voiceSection = appState.createVoiceSection(localize, registration)
                val styleSection = appState.createStyleSection(localize, registration)
                val songSection = appState.createSongSection(localize, registration)
                val otherSection = appState.createOtherSection(localize, registration)

                // The arguments are positional, and the order (style, song, other, voice) differs
                // from the order in which the sections were built. It must follow the
                // constructor's parameter order, or sections would land in the wrong slots.
                RegistrationInformationState(
                    title,
                    doneButtonState,
                    choices,
                    appExplanation,
                    registrationRecallExplanation,

                    styleSection,
                    songSection,
                    otherSection,
                    voiceSection
                )
            }
            .distinctUntilChanged { it -> it.hashCode() }

    /**
     * Always enabled. Tapping it dispatches a mode change back to AppMode.RegistrationMain.
     */
    private fun AppState.createDoneButton(localize: TextFormatter): TextButtonState {
        return TextButtonState(
                text = localize.formatCaption("LSKey_UI_Done", this),
                enabled = true,
                action = SPAction.appModeEvent(AppMode.RegistrationMain)
        )
    }

    /**
     * Voice and Song cells are always present. Piano appears only when the entry allows the piano
     * app, and Style only when spec.scrollFlag is Yes. For example, canSelectPianoApp false with
     * scrollFlag No gives [Voice, Song]. At most one cell is selected, the one equal to
     * selectedApp, and none is selected if that app's cell is hidden.
     */
    private fun AppState.createChoices(localize: TextFormatter, registration: Registration): List<SegmentedControlCellState> {
        val onPiano: SegmentedControlCellState? =
            if (!registration.canSelectPianoApp) null
            else SegmentedControlCellState(
                    title = localize.formatCaption("LSKey_UI_Piano", this),
                    isEnabled = true,
                    isSelected = registration.selectedApp == AppType.PianoRoom,
                    action = SPAction.appTypeEvent(AppType.PianoRoom),
                    isInactive = false
            )

        val onVoice: SegmentedControlCellState =
                SegmentedControlCellState(
                        title = localize.formatCaption("LSKey_UI_Voice", this),
                        isEnabled = true,
                        isSelected = registration.selectedApp == AppType.Voice,
                        action = SPAction.appTypeEvent(AppType.Voice),
                        isInactive = false
                )

        val onStyle: SegmentedControlCellState? =
            if (spec.scrollFlag != ScrollFlag.Yes) null
            else SegmentedControlCellState(
                    title = localize.formatCaption("LSKey_UI_Style", this),
                    isEnabled = true,
                    isSelected = registration.selectedApp == AppType.Style,
                    action = SPAction.appTypeEvent(AppType.Style),
                    isInactive = false
            )

        val onSong: SegmentedControlCellState =
                SegmentedControlCellState(
                        title = localize.formatCaption("LSKey_UI_Song", this),
                        isEnabled = true,
                        isSelected = registration.selectedApp == AppType.Song,
                        action = SPAction.appTypeEvent(AppType.Song),
                        isInactive = false
                )

        // filterNotNull drops the hidden cells and keeps the fixed display order Piano, Voice,
        // Style, Song.
        return listOf(onPiano, onVoice, onStyle, onSong)
                .filterNotNull()
    }

    /**
     * The checkbox state comes from the selected entry, but the voice names come from the app-wide
     * registration data. The row visibility flags depend only on spec toggles.
     */
    private fun AppState.createVoiceSection(localize: TextFormatter, registration: Registration): RegistrationVoiceContentsState {
        val language = utility.settings.language
        val title = localize.formatCaption("LSKey_UI_Voice", this)
        // A when with subject PartKind.Voice and an in branch is a membership test. The box shows
        // as on exactly when Voice is in the entry's selectedCategories.
        val checkMarkIcon = when (PartKind.Voice) {
            in registration.selectedCategories -> ImageKey.IconRegistrationEditCheckboxOn
            else -> ImageKey.IconRegistrationEditCheckboxOff
        }
        val checkMarkTapAction = SPAction.partEvent(PartKind.Voice)
        // this.registration is AppState's registration data, not the Registration parameter of the
        // same name. A voice map with no entry for a part gives null here.
        val mainPart = this.registration.voices[KeyboardPart.KeyboardMain]
        val layerPart = this.registration.voices[KeyboardPart.KeyboardLayer]
        val leftPart = this.registration.voices[KeyboardPart.KeyboardLeft]

        val mainPartTitle = localize.formatCaption("LSKey_UI_Main", this)
        // A missing main part shows as an empty value, not as an error.
        val mainPartValue = mainPart?.getTitle(language) ?: ""

        // The layer row shows if either the timbre toggle or the layer toggle is Yes.
        val visibleLayerPart =
                spec.timbreToggle == TimbreToggle.Yes ||
                        spec.layerToggle == LayerToggle.Yes
        val layerPartTitle = localize.formatCaption("LSKey_UI_Layer", this)
        val layerPartValue = layerPart?.getTitle(language) ?: ""

        // The left row shows if either the left toggle or the alternate left toggle is Yes.
        val visibleLeftPart =
                (spec.leftToggle == LeftToggle.Yes) ||
                        (spec.leftAltToggle == LeftAltToggle.Yes)

        val leftPartTitle = localize.formatCaption("LSKey_UI_Left", this)
        val leftPartValue = leftPart?.getTitle(language) ?: ""

                // Titles and values for the layer and left rows are built even when those rows are
                // hidden. Visibility is passed as a separate flag for the view to apply.
                return RegistrationVoiceContentsState(
                        title = title,
                        checkMarkIcon = checkMarkIcon,
                        checkMarkTapAction = checkMarkTapAction,
                        mainPartTitle = mainPartTitle,
                        mainPartValue = mainPartValue,
                        leftPartTitle = leftPartTitle,
                        leftPartValue = leftPartValue,
                        visibleLeftPart = visibleLeftPart,
                        layerPartTitle = layerPartTitle,
                        layerPartValue = layerPartValue,
                        visibleLayerPart = visibleLayerPart
                )
    }

    /**
     * Uses the same scrollFlag test as the Style choice in createChoices, so the Style section and
     * the Style cell appear or hide together. When hidden, the shared defaultState is returned and
     * nothing else is computed.
     */
    private fun AppState.createStyleSection(localize: TextFormatter, registration: Registration): RegistrationStyleContentsState {
        val language = utility.settings.language
        val visible = spec.scrollFlag == ScrollFlag.Yes
        return if (!visible) RegistrationStyleContentsState.defaultState
        else {
            val title = localize.formatCaption("LSKey_UI_Style", this)
            // A null style gives an empty value. The localized title uses the language from the
            // utility settings.
            val value = this.registration.style?.localizedTitle(language) ?: ""
            val checkMarkIcon = when (PartKind.Style) {
                in registration.selectedCategories -> ImageKey.IconRegistrationEditCheckboxOn
                else -> ImageKey.IconRegistrationEditCheckboxOff
            }
            val checkMarkTapAction = SPAction.partEvent(PartKind.Style)

            RegistrationStyleContentsState(
                    title,
                    value,
                    checkMarkIcon,
                    checkMarkTapAction,
                    visible
            )
        }
    }

    private fun AppState.createSongSection(localize: TextFormatter, registration: Registration): RegistrationSongContentsState {
        // The song shown comes from the app-wide registration state, not from the selected entry
        val value = this.registration.song?.getDisplayTitle(this) ?: ""

        val title = localize.formatCaption("LSKey_UI_Song", this)
        // The checkbox comes from the selected entry's categories, as in the other sections.
        val checkMarkIcon = when (PartKind.Song) {
            in registration.selectedCategories -> ImageKey.IconRegistrationEditCheckboxOn
            else -> ImageKey.IconRegistrationEditCheckboxOff
        }
        val checkMarkTapAction = SPAction.partEvent(PartKind.Song)

        return RegistrationSongContentsState(
                title = title,
                value = value,
                checkMarkIcon = checkMarkIcon,
                checkMarkTapAction = checkMarkTapAction
        )
    }

    /**
     * The Other section has no value text, only a title and a checkbox that toggles
     * PartKind.Other.
     */
    private fun AppState.createOtherSection(localize: TextFormatter, registration: Registration): RegistrationOtherContentsState {
        val title = localize.formatCaption("LSKey_UI_Other", this)
        // The box shows as on only when Other is in the selected entry's selectedCategories.
        val checkMarkIcon = when (PartKind.Other) {
            in registration.selectedCategories -> ImageKey.IconRegistrationEditCheckboxOn
            else -> ImageKey.IconRegistrationEditCheckboxOff
        }
        // The tap dispatches a part event for Other, the same event type the other sections use
        // for their own parts.
        val checkMarkTapAction = SPAction.partEvent(PartKind.Other)

        return RegistrationOtherContentsState(
                title = title,
                checkMarkIcon = checkMarkIcon,
                checkMarkTapAction = checkMarkTapAction
        )
    }

    companion object {
        val TAG = "RegistrationInformationPresenter"
    }

}
