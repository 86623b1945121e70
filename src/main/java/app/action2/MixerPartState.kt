/*
 * Holds one mixer part's state (track tile, pan and reverb knobs, volume slider, part type) as an
 * immutable pbandk message. The companion's lazily built descriptor ties each property to its wire
 * number and JSON name, and decoding is handed to decodeLatestMessage.
 */
package app.action2

import pbandk.FieldDescriptor
import pbandk.Message
import pbandk.MessageDecoder
import pbandk.MessageDescriptor
import pbandk.UnknownField

/**
 * Every property has a default, so MixerPartState() is the empty message: nested states are null
 * (absent) and partType is enum value 0.
 */
data class MixerPartState(
    val track: IconAndTitleTileState? = null,
    val knobPan: CenterOriginKnobState? = null,
    val knobReverb: LeftOriginKnobState? = null,
    val sliderVolume: VerticalSliderState? = null,
    val partType: MixerPartType = MixerPartType.fromValue(
        0
    ),
    override val unknownFields: Map<Int, UnknownField> = emptyMap()
) : Message {
    /** The song and style mixer's names (ScoreStates), in the fields' order. */
    constructor(part: IconAndTitleTileState?, pan: CenterOriginKnobState?, reverb: LeftOriginKnobState?, vol: VerticalSliderState?) :
        this(part, pan, reverb, vol, MixerPartType.fromValue(0), emptyMap())
    /**
     * Computed once on first read and then cached, which holds because every property is a val; a
     * copy() gets its own size.
     */
    override val protoSize: Int
            by  kotlin.lazy { super.protoSize }
    override val descriptor: MessageDescriptor<MixerPartState> get() = Companion.descriptor

    companion object : Message.Companion<MixerPartState> {
        val defaultInstanceLazy: kotlin.Lazy<MixerPartState> = kotlin.lazy { MixerPartState() }

        /**
         * Adds no field handling of its own; the decoder goes straight to decodeLatestMessage.
         */
        override fun decodeWith(u: MessageDecoder): MixerPartState = MixerPartState.decodeLatestMessage(u)

        /**
         * Fields each get the property reference this::descriptor, not its value, since reading
         * descriptor inside its own initializer would recurse. They are listed by ascending number
         * (180030 up to 809669), so knob_pan precedes track.
         */
        override val descriptor: MessageDescriptor<MixerPartState> by lazy {
            MessageDescriptor("MixerPartState",
                MixerPartState::class,
                this,
                listOf(FieldDescriptor(
                    this::descriptor,
                    "knob_pan",
                    180030,
                    FieldDescriptor.Type.Message(CenterOriginKnobState),
                    MixerPartState::knobPan,
                    jsonName = "knobPan", )
                , FieldDescriptor(
                    this::descriptor,
                    "track",
                    417483,
                    FieldDescriptor.Type.Message(IconAndTitleTileState),
                    MixerPartState::track,
                    jsonName = "track", )
                , FieldDescriptor(
                    this::descriptor,
                    "part_type",
                    548595,
                    FieldDescriptor.Type.Enum(MixerPartType),
                    MixerPartState::partType,
                    jsonName = "partType", )
                , FieldDescriptor(
                    this::descriptor,
                    "knob_reverb",
                    718565,
                    FieldDescriptor.Type.Message(LeftOriginKnobState),
                    MixerPartState::knobReverb,
                    jsonName = "knobReverb", )
                , FieldDescriptor(
                    this::descriptor,
                    "slider_volume",
                    809669,
                    FieldDescriptor.Type.Message(VerticalSliderState),
                    MixerPartState::sliderVolume,
                    jsonName = "sliderVolume", ), ), )
        }
    }
}
