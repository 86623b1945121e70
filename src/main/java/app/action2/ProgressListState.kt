/*
 * Wraps a list of ProgressState messages as one protobuf message, described for pbandk by a shared
 * descriptor that is built lazily and has a single repeated field.
 */
package app.action2

import pbandk.FieldDescriptor
import pbandk.Message
import pbandk.MessageDecoder
import pbandk.MessageDescriptor
import pbandk.UnknownField

data class ProgressListState(
    val progresses: List<ProgressState> = emptyList(),
    override val unknownFields: Map<Int, UnknownField> = emptyMap(),
) : Message {

    override val descriptor: MessageDescriptor<ProgressListState> get() = Companion.descriptor

    /**
     * Cached on first access; an empty list leaves the repeated field with nothing to encode.
     */
    override val protoSize: Int by lazy { super.protoSize }

    companion object : Message.Companion<ProgressListState> {

        private val descriptorLazy by lazy {
            val fieldsList = ArrayList<FieldDescriptor<ProgressListState, *>>(1)
            // In protobuf encoding, each list element becomes a separate field-1 entry that holds
            // one ProgressState message.
            fieldsList.add(
                FieldDescriptor(
                    this@Companion::descriptor,
                    "progresses",
                    1,
                    FieldDescriptor.Type.Repeated(FieldDescriptor.Type.Message(ProgressState)),
                    ProgressListState::progresses,
                    false,
                    "progresses",
                )
            )
            MessageDescriptor(
                "ProgressListState",
                ProgressListState::class,
                this,
                fieldsList,
            )
        }

        private val defaultStateLazy by lazy { ProgressListState() }

        /**
         * Reads the companion's lazy value, so the field list is built only on the first access to
         * descriptor.
         */
        override val descriptor: MessageDescriptor<ProgressListState> get() = descriptorLazy

        override fun decodeWith(u: MessageDecoder): ProgressListState =
            readIndex(ProgressListState, u)
    }
}
