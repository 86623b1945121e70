/*
 * Holds the voice screen's state: reverb depth and type, keyboard split point, category lists and
 * selection, the shown and searched voice lists, the selected keyboard part and the octave. The
 * constructor and every setter of a value or list field store copy() results, and they rebuild
 * lists as new mutable lists of copied elements, so the caller's list is never kept. copy() builds
 * a whole new instance through the primary constructor. The alias properties and functions at the
 * end only read or forward to these fields, so the copying setters also run for the aliases that
 * write.
 */
package app.entity2

import app.model2.EnumValue
import app.model2.LongValue
import app.model2.ReverbValue
import app.settings7.MidiNote
import app.state.KeyboardPart

class VoiceState(
    vrmReverbDepth: LongValue,
    reverb: ReverbValue,
    reverbPickerKeyValue: String?,
    splitpointLeft: EnumValue,
    isSplitpointSettingByDeviceMode: Boolean,
    voiceMainCategories: List<VoiceMainCategory>,
    voiceSubCategories: List<VoiceSubCategory>,
    selectedGroup: VoiceCategory?,
    selectedSubCategory: VoiceSubCategory?,
    voiceList: List<Voice>,
    selectTarget: KeyboardPart,
    voiceInfo: VoiceInfo?,
    searchString: String,
    searchVoiceList: List<Voice>,
    keyboardOctave: LongValue,
) {

    /**
     * Stores value.copy() instead of the given object, as the other LongValue, ReverbValue and
     * EnumValue fields do in both initializer and setter.
     */
    var vrmReverbDepth: LongValue = vrmReverbDepth.copy()
        set(value) {
            field = value.copy()
        }

    var reverb: ReverbValue = reverb.copy()
        set(value) {
            field = value.copy()
        }

    /**
     * The String, Boolean and KeyboardPart fields are stored as given, with no copying.
     */
    var reverbPickerKeyValue: String? = reverbPickerKeyValue

    var splitpointLeft: EnumValue = splitpointLeft.copy()
        set(value) {
            field = value.copy()
        }

    var isSplitpointSettingByDeviceMode: Boolean = isSplitpointSettingByDeviceMode

    /**
     * Maps each element through copy() into a fresh MutableList, but the getter returns this list
     * itself, so add or remove on it changes the state without passing the setter.
     */
    var voiceMainCategories: MutableList<VoiceMainCategory> = voiceMainCategories.map { it.copy() }.toMutableList()
        set(value) {
            field = value.map { it.copy() }.toMutableList()
        }

    var voiceSubCategories: MutableList<VoiceSubCategory> = voiceSubCategories.map { it.copy() }.toMutableList()
        set(value) {
            field = value.map { it.copy() }.toMutableList()
        }

    /**
     * Only a MainCategory is copied, rebuilt by MainCategory.of on a copy of its value; any other
     * VoiceCategory keeps the same reference and null stays null.
     */
    var selectedGroup: VoiceCategory? = selectedGroup?.let {
        when (it) {
            is VoiceCategory.MainCategory -> VoiceCategory.MainCategory.of(it.value.copy())
            else -> it
        }
    }
        set(value) {
            // The setter copies a MainCategory with its own copy(), not through of() as the
            // initializer does.
            field = value?.let {
                when (it) {
                    is VoiceCategory.MainCategory -> it.copy()
                    else -> it
                }
            }
        }

    var selectedSubCategory: VoiceSubCategory? = selectedSubCategory?.copy()
        set(value) {
            field = value?.copy()
        }

    var voiceList: MutableList<Voice> = voiceList.map { it.copy() }.toMutableList()
        set(value) {
            field = value.map { it.copy() }.toMutableList()
        }

    var selectTarget: KeyboardPart = selectTarget

    var voiceInfo: VoiceInfo? = voiceInfo?.copy()
        set(value) {
            field = value?.copy()
        }

    var searchString: String = searchString

    var searchVoiceList: MutableList<Voice> = searchVoiceList.map { it.copy() }.toMutableList()
        set(value) {
            field = value.map { it.copy() }.toMutableList()
        }

    var keyboardOctave: LongValue = keyboardOctave.copy()
        set(value) {
            field = value.copy()
        }

    /**
     * Builds an empty state: empty lists, nothing selected, KeyboardMain as the part and an empty
     * search string; the split point offers every MidiNote, with the first note as both current
     * and initial value.
     */
    constructor(): this(
        vrmReverbDepth = LongValue.empty,
        reverb = ReverbValue.create(),
        reverbPickerKeyValue = null,
        splitpointLeft = MidiNote.values().toList().let { notes ->
            EnumValue.create(list = notes, value = notes.first(), initialValue = notes.first())
        },
        isSplitpointSettingByDeviceMode = false,
        voiceMainCategories = mutableListOf(),
        voiceSubCategories = mutableListOf(),
        selectedGroup = null,
        selectedSubCategory = null,
        voiceList = mutableListOf(),
        selectTarget = KeyboardPart.KeyboardMain,
        voiceInfo = null,
        searchString = "",
        searchVoiceList = mutableListOf(),
        keyboardOctave = LongValue.empty
    )

    /**
     * Defaults are the current fields, and the primary constructor copies them again, so the
     * result shares no list instance with this one; copy(searchString = "pia") gives a state that
     * differs only in search text, with all lists rebuilt.
     */
    fun copy(vrmReverbDepth: LongValue = this.vrmReverbDepth,
        reverb: ReverbValue = this.reverb,
        reverbPickerKeyValue: String? = this.reverbPickerKeyValue,
        splitpointLeft: EnumValue = this.splitpointLeft,
        isSplitpointSettingByDeviceMode: Boolean = this.isSplitpointSettingByDeviceMode,
        voiceMainCategories: List<VoiceMainCategory> = this.voiceMainCategories,
        voiceSubCategories: List<VoiceSubCategory> = this.voiceSubCategories,
        selectedGroup: VoiceCategory? = this.selectedGroup,
        selectedSubCategory: VoiceSubCategory? = this.selectedSubCategory,
        voiceList: List<Voice> = this.voiceList,
        selectTarget: KeyboardPart = this.selectTarget,
        voiceInfo: VoiceInfo? = this.voiceInfo,
        searchString: String = this.searchString,
        searchVoiceList: List<Voice> = this.searchVoiceList,
        keyboardOctave: LongValue = this.keyboardOctave,
    ): VoiceState {
        return VoiceState(
            vrmReverbDepth,
            reverb,
            reverbPickerKeyValue,
            splitpointLeft,
            isSplitpointSettingByDeviceMode,
            voiceMainCategories,
            voiceSubCategories,
            selectedGroup,
            selectedSubCategory,
            voiceList,
            selectTarget,
            voiceInfo,
            searchString,
            searchVoiceList,
            keyboardOctave
        )
    }

    /**
     * Compares all fifteen fields in declaration order; lists compare element by element, so two
     * states built from equal but distinct lists are equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is VoiceState) return false

        if (vrmReverbDepth != other.vrmReverbDepth) return false
        if (reverb != other.reverb) return false
        if (reverbPickerKeyValue != other.reverbPickerKeyValue) return false
        if (splitpointLeft != other.splitpointLeft) return false
        if (isSplitpointSettingByDeviceMode != other.isSplitpointSettingByDeviceMode) return false
        if (voiceMainCategories != other.voiceMainCategories) return false
        if (voiceSubCategories != other.voiceSubCategories) return false
        if (selectedGroup != other.selectedGroup) return false
        if (selectedSubCategory != other.selectedSubCategory) return false
        if (voiceList != other.voiceList) return false
        if (selectTarget != other.selectTarget) return false
        if (voiceInfo != other.voiceInfo) return false
        if (searchString != other.searchString) return false
        if (searchVoiceList != other.searchVoiceList) return false
        if (keyboardOctave != other.keyboardOctave) return false

        return true
    }

    /**
     * Combines the same fifteen fields with multiplier 31, null as 0 and the Boolean as 1 or 0, so
     * states that equals() matches hash alike.
     */
    override fun hashCode(): Int {
        var result = vrmReverbDepth.hashCode()
        result = 31 * result + reverb.hashCode()
        result = 31 * result + (reverbPickerKeyValue?.hashCode() ?: 0)
        result = 31 * result + splitpointLeft.hashCode()
        result = 31 * result + (if (isSplitpointSettingByDeviceMode) 1 else 0)
        result = 31 * result + voiceMainCategories.hashCode()
        result = 31 * result + voiceSubCategories.hashCode()
        result = 31 * result + (selectedGroup?.hashCode() ?: 0)
        result = 31 * result + (selectedSubCategory?.hashCode() ?: 0)
        result = 31 * result + voiceList.hashCode()
        result = 31 * result + selectTarget.hashCode()
        result = 31 * result + (voiceInfo?.hashCode() ?: 0)
        result = 31 * result + searchString.hashCode()
        result = 31 * result + searchVoiceList.hashCode()
        result = 31 * result + keyboardOctave.hashCode()
        return result
    }

    override fun toString(): String {
        return "VoiceState(_vrmReverbDepth=${vrmReverbDepth}, _reverb=${reverb}, reverbPickerKeyValue=${reverbPickerKeyValue}, _splitpointLeft=${splitpointLeft}, isSplitpointSettingByDeviceMode=${isSplitpointSettingByDeviceMode}, _voiceMainCategories=${voiceMainCategories}, _voiceSubCategories=${voiceSubCategories}, _selectedGroup=${selectedGroup}, _selectedSubCategory=${selectedSubCategory}, _voiceList=${voiceList}, selectTarget=${selectTarget}, _voiceInfo=${voiceInfo}, searchString=${searchString}, _searchVoiceList=${searchVoiceList}, _keyboardOctave=${keyboardOctave})"
    }

    // The lists and the selected part under the names the voice use cases read and set them by
    var mainCategories: MutableList<VoiceMainCategory>
        get() = voiceMainCategories
        set(value) {
            // Alias setters assign through the primary property, so its copying setter still runs.
            voiceMainCategories = value
        }

    var subCategories: MutableList<VoiceSubCategory>
        get() = voiceSubCategories
        set(value) {
            voiceSubCategories = value
        }

    var voices: MutableList<Voice>
        get() = voiceList
        set(value) {
            voiceList = value
        }

    /**
     * selectedPart, selectedPart(), part, keyboardPart and selectedVoiceId() all return
     * selectTarget; none of them can change it, only selectTarget itself is writable.
     */
    val selectedPart: KeyboardPart
        get() = selectTarget

    fun selectedPart(): KeyboardPart = selectTarget

    val part: KeyboardPart
        get() = selectTarget

    /**
     * Read-only; the selection changes only through selectedGroup.
     */
    val category: VoiceCategory?
        get() = selectedGroup

    var subCategory: VoiceSubCategory?
        get() = selectedSubCategory
        set(value) {
            selectedSubCategory = value
        }

    var searchText: String
        get() = searchString
        set(value) {
            searchString = value
        }

    var searchResults: MutableList<Voice>
        get() = searchVoiceList
        set(value) {
            searchVoiceList = value
        }

    // The keyboard octave under the name the octave use case reads it by
    fun keyboardOctave(): LongValue = keyboardOctave

    // The category lists and the selected part in the call forms the voice select menu and the voice state initializer use
    fun mainCategories(): MutableList<VoiceMainCategory> = voiceMainCategories

    /**
     * Like mainCategories(), returns the live list, so changes to it change this state.
     */
    fun subCategories(): MutableList<VoiceSubCategory> = voiceSubCategories

    fun selectedVoiceId(): KeyboardPart = selectTarget

    /**
     * The mainCategories property setter compiles to a JVM method setMainCategories with the same
     * erased List parameter, so this function needs another JVM name; each element is cast with
     * as, and an element of another type or a null makes the cast throw.
     */
    @JvmName("assignMainCategories")
    fun setMainCategories(categories: List<*>) { voiceMainCategories = categories.map { it as VoiceMainCategory }.toMutableList() }
    // The part the voice select screen chooses for, under the name its tiles read it by
    val keyboardPart: KeyboardPart
        get() = selectTarget
    // The keyboard's split point and its setting by the instrument's keys under the names the split point use case uses
    val splitpoint: EnumValue
        get() = splitpointLeft

    /**
     * Writes the same flag that isSplitEnabled reads.
     */
    var isSplitpointEnabled: Boolean
        get() = isSplitpointSettingByDeviceMode
        set(value) {
            isSplitpointSettingByDeviceMode = value
        }
    // The reverb in the call form the voice reverb type use case and the voice set initializer use
    fun reverb(): ReverbValue = reverb
    // The search results and the shown voice list in the call form the voice select's item change uses
    fun searchResults(): MutableList<Voice> = searchVoiceList
    /**
     * Returns the live voiceList, not a copy, as searchResults() does for searchVoiceList.
     */
    fun allVoices(): MutableList<Voice> = voiceList
    // settings: the split point setting and the split point (a MidiNote) under the names the voice main screen reads them by
    val isSplitEnabled: Boolean
        get() = isSplitpointSettingByDeviceMode
    /**
     * Returns the stored splitpointLeft object itself; the value property below reads the current
     * Reverb out of the stored reverb.
     */
    val noteHolder: EnumValue
        get() = splitpointLeft
    // settings: the current reverb under the name the piano main screen compares with ReverbValue.defaultValue
    val value: app.state.Reverb
        get() = reverb.value
}
