package jp.co.dalratix.smartpianist.model.instrumentdata

import jp.co.dalratix.smartpianist.model.global.ValueType
import jp.co.dalratix.smartpianist.model.global.configtables.ModelType
import jp.co.dalratix.smartpianist.model.global.configtables.ParamValueType
import jp.co.dalratix.smartpianist.model.global.configtables.PedalFunctionType
import jp.co.dalratix.smartpianist.model.global.configtables.paramLsKeyLabels
import jp.co.dalratix.smartpianist.model.global.datatype.BoolParamInfo
import jp.co.dalratix.smartpianist.model.global.datatype.EnumParamInfo
import jp.co.dalratix.smartpianist.model.global.datatype.IntArrayParamInfo
import jp.co.dalratix.smartpianist.model.global.datatype.IntDictParamInfo
import jp.co.dalratix.smartpianist.model.global.datatype.IntegerParamInfo
import jp.co.dalratix.smartpianist.model.global.datatype.NoneParamInfo
import jp.co.dalratix.smartpianist.model.global.datatype.ParamAttrInfo
import jp.co.dalratix.smartpianist.model.global.datatype.StringParamInfo
import jp.co.dalratix.smartpianist.model.instrumentdata.realmmodels.parammodel.CNPMasterParamModel
import jp.co.dalratix.smartpianist.model.managers.manageparameters.ModelValueConverter
import jp.co.dalratix.smartpianist.model.managers.manageparameters.storedPids
import jp.co.dalratix.smartpianist.newarchitecture.interfaceadapter.data.Pid
import jp.co.dalratix.smartpianistcore.spec.SecChangeSensitivityValue
import jp.co.dalratix.smartpianistcore.spec.SongControlExValue
import jp.co.dalratix.smartpianistcore.spec.SongControlValue

/**
 * The parameter tables that the model packages (`<model>.paramAttrInfos`, `paramInfoMap`,
 * `defaultValues`) point at. The code holds no per-model data for them, so all models share these:
 * every Pid of its value type, numbers from 0 to 127 with default 0 unless a caller names another
 * range or default (the fingering, [namedDefaults]; the transposes, one octave each way; the master tune, an index into [TUNING_FREQ_MAP]
 * around 440.0 Hz; the master EQ's gains, -12 to 12 dB; the touch curve, the six TouchCurveType indices; the note range and the split points, the 88 keys; the brightness slider, its steps around 0;
 * the octaves, -1 to 1; the mixers' volumes and pans), flags off unless a stored model names them on ([namedFlags]), strings empty. A Pid is backed up, synced and registered when a
 * stored model keeps it; the app's own settings (model NONE, kept in the preferences) are backed
 * up too, so every model has them (the app language is read at the start).
 */
private val namedRanges: Map<Pid, IntRange> = mapOf(
    Pid.MASTER_TUNE to -MAX_VALUE..(TUNING_FREQ_MAP.size - 1 - MAX_VALUE),
    Pid.MASTER_TRANSPOSE to -12..12,
    Pid.KEYBOARD_TRANSPOSE to -12..12,
    Pid.SONG_TRANSPOSE to -12..12,
    Pid.AUDIO_TRANSPOSE to -12..12,
    Pid.KEYBOARD_TOUCH_CURVE_EXT to 0..5,
    Pid.AUX_PEDAL_POLARITY to 0..1, // the two polarities its label table names (the pedal screen's segments)
    Pid.SONG_SCORE_QUANTIZE to 0..7, // the score quantize list's eight images (QuantizeParameterSelectVCDataSourceDelegate, indexed by value)
    // the master EQ's gains in decibels (DpEQBandManager takes them as KJGain, -12 to 12 dB)
    Pid.MASTEREQ_GAIN_BAND1 to -12..12, Pid.MASTEREQ_GAIN_BAND2 to -12..12, Pid.MASTEREQ_GAIN_BAND3 to -12..12,
    Pid.MASTEREQ_GAIN_BAND4 to -12..12, Pid.MASTEREQ_GAIN_BAND5 to -12..12,
    Pid.NOTE_RANGE to 21..108, // the keys' notes, the 88 keys of KeyboardViewType.key88 (the each-key settings' range)
    Pid.SPLITPOINT_LEFT to 21..108, Pid.SPLITPOINT_STYLE to 21..108, // the split bar's keys: the voice screen offsets its 88 keys by the minimum
    Pid.PIANO_BRIGHTNESS_RANGE to -SIZE_COUNT..(OFFSET_STEPS.size - 1 - SIZE_COUNT) // the brightness slider's indices into OFFSET_STEPS (findBrightnessIndex)
) + listOf(Pid.PART_OCTAVE_MAIN, Pid.PART_OCTAVE_LAYER, Pid.PART_OCTAVE_LEFT, Pid.KEYBOARD_OCTAVE)
    .associateWith { -1..1 } // the octaves the octave pane and the each-key transpose name (-1, 0, 1), 0 in the stored voice model

/**
 * The defaults the callers name for a number: the style fingering full, the chord detection area and fingering type
 * pair getFingeringType reads as full (1 and 6; the first the fingering page lists): 0 and 0 is no fingering type, whose
 * explanation row the page has no text for. A mixer part's volume 100 and pan 64, as a new style mixer record starts
 * (CNPStyleMixerModel; the mic preset's volume is 100 too). An audio song's tempo 100 (percent), as SongSelector
 * stores it for a song selected.
 */
private val namedDefaults: Map<Pid, Int> = mapOf(Pid.CHORD_DETECT_AREA to 1, Pid.FINGERING_TYPE to 6, Pid.AUDIO_TEMPO to 100) +
    Pid.values().filter { it.name.startsWith("VOLUME_") }.associateWith { 100 } + Pid.values().filter { it.name.startsWith("PAN_") }.associateWith { 64 }

/**
 * The flags the stored models name on (their other flags are off here, as the screens that read them expect): every part
 * switched on (the voice, song, style and system models' partOnOff fields), the VRM and the damper resonance (the voice
 * model's and the piano voice defaults' vrmOnOff, damperResonanceOnOff).
 */
private val namedFlags: Set<Pid> = Pid.values().filter { it.name.startsWith("PART_ON_OFF_") }.toSet() + setOf(Pid.VRMON_OFF, Pid.DAMPER_RESONANCE)

/**
 * The lists whose length the callers tell (a position is read as two numbers; the metronome's time signature as its
 * beats and note value, 4/4 by default as a new style's); others hold one number.
 */
private val namedLists: Map<Pid, List<Int>> = mapOf(Pid.SONG_POSITION to listOf(0, 0), Pid.STYLE_CURRENT_POSITION to listOf(0, 0),
    Pid.METRO_TIME_SIG to listOf(4, 4), Pid.STYLE_SECTION_SELECT to listOf(8, 0))

/** The strings the callers read as values (none now: the style's section select is a list, its section and play flag). */
private val namedStrings: Map<Pid, String> = mapOf()

/**
 * The parameters the code reads as a list of values (EnumParamInfo), with their defaults: the language, auto power
 * off, audio recording format and scale tune type and base note take the values their label tables name, a pedal's
 * assignment the functions' command values (the first by default); the section change sensitivity is Low, Medium or
 * High (Medium by default); the song control's values are its commands (stop by default), as the song utility reads
 * them (SongUtility.supportsSongControl: pause among them).
 */
private val enumValues: Map<Pid, Pair<List<Int>, Int>> =
    (listOf(Pid.LOCALIZE_TYPE, Pid.AUTO_POWER_OFF, Pid.AUDIO_REC_FORMAT, Pid.SCALE_TUNE_TYPE, Pid.SCALE_TUNE_BASS).associateWith { paramLsKeyLabels[it]!![ParamValueType.value1]!!.keys.sorted() } +
        listOf(Pid.PEDAL_ASSIGN_RIGHT, Pid.PEDAL_ASSIGN_CENTER, Pid.PEDAL_ASSIGN_LEFT, Pid.PEDAL_ASSIGN_AUX)
            .associateWith { PedalFunctionType.values().map { it.commandValue }.filter { it >= 0 }.sorted() })
        .mapValues { it.value to it.value.first() } +
        mapOf(Pid.SEC_CHANGE_SENSITIVITY to (SecChangeSensitivityValue.values().map { it.value } to SecChangeSensitivityValue.Medium.value),
            Pid.SONG_CONTROL to (SongControlValue.values().map { it.value } to SongControlValue.Stop.value),
            Pid.SONG_CONTROL_EX to (SongControlExValue.values().map { it.value } to SongControlExValue.Stop.value))

val commonParamInfoMap: Map<Pid, Any> = Pid.values().associateWith { pid ->
    enumValues[pid]?.let { EnumParamInfo(pid, it.first, it.second) } ?: when (pid.valueType) {
        ValueType.INTEGER -> (namedRanges[pid] ?: 0..127).let { IntegerParamInfo(pid, it.first, it.last, namedDefaults[pid] ?: it.first.coerceAtLeast(0)) }
        ValueType.BOOL -> BoolParamInfo(pid, pid in namedFlags)
        ValueType.STRING -> StringParamInfo(pid, namedStrings[pid] ?: "")
        ValueType.INT_ARRAY -> (namedLists[pid] ?: listOf(0)).let { IntArrayParamInfo(pid, it.map { 0 }, it.map { 127 }, it) }
        ValueType.INT_DICT -> IntDictParamInfo(pid, listOf(0), listOf(127), emptyMap())
        else -> NoneParamInfo(pid)
    }
}

/** The defaults in the form the stored models keep them (lists and per-key values as text), as resetAll writes them. */
val commonDefaultValues: Map<Pid, Any> = commonParamInfoMap.mapValues { (pid, info) ->
    when (info) {
        is IntegerParamInfo -> info.defaultValue
        is EnumParamInfo -> info.defaultValue
        is BoolParamInfo -> info.defaultValue
        is StringParamInfo -> info.defaultStr
        is IntArrayParamInfo -> ModelValueConverter().formatValue(info.defaultValue, pid)!!
        is IntDictParamInfo -> ModelValueConverter().formatValue(info.defaultValue, pid)!!
        else -> 0
    }
}

/** The pids kept outside the storage that the sync sends from the app's state. */
private val syncedFromState = listOf(Pid.SYSTEM_TEMPO, Pid.STYLE_SELECT, Pid.MIDI_SONG_GUIDE_LAMP_TIMING)

/** The stored models (their fields), to tell which Pids they keep. */
private val storedModel = CNPMasterParamModel()

val commonParamAttrInfos: Map<Pid, ParamAttrInfo> = Pid.values().associateWith { pid ->
    val stored = pid.modelType != null && pid.modelType != ModelType.NONE && storedModel.value(pid) != null
    // not synced one by one: the pids kept outside the storage (storedPids: the controls, the language) but those the
    // sync sends from the app's state, and the per-key values (the sync sends them after the others, by their own sender)
    val synced = stored && (pid !in storedPids || pid in syncedFromState) && pid.valueType != ValueType.INT_DICT
    ParamAttrInfo(stored || pid.modelType == ModelType.NONE, synced, stored, pid.id, pid.ordinal, "1.0.0")
}
