/*
 * Holds a protobuf message with a title string, a repeated list of SegmentedControlCellState
 * entries and an optional Part value, plus unknown fields, for the pbandk runtime. The nested Part
 * class wraps integer values as fixed objects and keeps unknown values in UnrecognizedPart, so
 * numbers outside the known set survive decoding. The companion builds a three-field descriptor on
 * first use, and decodeWith hands the decoder to readLink. Equality and hashing cover all four
 * constructor values.
 */
package app.action2

import pbandk.FieldDescriptor
import pbandk.Message
import pbandk.MessageDecoder
import pbandk.MessageDescriptor

class TitleSegmentedControlOctaveTileState(
    val title: String = "",
    val cells: List<SegmentedControlCellState> = emptyList(),
    val type: Part? = null,
    override val unknownFields: Map<Int, pbandk.UnknownField> = emptyMap()
) : Message {
    // Computed once by the message interface's default size calculation.
    private val protoSizeLazy: Lazy<Int> = lazy { super.protoSize }
    override val descriptor: MessageDescriptor<TitleSegmentedControlOctaveTileState>
        get() = Companion.descriptor
    override val protoSize: Int
        get() = protoSizeLazy.value

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is TitleSegmentedControlOctaveTileState) {
            return false
        }
        if (this.title != other.title) {
            return false
        }
        if (this.cells != other.cells) {
            return false
        }
        if (this.type != other.type) {
            return false
        }
        if (this.unknownFields != other.unknownFields) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        var result = this.title.hashCode()
        result = (result * 31) + this.cells.hashCode()
        // A null type contributes 0. For the default instance the title hashes to 0 and the empty
        // list to 1, which gives 0 → 1 → 1 * 31 + 0 = 31 → 31 * 31 + 0 = 961.
        result = (result * 31) + (this.type?.hashCode() ?: 0)
        result = (result * 31) + this.unknownFields.hashCode()
        return result
    }

    override fun toString(): String =
        "TitleSegmentedControlOctaveTileState(title=${this.title}, cells=${this.cells}, type=${this.type}, unknownFields=${this.unknownFields})"

    companion object : Message.Companion<TitleSegmentedControlOctaveTileState> {
        override val descriptor: MessageDescriptor<TitleSegmentedControlOctaveTileState>
            get() = descriptorLazy.value
        private val descriptorLazy: Lazy<MessageDescriptor<TitleSegmentedControlOctaveTileState>> = lazy {
            val fieldDescriptorList: MutableList<FieldDescriptor<TitleSegmentedControlOctaveTileState, *>> = ArrayList(3)
            fieldDescriptorList.add(
                FieldDescriptor(
                    messageDescriptor = this::descriptor,
                    name = "title",
                    jsonName = "title",
                    number = 1,
                    type = FieldDescriptor.Type.Primitive.String(),
                    value = TitleSegmentedControlOctaveTileState::title
                )
            )
            fieldDescriptorList.add(
                FieldDescriptor(
                    messageDescriptor = this::descriptor,
                    name = "cells",
                    jsonName = "cells",
                    number = 2,
                    type = FieldDescriptor.Type.Repeated(
                        valueType = FieldDescriptor.Type.Message(
                            messageCompanion = SegmentedControlCellState.Companion
                        )
                    ),
                    value = TitleSegmentedControlOctaveTileState::cells
                )
            )
            // hasPresence = true is why the property is nullable. Null means the field is absent,
            // which is distinct from KeyboardMainPart, even though that part's value is 0.
            fieldDescriptorList.add(
                FieldDescriptor(
                    messageDescriptor = this::descriptor,
                    name = "type",
                    jsonName = "type",
                    number = 154154,
                    type = FieldDescriptor.Type.Enum(
                        enumCompanion = Part.Companion,
                        hasPresence = true
                    ),
                    value = TitleSegmentedControlOctaveTileState::type
                )
            )
            MessageDescriptor(
                fullName = "TitleSegmentedControlOctaveTileState",
                messageClass = TitleSegmentedControlOctaveTileState::class,
                messageCompanion = this,
                fields = fieldDescriptorList
            )
        }

        private val defaultInstanceLazy: Lazy<TitleSegmentedControlOctaveTileState> = lazy {
            TitleSegmentedControlOctaveTileState()
        }

        /**
         * Decoding is delegated to readLink, with this companion passed as the message companion.
         */
        override fun decodeWith(u: MessageDecoder): TitleSegmentedControlOctaveTileState = readLink(this, u)
    }

    /**
     * Gives each known integer value a single object and a lower-case name. Any other integer is
     * wrapped in a new UnrecognizedPart.
     */
    sealed class Part(
        override val value: Int,
        val name: String? = null
    ) : Message.Enum {
        /**
         * Equality looks only at value, so UnrecognizedPart(1) equals KeyboardLayerPart, and two
         * UnrecognizedPart(7) instances equal each other. The hashCode below matches this by
         * hashing the value alone.
         */
        override fun equals(other: Any?): Boolean = ((other is Part) &&
                (other.value == this.value))

        override fun hashCode(): Int = this.value.hashCode()

        /**
         * A null name prints as UNRECOGNIZED, so UnrecognizedPart(7) gives
         * "TitleSegmentedControlOctaveTileState.Part.UNRECOGNIZED(value=7)".
         */
        override fun toString(): String = "TitleSegmentedControlOctaveTileState.Part.${this.name ?: "UNRECOGNIZED"}(value=${this.value})"

        object KeyboardMainPart: Part(0, "keyboard_main")

        object KeyboardLayerPart: Part(1, "keyboard_layer")

        object KeyboardLeftPart: Part(2, "keyboard_left")

        // Carries a value that matches none of the known parts.
        class UnrecognizedPart(value: Int): Part(value, null)

        companion object : Message.Enum.Companion<Part> {
            /**
             * Only the three named objects are listed; UnrecognizedPart is never included.
             */
            private val valuesLazy: Lazy<List<Part>> = lazy {
                listOf(
                    KeyboardMainPart,
                    KeyboardLayerPart,
                    KeyboardLeftPart
                )
            }
            val values: List<Part>
                get() = valuesLazy.value

            /**
             * Searches the known list in order: 2 returns KeyboardLeftPart, while 7 matches
             * nothing and returns a new UnrecognizedPart(7) instead of failing.
             */
            override fun fromValue(value: Int): Part = values.firstOrNull { it.value == value } ?: UnrecognizedPart(value)
        }
    }
}
