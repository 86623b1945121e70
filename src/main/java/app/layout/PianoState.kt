/*
 * Holds one snapshot of piano sound settings as wrapped values (Piano, EnumValue, BoolValue,
 * LongValue, StepValue, EachKeySetting) kept in private vars. Each value that comes in through the
 * primary constructor, the no-argument constructor or a setter goes through its own copy() before
 * it is stored. The getters hand out the stored instance as it is. A block of alias properties and
 * two functions at the end expose the same stored objects under other names, so each alias always
 * matches what the last setter stored. As a data class, its equals, hashCode and copy() use the
 * current values of all sixteen constructor properties.
 */
package app.layout

import app.model2.BoolValue
import app.model2.EnumValue
import app.model2.LongValue
import app.model2.StepValue
import app.settings7.Hardness
import app.settings7.ScreenState

data class PianoState(
    private var _piano: Piano?,
    private var _lidPosition: EnumValue,
    private var _selectablePianos: List<Piano>,
    private var _vrm: BoolValue,
    private var _stringResonance: LongValue,
    private var _keyOffSampling: StepValue,
    private var _apv: BoolValue,
    private var _brightness: LongValue,
    private var _keyboardTouchCurve: EnumValue,
    private var _keyboardFixVelocity: LongValue,
    private var _damperNoise: BoolValue,
    private var _aliquotResonance: LongValue,
    private var _bodyResonance: LongValue,
    private var _damperResonance: LongValue,
    private var _damperResonanceOnOff: BoolValue,
    private var _eachKeySetting: EachKeySetting
) {
    // Keep own copies of all passed values
    init {
        // Runs on every constructor path, including the generated data-class copy(), which goes
        // through the primary constructor. The safe call leaves a null piano as null.
        _piano = _piano?.copy()
        _lidPosition = _lidPosition.copy()
        // Each element is copied into a freshly built list, so later changes to the caller's list
        // do not reach this state. Outside code sees it only as a read-only List.
        _selectablePianos = _selectablePianos.map { it.copy() }.toMutableList()
        _vrm = _vrm.copy()
        _stringResonance = _stringResonance.copy()
        _keyOffSampling = _keyOffSampling.copy()
        _apv = _apv.copy()
        _brightness = _brightness.copy()
        _keyboardTouchCurve = _keyboardTouchCurve.copy()
        _keyboardFixVelocity = _keyboardFixVelocity.copy()
        _damperNoise = _damperNoise.copy()
        _aliquotResonance = _aliquotResonance.copy()
        _bodyResonance = _bodyResonance.copy()
        _damperResonance = _damperResonance.copy()
        _damperResonanceOnOff = _damperResonanceOnOff.copy()
        _eachKeySetting = _eachKeySetting.copy()
    }

    // Read-only accessors
    val piano: Piano? get() = _piano
    /**
     * Getters return the stored object itself, not a copy, so any change a caller makes to it
     * changes this state.
     */
    val lidPosition: EnumValue get() = _lidPosition
    val selectablePianos: List<Piano> get() = _selectablePianos
    val vrm: BoolValue get() = _vrm
    val stringResonance: LongValue get() = _stringResonance
    val keyOffSampling: StepValue get() = _keyOffSampling
    val apv: BoolValue get() = _apv
    val brightness: LongValue get() = _brightness
    val keyboardTouchCurve: EnumValue get() = _keyboardTouchCurve
    val keyboardFixVelocity: LongValue get() = _keyboardFixVelocity
    val damperNoise: BoolValue get() = _damperNoise
    val aliquotResonance: LongValue get() = _aliquotResonance
    val bodyResonance: LongValue get() = _bodyResonance
    val damperResonance: LongValue get() = _damperResonance
    val damperResonanceOnOff: BoolValue get() = _damperResonanceOnOff
    val eachKeySetting: EachKeySetting get() = _eachKeySetting

    /**
     * Builds the default settings, with the selectable piano list starting empty. Because this
     * delegates to the primary constructor, init copies these freshly created defaults once more.
     */
    constructor() : this(
        _piano = Piano.create(),
        _lidPosition = ScreenState.values().toList().let {
            // Lid position starts at the first ScreenState constant in declaration order, for both
            // value and initialValue. first() would throw if the enum had no constants.
            EnumValue.create(list = it, value = it.first(), initialValue = it.first())
        },
        _selectablePianos = mutableListOf(),
        _vrm = BoolValue.create(),
        _stringResonance = LongValue.create(),
        _keyOffSampling = StepValue.createDefaultLong(),
        _apv = BoolValue.create(),
        _brightness = LongValue.create(),
        _keyboardTouchCurve = Hardness.values().toList().let {
            // Uses the same scheme for the touch curve, starting at the first Hardness constant.
            EnumValue.create(list = it, value = it.first(), initialValue = it.first())
        },
        _keyboardFixVelocity = LongValue.create(),
        _damperNoise = BoolValue.create(),
        _aliquotResonance = LongValue.create(),
        _bodyResonance = LongValue.create(),
        _damperResonance = LongValue.create(),
        _damperResonanceOnOff = BoolValue.create(),
        _eachKeySetting = EachKeySetting.create()
    )

    /**
     * Passing null clears the current piano; otherwise a copy is stored, so later changes to the
     * caller's Piano do not reach this state.
     */
    fun setPiano(value: Piano?) { _piano = value?.copy() }
    fun setLidPosition(value: EnumValue) { _lidPosition = value.copy() }
    /**
     * Replaces the whole list rather than merging, copying each element the same way init does.
     */
    fun setSelectablePianos(value: List<Piano>) { _selectablePianos = value.map { it.copy() }.toMutableList() }
    fun setVrm(value: BoolValue) { _vrm = value.copy() }
    fun setStringResonance(value: LongValue) { _stringResonance = value.copy() }
    fun setKeyOffSampling(value: StepValue) { _keyOffSampling = value.copy() }
    fun setApv(value: BoolValue) { _apv = value.copy() }
    fun setBrightness(value: LongValue) { _brightness = value.copy() }
    fun setKeyboardTouchCurve(value: EnumValue) { _keyboardTouchCurve = value.copy() }
    fun setKeyboardFixVelocity(value: LongValue) { _keyboardFixVelocity = value.copy() }
    fun setDamperNoise(value: BoolValue) { _damperNoise = value.copy() }
    fun setAliquotResonance(value: LongValue) { _aliquotResonance = value.copy() }
    fun setBodyResonance(value: LongValue) { _bodyResonance = value.copy() }
    fun setDamperResonance(value: LongValue) { _damperResonance = value.copy() }
    fun setDamperResonanceOnOff(value: BoolValue) { _damperResonanceOnOff = value.copy() }
    fun setEachKeySetting(value: EachKeySetting) { _eachKeySetting = value.copy() }

    // The names the piano setting presenters read the members by
    val currentPiano: Piano? get() = piano
    /**
     * Each alias reads through the public getter, so it returns whatever the matching setter
     * stored last.
     */
    val pianos: List<Piano> get() = selectablePianos
    val touchType: EnumValue get() = keyboardTouchCurve
    val vrmOnOff: BoolValue get() = vrm
    // The names the utility list builders and the touch curve screen read the fixed velocity by
    val touchCurve: LongValue get() = keyboardFixVelocity
    val hardness: EnumValue get() = keyboardTouchCurve
    val fixedVelocity: LongValue get() = keyboardFixVelocity
    // The names the navigation's piano setting list reads the current piano and the resonance switch by
    val features: Piano? get() = piano
    /**
     * Returns the on/off switch damperResonanceOnOff, not the level held in damperResonance.
     */
    val resonance: BoolValue get() = damperResonanceOnOff
    // The names the each-key sync reads the current piano and the each-key setting by
    val selectedSound: Piano? get() = piano
    val settings: EachKeySetting get() = eachKeySetting
    // The selected piano under the names the each-key gates read it by
    fun selection(): Piano? = piano
    fun model(): Piano? = piano
}
