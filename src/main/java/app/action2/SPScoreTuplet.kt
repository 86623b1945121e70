/*
 * Defines the SPScoreTuplet message: two optional SPPoint ends, a Long number, a drawFrame flag
 * and a height, plus a map of unknown fields. The companion's descriptor ties each property to its
 * field number and wire type, and the instance descriptor and decodeWith both go through that
 * companion.
 */
package app.action2

import pbandk.FieldDescriptor
import pbandk.Message
import pbandk.MessageDecoder
import pbandk.MessageDescriptor
import pbandk.UnknownField

data class SPScoreTuplet(
    val start: SPPoint? = null,
    val end: SPPoint? = null,
    val number: Long = 0,
    val drawFrame: Boolean = false,
    val height: Double = 0.0,
    override val unknownFields: Map<Int, UnknownField> = emptyMap()
) : Message {

    override val descriptor: MessageDescriptor<SPScoreTuplet> get() = COMPANION.descriptor

    /**
     * The inherited protoSize is computed once, on first access, and then reused, which holds
     * because every property is a val.
     */
    private val protoSizeLazy by lazy { super.protoSize }
    override val protoSize: Int get() = protoSizeLazy

    companion object COMPANION : Message.Companion<SPScoreTuplet> {
        /**
         * Built lazily because each FieldDescriptor refers back to COMPANION::descriptor.
         */
        override val descriptor: MessageDescriptor<SPScoreTuplet> by lazy {
            MessageDescriptor(
                "SPScoreTuplet",
                SPScoreTuplet::class,
                COMPANION,
                listOf(
                    FieldDescriptor(COMPANION::descriptor, "start", 1, FieldDescriptor.Type.Message(SPPoint), SPScoreTuplet::start, jsonName = "start"),
                    FieldDescriptor(COMPANION::descriptor, "end", 2, FieldDescriptor.Type.Message(SPPoint), SPScoreTuplet::end, jsonName = "end"),
                    FieldDescriptor(COMPANION::descriptor, "number", 3, FieldDescriptor.Type.Primitive.Int64(), SPScoreTuplet::number, jsonName = "number"),
                    FieldDescriptor(COMPANION::descriptor, "drawFrame", 4, FieldDescriptor.Type.Primitive.Bool(), SPScoreTuplet::drawFrame, jsonName = "drawFrame"),
                    FieldDescriptor(COMPANION::descriptor, "height", 5, FieldDescriptor.Type.Primitive.Double(), SPScoreTuplet::height, jsonName = "height")
                )
            )
        }

        override fun decodeWith(source: MessageDecoder): SPScoreTuplet = decodeTimedPage(this, source)
        /**
         * A single shared instance with all defaults: null points, 0, false, 0.0 and no unknown
         * fields.
         */
        val defaultInstance: SPScoreTuplet by lazy { SPScoreTuplet() }
    }
}
