package app.state

import app.entity2.Voice
import app.model2.Progress
import app.session3.Registration
import app.song.SongItem
import app.style.Style

data class RegistrationState (

    var isEditMode: Boolean = false,

    private var _registrations: MutableList<Registration> = mutableListOf(),

    var registrationNameDuringSetup: String = "",

    var editId: String = "",

    var informationItemId: String = "",

    private var _voice: MutableMap<KeyboardPart, Voice?> = mutableMapOf<KeyboardPart, Voice?>(),

    private var _style: Style? = null,

    var song: SongItem? = null,

    var registLoadProgress: Progress = Progress.processing

) {

    /**
     * Setter keeps copied elements in a new list, so later changes to the caller's list do not
     * reach this state.
     */
    var registrations: List<Registration>
        get() = _registrations
        set(value) {_registrations = value.map { it.copy() }.toMutableList()}

    /**
     * The registrations' slots: the backing list itself, so a slot removed from it leaves this
     * state.
     */
    val slots: MutableList<Registration>
        get() = _registrations

    /**
     * Returns the backing map itself, so edits made through it change this state.
     */
    val voices: MutableMap<KeyboardPart, Voice?>
        get() = _voice

    var style: Style?
        get() = _style
        set(value) {_style = value?.copy()}

    // The edit mode and the name being set up under the names the registration screens read them by
    val isEditing: Boolean
        get() = isEditMode
    val initialText: String
        get() = registrationNameDuringSetup
    // The registration whose information is shown, under the names its loader and screen use
    var informationId: String
        get() = informationItemId
        set(value) { informationItemId = value }
    val selectedId: String
        get() = informationItemId
    // The edit input's name: the stored name of the registration being edited, and the text being typed
    val name: String
        get() = registrations.firstOrNull { it.id == editId }?.name ?: ""
    val editingName: String
        get() = registrationNameDuringSetup

    /**
     * Constructor values bypass the setters, so they are copied here the same way.
     */
    init {
        this._registrations = this._registrations.map { it.copy() }.toMutableList()
        this._voice = _voice.mapValues { it.value?.copy() }.toMutableMap()
        this._style = _style?.copy()
    }
}
