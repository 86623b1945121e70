/*
 * Describes a protobuf message that holds a tile's title text and a numeric value, with pbandk
 * field descriptors that drive its encoding, size and decoding. The companion builds the
 * descriptor once, lazily, and every instance reads it from there.
 */
package app.action2

import pbandk.FieldDescriptor
import pbandk.Message
import pbandk.MessageDecoder
import pbandk.MessageDescriptor
import pbandk.UnknownField

data class MicInputLevelMeterTileState(
    val title: String = "",
    val value: Double = 0.0,
    override val unknownFields: Map<Int, UnknownField> = emptyMap(),
) : Message {

    /**
     * Every instance returns the one companion descriptor, so field metadata is built once per
     * class rather than once per message.
     */
    override val descriptor: MessageDescriptor<MicInputLevelMeterTileState> get() = Companion.descriptor

    /**
     * Computed on first access and then cached; the properties are all vals, so the cached size
     * stays valid for the life of the instance.
     */
    override val protoSize: Int by lazy { super.protoSize }

    companion object : Message.Companion<MicInputLevelMeterTileState> {

        private val descriptorLazy by lazy {
            val fieldsList = ArrayList<FieldDescriptor<MicInputLevelMeterTileState, *>>(2)
            // A property reference to descriptor is passed instead of its value, because reading
            // descriptor here would re-enter this lazy block before it has finished.
            fieldsList.add(
                FieldDescriptor(
                    this@Companion::descriptor,
                    "title",
                    1,
                    FieldDescriptor.Type.Primitive.String(),
                    MicInputLevelMeterTileState::title,
                    false,
                    "title",
                )
            )
            fieldsList.add(
                FieldDescriptor(
                    this@Companion::descriptor,
                    "value",
                    2,
                    FieldDescriptor.Type.Primitive.Double(),
                    MicInputLevelMeterTileState::value,
                    false,
                    "value",
                )
            )
            MessageDescriptor(
                "MicInputLevelMeterTileState",
                MicInputLevelMeterTileState::class,
                this,
                fieldsList,
            )
        }

        private val defaultStateLazy by lazy { MicInputLevelMeterTileState() }

        override val descriptor: MessageDescriptor<MicInputLevelMeterTileState> get() = descriptorLazy

        override fun decodeWith(u: MessageDecoder): MicInputLevelMeterTileState =
            readMetric(MicInputLevelMeterTileState, u)
    }
}
