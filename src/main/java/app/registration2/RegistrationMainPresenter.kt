/*
 * Maps each AppState emitted by the store into a RegistrationMainState for the registration list
 * screen. Helpers build the header buttons, the done/close button, the save area and the sorted
 * list rows, each reading s.registration. All text is localized through TextFormatter with the
 * same state. The editing flag drives the done button's title and action, the child indicator and
 * whether row selection is shown.
 */
package app.registration2

import app.action2.ActionType
import app.action2.IconButtonState
import images.ImageKey
import app.action2.RegistrationListState
import app.action2.RegistrationMainState
import app.action2.RegistrationSaveAreaState
import app.action2.SPAction
import app.action2.TextButtonState
import app.autofire.StateHolder
import app.autofire.addEvent
import app.autofire.deleteConfirmEvent
import app.autofire.deleteEvent
import app.autofire.doneEvent
import app.autofire.editEvent
import app.autofire.homeEvent
import app.autofire.moveEvent
import app.autofire.selectEvent
import app.dialog.TextFormatter
import app.model3.AppMode
import app.session3.AppType
import app.session3.Registration
import app.state.AppState
import app.store.AppStore
import io.reactivex.Observable

internal class RegistrationMainPresenter(
    store: AppStore,
    localize: TextFormatter
) : StateHolder {

    /**
     * Being an expression with no else branch, this when must cover every AppType, so a new type
     * needs its own icon here.
     */
    private fun iconOf(reg: Registration): ImageKey {
        return when (reg.selectedApp) {
            AppType.PianoRoom -> ImageKey.IconMenuPianoroom
            AppType.Voice -> ImageKey.IconMenuVoice
            AppType.Style -> ImageKey.IconMenuStyle
            AppType.Song -> ImageKey.IconMenuSong
        }
    }

    /**
     * In edit mode the button is titled with LSKey_UI_Done and sends doneEvent; otherwise it is
     * titled with LSKey_UI_Close and sends BackAppMode.
     */
    private fun doneButtonOf(s: AppState, localize: TextFormatter): TextButtonState {
        val editing = s.registration.isEditing
        val title = if (editing) localize.gettext("LSKey_UI_Done", s) else localize.gettext("LSKey_UI_Close", s)
        val action = if (editing) {
            SPAction.doneEvent()
        } else {
            SPAction(ActionType.BackAppMode)
        }
        return TextButtonState(title, true, action)
    }

    private fun backStateOf(s: AppState, localize: TextFormatter): IconButtonState {
        return IconButtonState(
            ImageKey.IconEdit,
            true,
            SPAction.doneEvent()
        )
    }

    private fun headerStateOf(s: AppState): IconButtonState {
        // The trash button is enabled only while at least one registration is selected; an empty
        // list leaves it disabled.
        val anySelected = s.registration.registrations.any { it.selected }
        val action = SPAction.deleteConfirmEvent(AppMode.RegistrationDeleteConfirm)
        return IconButtonState(ImageKey.IconTrash, anySelected, action)
    }

    private fun itemsOf(s: AppState): List<RegistrationListState> {
        // Sorts by name ascending, and rows with equal names put the newest createdDate first;
        // e.g. A(date 1), B(date 3), A(date 5) becomes A(5), A(1), B. String.compareTo orders by
        // char code, so case matters.
        return s.registration.registrations.sortedWith { lhs, rhs ->
            if (lhs.name == rhs.name) {
                rhs.createdDate.compareTo(lhs.createdDate)
            } else {
                lhs.name.compareTo(rhs.name) // asending order
            }
        }.map { reg ->
            val icon = iconOf(reg)
            val title = reg.name
            val selectionVisible = s.registration.isEditing
            // Selection is reported only in edit mode; outside it, selectionEnabled is false and
            // the selection tap action is null.
            val selectionEnabled = if (selectionVisible) reg.selected else false
            val selectionTapAction = if (selectionVisible) SPAction.selectEvent(reg.registrationId) else null
            val tapAction = if (selectionVisible) {
                SPAction.editEvent(reg.registrationId)
            } else {
                SPAction.deleteEvent(reg.registrationId)
            }
            // The checkbox image follows reg.selected whether or not editing is on.
            val checkboxImage = if (reg.selected) {
                ImageKey.IconRegistrationEditCheckboxOn
            } else {
                ImageKey.IconRegistrationEditCheckboxOff
            }
            val informationImageTapAction = SPAction.moveEvent(reg.registrationId)
            RegistrationListState(
                icon, title, selectionEnabled,
                true, tapAction, checkboxImage,
                selectionTapAction, informationImageTapAction
            )
        }
    }

    private fun saveButtonOf(s: AppState, localize: TextFormatter): RegistrationSaveAreaState {
        val title = localize.gettext("LSKey_UI_Registration_Main_SaveButton", s)
        val action = SPAction.addEvent()
        return RegistrationSaveAreaState(title, action)
    }

    /**
     * Built once at construction; each store emission recomputes the whole screen state, including
     * every list row. distinctUntilChanged compares only hash codes, so a state is dropped when
     * its hashCode equals that of the state before it.
     */
    override val state: Observable<RegistrationMainState> = store.stream.map { s ->
        val back = backStateOf(s, localize)
        val header = headerStateOf(s)
        val title = localize.gettext("LSKey_UI_Registration_Main_Title", s)
        val helpOff = IconButtonState(ImageKey.IconHelpOff, true)
        val helpOn = IconButtonState(ImageKey.IconHelpOn, true)
        val swxg = SPAction.homeEvent()
        val doneButton = doneButtonOf(s, localize)
        val needChildIndicator = s.registration.isEditing
        val saveArea = saveButtonOf(s, localize)
        val items = itemsOf(s)
        val helpSaveArea = localize.gettext("LSKey_Msg_Registrationo_Main_Help_SaveButton", s)
        val helpList = localize.gettext("LSKey_Msg_Registrationo_Main_Help_List", s)
        val helpInfo = localize.gettext("LSKey_Msg_Registrationo_Info_AppExplanation", s)
        val helpInfoButon = localize.gettext("LSKey_Msg_Registrationo_Main_Help_InfoButton", s)
        RegistrationMainState(
            back,
            header,
            title,
            helpOff,
            helpOn,
            swxg,
            doneButton,
            needChildIndicator,
            saveArea,
            items,
            helpSaveArea,
            helpList,
            helpInfo,
            helpInfoButon
        )
    }.distinctUntilChanged { it.hashCode() }

    companion object {
        val tag = "RegistrationMainPresenter"
    }
}
