package standin

import app.mapping.modelName
import jp.co.dalratix.smartpianist.model.global.datatype.BoolParamInfo
import jp.co.dalratix.smartpianist.model.global.datatype.IntArrayParamInfo
import jp.co.dalratix.smartpianist.model.global.datatype.IntDictParamInfo
import jp.co.dalratix.smartpianist.model.global.datatype.NumericParamInfo
import jp.co.dalratix.smartpianist.model.global.datatype.StringParamInfo
import jp.co.dalratix.smartpianist.model.instrumentdata.ParamDictProvider
import jp.co.dalratix.smartpianist.model.managers.manageparameters.ModelValueConverter
import jp.co.dalratix.smartpianist.newarchitecture.interfaceadapter.data.Pid
import jp.co.dalratix.smartpianistcore.InstrumentType
import jp.co.dalratix.smartpianistcore.protocols.InstModelTypeValue

/**
 * Stand-in for the instrument's own side: the digital piano that the native stand-in of
 * libSmartPianist (stubs/native/SmartPianist.c) plays when `-Dnative.standin.instrument=MODEL` names
 * a model (an InstrumentType, e.g. clp_785). `disconnect()` pulls the cable on the instrument's side
 * (the start driver's `unplug` step calls it); the other members hand the native side what the app's
 * own tables tell of the model: its identity code, its name and its parameters' defaults.
 */
object InstrumentStandIn {

    /** The cable pulled: the native side drops the link and tells the app as the instrument's side does. */
    @JvmStatic
    external fun disconnect()

    /**
     * The player plays keys (MIDI note numbers) on the instrument: it tells the chord it finds in them
     * (CHORD_CONTROL: root, type and bass, the root's and bass's note as the instrument codes them, 0x7F
     * for each where the keys make none of the chords below), as a change notification.
     */
    @JvmStatic
    fun play(notes: IntArray) {
        val classes = notes.map { it % 12 }.toSet()
        val root = classes.firstOrNull { r -> classes.map { (it - r + 12) % 12 }.toSet() in chordTypes }
        tell(Pid.CHORD_CONTROL.ordinal, if (root == null) intArrayOf(0x7F, 0x7F, 0x7F) else intArrayOf(noteCodes[root],
            chordTypes.getValue(classes.map { (it - root + 12) % 12 }.toSet()), noteCodes[notes.min() % 12]))
    }

    /** Tells a value of the instrument's own (the parameter by Pid ordinal, as a list of numbers; one number for a parameter that holds a number) as a change notification. */
    @JvmStatic
    external fun tell(pid: Int, values: IntArray)

    /** The notes C to B as the instrument codes a chord's root (0x31 C natural .. 0x37 B, 0x41 C sharp ..). */
    private val noteCodes = intArrayOf(0x31, 0x41, 0x32, 0x42, 0x33, 0x34, 0x44, 0x35, 0x45, 0x36, 0x46, 0x37)

    /** Chord types by their notes' intervals from the root, with the instrument's codes. */
    private val chordTypes = mapOf(setOf(0, 4, 7) to 0x00, setOf(0, 4, 7, 11) to 0x02, setOf(0, 4, 8) to 0x07,
        setOf(0, 3, 7) to 0x08, setOf(0, 3, 7, 10) to 0x0A, setOf(0, 3, 6) to 0x11, setOf(0, 4, 7, 10) to 0x13,
        setOf(0, 5, 7) to 0x20)

    /** The code the model identifies itself with (InstModelTypeValue), -1 for a model the app doesn't know. */
    @JvmStatic
    fun modelCode(model: String): Int =
        InstModelTypeValue.values().firstOrNull { it != InstModelTypeValue.Others && InstrumentType.fromModelTypeValue(it).name == model }?.code ?: -1

    /** The model's name as the app names the models (Layer B's model names, under the same type names). */
    @JvmStatic
    fun modelName(model: String): String =
        app.model3.InstrumentType.values.firstOrNull { it.name == "InstrumentType_" + model.uppercase() }?.modelName() ?: model

    /**
     * The model's default of a parameter (by Pid ordinal), from its parameter table: a number (a flag
     * as 0 or 1), a string's bytes or a list of numbers; null for a parameter that holds no value. A
     * voice or style select is kept as the preset's path (the app keeps its id: ModelValueConverter
     * turns one into the other), so its default is the path of the default id ("" for none).
     */
    @JvmStatic
    fun defaultValue(model: String, pid: Int): Any? =
        when (val info = ParamDictProvider.getParamInfoMap(InstrumentType.valueOf(model))[Pid.values()[pid]]) {
            is NumericParamInfo -> if (Pid.values()[pid] !in paths) info.defaultValue
                else ((ModelValueConverter().toExternal(info.defaultValue, Pid.values()[pid]) as String?) ?: "").toByteArray()
            is BoolParamInfo -> if (info.defaultValue) 1 else 0
            is StringParamInfo -> (versions[Pid.values()[pid]] ?: info.defaultStr).toByteArray()
            is IntArrayParamInfo -> info.defaultValue.toIntArray()
            is IntDictParamInfo -> info.defaultValue.flatMap { listOf(it.key, it.value) }.toIntArray()
            else -> null
        }

    private val paths = listOf(Pid.STYLE_SELECT, Pid.VOICE_SELECT_MAIN, Pid.VOICE_SELECT_LAYER, Pid.VOICE_SELECT_LEFT)

    /** The firmware's and the contents' versions the instrument tells: its identity's version, 1.0. */
    private val versions = mapOf(Pid.INSTRUMENT_VERSION to "1.0", Pid.INST_VERSION_DATA to "1.0")
}
