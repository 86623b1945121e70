/*
 * Defines an immutable protobuf message for a cover-flow tile, holding an icon enum key, a title,
 * an optional nested action and a selection flag, on the pbandk runtime. Equality, hashing and
 * printing are written out over the four fields plus unknownFields, so two tiles built from the
 * same values compare equal. The companion lazily builds a descriptor listing field numbers 1 to
 * 4, which the pbandk runtime reads, while decoding is handed to
 * StateDecoders.decodeCoverFlowTileState.
 */
@file:OptIn(pbandk.PublicForGeneratedCode::class)

package app.action2

import pbandk.FieldDescriptor
import pbandk.Message
import pbandk.MessageDecoder
import pbandk.MessageDescriptor
import pbandk.UnknownField
import images.ImageKey

/**
 * Defaults are the proto3 zero values: enum value 0, an empty title, no action and false.
 * unknownFields holds field numbers that the descriptor does not list, so they are kept with the
 * message.
 */
class CoverFlowTileState(
    val icon: ImageKey = ImageKey.fromValue(0),
    val title: String = "",
    val action: SPAction? = null,
    val isSelected: Boolean = false,
    override val unknownFields: Map<Int, UnknownField> = mapOf()
) : Message {
    override val descriptor: MessageDescriptor<CoverFlowTileState>
        get() = Companion.descriptor
    /**
     * The size is computed on first access and then cached, because every constructor property is
     * a val.
     */
    override val protoSize: Int by lazy { super.protoSize }
    override fun equals(other: Any?): Boolean {
        return when {
            this === other -> true
            other !is CoverFlowTileState -> false
            icon != other.icon -> false
            title != other.title -> false
            // action is nullable, so a missing action equals only another missing action.
            action != other.action -> false
            isSelected != other.isSelected -> false
            unknownFields != other.unknownFields -> false
            else -> true
        }
    }

    override fun hashCode(): Int {
        var result = icon.hashCode()
        result = 31 * result + title.hashCode()
        // Calling hashCode on the nullable action uses Kotlin's Any?.hashCode, which gives 0 for
        // null.
        result = 31 * result + action.hashCode()
        // The Boolean is mapped to 1 or 0. Fields are folded in with the multiplier 31 in the same
        // order that equals compares them.
        result = 31 * result + (if (isSelected) 1 else 0)
        result = 31 * result + unknownFields.hashCode()
        return result
    }

    override fun toString() =
        "CoverFlowTileState(" +
                "icon=$icon, " +
                "title=$title, " +
                "action=$action, " +
                "isSelected=$isSelected, " +
                "unknownFields=$unknownFields" +
                ")"

    companion object : Message.Companion<CoverFlowTileState> {
        /**
         * Decoding is delegated to StateDecoders, which receives this companion together with the
         * decoder.
         */
        override fun decodeWith(u: MessageDecoder): CoverFlowTileState = StateDecoders.decodeCoverFlowTileState(this, u)

        /**
         * This shared all-defaults instance is created on first use.
         */
        val defaultInstance: CoverFlowTileState by lazy { CoverFlowTileState() }
        /**
         * Each field refers back through the property reference this@Companion::descriptor rather
         * than a value, so the descriptor can point to itself while it is still being built.
         */
        override val descriptor: MessageDescriptor<CoverFlowTileState> by lazy {
            // The capacity of 4 matches the four fields added below.
            val fieldsList = ArrayList<FieldDescriptor<CoverFlowTileState, *>>(4)
            fieldsList.add(
                FieldDescriptor(
                    messageDescriptor = this@Companion::descriptor,
                    name = "icon",
                    number = 1,
                    type = FieldDescriptor.Type.Enum(enumCompanion = ImageKey.Companion),
                    jsonName = "icon",
                    value = CoverFlowTileState::icon
                )
            )
            fieldsList.add(
                FieldDescriptor(
                    messageDescriptor = this@Companion::descriptor,
                    name = "title",
                    number = 2,
                    type = FieldDescriptor.Type.Primitive.String(),
                    jsonName = "title",
                    value = CoverFlowTileState::title
                )
            )
            fieldsList.add(
                FieldDescriptor(
                    messageDescriptor = this@Companion::descriptor,
                    name = "action",
                    number = 3,
                    type = FieldDescriptor.Type.Message(messageCompanion = SPAction.Companion),
                    jsonName = "action",
                    value = CoverFlowTileState::action
                )
            )
            // The proto name is is_selected, while the JSON name uses the camel-case form
            // isSelected.
            fieldsList.add(
                FieldDescriptor(
                    messageDescriptor = this@Companion::descriptor,
                    name = "is_selected",
                    number = 4,
                    type = FieldDescriptor.Type.Primitive.Bool(),
                    jsonName = "isSelected",
                    value = CoverFlowTileState::isSelected
                )
            )
            // fullName carries no package prefix.
            MessageDescriptor(
                fullName = "CoverFlowTileState",
                messageClass = CoverFlowTileState::class,
                messageCompanion = this,
                fields = fieldsList
            )
        }
    }
}
