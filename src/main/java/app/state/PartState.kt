package app.state

import app.entity2.Voice
import app.entity2.VoiceIcon
import app.model2.BoolValue
import app.model2.EnumValue
import app.model2.LongValue
import app.settings7.ControlChange2
import app.state.KeyboardPart.Parts

/**
 * Per-part settings, one map per setting. Each setter that takes a whole map stores a new map of
 * copied values, so the caller's map and values stay separate from this state. Because copy() runs
 * init again, a copied state gets its own maps.
 */
data class PartState (
    private var _reverbDepth: MutableMap<KeyboardPart, LongValue>,
    private var _octave: MutableMap<KeyboardPart, LongValue>,
    private var _onOff: MutableMap<KeyboardPart, BoolValue>,
    private var _pan: MutableMap<KeyboardPart, LongValue>,
    private var _pedalAssign: MutableMap<TextAlignment, EnumValue>,
    private var _volume: MutableMap<KeyboardPart, LongValue>,
    private var _voice: MutableMap<KeyboardPart, Voice?>,
    private var _voiceIcon: MutableMap<KeyboardPart, VoiceIcon?>

) {
    // Every map is kept as a copy holding copies of the given values
    init {
        // The setters are called with maps that were already copied, so each stored value is a
        // copy of a copy.
        setReverbDepth(_reverbDepth.mapValues { (_, v) -> v.copy() }.toMutableMap())

        setOctave(_octave.mapValues { (_, v) -> v.copy() }.toMutableMap())

        setOnOff(_onOff.mapValues { (_, v) -> v.copy() }.toMutableMap())

        setPan(_pan.mapValues { (_, v) -> v.copy() }.toMutableMap())

        setPedalAssign(_pedalAssign.mapValues { (_, v) -> v.copy() }.toMutableMap())

        setVolume(_volume.mapValues { (_, v) -> v.copy() }.toMutableMap())

        setVoice(_voice.mapValues { (_, v) -> v?.copy() }.toMutableMap())

        setVoiceIcon(_voiceIcon.mapValues { (_, v) -> v?.copy() }.toMutableMap())
    }

    /**
     * Every map starts empty. Each getter that uses !! then throws NullPointerException until that
     * part has been put.
     */
    constructor(): this(
        mutableMapOf<KeyboardPart, LongValue>(),
        mutableMapOf<KeyboardPart, LongValue>(),
        mutableMapOf<KeyboardPart, BoolValue>(),
        mutableMapOf<KeyboardPart, LongValue>(),
        mutableMapOf<TextAlignment, EnumValue>(),
        mutableMapOf<KeyboardPart, LongValue>(),
        mutableMapOf<KeyboardPart, Voice?>(),
        mutableMapOf<KeyboardPart, VoiceIcon?>()
    )

    /**
     * These getters hand out the live stored maps. Writes through them change this state without
     * the part checks that the put methods make. A later setX call swaps in a new map, and any map
     * read earlier stops tracking the state.
     */
    val reverbDepth: MutableMap<KeyboardPart, LongValue>
        get() = _reverbDepth

    val octave: MutableMap<KeyboardPart, LongValue>
        get() = _octave

    val onOff: MutableMap<KeyboardPart, BoolValue>
        get() = _onOff

    val pan: MutableMap<KeyboardPart, LongValue>
        get() = _pan

    val pedalAssign: MutableMap<TextAlignment, EnumValue>
        get() = _pedalAssign

    val volume: MutableMap<KeyboardPart, LongValue>
        get() = _volume

    val voice: MutableMap<KeyboardPart, Voice?>
        get() = _voice

    val voiceIcon: MutableMap<KeyboardPart, VoiceIcon?>
        get() = _voiceIcon


    /**
     * Unlike the other getters, this one checks no list of supported parts. A missing entry fails
     * only at the !! step.
     */
    fun getPedalAssignOf(part: TextAlignment)
        = pedalAssign[part]!!

    /**
     * Two failures are possible. An unsupported part raises AssertionError. A supported part with
     * no entry raises NullPointerException.
     */
    fun getOnOffOf(part: KeyboardPart)
        = if (Parts.onOffParts().contains(part))
        onOff[part]!!
    else
        throw AssertionError("指定された part は on off 非対応です")

    fun getPanOf(part: KeyboardPart)
        = if (Parts.panParts().contains(part))
        pan[part]!!
    else
        throw AssertionError("指定された part は pan 非対応です")

    fun getOctaveOf(part: KeyboardPart)
        = if (Parts.octaveParts().contains(part))
        octave[part]!!
    else
        throw AssertionError("指定された part は octave 非対応です")

    fun getReverbDepthOf(part: KeyboardPart)
        = if (Parts.reverbDepthParts().contains(part))
        reverbDepth[part]!!
    else
        throw AssertionError("指定された part は reverb depth 非対応です")

    fun getVolumeOf(part: KeyboardPart)
        = if (Parts.volumeParts().contains(part))
        volume[part]!!
    else
        throw AssertionError("指定された part は volume 非対応です")

    /**
     * A missing or null entry comes back as null instead of throwing, because voice and voiceIcon
     * values are nullable.
     */
    fun getVoiceIconOf(part: KeyboardPart)
        = if (Parts.voiceParts().contains(part))
        voiceIcon[part]
    else
        throw AssertionError("指定された part は voiceIcon 非対応です")

    fun getVoiceOf(part: KeyboardPart)
        = if (Parts.voiceParts().contains(part))
        voice[part]
    else
        throw AssertionError("指定された part は voice 非対応です")

    fun voiceFor(part: KeyboardPart) = getVoiceOf(part)

    fun voiceOf(part: KeyboardPart) = getVoiceOf(part)

    /**
     * Stores the given instance itself, not a copy. Later changes made by the caller to that value
     * show up here.
     */
    fun putVolume(part: KeyboardPart, value: LongValue): Unit =
        if (Parts.volumeParts().contains(part))
            run {
                volume.put(part, value)
            }
        else
            throw AssertionError("指定された part は volume 非対応です")

    /**
     * Changes the stored value in place, so a value put earlier with putVolume sees the change
     * too. The entry must already exist.
     */
    fun setVolumeLevel(part: KeyboardPart, l: Long): Unit =
        if (Parts.volumeParts().contains(part))
            volume[part]!!.setValue(l)
        else
            throw AssertionError("指定された part は volume 非対応です")


    /**
     * Replaces the whole map, so parts not in the given map are dropped.
     */
    fun setVolume(map: Map<KeyboardPart, LongValue>): Unit = run {
        this._volume = map.mapValues { (_, v) -> v.copy() }.toMutableMap()
    }

    fun putVoiceIcon(part: KeyboardPart, value: VoiceIcon?): Unit =
        if (Parts.voiceParts().contains(part))
            run {
                voiceIcon.put(part, value)
            }
        else
            throw AssertionError("指定された part は voice 非対応です")

    fun setVoiceIcon(map: Map<KeyboardPart, VoiceIcon?>): Unit = run {
        this._voiceIcon = map.mapValues { (_, v) -> v?.copy() }.toMutableMap()
    }

    fun putVoice(part: KeyboardPart, value: Voice?): Unit =
        if (Parts.voiceParts().contains(part))
            run {
                voice.put(part, value)
            }
        else
            throw AssertionError("指定された part は voice 非対応です")

    fun setVoice(map: Map<KeyboardPart, Voice?>): Unit = run {
        this._voice = map.mapValues { (_, v) -> v?.copy() }.toMutableMap()
    }

    fun setReverbDepthLevel(part: KeyboardPart, l: Long) =
        if (Parts.reverbDepthParts().contains(part))
            reverbDepth[part]!!.setValue(l)
        else
            throw AssertionError("指定された part は reverb depth 非対応です")

    fun putReverbDepth(part: KeyboardPart, value: LongValue): Unit =
        if (Parts.reverbDepthParts().contains(part))
            run {
                reverbDepth.put(part, value)
            }
        else
            throw AssertionError("指定された part は reverb depth 非対応です")


    fun setReverbDepth(map: Map<KeyboardPart, LongValue>): Unit = run {
        this._reverbDepth = map.mapValues { (_, v) -> v.copy() }.toMutableMap()
    }

    /**
     * Neither putting nor updating a pedal assignment checks the part.
     */
    fun putPedalAssign(part: TextAlignment, value: EnumValue): Unit = run {
        pedalAssign.put(part, value)
    }

    /**
     * Sets the existing entry in place and does not add one. A part with no entry throws
     * NullPointerException.
     */
    fun updatePedalAssign(part: TextAlignment, value: ControlChange2): Unit = run {
        pedalAssign[part]!!.setValue(value)
    }


    fun setPedalAssign(map: Map<TextAlignment, EnumValue>): Unit = run {
        this._pedalAssign = map.mapValues { (_, v) -> v.copy() }.toMutableMap()
    }

    fun setPanLevel(part: KeyboardPart, l: Long): Unit =
        if (Parts.panParts().contains(part))
            run {
                pan[part]!!.setValue(l)
            }
        else
            throw AssertionError("指定された part は pan 非対応です")

    fun putPan(part: KeyboardPart, value: LongValue): Unit =
        if (Parts.panParts().contains(part))
            run {
                pan.put(part, value)
            }
        else
            throw AssertionError("指定された part は pan 非対応です")

    fun setPan(map: Map<KeyboardPart, LongValue>): Unit = run {
        this._pan = map.mapValues { (_, v) -> v.copy() }.toMutableMap()
    }

    // The registration and song loaders switch a part under this name
    fun setPartOnOff(part: KeyboardPart, onOff: Boolean): Unit = setOnOffState(part, onOff)

    fun setOnOffState(part: KeyboardPart, onOff: Boolean): Unit =
        if (Parts.onOffParts().contains(part))
            run {
                this.onOff[part]!!.value = onOff
            }
        else
            throw AssertionError("指定された part は on off 非対応です")

    fun putOnOff(part: KeyboardPart, value: BoolValue): Unit =
        if (Parts.onOffParts().contains(part))
            run {
                onOff.put(part, value)
            }
        else
            throw AssertionError("指定された part は part on off 非対応です")

    fun setOnOff(map: Map<KeyboardPart, BoolValue>): Unit = run {
        this._onOff = map.mapValues { (_, v) -> v.copy() }.toMutableMap()
    }

    fun setOctaveLevel(part: KeyboardPart, l: Long): Unit =
    if (Parts.octaveParts().contains(part))
        run {
            octave[part]!!.setValue(l)
        }
    else
        throw AssertionError("指定された part は octave 非対応です")

    fun putOctave(part: KeyboardPart, value: LongValue): Unit =
        if (Parts.octaveParts().contains(part))
            run {
                octave.put(part, value)
            }
        else
            throw AssertionError("指定された part は octave 非対応です")

    fun setOctave(map: Map<KeyboardPart, LongValue>): Unit = run {
        this._octave = map.mapValues { (_, v) -> v.copy() }.toMutableMap()
    }

    // getOnOffOf under the name the style part toggle reads it by
    fun statusOf(part: KeyboardPart) = getOnOffOf(part)

    // One part's value in the call form the registration, backup and mixing steps use
    fun setVolume(part: KeyboardPart, level: Long): Unit = setVolumeLevel(part, level)
    fun setPan(part: KeyboardPart, level: Long): Unit = setPanLevel(part, level)
    fun setReverbDepth(part: KeyboardPart, level: Long): Unit = setReverbDepthLevel(part, level)
    fun setVoice(part: KeyboardPart, value: Voice?): Unit = putVoice(part, value)
    // The per-part values under the names the Java mixer, style and vocal list builders read
    fun getPanSetting(part: KeyboardPart) = getPanOf(part)
    fun getPan(part: KeyboardPart) = getPanOf(part)
    fun getReverbSetting(part: KeyboardPart) = getReverbDepthOf(part)
    fun getReverbDepth(part: KeyboardPart) = getReverbDepthOf(part)
    fun getVolumeSetting(part: KeyboardPart) = getVolumeOf(part)
    fun getVolume(part: KeyboardPart) = getVolumeOf(part)
    fun getMicVolume(part: KeyboardPart) = getVolumeOf(part)
    fun getPartState(part: KeyboardPart) = getOnOffOf(part)
    fun getPartSwitch(part: KeyboardPart) = getOnOffOf(part)
    fun getMicSwitch(part: KeyboardPart) = getOnOffOf(part)
    fun getVoiceIcon(part: KeyboardPart) = getVoiceIconOf(part)
    fun getPartVoice(part: KeyboardPart) = getVoiceOf(part)
    // A part's volume under the names the mic setting use case reads and sets the mic's by
    fun idFor(part: KeyboardPart) = getVolumeOf(part)
    fun setIdFor(part: KeyboardPart, value: Long) = setVolumeLevel(part, value)
    // One part's volume in the call form the volume use case reads it by
    fun volume(part: KeyboardPart) = getVolumeOf(part)
    // A part's voice under the name the voice select menu looks it up by
    fun findVoice(part: KeyboardPart) = getVoiceOf(part)
    // putVoice under the name the registration's voice load assigns a part's voice by
    fun assignVoice(part: KeyboardPart, value: Voice?): Unit = putVoice(part, value)
    // The aux input's volume in the call form the local backup saves and restores it by
    fun volumeAux(part: KeyboardPart) = getVolumeOf(part)
    fun setVolumeAux(part: KeyboardPart, level: Long): Unit = setVolumeLevel(part, level)
    // Each part's initial values under the names the part state's initializer sets them by
    fun setKeyLayer(part: KeyboardPart, value: LongValue): Unit = putOctave(part, value)
    fun setCycleValue(part: KeyboardPart, value: BoolValue): Unit = putOnOff(part, value)
    fun setLayerValue(part: KeyboardPart, value: LongValue): Unit = putPan(part, value)
    fun setOptionValue(part: TextAlignment, value: EnumValue): Unit = putPedalAssign(part, value)
    fun setLoopLayer(part: KeyboardPart, value: LongValue): Unit = putReverbDepth(part, value)
    fun setTitleValue(part: KeyboardPart, value: LongValue): Unit = putVolume(part, value)
    // A part's voice under the name the voice change writes it by
    fun setVoiceOf(part: KeyboardPart, value: Voice?): Unit = putVoice(part, value)
    // A part's pan under the name the pan use case and the pan change handler read it by
    fun partSettings(part: KeyboardPart) = getPanOf(part)
    // settings: a part's voice and its on/off under the names the voice main screen reads them by
    fun find(part: KeyboardPart) = getVoiceOf(part)
    fun status(part: KeyboardPart) = getOnOffOf(part)
    // settings: a part's volume under the name the balance screen reads it by
    fun volumeFor(part: KeyboardPart) = getVolumeOf(part)
    // The part values under the names the registration part value maker reads them by (reg); the
    // maker's chorus is the pan, the one part value no other of its lists reads
    fun onOff(part: KeyboardPart) = getOnOffOf(part)
    fun octave(part: KeyboardPart) = getOctaveOf(part)
    fun voice(part: KeyboardPart) = getVoiceOf(part)
    fun reverb(part: KeyboardPart) = getReverbDepthOf(part)
    fun chorus(part: KeyboardPart) = getPanOf(part)
    fun pedalAssign(part: TextAlignment) = getPedalAssignOf(part)
    // A part's volume under the name the part value gate reads it by
    fun settingOf(part: KeyboardPart) = getVolumeOf(part)
}
