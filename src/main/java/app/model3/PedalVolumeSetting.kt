/*
 * Holds one protobuf message made of an optional nested ApplicablePart and three boolean flags.
 * Unknown wire fields are kept in unknownFields. The companion lazily builds the descriptor that
 * binds field numbers 1 to 4 to these properties, and decoding is routed through readFlags.
 */
package app.model3

import pbandk.FieldDescriptor
import pbandk.Message
import pbandk.MessageDecoder
import pbandk.MessageDescriptor
import pbandk.UnknownField

data class PedalVolumeSetting(
    val applicablePart: ApplicablePart? = null,
    val style: Boolean = false,
    val song: Boolean = false,
    val mic: Boolean = false,
    override val unknownFields: Map<Int, UnknownField> = emptyMap(),
) : Message {
    override val descriptor: MessageDescriptor<PedalVolumeSetting>
        get() = PedalVolumeSetting.descriptor

    /**
     * Computed on first access and then cached for this instance, which works because every
     * property is a val.
     */
    override val protoSize: Int by lazy { super.protoSize }

    companion object : Message.Companion<PedalVolumeSetting> {
        /**
         * The default has a null applicablePart, all three flags false and no unknown fields.
         */
        private val defaultInstanceLazy = lazy { PedalVolumeSetting() }
        val defaultInstance by defaultInstanceLazy

        private val descriptorLazy =
            lazy {
                    // The numbers 1 to 4 are the wire tags, so renumbering a field stops earlier
                    // encoded data from matching it. In each entry, false marks the field as
                    // outside any oneof, and the last string is its JSON name.
                    MessageDescriptor(
                        "PedalVolumeSetting",
                        PedalVolumeSetting::class,
                        this,
                        listOf<FieldDescriptor<PedalVolumeSetting, *>>(
                            FieldDescriptor(
                                this@Companion::descriptor,
                                "applicable_part",
                                1,
                                FieldDescriptor.Type.Message(ApplicablePart.Companion),
                                PedalVolumeSetting::applicablePart,
                                false,
                                "applicablePart",
                            ),
                            FieldDescriptor(
                                this@Companion::descriptor,
                                "style",
                                2,
                                FieldDescriptor.Type.Primitive.Bool(),
                                PedalVolumeSetting::style,
                                false,
                                "style",
                            ),
                            FieldDescriptor(
                                this@Companion::descriptor,
                                "song",
                                3,
                                FieldDescriptor.Type.Primitive.Bool(),
                                PedalVolumeSetting::song,
                                false,
                                "song",
                            ),
                            FieldDescriptor(
                                this@Companion::descriptor,
                                "mic",
                                4,
                                FieldDescriptor.Type.Primitive.Bool(),
                                PedalVolumeSetting::mic,
                                false,
                                "mic",
                            ),
                        ),
                    )
                }

        /**
         * The entries above reach this through a property reference rather than a direct read, so
         * building the descriptor does not need the descriptor to exist yet.
         */
        override val descriptor: MessageDescriptor<PedalVolumeSetting> by descriptorLazy

        /**
         * Passes this companion and the decoder to readFlags and returns whatever it builds.
         */
        override fun decodeWith(u: MessageDecoder): PedalVolumeSetting = readFlags(this, u)
    }
}
