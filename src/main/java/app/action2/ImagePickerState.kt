/*
 * Models a protobuf message holding a title, a list of image keys, a 64-bit index and an action
 * type, read and written through the pbandk runtime. The companion builds a descriptor that maps
 * each property to its field number and wire type, and hands decoding to
 * ChordSummaryDecoders.decodeChordSummary. Instances are immutable, so each one can cache its
 * encoded size.
 */
package app.action2

import pbandk.FieldDescriptor
import pbandk.Message
import pbandk.MessageDecoder
import pbandk.MessageDescriptor
import pbandk.UnknownField
import images.ImageKey

/**
 * Every property has a default, so ImagePickerState() gives the all-default message. The images
 * list is encoded packed, and actionType defaults to the ActionType with value 0. Fields the
 * decoder does not recognise are kept in unknownFields.
 */
@Suppress("all")
data class ImagePickerState(
    val title: String = "",
    val images: List<ImageKey> = emptyList(),
    val index: Long = 0L,
    val actionType: ActionType = ActionType.fromValue(0),
    override val unknownFields: Map<Int, UnknownField> = emptyMap()
) : Message {

    override val descriptor: MessageDescriptor<ImagePickerState> get() = Companion.descriptor
    /**
     * Computed on first read and then reused, which relies on the data class never changing after
     * construction.
     */
    override val protoSize: Int by lazy { super.protoSize }

    companion object : Message.Companion<ImagePickerState> {
        val defaultInstance: ImagePickerState by lazy { ImagePickerState() }

        override fun decodeWith(u: MessageDecoder): ImagePickerState = ChordSummaryDecoders.decodeChordSummary(this, u)

        /**
         * Each field points back through this::descriptor as a reference, because reading
         * descriptor inside its own lazy initializer would recurse.
         */
        override val descriptor: MessageDescriptor<ImagePickerState> by lazy {
            MessageDescriptor(
                "ImagePickerState",
                ImagePickerState::class,
                this,
                listOf(
                    FieldDescriptor(
                        this::descriptor,
                        "title",
                        1,
                        FieldDescriptor.Type.Primitive.String(),
                        ImagePickerState::title,
                        jsonName = "title"
                    ),
                    FieldDescriptor(
                        this::descriptor,
                        "images",
                        2,
                        FieldDescriptor.Type.Repeated<ImageKey>(FieldDescriptor.Type.Enum(ImageKey), packed = true),
                        ImagePickerState::images,
                        jsonName = "images"
                    ),
                    FieldDescriptor(
                        this::descriptor,
                        "index",
                        3,
                        FieldDescriptor.Type.Primitive.Int64(),
                        ImagePickerState::index,
                        jsonName = "index"
                    ),
                    FieldDescriptor(
                        this::descriptor,
                        "action_type",
                        4,
                        FieldDescriptor.Type.Enum(ActionType),
                        ImagePickerState::actionType,
                        jsonName = "actionType"
                    )
                )
            )
        }
    }

}
