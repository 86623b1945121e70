/*
 * Holds one set of pedal settings: a page-turn switch, an assign choice, two half pedal points,
 * and a layer or setting object for each pedal function. Values come in through the constructor,
 * the Factory or the setters, and each setter stores a copy of what it is given. The init block
 * passes every constructor value except pedalAssignValue through those setters. Values are read
 * back through the get methods or through alias members that expose the same fields under other
 * names, and all of these return the stored instance itself. Several readers share one field:
 * tuneScore(), pageTurning and getPedalTurnScore() all read _pedalTurnScore.
 */
package app.settings3

import app.model2.BoolValue
import app.model2.LongValue
import app.settings7.ControlChange2

/**
 * As a data class, its equals, hashCode, toString and generated copy cover all twenty constructor
 * properties, the private ones included. The generated copy calls the constructor, so the result
 * runs the init block and holds its own copies. The defaults give empty values and freshly created
 * layers and settings.
 */
data class PedalState(private var _pedalTurnScore: BoolValue = BoolValue.empty,
                      var pedalAssignValue: ControlChange2 = ControlChange2.Articulation1,
                      private var _halfPedalPointSustain: LongValue = LongValue.empty,
                      private var _halfPedalPointSoft: LongValue = LongValue.empty,
                      private var _articulation1: MainLayerLeft = MainLayerLeft.create(),
                      private var _articulation2: MainLayerLeft = MainLayerLeft.create(),
                      private var _volumeSetting: VolumeSetting = VolumeSetting.create(),
                      private var _sustainSetting: MainLayerLeft = MainLayerLeft.create(),
                      private var _sostenuto: MainLayerLeft = MainLayerLeft.create(),
                      private var _softSetting: SoftSetting = SoftSetting.create(),
                      private var _glideSetting: GlideSetting = GlideSetting.create(),
                      private var _portamento: MainLayerLeft = MainLayerLeft.create(),
                      private var _pitchBendSetting: PitchBendSetting = PitchBendSetting.create(),
                      private var _modulation: MainLayerLeft = MainLayerLeft.create(),
                      private var _modulationMinus: MainLayerLeft = MainLayerLeft.create(),
                      private var _modulationAlt: MainLayerLeft = MainLayerLeft.create(),
                      private var _modulationMinusAlt: MainLayerLeft = MainLayerLeft.create(),
                      private var _effectVariationOnOff: MainLayerLeft = MainLayerLeft.create(),
                      private var _vibeRotorOnOff: MainLayerLeft = MainLayerLeft.create(),
                      private var _organRotarySlowFast: MainLayerLeft = MainLayerLeft.create()) {
    // Unlike the constructor, create has no defaults, so callers must supply all twenty values.
    // They are passed by position, so the order of the parameters must match the order of the
    // constructor's properties.
    companion object Factory {
        fun create(
        pedalTurnScore: BoolValue,
        pedalAssignValue: ControlChange2,
        halfPedalPointSustain: LongValue,
        halfPedalPointSoft: LongValue,
        articulation1: MainLayerLeft,
        articulation2: MainLayerLeft,
        volumeSetting: VolumeSetting,
        sustainSetting: MainLayerLeft,
        sostenuto: MainLayerLeft,
        softSetting: SoftSetting,
        glideSetting: GlideSetting,
        portamento: MainLayerLeft,
        pitchBendSetting: PitchBendSetting,
        modulation: MainLayerLeft,
        modulationMinus: MainLayerLeft,
        modulationAlt: MainLayerLeft,
        modulationMinusAlt: MainLayerLeft,
        effectVariationOnOff: MainLayerLeft,
        vibeRotorOnOff: MainLayerLeft,
        organRotarySlowFast: MainLayerLeft
        ) = PedalState(
           pedalTurnScore,
            pedalAssignValue,
            halfPedalPointSustain,
            halfPedalPointSoft,
            articulation1,
            articulation2,
            volumeSetting,
            sustainSetting,
            sostenuto,
            softSetting,
            glideSetting,
            portamento,
            pitchBendSetting,
            modulation,
            modulationMinus,
            modulationAlt,
            modulationMinusAlt,
            effectVariationOnOff,
            vibeRotorOnOff,
            organRotarySlowFast
        )
    }

    // The getters return the held instance rather than a copy, so the copying applies only to
    // values coming in, not to values handed out.
    fun getArticulation1(): MainLayerLeft = _articulation1

    fun getArticulation2(): MainLayerLeft = _articulation2

    fun getEffectVariationOnOff(): MainLayerLeft = _effectVariationOnOff

    fun getGlideSetting(): GlideSetting = _glideSetting

    fun getHalfPedalPointSoft(): LongValue = _halfPedalPointSoft

    fun getHalfPedalPointSustain(): LongValue = _halfPedalPointSustain

    fun getModulation(): MainLayerLeft = _modulation

    fun getModulationAlt(): MainLayerLeft = _modulationAlt

    fun getModulationMinus(): MainLayerLeft = _modulationMinus

    fun getModulationMinusAlt(): MainLayerLeft = _modulationMinusAlt

    fun getOrganRotarySlowFast(): MainLayerLeft = _organRotarySlowFast

    fun getPedalTurnScore(): BoolValue = _pedalTurnScore

    fun getPitchBendSetting(): PitchBendSetting = _pitchBendSetting

    fun getPortamento(): MainLayerLeft = _portamento

    fun getSoftSetting(): SoftSetting = _softSetting

    fun getSostenuto(): MainLayerLeft = _sostenuto

    fun getSustainSetting(): MainLayerLeft = _sustainSetting

    fun getVibeRotorOnOff(): MainLayerLeft = _vibeRotorOnOff

    fun getVolumeSetting(): VolumeSetting = _volumeSetting

    // Each setter replaces the field with a copy of the argument, so later changes the caller
    // makes to its own object do not reach this state.
    fun setArticulation1(newValue: MainLayerLeft) {
        _articulation1 = newValue.copy()
    }

    fun setArticulation2(newValue: MainLayerLeft) {
        _articulation2 = newValue.copy()
    }

    fun setEffectVariationOnOff(newValue: MainLayerLeft) {
        _effectVariationOnOff = newValue.copy()
    }

    fun setGlideSetting(newValue: GlideSetting) {
        _glideSetting = newValue.copy()
    }

    fun setHalfPedalPointSoft(newValue: LongValue) {
        _halfPedalPointSoft = newValue.copy()
    }

    fun setHalfPedalPointSustain(newValue: LongValue) {
        _halfPedalPointSustain = newValue.copy()
    }

    fun setModulation(newValue: MainLayerLeft) {
        _modulation = newValue.copy()
    }

    fun setModulationAlt(newValue: MainLayerLeft) {
        _modulationAlt = newValue.copy()
    }

    fun setModulationMinus(newValue: MainLayerLeft) {
        _modulationMinus = newValue.copy()
    }

    fun setModulationMinusAlt(newValue: MainLayerLeft) {
        _modulationMinusAlt = newValue.copy()
    }

    // This setter works the same way as the others, though its parameter is named value.
    fun setOrganRotarySlowFast(value: MainLayerLeft) {
        _organRotarySlowFast = value.copy()
    }

    fun setPedalTurnScore(newValue: BoolValue) {
        _pedalTurnScore = newValue.copy()
    }

    fun setPitchBendSetting(newValue: PitchBendSetting) {
        _pitchBendSetting = newValue.copy()
    }

    fun setPortamento(newValue: MainLayerLeft) {
        _portamento = newValue.copy()
    }

    fun setSoftSetting(newValue: SoftSetting) {
        _softSetting = newValue.copy()
    }

    fun setSostenuto(newValue: MainLayerLeft) {
        _sostenuto = newValue.copy()
    }

    fun setSustainSetting(newValue: MainLayerLeft) {
        _sustainSetting = newValue.copy()
    }

    fun setVibeRotorOnOff(newValue: MainLayerLeft) {
        _vibeRotorOnOff = newValue.copy()
    }

    fun setVolumeSetting(newValue: VolumeSetting) {
        _volumeSetting = newValue.copy()
    }

    // Keep private copies so the state never shares mutable values with the caller.
    init {
        // Each call copies the constructor value and the setter copies it again, so every field
        // ends up as a fresh copy of what was passed. pedalAssignValue is a plain public var and
        // is not copied here.
        setPedalTurnScore(_pedalTurnScore.copy())
        setHalfPedalPointSustain(_halfPedalPointSustain.copy())
        setHalfPedalPointSoft(_halfPedalPointSoft.copy())
        setArticulation1(_articulation1.copy())
        setArticulation2(_articulation2.copy())
        setVolumeSetting(_volumeSetting.copy())
        setSustainSetting(_sustainSetting.copy())
        setSostenuto(_sostenuto.copy())
        setSoftSetting(_softSetting.copy())
        setGlideSetting(_glideSetting.copy())
        setPortamento(_portamento.copy())
        setPitchBendSetting(_pitchBendSetting.copy())
        setModulation(_modulation.copy())
        setModulationMinus(_modulationMinus.copy())
        setModulationAlt(_modulationAlt.copy())
        setModulationMinusAlt(_modulationMinusAlt.copy())
        setEffectVariationOnOff(_effectVariationOnOff.copy())
        setVibeRotorOnOff(_vibeRotorOnOff.copy())
        setOrganRotarySlowFast(_organRotarySlowFast.copy())

    }

    // The settings under the names the pedal use cases read them by
    fun soft(): SoftSetting = _softSetting

    // Returns the sustain layer, not the sustain half pedal point, which the property sustain
    // below reads.
    fun sustain(): MainLayerLeft = _sustainSetting

    fun effectVariationOnOff(): MainLayerLeft = _effectVariationOnOff

    fun modulationAlt(): MainLayerLeft = _modulationAlt

    // Returns the page-turn switch, the same field that getPedalTurnScore() and pageTurning read.
    fun tuneScore(): BoolValue = _pedalTurnScore

    // The organ rotary switches under the name the organ rotary use case reads them by
    val organRotary: MainLayerLeft
        get() = _organRotarySlowFast
    // The names the pedal menu builder reads: the (sustain) half pedal point and the page turning switch
    val halfPedalPoint: LongValue get() = _halfPedalPointSustain
    val pageTurning: BoolValue get() = _pedalTurnScore
    // The half pedal points under the names the local backup reads them by (utility.halfPedalPoint.sustain, .soft)
    val sustain: LongValue
        get() = _halfPedalPointSustain
    // The property soft is the soft half pedal point, a LongValue, while the function soft()
    // returns the SoftSetting. Kotlin tells them apart by whether they are called with
    // parentheses.
    val soft: LongValue
        get() = _halfPedalPointSoft
    // The glide and pitch bend settings under the names the registration part value maker reads
    // them by (reg)
    val glide: GlideSetting
        get() = _glideSetting
    // Like getPitchBendSetting(), pitch returns the held PitchBendSetting itself, so calling its
    // setters through this reference changes the instance this state holds.
    val pitch: PitchBendSetting
        get() = _pitchBendSetting
}
