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

    private var _voice: MutableMap<Language, Voice?> = mutableMapOf<Language, Voice?>(),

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
    val voice: MutableMap<Language, Voice?>
        get() = _voice

    var style: Style?
        get() = _style
        set(value) {_style = value?.copy()}

    /**
     * Constructor values bypass the setters, so they are copied here the same way.
     */
    init {
        this._registrations = this._registrations.map { it.copy() }.toMutableList()
        this._voice = _voice.mapValues { it.value?.copy() }.toMutableMap()
        this._style = _style?.copy()
    }
}
