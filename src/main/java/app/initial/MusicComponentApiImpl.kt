/*
 * Every getter resolves the connected model's parameter table again through table() and wraps one
 * Pid entry with a helper. longValue gives a min..max range, stepValue the table's listed values,
 * boolValue a switch, and enumValue picks an enum entry by a code function. Part parameters are
 * found by building a Pid name from a prefix and the part (partPid). The recording, master tune
 * and master EQ getters each combine several entries. Getters with no table entry return fixed
 * values such as create(), a first enum entry or a new empty collection. The vocal harmony levels
 * read the standalone table whatever model is connected, and no state is kept between calls.
 */
package app.initial

import app.demo4.SleepTimer
import app.entity.CenterFrequency
import app.entity.EqBand
import app.entity.MasterEQBandValues
import app.entity.MasterEqState
import app.filter.AudioFormat
import app.filter.SpeedRate
import app.layout.EachKeySetting
import app.model2.BoolValue
import app.model2.EnumValue
import app.model2.LongValue
import app.model2.SetValue
import app.model2.StepValue
import app.ralrerix.LampTiming
import app.ralrerix.NoteDivision
import app.settings3.PedalState
import app.settings7.AudioEffectType
import app.settings7.AutoOffTime
import app.settings7.BarCount
import app.settings7.BellVoice
import app.settings7.ColorTone
import app.settings7.ControlChange2
import app.settings7.Hardness
import app.settings7.KeyFollowMode
import app.settings7.LockMode
import app.settings7.MidiNote
import app.settings7.NoteName2
import app.settings7.OpenState
import app.settings7.RepeatMode
import app.settings7.ScreenState
import app.settings7.Sensitivity
import app.settings7.Sign
import app.settings7.SongPlayCountMode
import app.settings7.SongSection
import app.settings7.SwitchMode
import app.settings7.Temperament
import app.settings7.TonePreset
import app.settings7.VariableFixMode
import app.song.ArrangementType
import app.song.MidiInputChannel
import app.song.PageSize
import app.state.AppState
import app.state.BeatValue
import app.state.KeyboardPart
import app.state.Language
import app.state.NameLength
import app.state.SelectionTarget
import app.state.TextAlignment
import app.state.VocalHarmony
import com.dalratix.kotlinmidirulelib.MIDIChannel
import com.dalratix.kotlinmusiccomponentlib.Key
import com.dalratix.kotlinmusiccomponentlib.KeyType
import com.dalratix.kotlinmusiccomponentlib.MusicalPosition
import com.dalratix.kotlinmusiccomponentlib.NoteValue
import com.dalratix.kotlinmusiccomponentlib.TempoMagnitude
import com.dalratix.kotlinmusiccomponentlib.TimeSignature
import com.dalratix.kotlinmusiccomponentlib.UniqueChord
import jp.co.dalratix.smartpianist.model.global.datatype.BoolParamInfo
import jp.co.dalratix.smartpianist.model.global.datatype.IntArrayParamInfo
import jp.co.dalratix.smartpianist.model.global.datatype.IntegerParamInfo
import jp.co.dalratix.smartpianist.model.instrumentdata.MAX_VALUE
import jp.co.dalratix.smartpianist.model.instrumentdata.ParamDictProvider
import jp.co.dalratix.smartpianist.model.instrumentdata.TUNING_FREQ_MAP
import jp.co.dalratix.smartpianist.newarchitecture.interfaceadapter.data.Pid
import jp.co.dalratix.smartpianistcore.InstrumentType as ModelTable

/**
 * The states' initial values for the connected model (AppState.connection.instrumentType): each
 * value's range and default come from that model's parameter table (ParamDictProvider, by Pid); an
 * enum value's default is the entry at the table's default. Each getter says the state member that
 * its caller fills. A model with no table of its own (others, an unknown type) reads the
 * standalone table.
 */
class MusicComponentApiImpl : MusicComponentApi {

    /**
     * Nothing is cached, so each getter call looks the table up again, and the next call after a
     * model change already reads the new model's table.
     */
    private fun table(state: AppState): Map<Pid, Any> {
        // A null type name stays null and then matches no model; a name without the prefix is
        // compared as it is.
        val name = state.connection.instrumentType.name?.removePrefix("InstrumentType_")
        // Names compare ignoring case, so a type named InstrumentType_abc finds a model named ABC.
        // The others entry is skipped even when its name matches, so others, a null name and an
        // unmatched name all read the standalone table.
        val model = ModelTable.values().firstOrNull { it != ModelTable.others && it.name.equals(name, ignoreCase = true) }
        return ParamDictProvider.getParamInfoMap(model ?: ModelTable.standalone)
    }

    /**
     * Range, value and default all come from the table, with the value set to the default. The
     * cast throws when the resolved table has no IntegerParamInfo for pid, so each Pid read here
     * has to be in every table a model can resolve to.
     */
    private fun longValue(state: AppState, pid: Pid): LongValue {
        val info = table(state)[pid] as IntegerParamInfo
        return LongValue(pid.name, info.min.toLong()..info.max.toLong(), info.defaultValue.toLong(), info.defaultValue.toLong())
    }

    /**
     * Keeps the table's list of allowed values rather than a range, so the value steps through
     * those values only.
     */
    private fun stepValue(state: AppState, pid: Pid): StepValue {
        val info = table(state)[pid] as IntegerParamInfo
        return StepValue.create(pid.name, info.values.map { it.toLong() }, info.defaultValue.toLong(), info.defaultValue.toLong())
    }

    /**
     * Value and default are both the table's default switch state.
     */
    private fun boolValue(state: AppState, pid: Pid): BoolValue {
        val default = (table(state)[pid] as BoolParamInfo).defaultValue
        return BoolValue(default, default)
    }

    /** An enum value whose default is the entry with the table's default as its code (its position where it has none). */
    private fun <E : Enum<E>> enumValue(state: AppState, pid: Pid, entries: Array<E>, value: E? = null, code: (E) -> Long = { it.ordinal.toLong() }): EnumValue {
        // An entry that is missing or not an IntegerParamInfo counts as a default of 0, so this
        // lookup itself never throws.
        val tableDefault = ((table(state)[pid] as? IntegerParamInfo)?.defaultValue ?: 0).toLong()
        // With code { it.value } and a table default of 2, the entry whose value is 2 becomes the
        // default. When no entry has code 2, the first entry is used.
        val default = entries.firstOrNull { code(it) == tableDefault } ?: entries.first()
        // A value passed by the caller becomes the current value while the default still follows
        // the table, as getPartName does with its screen state.
        return EnumValue.create(pid.name, entries.toList(), value ?: default, default)
    }

    /** The Pid of a part's parameter: its prefix and the part's name in the table (MAIN, SONG_CH1, STY_BASS, ...). */
    private fun partPid(prefix: String, part: KeyboardPart): Pid? {
        // The listed parts map to fixed names. Other names starting with SongCh have their number
        // parsed, so SongCh3 gives SONG_CH3; if the rest is not a number, toInt throws
        // NumberFormatException. Every remaining name drops a leading Style and is upper-cased, so
        // StyleBass gives STY_BASS.
        val suffix = when (part) {
            KeyboardPart.KeyboardMain -> "MAIN"
            KeyboardPart.KeyboardLayer -> "LAYER"
            KeyboardPart.KeyboardLeft -> "LEFT"
            KeyboardPart.SongOverall -> "SONG_ALL"
            KeyboardPart.StyleOverall -> "STY_ALL"
            KeyboardPart.Mic -> "MIC"
            KeyboardPart.WirelessLANAudio -> "WIRELESS_AUDIO"
            KeyboardPart.AuxIn -> "AUX"
            else -> if (part.name.startsWith("SongCh")) "SONG_CH" + part.name.removePrefix("SongCh").toInt()
                else "STY_" + part.name.removePrefix("Style").uppercase()
        }
        // Null when no Pid has that name, for example when the prefix has no parameter for this
        // part; callers then fall back to an empty value instead of throwing.
        return Pid.values().firstOrNull { it.name == prefix + suffix }
    }

    /**
     * A part with no Pid for this prefix gets LongValue.create() rather than a table range.
     */
    private fun partLong(state: AppState, prefix: String, part: KeyboardPart): LongValue =
        partPid(prefix, part)?.let { longValue(state, it) } ?: LongValue.create()

    // The song state
    override fun getSelectedSet(appState: AppState): Set<*> = mutableSetOf<Any?>()
    /**
     * Returns a new mutable map on each call, so states filled by separate calls never share one.
     */
    override fun getPartEvents(appState: AppState): Map<*, *> = mutableMapOf<Any?, Any?>()
    /**
     * The rate is 1 whatever the table says; !! throws if SpeedRate has no entry for that rate.
     */
    override fun getPartSound(appState: AppState): SpeedRate = SpeedRate.fromRate(1f)!!
    override fun getPartReverb(appState: AppState): LongValue = longValue(appState, Pid.AUDIO_TRANSPOSE)
    override fun getPartMeter(appState: AppState): LongValue = longValue(appState, Pid.SONG_TRANSPOSE)
    override fun getPartState(appState: AppState): BoolValue = boolValue(appState, Pid.GUIDE_ON_OFF)
    /**
     * No code function is given, so the table default is read as a position: a default of 2 picks
     * the third NoteDivision.
     */
    override fun getPartFade(appState: AppState): EnumValue = enumValue(appState, Pid.GUIDE_LAMP_LENGTH, NoteDivision.values())
    override fun getPartOrigin(appState: AppState): BoolValue = boolValue(appState, Pid.GUIDE_LAMP_ON_OFF)
    override fun getPartVelocity(appState: AppState): EnumValue = enumValue(appState, Pid.MIDI_SONG_GUIDE_LAMP_TIMING, LampTiming.values())
    /**
     * KeyFollowMode is matched by its value field, not by its position.
     */
    override fun getPartTransposeValue(appState: AppState): EnumValue = enumValue(appState, Pid.GUIDE_TYPE, KeyFollowMode.values()) { it.value }
    override fun getPartChorus(appState: AppState): BoolValue = boolValue(appState, Pid.QUICK_START)
    override fun getPartPan(appState: AppState): BoolValue = boolValue(appState, Pid.AUTO_CHANNEL_SET)
    override fun getPartRoute(appState: AppState): EnumValue = enumValue(appState, Pid.CHANNEL_SET_TR1, MidiInputChannel.values())
    override fun getPartMute(appState: AppState): EnumValue = enumValue(appState, Pid.CHANNEL_SET_TR2, MidiInputChannel.values())
    override fun getPartGate(appState: AppState): EnumValue = enumValue(appState, Pid.SONG_SCORE_SIZE, PageSize.values())
    override fun getPartLabel(appState: AppState): BoolValue = boolValue(appState, Pid.SONG_SCORE_PART_LEFT)
    override fun getPartTarget(appState: AppState): BoolValue = boolValue(appState, Pid.SONG_SCORE_PART_RIGHT)
    override fun getPartMarker(appState: AppState): BoolValue = BoolValue.create()
    override fun getPartColor(appState: AppState): BoolValue = boolValue(appState, Pid.SONG_SCORE_CHORD_ON_OFF)
    override fun getPartPitch(appState: AppState): BoolValue = boolValue(appState, Pid.SONG_SCORE_LYRIC_ON_OFF)
    override fun getPartVoice(appState: AppState): EnumValue = enumValue(appState, Pid.SONG_SCORE_QUANTIZE, NoteValue.values())
    override fun getPartShift(appState: AppState): BoolValue = boolValue(appState, Pid.SONG_SCORE_AUTO_CHANNEL_SET)
    override fun getPartTimbre(appState: AppState): EnumValue = enumValue(appState, Pid.SONG_SCORE_CHANNEL_SET_TR1, MidiInputChannel.values())
    override fun getPartBase(appState: AppState): EnumValue = enumValue(appState, Pid.SONG_SCORE_CHANNEL_SET_TR2, MidiInputChannel.values())
    override fun getPartUsage(appState: AppState): BoolValue = boolValue(appState, Pid.AUDIO_MELODY_SUPPRESS)
    override fun getPartKeyValue(appState: AppState): BoolValue = boolValue(appState, Pid.SONG_LYRIC_CHORD_ON_OFF)
    override fun getPartVariation(appState: AppState): BoolValue = BoolValue.create()
    override fun getPartDepth(appState: AppState): EnumValue = enumValue(appState, Pid.AUDIO_BACKING_TYPE, ArrangementType.values())
    /**
     * Fixed at Equal and 4/4; these two getters take no state and read no table.
     */
    override fun getTempoMagnitude(): TempoMagnitude = TempoMagnitude.Equal
    override fun getTimeSignature(): TimeSignature = TimeSignature(4, 4)
    // The song's key signature: the keys of the given type (the chord analysis setting steps through them and reads a Key)
    override fun getKeyTypeValue(keyType: KeyType): EnumValue =
        Key.values().filter { it.type == keyType }.let { EnumValue.create("", it, it.first(), it.first()) }
    /**
     * The position and the playing flag are fixed values, not table entries.
     */
    override fun getCurrentPosition(): LongValue = LongValue.create()
    override fun isPlaying(): Boolean = false
    /**
     * The first SongPlayCountMode is both the value and the default, with no table lookup.
     */
    override fun isMuted(): EnumValue = SongPlayCountMode.values().toList().let { EnumValue.create(it, it.first(), it.first()) }

    // The style state
    override fun getPartChannelValue(appState: AppState): EnumValue = SongSection.values().toList().let { EnumValue.create(it, it.first(), it.first()) }
    override fun getPartSpeed(appState: AppState): BoolValue = boolValue(appState, Pid.STYLE_SYNC_START_ON_OFF)
    override fun getPartKey(appState: AppState): LongValue = longValue(appState, Pid.FLEXIBLE_STYLE_DYNAMICS)
    /**
     * The section is matched by its code; when no section has the table's code, the first one is
     * used.
     */
    override fun getPartLevel(appState: AppState): EnumValue = enumValue(appState, Pid.SECTION_STATUS_CURRENT, SongSection.values()) { it.code }
    override fun getMusicalPosition(appState: AppState): MusicalPosition = MusicalPosition.beginning
    override fun getPartCycle(appState: AppState): BoolValue = boolValue(appState, Pid.CHORD_DETECTION_AREA_SOUND_ON_OFF)
    /**
     * Always null.
     */
    override fun getUniqueChord(appState: AppState): UniqueChord? = null
    /**
     * The style split point is the MidiNote whose value equals the table default.
     */
    override fun getPartWeight(appState: AppState): EnumValue = enumValue(appState, Pid.SPLITPOINT_STYLE, MidiNote.values()) { it.value }
    override fun getPartStatus(appState: AppState): BoolValue = boolValue(appState, Pid.INTRO_ON_OFF)
    override fun getPartPhrase(appState: AppState): BoolValue = boolValue(appState, Pid.ENDING_ON_OFF)
    override fun getPartLoop(appState: AppState): EnumValue = enumValue(appState, Pid.SEC_CHANGE_TIMING, BarCount.values()) { it.code }
    override fun getPartEnabled(appState: AppState): EnumValue = enumValue(appState, Pid.SEC_CHANGE_SENSITIVITY, Sensitivity.values()) { it.code }
    override fun getPartTone2(appState: AppState): EnumValue = enumValue(appState, Pid.STYLE_TEMPO_RESET, LockMode.values()) { it.value }

    // The piano room
    override fun getPartName(screenState: ScreenState, appState: AppState): EnumValue = enumValue(appState, Pid.LID_POSITION, ScreenState.values(), screenState) { it.value }
    override fun getPartDetail(appState: AppState): LongValue = longValue(appState, Pid.BRIGHTNESS_MAIN)
    override fun getPartTone(appState: AppState): BoolValue = boolValue(appState, Pid.VRMON_OFF)
    override fun getPartVelocityValue(appState: AppState): BoolValue = BoolValue.create()
    override fun getPartGroupIndex(appState: AppState): LongValue = longValue(appState, Pid.VRMDAMPER_RESON)
    override fun getPartTime(appState: AppState): BoolValue = boolValue(appState, Pid.DAMPER_RESONANCE)
    override fun getPartMode(appState: AppState): BoolValue = BoolValue.create()
    override fun getPartAttack(appState: AppState): LongValue = longValue(appState, Pid.PIANO_VRMALIQUOTE_RESONANCE)
    override fun getPartTitle(appState: AppState): LongValue = longValue(appState, Pid.VRMSTRING_RESON)
    /**
     * KEY_OFF_SAMPLING is read as a StepValue, so its value keeps to the table's listed values.
     */
    override fun getPartOwner(appState: AppState): StepValue = stepValue(appState, Pid.KEY_OFF_SAMPLING)
    override fun getPartTie(appState: AppState): LongValue = longValue(appState, Pid.PIANO_VRMBODY_RESONANCE)
    override fun getPartX(appState: AppState): EnumValue = enumValue(appState, Pid.KEY_TOUCH_CURVE, Hardness.values()) { it.code }
    override fun getPartRelease(appState: AppState): LongValue = longValue(appState, Pid.KEY_FIXED_VELOCITY)
    /**
     * EachKeySetting.create() is returned as it is; no table entry is read.
     */
    override fun getPartChannel(appState: AppState): EachKeySetting = EachKeySetting.create()

    // The voice state
    override fun getPartZValue(appState: AppState): LongValue = longValue(appState, Pid.VRMREV_DEPTH)
    override fun getPartLevelValue(appState: AppState): EnumValue = enumValue(appState, Pid.SPLITPOINT_LEFT, MidiNote.values()) { it.value }
    /**
     * Always false.
     */
    override fun isPartActive(appState: AppState): Boolean = false
    override fun getPartOffset(appState: AppState): LongValue = longValue(appState, Pid.KEYBOARD_OCTAVE)

    // The parts: octave, on/off, pan, pedal assign, reverb depth and volume of each part
    override fun getPartKeyLayer(appState: AppState, keyboardPart: KeyboardPart): LongValue = partLong(appState, "PART_OCTAVE_", keyboardPart)
    /**
     * Uses the same part naming as partLong; a part with no PART_ON_OFF_ Pid gets
     * BoolValue.create().
     */
    override fun getPartCycleValue(appState: AppState, keyboardPart: KeyboardPart): BoolValue =
        partPid("PART_ON_OFF_", keyboardPart)?.let { boolValue(appState, it) } ?: BoolValue.create()
    override fun getPartLayerValue(appState: AppState, keyboardPart: KeyboardPart): LongValue = partLong(appState, "PAN_", keyboardPart)
    /**
     * Unlike partPid, Pid.valueOf throws IllegalArgumentException when no PEDAL_ASSIGN_ entry has
     * the upper-cased alignment name; an alignment named Left needs PEDAL_ASSIGN_LEFT.
     */
    override fun getPartOptionValue(appState: AppState, textAlignment: TextAlignment): EnumValue =
        enumValue(appState, Pid.valueOf("PEDAL_ASSIGN_" + textAlignment.name.uppercase()), ControlChange2.values()) { it.value }
    override fun getPartLoopLayer(appState: AppState, keyboardPart: KeyboardPart): LongValue = partLong(appState, "REV_DEPTH_", keyboardPart)
    override fun getPartTitleValue(appState: AppState, keyboardPart: KeyboardPart): LongValue = partLong(appState, "VOLUME_", keyboardPart)

    // The metronome, the rhythm and the demo
    override fun getTimeSignature(appState: AppState): EnumValue {
        // METRO_TIME_SIG holds an array, and only its first element is taken as the numerator;
        // first() throws when that array is empty.
        val numerator = (table(appState)[Pid.METRO_TIME_SIG] as IntArrayParamInfo).defaultValue.first().toLong()
        // fromValueOrOther turns the numerator into a BeatValue, which serves as both the value
        // and the default.
        return BeatValue.fromValueOrOther(numerator).let { EnumValue.create(BeatValue.values().toList(), it, it) }
    }
    override fun getPartWidth(appState: AppState): LongValue = longValue(appState, Pid.METRO_VOLUME)
    override fun getPartXLayer(appState: AppState): EnumValue = enumValue(appState, Pid.METRO_SOUND, BellVoice.values()) { it.value }
    override fun getPartVoiceValue(appState: AppState): LongValue = longValue(appState, Pid.SYSTEM_TEMPO)
    override fun getPartTrigger(appState: AppState): LongValue = longValue(appState, Pid.METRONOME_RHYTHM_VOLUME)
    override fun getPartStart(appState: AppState): BoolValue = boolValue(appState, Pid.RHYTHM_BASS_ON_OFF)
    override fun getPartVector(appState: AppState): BoolValue = boolValue(appState, Pid.RHYTHM_INTRO_ON_OFF)
    override fun getPartStop(appState: AppState): BoolValue = boolValue(appState, Pid.RHYTHM_ENDING_ON_OFF)
    override fun getPartCurve(appState: AppState): BoolValue = boolValue(appState, Pid.RHYTHM_SYNC_START_ON_OFF)
    override fun getPartCount(appState: AppState): BoolValue = boolValue(appState, Pid.RHYTHM_REC_ON_OFF)
    override fun getPartRange(appState: AppState): EnumValue = enumValue(appState, Pid.SONG_REPEAT_MODE, RepeatMode.values()) { it.value }
    /** The demo's auto start timer: off, and the timers only where the build allows auto start. */
    override fun setPartLock(appState: AppState, z: Boolean): EnumValue =
        (if (z) SleepTimer.values().toList() else listOf(SleepTimer.Off)).let { EnumValue.create(it, SleepTimer.Off, SleepTimer.Off) }

    // The recording: each channel's recording part (REC_PART_CHn: the instrument's part number, 0 main, 1 layer, 2
    // left, any other none), the channels holding recorded data (REC_DATA_EXIST_CHn), and the parts to record
    override fun getPartMap2(appState: AppState): Map<MIDIChannel, SelectionTarget> {
        // The table is resolved once here and reused for every channel.
        val table = table(appState)
        return MIDIChannel.values().associateWith {
            // Channel n is the enum entry at position n - 1, so the first MIDIChannel reads
            // REC_PART_CH1; valueOf throws if a channel has no such Pid.
            val part = (table[Pid.valueOf("REC_PART_CH" + (it.ordinal + 1))] as IntegerParamInfo).defaultValue
            // getOrNull turns any part number outside keyboardParts(), such as -1 or one past the
            // last index, into Unselected instead of throwing.
            KeyboardPart.keyboardParts().getOrNull(part)?.let { SelectionTarget.Selected(it) } ?: SelectionTarget.Unselected
        }
    }
    override fun getPartMap(appState: AppState): Map<MIDIChannel, SelectionTarget> {
        val table = table(appState)
        // Keeps a channel's part only where REC_DATA_EXIST_CHn defaults to true. For example, a
        // channel whose part is the layer but whose data flag is false becomes Unselected.
        return getPartMap2(appState).mapValues { (channel, part) ->
            if ((table[Pid.valueOf("REC_DATA_EXIST_CH" + (channel.ordinal + 1))] as BoolParamInfo).defaultValue) part else SelectionTarget.Unselected
        }
    }
    override fun getPartFormat(appState: AppState): SetValue {
        // Unselected channels contribute no part, and toSet merges channels on the same part, so
        // two channels both on main give one target. The value and the default are the same set.
        val targets = getPartMap2(appState).values.mapNotNull { it.toKeyboardPart() }.toSet()
        return SetValue.create(targets, targets)
    }

    // The utility settings
    override fun getPartVolume(appState: AppState): LongValue = longValue(appState, Pid.KEYBOARD_TRANSPOSE)
    override fun getPartUnit(appState: AppState): LongValue = longValue(appState, Pid.MASTER_TRANSPOSE)
    /** The master tune in Hz: the table's value is an offset into TUNING_FREQ_MAP around its middle. */
    override fun getPartMixer(appState: AppState): StepValue {
        val info = table(appState)[Pid.MASTER_TUNE] as IntegerParamInfo
        // The steps are TUNING_FREQ_MAP's values, as Doubles, in the map's iteration order.
        val frequencies = TUNING_FREQ_MAP.values.map { it.toDouble() }
        // The table default is an offset, and adding MAX_VALUE makes it an index: 0 picks index
        // MAX_VALUE and -MAX_VALUE picks the first frequency. An index outside the list throws
        // IndexOutOfBoundsException.
        val default = frequencies[info.defaultValue + MAX_VALUE]
        return StepValue.create(Pid.MASTER_TUNE.name, frequencies, default, default)
    }
    /**
     * Band n (ordinal + 1) reads MASTEREQ_FREQ_BANDn and MASTEREQ_GAIN_BANDn, which must exist
     * because valueOf throws otherwise. The Q Pid is looked up by name and may be absent, in which
     * case it gives LongValue.empty.
     */
    override fun getSelectedSetting(appState: AppState): MasterEqState = MasterEqState.create(
        bandValues = EqBand.values().associateWith { band ->
            val n = band.ordinal + 1
            // A frequency code that no CenterFrequency has falls back to the first
            // CenterFrequency.
            val code = (table(appState)[Pid.valueOf("MASTEREQ_FREQ_BAND$n")] as IntegerParamInfo).defaultValue.toLong()
            MasterEQBandValues.create(
                centerFrequency = CenterFrequency.fromCode(code) ?: CenterFrequency.values().first(),
                gain = longValue(appState, Pid.valueOf("MASTEREQ_GAIN_BAND$n")),
                q = Pid.values().firstOrNull { it.name == "MASTEREQ_QBAND$n" }?.let { longValue(appState, it) } ?: LongValue.empty,
            )
        })
    override fun getPartOffsetValue(appState: AppState): EnumValue = enumValue(appState, Pid.SOUND_COLLECTION_EQ, OpenState.values()) { it.value }
    /**
     * The three speaker EQ gains are StepValues, so each keeps to its table's listed values.
     */
    override fun getPartListing(appState: AppState): StepValue = stepValue(appState, Pid.SPEAKER_EQGAIN_BAND1)
    override fun getPartSource(appState: AppState): StepValue = stepValue(appState, Pid.SPEAKER_EQGAIN_BAND2)
    override fun getPartSetup(appState: AppState): StepValue = stepValue(appState, Pid.SPEAKER_EQGAIN_BAND3)
    override fun getPartIdentity(appState: AppState): EnumValue = enumValue(appState, Pid.BRILLIANCE, ColorTone.values()) { it.value }
    /**
     * These LongValue.create() values are not read from any table.
     */
    override fun getPartLimit(appState: AppState): LongValue = LongValue.create()
    override fun getPartSolo(appState: AppState): LongValue = LongValue.create()
    override fun getPartDelay(appState: AppState): LongValue = LongValue.create()
    override fun getPartAlias(appState: AppState): EnumValue = enumValue(appState, Pid.SCALE_TUNE_TYPE, Temperament.values()) { it.value }
    override fun getPartBeat(appState: AppState): EnumValue = enumValue(appState, Pid.SCALE_TUNE_BASS, NoteName2.values()) { it.value }
    override fun getPartGroup(appState: AppState): EnumValue = enumValue(appState, Pid.SPEAKER_MODE, SwitchMode.values()) { it.value }
    override fun getPartBend(appState: AppState): BoolValue = boolValue(appState, Pid.BINAURAL_ON_OFF)
    override fun getPartAccent(appState: AppState): BoolValue = BoolValue.create()
    override fun getPartZLayer(appState: AppState): BoolValue = boolValue(appState, Pid.AUX_NOISE_GATE_ON_OFF)
    override fun getPartCurveValue(appState: AppState): BoolValue = boolValue(appState, Pid.SOUND_BOOST_ON_OFF)
    override fun getPartHold(appState: AppState): EnumValue = enumValue(appState, Pid.SOUND_BOOST_TYPE, AudioEffectType.values()) { it.value }
    /**
     * The first TonePreset is both the value and the default; no table entry is read.
     */
    override fun getPartYValue(appState: AppState): EnumValue = TonePreset.values().toList().let { EnumValue.create(it, it.first(), it.first()) }
    override fun getPartMarkerValue(appState: AppState): LongValue = LongValue.create()
    override fun getPartTimeValue(appState: AppState): LongValue = LongValue.create()
    override fun getPartHeight(appState: AppState): BoolValue = boolValue(appState, Pid.WALL_EQ_ON_OFF)
    override fun getPartNumber(appState: AppState): EnumValue = enumValue(appState, Pid.AUX_OUT_VOL_FIX, VariableFixMode.values()) { it.code }
    override fun getPartFilter(appState: AppState): BoolValue = boolValue(appState, Pid.VOL_LIMITER_ON_OFF)
    override fun getPartTexture(appState: AppState): LongValue = LongValue.create()
    override fun getPartSend(appState: AppState): BoolValue = boolValue(appState, Pid.INT_ACOUST_CONTROL_ON_OFF)
    override fun getPartWidthValue(appState: AppState): LongValue = longValue(appState, Pid.INT_ACOUST_CONTROL_DEPTH)
    override fun getPartWrap(appState: AppState): LongValue = longValue(appState, Pid.TRS_VOLUME)
    override fun getPartSustain(appState: AppState): BoolValue = boolValue(appState, Pid.MIC_NOISE_GATE_VOCAL)
    override fun getPartIndex(appState: AppState): LongValue = longValue(appState, Pid.MIC_INPUT_LEVEL)
    override fun getPartTempo(appState: AppState): EnumValue = enumValue(appState, Pid.AUX_PEDAL_POLARITY, Sign.values()) { it.value }
    /**
     * Returns a new default PedalState on each call.
     */
    override fun getChordSheet(appState: AppState): PedalState = PedalState()
    override fun getPartUse(appState: AppState): BoolValue = boolValue(appState, Pid.DEPENDS_ON_MAIN)
    override fun getPartLock(appState: AppState): EnumValue = enumValue(appState, Pid.AUDIO_REC_FORMAT, AudioFormat.values()) { it.code }
    override fun getPartProgram(appState: AppState): EnumValue = enumValue(appState, Pid.AUTO_POWER_OFF, AutoOffTime.values()) { it.value }
    /**
     * Returns a new empty list on each call, so callers can add to it without sharing it.
     */
    override fun getPartNotes(appState: AppState): MutableList<Any> = mutableListOf()
    /**
     * The instrument language is the Language whose code equals the table default.
     */
    override fun getPartSlot(appState: AppState): EnumValue = enumValue(appState, Pid.INSTRUMENT_LANGUAGE, Language.values()) { it.code }
    override fun getPartWindow(appState: AppState): BoolValue = BoolValue.create()

    // The vocal harmony's values: its switches and levels, in the ranges of the standalone table
    private fun level(pid: Pid, value: Long): LongValue {
        // Unlike the other helpers, this ignores the connected model: range and default always
        // come from the standalone table, and the value is the level the VocalHarmony already
        // holds.
        val info = ParamDictProvider.getParamInfoMap(ModelTable.standalone)[pid] as IntegerParamInfo
        return LongValue(pid.name, info.min.toLong()..info.max.toLong(), value, info.defaultValue.toLong())
    }
    /**
     * The held switch is both the value and the default, so here the default follows the current
     * state rather than a table.
     */
    override fun getStyleSection(vocalHarmony: VocalHarmony): BoolValue = BoolValue(vocalHarmony.vocalHarmonyOnOff, vocalHarmony.vocalHarmonyOnOff)
    override fun getStyleName(vocalHarmony: VocalHarmony): BoolValue = BoolValue(vocalHarmony.vocalEffectOnOff, vocalHarmony.vocalEffectOnOff)
    override fun getStyleChannel(vocalHarmony: VocalHarmony): LongValue = level(Pid.VOCAL_HARMONY_LEAD_LEVEL, vocalHarmony.vocalHarmonyLeadLevel)
    override fun getTrackVolume(vocalHarmony: VocalHarmony): LongValue = level(Pid.VOCAL_HARMONY_HARM_LEVEL, vocalHarmony.vocalHarmonyHarmLevel)

    // Read by no caller
    override fun getPartBank(appState: AppState): EnumValue = TODO("no caller reads it")
    override fun getPartRate(appState: AppState): EnumValue = TODO("no caller reads it")
    override fun getPartStep(appState: AppState): LongValue = TODO("no caller reads it")
    override fun getPartNameValue(appState: AppState): EnumValue = TODO("no caller reads it")
    override fun setPartTime(appState: AppState, j: Long): LongValue = TODO("no caller reads it")
    override fun getPartXValue(appState: AppState): EnumValue = TODO("no caller reads it")
    override fun getPartY(appState: AppState): BoolValue = TODO("no caller reads it")
    override fun getPartZ(appState: AppState): BoolValue = TODO("no caller reads it")
}
