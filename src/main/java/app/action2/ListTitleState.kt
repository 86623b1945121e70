/*
 * Defines a protobuf message holding two strings, title and value, under field numbers 195213 and
 * 632521. The companion's lazy descriptor drives pbandk's encoding and size calculation, and
 * decoding is routed through ObjectParsers.readPageInfo.
 */
package app.action2

import pbandk.FieldDescriptor
import pbandk.Message
import pbandk.MessageDecoder
import pbandk.MessageDescriptor
import pbandk.UnknownField

/**
 * Each string defaults to empty, so after decoding a missing field cannot be told apart from an
 * empty one.
 */
data class ListTitleState(
    val title: String = """""",
    val value: String = """""",
    override val unknownFields: Map<Int, UnknownField> = emptyMap(),
) : Message {
    override val descriptor: MessageDescriptor<ListTitleState>
        get() = ListTitleState.descriptor

    override val protoSize: Int by lazy { super.protoSize }

    companion object : Message.Companion<ListTitleState> {
        val defaultInstance: ListTitleState by lazy {
            ListTitleState()
        }

        /**
         * The descriptor is built on first access. Each FieldDescriptor points back through the
         * property reference this@Companion::descriptor, which is not read while the list is being
         * built, so construction does not recurse.
         */
        override val descriptor: MessageDescriptor<ListTitleState> by lazy {
            MessageDescriptor(
                fullName = "ListTitleState",
                messageClass = ListTitleState::class,
                messageCompanion = this,
                fields = listOf(
                    FieldDescriptor(
                        messageDescriptor = this@Companion::descriptor,
                        name = "title",
                        number = 195213,
                        type = FieldDescriptor.Type.Primitive.String(),
                        value = ListTitleState::title,
                        jsonName = "title",
                    ),
                    FieldDescriptor(
                        messageDescriptor = this@Companion::descriptor,
                        name = "value",
                        number = 632521,
                        type = FieldDescriptor.Type.Primitive.String(),
                        value = ListTitleState::value,
                        jsonName = "value",
                    ),
                )
            )
        }

        /**
         * Delegates all field reading to ObjectParsers.readPageInfo, passing this companion and
         * the decoder.
         */
        override fun decodeWith(u: MessageDecoder): ListTitleState {
            return ObjectParsers.readPageInfo(ListTitleState, u)
        }
    }
}
