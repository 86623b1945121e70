/*
 * Holds the immutable state of a playback control area as a pbandk protobuf message: two
 * increment/decrement buttons for rewind and fast forward and four icon buttons for play, A-B
 * repeat, guide toggling and content switching, each optional. A secondary constructor takes the
 * same six buttons under the song screen's names and forwards them to the primary one. Its
 * positional order differs: its second argument is fast forward, not play. The companion's lazy
 * descriptor ties each property to its field number, and decoding goes through decodeCart.
 * Equality, hashing and toString cover all six buttons plus unknown fields.
 */
package app.action2

import pbandk.FieldDescriptor
import pbandk.Message
import pbandk.MessageDecoder
import pbandk.MessageDescriptor
import pbandk.UnknownField

class PlayControlAreaState(
    val rewind: IncDecButtonState? = null,
    val play: IconButtonState? = null,
    val fastForward: IncDecButtonState? = null,
    val abRepeat: IconButtonState? = null,
    val guideOnOff: IconButtonState? = null,
    val contentSwitch: IconButtonState? = null,
    override val unknownFields: Map<Int, UnknownField> = emptyMap(),
) : Message {
    /** The song main screen's names: rewind (increment), fast forward (decrement), play, A-B repeat, guide and content switch. */
    constructor(incrementBtn: IncDecButtonState?, decrementBtn: IncDecButtonState?, playModeBtn: IconButtonState?, segmentedBtn: IconButtonState?,
        auditionBtn: IconButtonState?, splitStackBtn: IconButtonState?,
    ) : this(rewind = incrementBtn, play = playModeBtn, fastForward = decrementBtn, abRepeat = segmentedBtn, guideOnOff = auditionBtn,
        contentSwitch = splitStackBtn)

    companion object : Message.Companion<PlayControlAreaState> {
        // Single all-null instance, built on first access and shared by every caller.
        val defaultState: PlayControlAreaState by lazy { PlayControlAreaState() }

        override val descriptor: MessageDescriptor<PlayControlAreaState> by lazy {
            // Six entries, one per button, added in ascending field-number order rather than
            // constructor order. The type of each entry names the companion that decodes that
            // nested message.
            val fieldsList = ArrayList<FieldDescriptor<PlayControlAreaState, *>>(6)
            fieldsList.add(
                FieldDescriptor(
                    messageDescriptor = this@Companion::descriptor,
                    name = "fast_forward",
                    number = 227759,
                    type = FieldDescriptor.Type.Message(messageCompanion = IncDecButtonState.Companion),
                    value = PlayControlAreaState::fastForward,
                    jsonName = "fastForward"
                )
            )
            fieldsList.add(
                FieldDescriptor(
                    messageDescriptor = this@Companion::descriptor,
                    name = "rewind",
                    number = 290686,
                    type = FieldDescriptor.Type.Message(messageCompanion = IncDecButtonState.Companion),
                    value = PlayControlAreaState::rewind,
                    jsonName = "rewind"
                )
            )
            fieldsList.add(
                FieldDescriptor(
                    messageDescriptor = this@Companion::descriptor,
                    name = "guide_on_off",
                    number = 558878,
                    type = FieldDescriptor.Type.Message(messageCompanion = IconButtonState.Companion),
                    value = PlayControlAreaState::guideOnOff,
                    jsonName = "guideOnOff"
                )
            )
            fieldsList.add(
                FieldDescriptor(
                    messageDescriptor = this@Companion::descriptor,
                    name = "ab_repeat",
                    number = 577908,
                    type = FieldDescriptor.Type.Message(messageCompanion = IconButtonState.Companion),
                    value = PlayControlAreaState::abRepeat,
                    jsonName = "abRepeat"
                )
            )
            fieldsList.add(
                FieldDescriptor(
                    messageDescriptor = this@Companion::descriptor,
                    name = "play",
                    number = 874310,
                    type = FieldDescriptor.Type.Message(messageCompanion = IconButtonState.Companion),
                    value = PlayControlAreaState::play,
                    jsonName = "play"
                )
            )
            fieldsList.add(
                FieldDescriptor(
                    messageDescriptor = this@Companion::descriptor,
                    name = "content_switch",
                    number = 964721,
                    type = FieldDescriptor.Type.Message(messageCompanion = IconButtonState.Companion),
                    value = PlayControlAreaState::contentSwitch,
                    jsonName = "contentSwitch"
                )
            )
            MessageDescriptor(
                fullName = "PlayControlAreaState",
                messageClass = PlayControlAreaState::class,
                messageCompanion = this,
                fields = fieldsList
            )
        }

        // Calls decodeCart on this companion with the given decoder and returns its result
        // unchanged.
        override fun decodeWith(u: MessageDecoder): PlayControlAreaState = this.decodeCart(u)
    }

    /**
     * Every instance reports the companion's one shared descriptor.
     */
    override val descriptor: MessageDescriptor<PlayControlAreaState> get() = Companion.descriptor

    /**
     * Cached on first read; no property can change after construction, so the cached size stays
     * valid.
     */
    override val protoSize: Int by lazy { super.protoSize }

    /**
     * Checks the buttons in declaration order and returns false at the first mismatch. Unknown
     * fields are compared last, so they also decide equality.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PlayControlAreaState) return false

        if (rewind != other.rewind) return false
        if (play != other.play) return false
        if (fastForward != other.fastForward) return false
        if (abRepeat != other.abRepeat) return false
        if (guideOnOff != other.guideOnOff) return false
        if (contentSwitch != other.contentSwitch) return false
        if (unknownFields != other.unknownFields) return false

        return true
    }

    override fun hashCode(): Int {
        // Each absent button adds 0, and unknown fields are folded in last. Example: the default
        // state hashes to 0. A state holding only a play button with hash h hashes to h times 31
        // to the fifth power, wrapping in Int.
        var result = 0
        result = 31 * result + (rewind?.hashCode() ?: 0)
        result = 31 * result + (play?.hashCode() ?: 0)
        result = 31 * result + (fastForward?.hashCode() ?: 0)
        result = 31 * result + (abRepeat?.hashCode() ?: 0)
        result = 31 * result + (guideOnOff?.hashCode() ?: 0)
        result = 31 * result + (contentSwitch?.hashCode() ?: 0)
        result = 31 * result + unknownFields.hashCode()
        return result
    }

    /**
     * Prints the Kotlin property names, not the song screen's names used by the secondary
     * constructor.
     */
    override fun toString(): String = "PlayControlAreaState(rewind=$rewind, play=$play, fastForward=$fastForward, abRepeat=$abRepeat, guideOnOff=$guideOnOff, contentSwitch=$contentSwitch, unknownFields=$unknownFields)"
}
