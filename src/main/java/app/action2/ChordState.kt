/*
 * Holds a chord as an immutable protobuf message for the pbandk runtime: a root note, a chord
 * type, a separate bass note, a flag saying whether that bass note applies, and any fields the
 * decoder did not recognise. Equality, hashing and the text form all cover those same five values,
 * so two decoded copies compare equal only when their unknown fields also match. The companion
 * builds the field table once, on first use, and hands decoding to decodeSnapshot together with
 * itself.
 */
package app.action2

import app.action2.NoteName2 as UniqueNoteName
import pbandk.FieldDescriptor
import pbandk.Message
import pbandk.MessageDecoder
import pbandk.MessageDescriptor
import pbandk.UnknownField

/**
 * Each enum default takes the entry for wire value 0, so a bare ChordState() has root, type and
 * onBass at that entry and useOnBass false.
 */
public class ChordState(
    public val root: UniqueNoteName = UniqueNoteName.fromValue(0),
    public val type: ChordType = ChordType.fromValue(0),
    public val onBass: UniqueNoteName = UniqueNoteName.fromValue(0),
    public val useOnBass: Boolean = false,
    public override val unknownFields: Map<Int, UnknownField> = emptyMap(),
) : Message {
    public override val descriptor: MessageDescriptor<ChordState>
        get() = ChordState.descriptor

    /**
     * The encoded size is worked out by the Message default on the first read and then reused,
     * which relies on every field being a val.
     */
    private val protoSizeLazy: Lazy<Int> = lazy { super.protoSize }
    public override val protoSize: Int get() = protoSizeLazy.value

    public override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ChordState) return false
        if (root != other.root) return false
        if (type != other.type) return false
        if (onBass != other.onBass) return false
        if (useOnBass != other.useOnBass) return false
        if (unknownFields != other.unknownFields) return false
        return true
    }

    /**
     * Folds the fields in declaration order as result = 31 * result + next, with the flag counted
     * as 1 or 0; flipping only useOnBass changes the result by 31 after the last step, so the two
     * hashes differ.
     */
    public override fun hashCode(): Int {
        var result = root.hashCode()
        result = 31 * result + type.hashCode()
        result = 31 * result + onBass.hashCode()
        result = 31 * result + (if (useOnBass) 1 else 0)
        result = 31 * result + unknownFields.hashCode()
        return result
    }

    public override fun toString(): String =
        "ChordState(" +
        "root=$root, " +
        "type=$type, " +
        "onBass=$onBass, " +
        "useOnBass=$useOnBass, " +
        "unknownFields=$unknownFields)"

    public companion object : Message.Companion<ChordState> {
        public val defaultInstance: ChordState by lazy { ChordState() }

        /**
         * The table is lazy because each field entry points back at descriptor through a property
         * reference. The four entries map proto names such as on_bass to field numbers 1 to 4 and
         * to camelCase JSON names.
         */
        private val descriptorLazy: Lazy<MessageDescriptor<ChordState>> = lazy {
            MessageDescriptor(
                fullName = "ChordState",
                messageClass = ChordState::class,
                messageCompanion = this,
                fields = listOf(
                    FieldDescriptor(
                        messageDescriptor = this@Companion::descriptor,
                        name = "root",
                        number = 1,
                        type = FieldDescriptor.Type.Enum(enumCompanion = UniqueNoteName),
                        jsonName = "root",
                        value = ChordState::root
                    ),
                    FieldDescriptor(
                        messageDescriptor = this@Companion::descriptor,
                        name = "type",
                        number = 2,
                        type = FieldDescriptor.Type.Enum(enumCompanion = ChordType.Companion),
                        jsonName = "type",
                        value = ChordState::type
                    ),
                    FieldDescriptor(
                        messageDescriptor = this@Companion::descriptor,
                        name = "on_bass",
                        number = 3,
                        type = FieldDescriptor.Type.Enum(enumCompanion = UniqueNoteName),
                        jsonName = "onBass",
                        value = ChordState::onBass
                    ),
                    FieldDescriptor(
                        messageDescriptor = this@Companion::descriptor,
                        name = "use_on_bass",
                        number = 4,
                        type = FieldDescriptor.Type.Primitive.Bool(),
                        jsonName = "useOnBass",
                        value = ChordState::useOnBass
                    )
                )
            )
        }

        public override val descriptor: MessageDescriptor<ChordState> get() = descriptorLazy.value

        public override fun decodeWith(u: MessageDecoder): ChordState = decodeSnapshot(this, u)
    }

}
