/*
 * Defines a protobuf message holding a start point, a text and a font size, with a descriptor that
 * binds wire numbers 1 to 3 to those properties. Decoding runs from the companion's decodeWith
 * through decodeTitledPage.
 */
package app.action2

import pbandk.FieldDescriptor
import pbandk.Message
import pbandk.MessageDecoder
import pbandk.MessageDescriptor
import pbandk.UnknownField

/**
 * A text drawn on the score: where it starts, what it says and its font size. The field numbers
 * are those its decoder (ScoreDrawDecoders' readTitledPage) reads.
 */
data class SPScoreText(
    val startPoint: SPPoint? = null,
    val text: String = "",
    val fontSize: Float = 0f,
    override val unknownFields: Map<Int, UnknownField> = emptyMap(),
) : Message {
    override val descriptor: MessageDescriptor<SPScoreText> get() = Companion.descriptor

    /**
     * The size is computed on first read and then reused.
     */
    override val protoSize: Int by lazy { super.protoSize }

    companion object : Message.Companion<SPScoreText> {
        /**
         * Numbers 1, 2 and 3 must match the when branches in readTitledPage, or values land in the
         * wrong property.
         */
        override val descriptor: MessageDescriptor<SPScoreText> by lazy {
            MessageDescriptor(
                "SPScoreText",
                SPScoreText::class,
                this,
                listOf(
                    FieldDescriptor(this::descriptor, "start_point", 1, FieldDescriptor.Type.Message(SPPoint.Companion), SPScoreText::startPoint, jsonName = "startPoint"),
                    FieldDescriptor(this::descriptor, "text", 2, FieldDescriptor.Type.Primitive.String(), SPScoreText::text, jsonName = "text"),
                    FieldDescriptor(this::descriptor, "font_size", 3, FieldDescriptor.Type.Primitive.Float(), SPScoreText::fontSize, jsonName = "fontSize"),
                )
            )
        }

        override fun decodeWith(u: MessageDecoder): SPScoreText = decodeTitledPage(this, u)

        /**
         * This is a Lazy, so callers read .value to get the instance with a null point, empty text
         * and 0f.
         */
        val defaultInstance = lazy { SPScoreText() }
    }
}
