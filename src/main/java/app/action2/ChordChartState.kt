/*
 * Holds one chord chart's state as a pbandk protobuf message: the bars, a beat count, a lyric
 * flag, a starting bar, and optional SPAction values for tap, swipe and drag gestures. Instances
 * are immutable. Equality, hashing and toString cover every field, including unknown fields kept
 * from decoding. The companion builds the field descriptor lazily and sends decoding to
 * RecordReaders2.readChordChartState. The encoded size is computed on first use and then cached
 * per instance.
 */
package app.action2

import kotlin.collections.emptyList
import kotlin.collections.emptyMap
import pbandk.FieldDescriptor
import pbandk.Message
import pbandk.MessageDecoder
import pbandk.MessageDescriptor
import pbandk.UnknownField

/**
 * With no arguments, every field takes its default, which gives the same content as
 * defaultInstance. The 13-argument constructor passes its arguments by position in declaration
 * order, so the parameter names do not match the properties they fill: currentBarNumber sets
 * beatCount, and chord sets tapAction. The 6-argument constructor sets fields by name, so
 * effectiveTonic becomes initialPlaybackPositionBar, beatCount stays 0 and every drag action stays
 * null.
 */
class ChordChartState(
    val allBarData: List<ChordBarState> = emptyList(),
    val beatCount: Long = 0L,
    val isDisplayLyric: Boolean = false,
    val tapAction: SPAction? = null,
    val swipeStartAction: SPAction? = null,
    val swipeEndAction: SPAction? = null,
    val initialPlaybackPositionBar: Long = 0L,
    val longPressDragStartAction: SPAction? = null,
    val longPressDragMoveAction: SPAction? = null,
    val longPressDragEndAction: SPAction? = null,
    val startPositionDragAction: SPAction? = null,
    val endPositionDragAction: SPAction? = null,
    val dragEndAction: SPAction? = null,
    override val unknownFields: Map<Int, UnknownField> = emptyMap(),
) : Message {
    /** The beat analyzer's names, in the fields' order. */
    constructor(beats: List<ChordBarState>, currentBarNumber: Long, isDisplayLyric: Boolean, chord: SPAction?, fermata: SPAction?,
        sectionChanged: SPAction?, playbackBarNumber: Long, targetFermataBarNumbers: SPAction?, currentBeatNumber: SPAction?,
        numerator: SPAction?, denominator: SPAction?, updateMode: SPAction?, originBeatNumber: SPAction?,
    ) : this(beats, currentBarNumber, isDisplayLyric, chord, fermata, sectionChanged, playbackBarNumber, targetFermataBarNumbers,
        currentBeatNumber, numerator, denominator, updateMode, originBeatNumber, emptyMap())
    /** The MIDI chord sheet builder's names: the bars, the lyric flag, the tap and swipe actions, the bar it starts at. */
    constructor(chordBars: List<ChordBarState>, hasLyrics: Boolean, showRealtimeKeys: SPAction?, showSyllableChordInRealtime: SPAction?,
        showSSTInRealtime: SPAction?, effectiveTonic: Long,
    ) : this(allBarData = chordBars, isDisplayLyric = hasLyrics, tapAction = showRealtimeKeys, swipeStartAction = showSyllableChordInRealtime,
        swipeEndAction = showSSTInRealtime, initialPlaybackPositionBar = effectiveTonic)

    /**
     * Returns the companion's single descriptor, so all instances share one field table rather
     * than each building its own.
     */
    override val descriptor: MessageDescriptor<ChordChartState>
        get() = ChordChartState.descriptor

    /**
     * Kotlin's default lazy is synchronized, so super.protoSize runs once, on the first read.
     * Later reads return the stored number without walking the fields again.
     */
    val protoSizeLazy: Lazy<Int> = lazy { super.protoSize }

    /**
     * Overrides the Message size so that every caller goes through the cache above.
     */
    override val protoSize: Int
        get() = protoSizeLazy.value

    /**
     * Compares every property, with lists compared element by element. Two decoded messages that
     * differ only in fields this class does not recognize are therefore unequal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ChordChartState) return false
        val otherState = other
        if (this.allBarData != otherState.allBarData) return false
        if (this.beatCount != otherState.beatCount) return false
        if (this.isDisplayLyric != otherState.isDisplayLyric) return false
        if (this.tapAction != otherState.tapAction) return false
        if (this.swipeStartAction != otherState.swipeStartAction) return false
        if (this.swipeEndAction != otherState.swipeEndAction) return false
        if (this.initialPlaybackPositionBar != otherState.initialPlaybackPositionBar) return false
        if (this.longPressDragStartAction != otherState.longPressDragStartAction) return false
        if (this.longPressDragMoveAction != otherState.longPressDragMoveAction) return false
        if (this.longPressDragEndAction != otherState.longPressDragEndAction) return false
        if (this.startPositionDragAction != otherState.startPositionDragAction) return false
        if (this.endPositionDragAction != otherState.endPositionDragAction) return false
        if (this.dragEndAction != otherState.dragEndAction) return false
        // Unknown fields count toward equality, which keeps hashCode, which also folds them in,
        // consistent with this method.
        if (this.unknownFields != otherState.unknownFields) return false
        return true
    }

    /**
     * Folds each property into the result with a multiplier of 31, in the same order equals checks
     * them; a null action adds 0. For the default instance, the empty list gives 1, then 31, then
     * 961, and so on. Int overflow wraps silently.
     */
    override fun hashCode(): Int {
        var result = allBarData.hashCode()
        result = result * 31 + beatCount.hashCode()
        // Maps the Boolean to 1 or 0 instead of calling Boolean.hashCode. Either choice agrees
        // with equals, because only equal flags give equal numbers.
        result = result * 31 + (if (isDisplayLyric) 1 else 0)
        result = result * 31 + (tapAction?.hashCode() ?: 0)
        result = result * 31 + (swipeStartAction?.hashCode() ?: 0)
        result = result * 31 + (swipeEndAction?.hashCode() ?: 0)
        result = result * 31 + initialPlaybackPositionBar.hashCode()
        result = result * 31 + (longPressDragStartAction?.hashCode() ?: 0)
        result = result * 31 + (longPressDragMoveAction?.hashCode() ?: 0)
        result = result * 31 + (longPressDragEndAction?.hashCode() ?: 0)
        result = result * 31 + (startPositionDragAction?.hashCode() ?: 0)
        result = result * 31 + (endPositionDragAction?.hashCode() ?: 0)
        result = result * 31 + (dragEndAction?.hashCode() ?: 0)
        result = result * 31 + unknownFields.hashCode()
        return result
    }

    /**
     * Lists the fields in declaration order. Nested bars and actions are printed with their own
     * toString.
     */
    override fun toString(): String = "ChordChartState(allBarData=" + allBarData + ", beatCount=" + beatCount + ", isDisplayLyric=" + isDisplayLyric + ", tapAction=" + tapAction + ", swipeStartAction=" + swipeStartAction + ", swipeEndAction=" + swipeEndAction + ", initialPlaybackPositionBar=" + initialPlaybackPositionBar + ", longPressDragStartAction=" + longPressDragStartAction + ", longPressDragMoveAction=" + longPressDragMoveAction + ", longPressDragEndAction=" + longPressDragEndAction + ", startPositionDragAction=" + startPositionDragAction + ", endPositionDragAction=" + endPositionDragAction + ", dragEndAction=" + dragEndAction + ", unknownFields=" + unknownFields + ")"

    /**
     * Acts as the Message.Companion, which gives pbandk the descriptor and the decoder for this
     * type.
     */
    companion object : Message.Companion<ChordChartState> {
        /**
         * Built on first access. Because it uses every default, it has empty bars, zero counts, a
         * false flag and null actions.
         */
        val defaultInstance: Lazy<ChordChartState> = lazy { ChordChartState() }

        /**
         * Each entry ties a proto name, field number, wire type, property getter and JSON name
         * together. Entries are listed in ascending field number, not in property order.
         * this::descriptor passes a property reference instead of reading the value, because
         * reading descriptor here would re-enter this same initializer.
         */
        val descriptorLazy: Lazy<MessageDescriptor<ChordChartState>> = lazy {
            // all_bar_data is a repeated message field, the two Int64 fields and the Bool field
            // are scalars, and every action is a singular SPAction message.
            MessageDescriptor("ChordChartState", ChordChartState::class, this, listOf(
                FieldDescriptor(this::descriptor, "end_position_drag_action", 159480, FieldDescriptor.Type.Message(SPAction), ChordChartState::endPositionDragAction, jsonName = "endPositionDragAction"),
                FieldDescriptor(this::descriptor, "all_bar_data", 377824, FieldDescriptor.Type.Repeated<ChordBarState>(FieldDescriptor.Type.Message(ChordBarState)), ChordChartState::allBarData, jsonName = "allBarData"),
                FieldDescriptor(this::descriptor, "long_press_drag_end_action", 391647, FieldDescriptor.Type.Message(SPAction), ChordChartState::longPressDragEndAction, jsonName = "longPressDragEndAction"),
                FieldDescriptor(this::descriptor, "swipe_end_action", 413672, FieldDescriptor.Type.Message(SPAction), ChordChartState::swipeEndAction, jsonName = "swipeEndAction"),
                FieldDescriptor(this::descriptor, "long_press_drag_move_action", 476812, FieldDescriptor.Type.Message(SPAction), ChordChartState::longPressDragMoveAction, jsonName = "longPressDragMoveAction"),
                FieldDescriptor(this::descriptor, "is_display_lyric", 513280, FieldDescriptor.Type.Primitive.Bool(), ChordChartState::isDisplayLyric, jsonName = "isDisplayLyric"),
                FieldDescriptor(this::descriptor, "tap_action", 513989, FieldDescriptor.Type.Message(SPAction), ChordChartState::tapAction, jsonName = "tapAction"),
                FieldDescriptor(this::descriptor, "start_position_drag_action", 561407, FieldDescriptor.Type.Message(SPAction), ChordChartState::startPositionDragAction, jsonName = "startPositionDragAction"),
                FieldDescriptor(this::descriptor, "beat_count", 578918, FieldDescriptor.Type.Primitive.Int64(), ChordChartState::beatCount, jsonName = "beatCount"),
                FieldDescriptor(this::descriptor, "long_press_drag_start_action", 601358, FieldDescriptor.Type.Message(SPAction), ChordChartState::longPressDragStartAction, jsonName = "longPressDragStartAction"),
                FieldDescriptor(this::descriptor, "initial_playback_position_bar", 637481, FieldDescriptor.Type.Primitive.Int64(), ChordChartState::initialPlaybackPositionBar, jsonName = "initialPlaybackPositionBar"),
                FieldDescriptor(this::descriptor, "swipe_start_action", 783798, FieldDescriptor.Type.Message(SPAction), ChordChartState::swipeStartAction, jsonName = "swipeStartAction"),
                FieldDescriptor(this::descriptor, "drag_end_action", 789780, FieldDescriptor.Type.Message(SPAction), ChordChartState::dragEndAction, jsonName = "dragEndAction"),
            ))
        }

        /**
         * The first read runs descriptorLazy's initializer; every later read returns the same
         * descriptor.
         */
        override val descriptor: MessageDescriptor<ChordChartState>
            get() = descriptorLazy.value

        /**
         * Passes this companion and the decoder to RecordReaders2.readChordChartState and returns
         * the message it builds.
         */
        override fun decodeWith(u: MessageDecoder): ChordChartState = RecordReaders2.readChordChartState(this, u)

    }
}
