/*
 * Holds the style player's state as one mutable value: the current style, the play flag, section,
 * dynamics, chord-detection and auto-section settings, the category tree, the selection, and the
 * full and searched style lists. Each field sits in a private constructor property and is reached
 * through a public property whose setter stores a copy. Later changes to the caller's object
 * therefore do not reach this state. The init block routes every constructor value through those
 * setters, and the no-argument constructor supplies defaults. The functions and properties after
 * that are further names that read or write the same fields.
 */
package app.style

import app.model2.BoolValue
import app.model2.EnumValue
import app.model2.LongValue
import app.settings7.BarCount
import app.settings7.LockMode
import app.settings7.MidiNote
import app.settings7.Sensitivity
import app.settings7.SongSection
import app.settings7.WidthMode
import app.state.NameLength
import com.dalratix.kotlinmusiccomponentlib.MusicalPosition
import com.dalratix.kotlinmusiccomponentlib.UniqueChord

/**
 * As a data class, its equals, hashCode, toString and copy work on the primary constructor's
 * values, including the private backing fields. copy() passes the current fields back into the
 * constructor, so the init block copies them again and the new state holds none of this one's
 * instances.
 */
data class StyleState(
    private var _style: Style?,
    var isPlaying: Boolean,
    private var _synchroStartWaiting: BoolValue,
    private var _mainSection: EnumValue,
    private var _sectionStatusCurrent: EnumValue,
    private var _sectionStatusNext: EnumValue,
    private var _flexibleStyleDynamics: LongValue,
    private var _autoSectionChangeCountDown: MusicalPosition,
    private var _chordDetectionArea: EnumValue,
    private var _chordDetectionAreaOnOff: BoolValue,
    private var _splitpointStyle: EnumValue,
    private var _chordControl: UniqueChord?,
    private var _introOnOff: BoolValue,
    private var _endingOnOff: BoolValue,
    private var _dynamicsControl: EnumValue,
    private var _autoSectionChangeOnOff: BoolValue,
    private var _autoSectionChangeTiming: EnumValue,
    private var _autoSectionChangeSensitivity: EnumValue,
    private var _styleTempoReset: EnumValue,
    private var _styleMainCategories: List<StyleMainCategory>,
    private var _styleSubCategories: List<StyleSubCategory>,
    private var _selectedGroup: Category?,
    private var _selectedSubCategory: StyleSubCategory?,
    private var _styleList: List<Style>,
    var searchString: String,
    private var _searchStyleList: List<Style>
) {
    /**
     * The getters here and below return the held instance itself; only writes make a copy.
     */
    var style: Style?
        get() = _style
        set(value) {
            // A null style stays null; otherwise the stored style is a copy of the argument.
            _style = value?.copy()
        }

    var synchroStartWaiting
        get() = _synchroStartWaiting
        set(value) {
            _synchroStartWaiting = value.copy()
        }
    var mainSection
        get() = _mainSection
        set(value) {
            _mainSection = value.copy()
        }
    var sectionStatusCurrent
        get() = _sectionStatusCurrent
        set(value) {
            _sectionStatusCurrent = value.copy()
        }

    var sectionStatusNext
        get() = _sectionStatusNext
        set(value) {
            _sectionStatusNext = value.copy()
        }
    var flexibleStyleDynamics
        get() = _flexibleStyleDynamics
        set(value) {
            _flexibleStyleDynamics = value.copy()
        }

    var autoSectionChangeCountDown
        get() = _autoSectionChangeCountDown
        set(value) {
            _autoSectionChangeCountDown = value.copy()
        }
    var chordDetectionArea
        get() = _chordDetectionArea
        set(value) {
            _chordDetectionArea = value.copy()
        }
    var chordDetectionAreaOnOff
        get() = _chordDetectionAreaOnOff
        set(value) {
            _chordDetectionAreaOnOff = value.copy()
        }
    var splitpointStyle
        get() = _splitpointStyle
        set(value) {
            _splitpointStyle = value.copy()
        }
    var chordControl
        get() = _chordControl
        set(value) {
            _chordControl = value?.copy()
        }
    var introOnOff
        get() = _introOnOff
        set(value) {
            _introOnOff = value.copy()
        }
    var endingOnOff
        get() = _endingOnOff
        set(value) {
            _endingOnOff = value.copy()
        }
    var dynamicsControl
        get() = _dynamicsControl
        set(value) {
            _dynamicsControl = value.copy()
        }
    var autoSectionChangeOnOff
        get() = _autoSectionChangeOnOff
        set(value) {
            _autoSectionChangeOnOff = value.copy()
        }

    var autoSectionChangeTiming
        get() = _autoSectionChangeTiming
        set(value) {
            _autoSectionChangeTiming = value.copy()
        }
    var autoSectionChangeSensitivity
        get() = _autoSectionChangeSensitivity
        set(value) {
            _autoSectionChangeSensitivity = value.copy()
        }
    var styleTempoReset
        get() = _styleTempoReset
        set(value) {
            _styleTempoReset = value.copy()
        }
    var styleMainCategories
        get() = _styleMainCategories
        set(value) {
            // Each element is copied into a new list, so neither the caller's list nor its
            // elements are held. The same holds for the other three list setters below.
            _styleMainCategories = value.map { it.copy() }.toMutableList()
        }

    var styleSubCategories
        get() = _styleSubCategories
        set(value) {
            _styleSubCategories = value.map { it.copy() }.toMutableList()
        }
    var selectedGroup
        get() = _selectedGroup
        set(value) {
            // Only a main category is rebuilt, through Category.MainCategory.of around a copy of
            // its value; null and every other Category case are stored as given.
            _selectedGroup = when(value){
                is Category.MainCategory -> Category.MainCategory.of(value.value.copy())
                else -> value
            }
        }
    var selectedSubCategory
        get() = _selectedSubCategory
        set(value) {
            _selectedSubCategory = value?.copy()
        }

    var styleList
        get() = _styleList
        set(value) {
            _styleList = value.map { it.copy() }.toMutableList()
        }
    var searchStyleList
        get() = _searchStyleList
        set(value) {
            _searchStyleList = value.map { it.copy() }.toMutableList()
        }

    // The names the style use cases and presenters read the members by.
    val selectedStyle: Style? get() = style
    fun selectedStyle(): Style? = style
    val currentStyle: Style? get() = style
    fun currentStyle(): Style? = style
    val current: Style? get() = style
    /**
     * Writes through the style setter, so the stored style is a copy of the argument, or null.
     */
    fun setCurrentStyle(value: Style?) { style = value }
    val styles: List<Style> get() = styleList
    fun allStyles(): List<Style> = styleList
    fun searchResults(): List<Style> = searchStyleList
    val mainCategories: List<StyleMainCategory> get() = styleMainCategories
    val subCategories: List<StyleSubCategory> get() = styleSubCategories
    val category: Category? get() = selectedGroup
    val splitpoint: EnumValue get() = splitpointStyle
    // While the style plays, the tempo is the style's: a song's own tempo is not sent to the instrument
    val isSongTempoAllowed: Boolean get() = !isPlaying
    /**
     * searchText adds no field: it reads and writes searchString, which is held without copying.
     */
    var searchText: String
        get() = searchString
        set(value) { searchString = value }

    // Replace every constructor value with a copy so the state owns its own instances.
    init {
        // Each right side reads the field as the constructor set it, and the setter stores a copy
        // of that. Every line touches a single field, so their order does not change the result.
        style = _style?.copy()
        synchroStartWaiting = synchroStartWaiting.copy()
        mainSection = mainSection.copy()
        sectionStatusCurrent = sectionStatusCurrent.copy()
        sectionStatusNext = sectionStatusNext.copy()
        flexibleStyleDynamics = flexibleStyleDynamics.copy()
        autoSectionChangeCountDown = autoSectionChangeCountDown.copy()
        chordDetectionArea = chordDetectionArea.copy()
        chordDetectionAreaOnOff = chordDetectionAreaOnOff.copy()
        splitpointStyle = splitpointStyle.copy()
        chordControl = chordControl?.copy()
        introOnOff = introOnOff.copy()
        endingOnOff = endingOnOff.copy()
        dynamicsControl = dynamicsControl.copy()
        autoSectionChangeOnOff = autoSectionChangeOnOff.copy()
        autoSectionChangeTiming = autoSectionChangeTiming.copy()
        autoSectionChangeSensitivity = autoSectionChangeSensitivity.copy()
        styleTempoReset = styleTempoReset.copy()
        styleMainCategories = styleMainCategories.map { it.copy() }.toMutableList()
        styleSubCategories = styleSubCategories.map { it.copy() }.toMutableList()
        // The explicit cast is needed because _selectedGroup is a mutable property, which the when
        // check does not smart-cast. The setter then applies its own main-category check to the
        // value built here.
        selectedGroup = when (_selectedGroup) {
            is Category.MainCategory -> Category.MainCategory.of((_selectedGroup as Category.MainCategory).value.copy())
            else -> _selectedGroup
        }
        selectedSubCategory = _selectedSubCategory?.copy()
        styleList = styleList.map { it.copy() }.toMutableList()
        searchStyleList = searchStyleList.map { it.copy() }.toMutableList()
    }

    /**
     * Defaults: no style, not playing, empty flags and dynamics value, a one-based position of 1
     * and 1.0, no chord, no selection, and empty lists and search string. Each EnumValue starts
     * from null with its enum's full value list and that enum's first value in both last places.
     * The three section values use SongSection; the detection area, splitpoint, dynamics, timing,
     * sensitivity and tempo reset use NameLength, MidiNote, WidthMode, BarCount, Sensitivity and
     * LockMode. values().first() throws if an enum has no values.
     */
    constructor() : this(
        null,
        false,
        BoolValue.empty,
        EnumValue.create(
            null,
            SongSection.values().toList(),
            SongSection.values().first(),
            SongSection.values().first()
        ),
        EnumValue.create(
            null,
            SongSection.values().toList(),
            SongSection.values().first(),
            SongSection.values().first()
        ),
        EnumValue.create(
            null,
            SongSection.values().toList(),
            SongSection.values().first(),
            SongSection.values().first()
        ),
        LongValue.empty,
        MusicalPosition.fromOneBased(1, 1.0),
        EnumValue.create(
            null,
            NameLength.values().toList(),
            NameLength.values().first(),
            NameLength.values().first()
        ),
        BoolValue.empty,
        EnumValue.create(
            null,
            MidiNote.values().toList(),
            MidiNote.values().first(),
            MidiNote.values().first()
        ),
        null,
        BoolValue.empty,
        BoolValue.empty,
        EnumValue.create(
            null,
            WidthMode.values().toList(),
            WidthMode.values().first(),
            WidthMode.values().first()
        ),
        BoolValue.empty,
        EnumValue.create(
            null,
            BarCount.values().toList(),
            BarCount.values().first(),
            BarCount.values().first()
        ),
        EnumValue.create(
            null,
            Sensitivity.values().toList(),
            Sensitivity.values().first(),
            Sensitivity.values().first()
        ),
        EnumValue.create(
            null,
            LockMode.values().toList(),
            LockMode.values().first(),
            LockMode.values().first()
        ),
        mutableListOf<StyleMainCategory>(),
        mutableListOf<StyleSubCategory>(),
        null,
        null,
        mutableListOf<Style>(),
        "",
        mutableListOf<Style>()
    )

    // isPlaying under the name the disconnect reset turns the style off by
    var isEnabled: Boolean
        get() = isPlaying
        set(value) { isPlaying = value }

    // The names the style use cases read and write the members by (the initializer names them in
    // the fields' order: each setter takes the type of the field it writes)
    @JvmName("isPlayingNow")
    fun isPlaying(): Boolean = isPlaying
    /**
     * The isPlaying() function above needs its JvmName because the isPlaying property's getter
     * already compiles to that JVM name. isEnd returns isPlaying as it is, so it is true while the
     * style plays.
     */
    fun isEnd(): Boolean = isPlaying
    /**
     * setFlag and setStarted both write the play flag; neither copies anything.
     */
    fun setFlag(value: Boolean) { isPlaying = value }
    fun setStarted(value: Boolean) { isPlaying = value }
    fun setStyleData(value: Style?) { style = value }
    fun selectStyle(value: Style?) { style = value }
    /**
     * Go by each body for the field written: setPartChannelValue writes mainSection, setPartSpeed
     * writes synchroStartWaiting, and setPartKey writes flexibleStyleDynamics. Each write goes
     * through the property setter, so it stores a copy.
     */
    fun setPartChannelValue(value: EnumValue) { mainSection = value }
    fun setPartSpeed(value: BoolValue) { synchroStartWaiting = value }
    fun setPartKey(value: LongValue) { flexibleStyleDynamics = value }
    fun setPartLevel(value: EnumValue) { sectionStatusCurrent = value }
    fun setMusicalPosition(value: MusicalPosition) { autoSectionChangeCountDown = value }
    fun setPartCycle(value: BoolValue) { chordDetectionAreaOnOff = value }
    fun setPartVelocity(value: EnumValue) { chordDetectionArea = value }
    fun setUniqueChord(value: UniqueChord?) { chordControl = value }
    /**
     * setUniqueChord and setPendingSection write the same chordControl field; passing null clears
     * it.
     */
    fun setPendingSection(value: UniqueChord?) { chordControl = value }
    fun setPartWeight(value: EnumValue) { splitpointStyle = value }
    fun setPartStatus(value: BoolValue) { introOnOff = value }
    fun setPartPhrase(value: BoolValue) { endingOnOff = value }
    fun setPartPan(value: BoolValue) { autoSectionChangeOnOff = value }
    /**
     * setPartSustain writes synchroStartWaiting, the same field as setPartSpeed, so whichever runs
     * later wins.
     */
    fun setPartSustain(value: BoolValue) { synchroStartWaiting = value }
    fun setPartTempo(value: EnumValue) { dynamicsControl = value }
    fun setPartLoop(value: EnumValue) { autoSectionChangeTiming = value }
    fun setPartEnabled(value: EnumValue) { autoSectionChangeSensitivity = value }
    fun setPartTone2(value: EnumValue) { styleTempoReset = value }
    /**
     * These replace the main and sub category lists, each element stored as a copy.
     */
    fun setChordList(value: List<StyleMainCategory>) { styleMainCategories = value }
    fun setChordEventList(value: List<StyleSubCategory>) { styleSubCategories = value }
    /**
     * setCurrentChord goes through the selectedGroup setter, so a main category is stored rebuilt
     * and any other case as given.
     */
    fun setCurrentChord(value: Category?) { selectedGroup = value }
    fun setNextChord(value: StyleSubCategory?) { selectedSubCategory = value }
    fun setPartList(value: List<Style>) { styleList = value }
    fun setText(value: String) { searchString = value }
    fun setTextList(value: List<Style>) { searchStyleList = value }
    val section: EnumValue get() = mainSection
    fun sectionState(): EnumValue = sectionStatusCurrent
    /**
     * None of these functions writes sectionStatusNext; it changes only through its own property
     * setter.
     */
    fun nextSectionState(): EnumValue = sectionStatusNext
    fun positionState(): LongValue = flexibleStyleDynamics
    /**
     * positionState, playPosition and the position property below all read the same
     * flexibleStyleDynamics value.
     */
    val playPosition: LongValue get() = flexibleStyleDynamics
    fun introState(): BoolValue = introOnOff
    fun endingState(): BoolValue = endingOnOff
    fun introOnOffFlag(): BoolValue = introOnOff
    fun endingOnOffFlag(): BoolValue = endingOnOff
    fun autoSectionChangeFlag(): BoolValue = autoSectionChangeOnOff
    fun timing(): EnumValue = autoSectionChangeTiming
    fun sensitivity(): EnumValue = autoSectionChangeSensitivity
    fun dynamics(): EnumValue = dynamicsControl
    fun tempoReset(): EnumValue = styleTempoReset
    val chordDetectionSoundOn: BoolValue get() = chordDetectionAreaOnOff
    fun categories(): List<StyleMainCategory> = styleMainCategories
    val styleGroups: List<StyleMainCategory> get() = styleMainCategories
    val selectedCategory: Category? get() = selectedGroup
    /**
     * setGroup writes selectedGroup, the same field setCurrentChord writes.
     */
    fun setGroup(value: Category?) { selectedGroup = value }
    /**
     * setCategory, setSelected and setCurrentSubCategory all perform the same write to
     * selectedSubCategory, stored as a copy or null.
     */
    fun setCategory(value: StyleSubCategory?) { selectedSubCategory = value }
    fun setSelected(value: StyleSubCategory?) { selectedSubCategory = value }
    fun setCurrentSubCategory(value: StyleSubCategory?) { selectedSubCategory = value }
    /**
     * Despite its name, it replaces the sub category list, not styleList.
     */
    fun setSelectableStyleList(value: List<StyleSubCategory>) { styleSubCategories = value }
    /**
     * Without this JvmName the function would clash with setStyleList, the JVM name of the
     * styleList property's setter.
     */
    @JvmName("putStyleList")
    fun setStyleList(value: List<Style>) { styleList = value }
    /**
     * setStyles and setFavoriteList both replace styleList, the list allStyles and
     * fallbackStyleList read. searchStyleList is a separate list.
     */
    fun setStyles(value: List<Style>) { styleList = value }
    fun setFavoriteList(value: List<Style>) { styleList = value }
    /**
     * The JvmName keeps this function apart from the searchText property's setter, which compiles
     * to setSearchText.
     */
    @JvmName("putSearchText")
    fun setSearchText(value: String) { searchString = value }
    fun setSearchResults(value: List<Style>) { searchStyleList = value }
    /**
     * Reads the search results, not styleList.
     */
    fun primaryStyleList(): List<Style> = searchStyleList
    // The style screen's readings: the main section playing and the one cued next, the
    // dynamics level the section thresholds are read against, whether the style plays
    val selectedMain: EnumValue get() = mainSection
    val nextMain: EnumValue get() = sectionStatusNext
    val position: LongValue get() = flexibleStyleDynamics
    val sensitivity: EnumValue get() = autoSectionChangeSensitivity
    /**
     * isLoaded and isTogglable both mirror isPlaying; no separate loaded or togglable flag is
     * held.
     */
    val isLoaded: Boolean get() = isPlaying
    val isTogglable: Boolean get() = isPlaying
    fun fallbackStyleList(): List<Style> = styleList
    // The intro and ending switches under the names the local backup saves and restores them by
    val styleIntroOnOff: BoolValue
        get() = introOnOff
    val styleEndingOnOff: BoolValue
        get() = endingOnOff
    /**
     * This property and the categories() function can coexist because the property's getter
     * compiles to getCategories.
     */
    val categories: List<StyleMainCategory>
        get() = styleMainCategories
    /** While the style plays the tempo is the style's, so the song's tempo shows only while the song plays. */
    fun hidesTempoWhenStopped(): Boolean = !isSongTempoAllowed
    // isPlaying and the synchro start switch under the names the recording save reads them by
    fun isRunning(): Boolean = isPlaying
    /**
     * The function and the synchroStart property below both return the held synchroStartWaiting
     * instance, not a copy.
     */
    fun synchroStart(): BoolValue = synchroStartWaiting
    val synchroStart: BoolValue
        get() = synchroStartWaiting
    // The dynamics control (its WidthMode) under the name the part value gate reads it by
    fun widthSetting(): EnumValue = dynamicsControl
}
