/*
 * Describes an immutable pedal glide setting message with one optional part, three repeated lists
 * and a 64-bit range, and registers its five fields with the pbandk runtime. The companion lazily
 * builds a descriptor that ties each protobuf field number and JSON name to a property. Every
 * instance returns that shared descriptor. decodeWith passes the companion and the decoder to
 * readDocument. Unset fields fall back to null, empty lists or zero.
 */
package app.model3

import pbandk.FieldDescriptor
import pbandk.Message
import pbandk.MessageDecoder
import pbandk.MessageDescriptor
import pbandk.UnknownField

data class PedalGlideSetting(
    val applicablePart: ApplicablePart? = null,
    val upDowns: List<PedalPartUpDownGlideValue> = emptyList(),
    val range: Long = 0,
    val onSpeeds: List<PedalPartInt> = emptyList(),
    val offSpeeds: List<PedalPartInt> = emptyList(),
    override val unknownFields: Map<Int, UnknownField> = emptyMap(),
) : Message {
    override val descriptor: MessageDescriptor<PedalGlideSetting> get() = Companion.descriptor

    /**
     * The size comes from the inherited logic on first access and is then cached for this
     * instance.
     */
    override val protoSize: Int by lazy { super.protoSize }

    companion object : Message.Companion<PedalGlideSetting> {
        /**
         * Built once with every default: null applicablePart, three empty lists and range 0.
         */
        val defaultInstance: PedalGlideSetting by lazy { PedalGlideSetting() }

        override val descriptor: MessageDescriptor<PedalGlideSetting> by lazy {
            // The list capacity of 5 matches the five add calls below, whose field numbers run
            // from 1 to 5.
            MessageDescriptor<PedalGlideSetting>(
                fullName = "PedalGlideSetting",
                messageClass = PedalGlideSetting::class,
                messageCompanion = this,
                fields = ArrayList<FieldDescriptor<PedalGlideSetting, *>>(5).apply {
                    // Each field points back through a property reference rather than the
                    // descriptor value itself, so the lazy initializer is not entered again while
                    // it is still building.
                    add(
                        FieldDescriptor(
                            messageDescriptor = this@Companion::descriptor,
                            name = "applicable_part",
                            number = 1,
                            type = FieldDescriptor.Type.Message(ApplicablePart.Companion),
                            jsonName = "applicablePart",
                            value = PedalGlideSetting::applicablePart
                        )
                    )
                    add(
                        FieldDescriptor(
                            messageDescriptor = this@Companion::descriptor,
                            name = "up_downs",
                            number = 2,
                            type = FieldDescriptor.Type.Repeated<PedalPartUpDownGlideValue>(
                                FieldDescriptor.Type.Message(PedalPartUpDownGlideValue.Companion)
                            ),
                            jsonName = "upDowns",
                            value = PedalGlideSetting::upDowns
                        )
                    )
                    // range is a 64-bit integer field held as a Long, with 0 as its default.
                    add(
                        FieldDescriptor(
                            messageDescriptor = this@Companion::descriptor,
                            name = "range",
                            number = 3,
                            type = FieldDescriptor.Type.Primitive.Int64(),
                            jsonName = "range",
                            value = PedalGlideSetting::range
                        )
                    )
                    // The wire and JSON names for fields 4 and 5 start with a capital O, unlike
                    // the Kotlin properties onSpeeds and offSpeeds.
                    add(
                        FieldDescriptor(
                            messageDescriptor = this@Companion::descriptor,
                            name = "OnSpeeds",
                            number = 4,
                            type = FieldDescriptor.Type.Repeated<PedalPartInt>(
                                FieldDescriptor.Type.Message(PedalPartInt.Companion)
                            ),
                            jsonName = "OnSpeeds",
                            value = PedalGlideSetting::onSpeeds
                        )
                    )
                    add(
                        FieldDescriptor(
                            messageDescriptor = this@Companion::descriptor,
                            name = "OffSpeeds",
                            number = 5,
                            type = FieldDescriptor.Type.Repeated<PedalPartInt>(
                                FieldDescriptor.Type.Message(PedalPartInt.Companion)
                            ),
                            jsonName = "OffSpeeds",
                            value = PedalGlideSetting::offSpeeds
                        )
                    )
                },
            )
        }

        /**
         * Decoding is handed to readDocument together with this companion.
         */
        override fun decodeWith(u: MessageDecoder): PedalGlideSetting = readDocument(this, u)
    }
}
