/*
 * Holds the state of a list tile that combines a title, a framed text button, a center-origin
 * slider and a pair of increment and decrement buttons, as a pbandk protobuf message. The
 * companion supplies a lazily built default instance and a descriptor that maps each property to
 * its field number and type, and it hands decoding to readProfile. Each instance answers
 * descriptor queries through that shared companion descriptor and caches its own encoded size on
 * first use.
 */
package app.action2

import kotlin.collections.emptyMap
import pbandk.FieldDescriptor
import pbandk.Message
import pbandk.MessageDecoder
import pbandk.MessageDescriptor
import pbandk.UnknownField

/**
 * Message-typed fields default to null, which stands for an absent submessage, and title defaults
 * to the empty string; unknownFields keeps tags this descriptor does not list.
 */
data class CenterOriginSliderWithExecutionButtonAndIncDecListTileState(
    val title: String = "",
    val button: FramedTextButtonState? = null,
    val slider: CenterOriginSliderState? = null,
    val inc: IncDecButtonState? = null,
    val dec: IncDecButtonState? = null,
    override val unknownFields: Map<Int, UnknownField> = emptyMap()
) : Message {
    /** The song setting sections' names, in the fields' order. */
    constructor(titleText: String, autoAdjustButtonState: FramedTextButtonState?, sliderState: CenterOriginSliderState?,
        incUpButtonState: IncDecButtonState?, incDownButtonState: IncDecButtonState?,
    ) : this(titleText, autoAdjustButtonState, sliderState, incUpButtonState, incDownButtonState, emptyMap())
    companion object COMPANION : Message.Companion<CenterOriginSliderWithExecutionButtonAndIncDecListTileState> {
        // Built on first access from every constructor default, so it has a blank title and null
        // button, slider, inc and dec.
        val defaultInstance: CenterOriginSliderWithExecutionButtonAndIncDecListTileState by lazy {
            CenterOriginSliderWithExecutionButtonAndIncDecListTileState()
        }
        // Lazy so the list is built once; each FieldDescriptor refers back through
        // COMPANION::descriptor, a property reference rather than a read, which avoids recursing
        // during construction.
        override val descriptor: MessageDescriptor<CenterOriginSliderWithExecutionButtonAndIncDecListTileState> by lazy {
            MessageDescriptor(
                "CenterOriginSliderWithExecutionButtonAndIncDecListTileState",
                CenterOriginSliderWithExecutionButtonAndIncDecListTileState::class,
                COMPANION,
                ArrayList<FieldDescriptor<CenterOriginSliderWithExecutionButtonAndIncDecListTileState, *>>(5).apply {
                    // Field numbers 1 to 5 are the wire tags, so renumbering any entry would stop
                    // data encoded under the old numbers from decoding into the right property.
                    add(
                        FieldDescriptor(
                            COMPANION::descriptor,
                            "title",
                            1,
                            FieldDescriptor.Type.Primitive.String(),
                            CenterOriginSliderWithExecutionButtonAndIncDecListTileState::title,
                            false,
                            "title"
                        )
                    )
                    add(
                        FieldDescriptor(
                            COMPANION::descriptor,
                            "button",
                            2,
                            FieldDescriptor.Type.Message(FramedTextButtonState),
                            CenterOriginSliderWithExecutionButtonAndIncDecListTileState::button,
                            false,
                            "button"
                        )
                    )
                    add(
                        FieldDescriptor(
                            COMPANION::descriptor,
                            "slider",
                            3,
                            FieldDescriptor.Type.Message(CenterOriginSliderState),
                            CenterOriginSliderWithExecutionButtonAndIncDecListTileState::slider,
                            false,
                            "slider"
                        )
                    )
                    // inc and dec share IncDecButtonState as their type, so only their tags, 4
                    // here and 5 below, tell them apart on the wire.
                    add(
                        FieldDescriptor(
                            COMPANION::descriptor,
                            "inc",
                            4,
                            FieldDescriptor.Type.Message(IncDecButtonState),
                            CenterOriginSliderWithExecutionButtonAndIncDecListTileState::inc,
                            false,
                            "inc"
                        )
                    )
                    add(
                        FieldDescriptor(
                            COMPANION::descriptor,
                            "dec",
                            5,
                            FieldDescriptor.Type.Message(IncDecButtonState),
                            CenterOriginSliderWithExecutionButtonAndIncDecListTileState::dec,
                            false,
                            "dec"
                        )
                    )
                }
            )
        }
        // Passes this companion and the decoder to readProfile, which produces the decoded
        // instance.
        override fun decodeWith(u: MessageDecoder) = readProfile(this, u)
    }
    /**
     * Every instance returns the one companion descriptor instead of building its own.
     */
    override val descriptor: MessageDescriptor<CenterOriginSliderWithExecutionButtonAndIncDecListTileState> get() = COMPANION.descriptor
    /**
     * All properties are vals, so the size from super.protoSize is computed on first read and
     * reused for the rest of the instance's life.
     */
    private val protoSizeLazy by lazy { super.protoSize }
    override val protoSize: Int get() = protoSizeLazy
}
