/*
 * Defines a pbandk protobuf message with three fields, a title string, an ImageKey enum and a
 * selection flag, and keeps any fields it does not recognise in unknownFields. The CODEC companion
 * acts as the message's Message.Companion. It lazily builds a single MessageDescriptor that lists
 * the three fields with their wire numbers and JSON names, and it passes decoding to
 * decodeSaveState. Every instance's descriptor reads that shared companion descriptor, and each
 * instance works out its encoded size once, on first request.
 */
package app.action2

import pbandk.FieldDescriptor
import pbandk.Message
import pbandk.MessageDecoder
import pbandk.MessageDescriptor
import pbandk.UnknownField
import images.ImageKey

// Message for an item of the music library bar: a title, an image key and whether it is selected.
data class MusicLibraryBarItem(
    val title: String = "",
    val imageKey: ImageKey = ImageKey.fromValue(0),
    val isSelected: Boolean = false,
    override val unknownFields: Map<Int, UnknownField>  = mapOf(),
) : Message {

    /**
     * Reads the companion's lazily built descriptor, so all instances share one descriptor object.
     */
    override val descriptor: MessageDescriptor<MusicLibraryBarItem>
        get() = CODEC.descriptor

    /**
     * Calls the default size computation from Message on first read, then reuses the result for
     * this instance, so later size queries do not walk the fields again.
     */
    private val protoSizeLazy = lazy { super.protoSize }

    override val protoSize: Int by protoSizeLazy

    companion object CODEC : Message.Companion<MusicLibraryBarItem> {
        private val defaultInstance = lazy { MusicLibraryBarItem() }
        /**
         * Built lazily because each FieldDescriptor points back to CODEC::descriptor through a
         * property reference, and that reference is only followed after construction has finished.
         */
        private val descriptorLazy = lazy {
            MessageDescriptor(
                fullName = "MusicLibraryBarItem",
                messageClass = MusicLibraryBarItem::class,
                messageCompanion = CODEC,
                fields = ArrayList<FieldDescriptor<MusicLibraryBarItem, *>>(3).apply {
                    // Wire field 1, a string that defaults to empty.
                    add(
                        FieldDescriptor(
                            messageDescriptor = CODEC::descriptor,
                            name = "title",
                            number = 1,
                            type = FieldDescriptor.Type.Primitive.String(),
                            value = MusicLibraryBarItem::title,
                            jsonName = "title"
                        )
                    )
                    // Wire field 2, an enum resolved through the ImageKey companion; the
                    // constructor default is the entry for value 0.
                    add(
                        FieldDescriptor(
                            messageDescriptor = CODEC::descriptor,
                            name = "image_key",
                            number = 2,
                            type = FieldDescriptor.Type.Enum(ImageKey),
                            value = MusicLibraryBarItem::imageKey,
                            jsonName = "imageKey"
                        )
                    )
                    // Wire field 3, a bool that defaults to false.
                    add(
                        FieldDescriptor(
                            messageDescriptor = CODEC::descriptor,
                            name = "is_selected",
                            number = 3,
                            type = FieldDescriptor.Type.Primitive.Bool(),
                            value = MusicLibraryBarItem::isSelected,
                            jsonName = "isSelected"
                        )
                    )
                }
            )
        }

        /**
         * Decoding is handed to MusicLibraryStateDecoders rather than built from the descriptor here.
         */
        override fun decodeWith(u: MessageDecoder): MusicLibraryBarItem =
            decodeSaveState(CODEC, u)

        /**
         * The first access triggers descriptorLazy; later accesses return the same instance.
         */
        override val descriptor: MessageDescriptor<MusicLibraryBarItem>
            get() = descriptorLazy.value
    }
}
