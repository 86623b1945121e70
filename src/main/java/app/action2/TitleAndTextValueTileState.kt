/*
 * Holds the state of one tile as an immutable pbandk protobuf message: a title, a text value, an
 * enabled flag, and any unknown fields carried over from decoding. The companion lazily builds one
 * descriptor that ties each property to a field number and a JSON name. pbandk's generic size and
 * encoding logic reads the values through those property references. Equality and hashing cover
 * all four properties, so two instances with the same field values compare equal.
 */
package app.action2

import pbandk.FieldDescriptor
import pbandk.Message
import pbandk.MessageDecoder
import pbandk.MessageDescriptor
import pbandk.UnknownField

class TitleAndTextValueTileState(
  val title: String = "",
  val textValue: String = "",
  val isEnabled: Boolean = false,
  override val unknownFields: Map<Int, UnknownField> = emptyMap()
): Message {
    /**
     * Every instance forwards to the one companion descriptor, so all instances share a single
     * field table.
     */
    override val descriptor: MessageDescriptor<TitleAndTextValueTileState> get() = Companion.descriptor

    /**
     * The size is computed once, on first access, by the Message default; caching it is sound
     * because every property is a val.
     */
    override val protoSize: Int by lazy { super.protoSize }

    /**
     * Folds the fields in declaration order with the usual multiplier of 31, with isEnabled
     * counted as 1 or 0; it must use the same properties as equals.
     */
    override fun hashCode(): Int {
    var result = title.hashCode()
    result = 31 * result + textValue.hashCode()
    result = 31 * result + (if (isEnabled) 1 else 0)
    result = 31 * result + unknownFields.hashCode()
    return result
  }

    override fun toString(): String = "TitleAndTextValueTileState(title=$title, textValue=$textValue, isEnabled=$isEnabled, unknownFields=$unknownFields)"

    /**
     * Messages that differ only in unknownFields are not equal here.
     */
    override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is TitleAndTextValueTileState) return false
    if (title != other.title) return false
    if (textValue != other.textValue) return false
    if (isEnabled != other.isEnabled) return false
    if (unknownFields != other.unknownFields) return false
    return true
  }

    companion object : Message.Companion<TitleAndTextValueTileState> {
        /**
         * Lazy because each field entry points back to this descriptor through
         * Companion::descriptor. Numbers 1 to 3 are the wire tags, and changing them would break
         * reading data already encoded. The name values are the snake_case proto names, and
         * jsonName gives the camelCase form.
         */
        override val descriptor: MessageDescriptor<TitleAndTextValueTileState> by lazy {
            MessageDescriptor(
                fullName = "TitleAndTextValueTileState",
                messageClass = TitleAndTextValueTileState::class,
                messageCompanion = this,
                fields = listOf(
                    FieldDescriptor(
                        messageDescriptor = TitleAndTextValueTileState.Companion::descriptor,
                        name = "title",
                        number = 1,
                        type = FieldDescriptor.Type.Primitive.String(),
                        value = TitleAndTextValueTileState::title,
                        jsonName = "title"
                    ), 
                    FieldDescriptor(
                        messageDescriptor = TitleAndTextValueTileState.Companion::descriptor,
                        name = "text_value",
                        number = 2,
                        type = FieldDescriptor.Type.Primitive.String(),
                        value = TitleAndTextValueTileState::textValue,
                        jsonName = "textValue"
                    ), 
                    FieldDescriptor(
                        messageDescriptor = TitleAndTextValueTileState.Companion::descriptor,
                        name = "is_enabled",
                        number = 3,
                        type = FieldDescriptor.Type.Primitive.Bool(),
                        value = TitleAndTextValueTileState::isEnabled,
                        jsonName = "isEnabled"
                    )
                ),
            )
        }

        /**
         * Entry point pbandk calls to build an instance from a decoder; the work is handed to
         * readToken together with this companion.
         */
        override fun decodeWith(u: MessageDecoder): TitleAndTextValueTileState = readToken(this,u)

        /**
         * Built once on first use, with empty strings and false.
         */
        val defaultInstance: TitleAndTextValueTileState by lazy { TitleAndTextValueTileState() }
    }
}
