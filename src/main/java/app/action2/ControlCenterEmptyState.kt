/*
 * Carries an empty-state tile as an immutable protobuf message: a title string, a largeEmpty flag
 * and any unrecognised wire fields. A second constructor lets callers pass the flag as
 * primaryAndSecondary, which lands in largeEmpty unchanged. Equality and hashing use all three
 * values. The lazily built companion descriptor names the two proto fields, and decoding goes
 * through decodeControlCenterEmptyState with the companion.
 */
package app.action2

import pbandk.FieldDescriptor
import pbandk.Message
import pbandk.MessageDecoder
import pbandk.MessageDescriptor
import pbandk.UnknownField

/**
 * With no arguments the title is empty and largeEmpty is false, which is also what defaultInstance
 * holds.
 */
public class ControlCenterEmptyState(
    public val title: String = "",
    public val largeEmpty: Boolean = false,
    public override val unknownFields: Map<Int, UnknownField> = emptyMap(),
) : Message {
    // The empty tile under the names the control center rows build it by
    constructor(title: String, primaryAndSecondary: Boolean) : this(title = title, largeEmpty = primaryAndSecondary)
    public override val descriptor: MessageDescriptor<ControlCenterEmptyState>
        get() = ControlCenterEmptyState.descriptor

    /**
     * The size is computed by the Message default on first access and then cached, relying on the
     * fields never being reassigned.
     */
    private val protoSizeLazy: Lazy<Int> = lazy { super.protoSize }
    public override val protoSize: Int get() = protoSizeLazy.value

    public override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ControlCenterEmptyState) return false
        if (title != other.title) return false
        if (largeEmpty != other.largeEmpty) return false
        if (unknownFields != other.unknownFields) return false
        return true
    }

    /**
     * Example: an empty title hashes to 0, so with largeEmpty true and no unknown fields the
     * result is 31 * (31 * 0 + 1) + 0, which is 31.
     */
    public override fun hashCode(): Int {
        var result = title.hashCode()
        result = 31 * result + (if (largeEmpty) 1 else 0)
        result = 31 * result + unknownFields.hashCode()
        return result
    }

    public override fun toString(): String =
        "ControlCenterEmptyState(" +
        "title=$title, " +
        "largeEmpty=$largeEmpty, " +
        "unknownFields=$unknownFields)"

    public companion object : Message.Companion<ControlCenterEmptyState> {
        public val defaultInstance: ControlCenterEmptyState by lazy { ControlCenterEmptyState() }

        /**
         * Field entries refer back to descriptor through a property reference, so the table is
         * built lazily on first read rather than while the companion is being set up.
         */
        private val descriptorLazy: Lazy<MessageDescriptor<ControlCenterEmptyState>> = lazy {
            MessageDescriptor(
                fullName = "ControlCenterEmptyState",
                messageClass = ControlCenterEmptyState::class,
                messageCompanion = this,
                fields = listOf(
                    FieldDescriptor(
                        messageDescriptor = this@Companion::descriptor,
                        name = "title",
                        number = 148638,
                        type = FieldDescriptor.Type.Primitive.String(),
                        jsonName = "title",
                        value = ControlCenterEmptyState::title
                    ),
                    FieldDescriptor(
                        messageDescriptor = this@Companion::descriptor,
                        name = "large_empty",
                        number = 700780,
                        type = FieldDescriptor.Type.Primitive.Bool(),
                        jsonName = "largeEmpty",
                        value = ControlCenterEmptyState::largeEmpty
                    )
                )
            )
        }

        public override val descriptor: MessageDescriptor<ControlCenterEmptyState> get() = descriptorLazy.value

        public override fun decodeWith(u: MessageDecoder): ControlCenterEmptyState = decodeControlCenterEmptyState(this, u)
    }

}
