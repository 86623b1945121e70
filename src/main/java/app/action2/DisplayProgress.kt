/*
 * Declares an immutable protobuf message of a processing flag and a ratio for the pbandk runtime.
 * Its companion builds the field descriptor list once, on first read, and hands decoding to
 * decodeLedger.
 */
@file:OptIn(pbandk.PublicForGeneratedCode::class)

package app.action2

import pbandk.FieldDescriptor
import pbandk.Message
import pbandk.MessageDecoder
import pbandk.MessageDescriptor
import pbandk.UnknownField

data class DisplayProgress(val isProcessing: Boolean = false, val ratio: Double = 0.0,
                           override val unknownFields: Map<Int, UnknownField> = emptyMap()) : Message {
    /** The song main screen's names, in the fields' order. */
    constructor(hasProgress: Boolean, value: Double) : this(hasProgress, value, emptyMap())

    companion object DisplayProgressCompanion : Message.Companion<DisplayProgress> {

        // This is a getter, so the lazy below is read only on first access, after the companion
        // has initialized it.
        override val descriptor: MessageDescriptor<DisplayProgress> get() = descriptorLazy.value

        private val descriptorLazy: Lazy<MessageDescriptor<DisplayProgress>> = lazy {
            MessageDescriptor(
                    "DisplayProgress",
                    DisplayProgress::class,
                    this,
                    ArrayList<FieldDescriptor<DisplayProgress, *>>(2).apply {
                        // The descriptor is passed as a property reference, so building this list
                        // does not re-enter the lazy initializer that is still running. Fields are
                        // listed by ascending number (551100, then 667777), not in constructor
                        // order.
                        add(FieldDescriptor(messageDescriptor = this@DisplayProgressCompanion::descriptor,
                                name = "ratio",
                                number = 551100,
                                type = FieldDescriptor.Type.Primitive.Double(),
                                value = DisplayProgress::ratio,
                                jsonName = "ratio"))
                        add(FieldDescriptor(messageDescriptor = this@DisplayProgressCompanion::descriptor,
                                name = "isProcessing",
                                number = 667777,
                                type = FieldDescriptor.Type.Primitive.Bool(),
                                value = DisplayProgress::isProcessing,
                                jsonName = "isProcessing"))
                    })
        }

        override fun decodeWith(u: MessageDecoder): DisplayProgress = this.decodeLedger(u)

        val defaultInstance: DisplayProgress by lazy { DisplayProgress() }
    }

    override val descriptor: MessageDescriptor<DisplayProgress> get() = DisplayProgressCompanion.descriptor

    /**
     * The size is cached per instance, which holds because every property is a val and cannot
     * change.
     */
    override val protoSize: Int by lazy { super.protoSize }

}
