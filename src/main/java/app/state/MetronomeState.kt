package app.state

import app.model2.EnumValue
import app.model2.LongValue
import app.settings7.BellVoice

data class MetronomeState(
    var isPlaying: Boolean,
    var timeSignature: EnumValue,
    private var _metronomeVolume: LongValue,
    var metronomeSound: EnumValue,
    var beatRhythmIndex: Long,
    var beatRhythmPickerKeyValue: String?,
    var beatIndex: Long,
    var metronomeHookDirection: Alignment,
    var systemTempo: LongValue,
) {
    // Always holds its own copy of the assigned volume
    var metronomeVolume: LongValue
        get() = _metronomeVolume
        set(value) {
            _metronomeVolume = value.copy()
        }

    init {
        // Routes the constructor argument through the setter, so the caller's instance is never
        // the one held.
        metronomeVolume = _metronomeVolume
    }

    constructor() : this(
        false,
        EnumValue.create(null, BeatValue.values().toList(), BeatValue.values().toList().first(), BeatValue.values().toList().first()),
        LongValue.empty,
        EnumValue.create(null, BellVoice.values().toList(), BellVoice.values().toList().first(), BellVoice.values().toList().first()),
        BeatValue.middleBeatList().indexOf(BeatValue.Beat4).toLong(),
        null,
        0L,
        Alignment.Center,
        LongValue.empty,
    )

    /**
     * An explicit argument takes the place of the stored index; with five middle beats, 5 or more
     * counts as out of range.
     */
    fun isBeatRhythmIndexOutOfRange(beatRhythmIndex: Long? = null): Boolean {
        return BeatValue.middleBeatList().size <= (beatRhythmIndex ?: this.beatRhythmIndex)
    }

    // systemTempo under the name the tempo use cases and presenters read it by
    val tempo: LongValue
        get() = systemTempo

    fun tempo(): LongValue = systemTempo

    // metronomeHookDirection under the names the start/stop and rhythm use cases write it by
    var hookDirection: Alignment
        get() = metronomeHookDirection
        set(value) { metronomeHookDirection = value }
    var alignment: Alignment
        get() = metronomeHookDirection
        set(value) { metronomeHookDirection = value }

    // isPlaying under the name the disconnect reset turns the metronome off by
    var isEnabled: Boolean
        get() = isPlaying
        set(value) { isPlaying = value }
    // isPlaying in the call form the start/stop toggle reads it by
    @JvmName("isPlayingNow")
    fun isPlaying(): Boolean = isPlaying
}
