/*
 * Defines the message that carries a text and a font size, fields 1 and 2 on the wire. Both have
 * proto defaults, an empty string and 0.0, so a default-constructed instance is an empty argument.
 * The companion builds the field table lazily, once, and every instance's descriptor property
 * returns it. protoSize is cached per instance because the data class is immutable. Decoding
 * differs from the section header message: decodeWith routes through decodeStringDouble rather
 * than readStatus.
 */
package app.action2

import pbandk.FieldDescriptor
import pbandk.Message
import pbandk.MessageDecoder
import pbandk.MessageDescriptor
import pbandk.UnknownField

/**
 * Text size calculator argument
 *
 * ```
 * message TextSizeCalculatorArgument {
 *   string text = 1;
 *   double font_size = 2;
 * }
 * ```
 */
data class TextSizeCalculatorArgument(
    val text: String = "",
    val fontSize: Double = 0.0,
    override val unknownFields: Map<Int, UnknownField> = emptyMap()
) : Message {
    /**
     * Every instance shares the companion's one descriptor.
     */
    override val descriptor: MessageDescriptor<TextSizeCalculatorArgument>
        get() = Companion.descriptor

    /**
     * Computed from the field values on first access and reused afterwards.
     */
    override val protoSize: Int by lazy {
        super.protoSize
    }

    companion object : Message.Companion<TextSizeCalculatorArgument> {
        /**
         * Lazy initialisation lets the field descriptors refer back to this property through
         * this@Companion::descriptor.
         */
        override val descriptor: MessageDescriptor<TextSizeCalculatorArgument> by lazy {
            MessageDescriptor(
                "TextSizeCalculatorArgument",
                TextSizeCalculatorArgument::class,
                this,
                ArrayList<FieldDescriptor<TextSizeCalculatorArgument, *>>(2).apply {
                    // The proto name, field number 1 and the JSON name are all "text".
                    add(
                        FieldDescriptor(
                            this@Companion::descriptor,
                            "text",
                            1,
                            FieldDescriptor.Type.Primitive.String(),
                            TextSizeCalculatorArgument::text,
                            false,
                            "text"
                        )
                    )
                    // The proto name is snake_case "font_size", while the JSON name is "fontSize".
                    // Field number 2 is a double.
                    add(
                        FieldDescriptor(
                            this@Companion::descriptor,
                            "font_size",
                            2,
                            FieldDescriptor.Type.Primitive.Double(),
                            TextSizeCalculatorArgument::fontSize,
                            false,
                            "fontSize"
                        )
                    )
                }
            )
        }
        /**
         * The all-default instance is created on first use and shared.
         */
        val defaultInstance: TextSizeCalculatorArgument by lazy { TextSizeCalculatorArgument() }
        /**
         * Decoding is handed to decodeStringDouble on this companion.
         */
        override fun decodeWith(u: MessageDecoder): TextSizeCalculatorArgument = this.decodeStringDouble(u)
    }
}
