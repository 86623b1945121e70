/*
 * Pairs one master-EQ band, an enum in field 1, with its optional parameter message in field 2, as
 * a pbandk protobuf message. A list of these can carry per-band settings. The companion's lazily
 * built descriptor supplies the field table that size computation and encoding read. Decoding goes
 * through decodeMasterEqBandValues.
 */
package app.model3

import app.model3.PbmeqBand as PBMEQBand
import pbandk.FieldDescriptor
import pbandk.Message
import pbandk.MessageDecoder
import pbandk.MessageDescriptor
import pbandk.UnknownField

/**
 * key falls back to the band whose wire number is 0, and value is null when the band has no
 * parameters, so readers must handle a missing MEQBandValues.
 */
public data class MasterEqBandValues(
    public val key: PBMEQBand = PBMEQBand.fromValue(0),
    public val `value`: MEQBandValues? = null,
    public override val unknownFields: Map<Int, UnknownField> = emptyMap(),
) : Message {
    // The band and its values under the names the registration's MEQ loader reads them by
    val band: PBMEQBand get() = key
    val params: MEQBandValues? get() = value

    public override val descriptor: MessageDescriptor<MasterEqBandValues>
        get() = Companion.descriptor

    /**
     * Computed from the descriptor's fields on first access. Since every property is a val, the
     * cached size stays correct for the instance's lifetime.
     */
    public override val protoSize: Int by lazy {
        super.protoSize
    }

    /**
     * Prints under the same name the descriptor gives as fullName, not under the Kotlin class
     * name.
     */
    public override fun toString(): String = "MEQBandMasterEQBandValues(key=$key, value=$value, unknownFields=$unknownFields)"

    public companion object : Message.Companion<MasterEqBandValues> {
        private val DEFAULT_LAZY: Lazy<MasterEqBandValues> = lazy {
            MasterEqBandValues()
        }

        public override val descriptor: MessageDescriptor<MasterEqBandValues> by lazy {
            // Each FieldDescriptor gets a reference to the descriptor property rather than its
            // value. This lets the list be built inside the lazy initializer without reading the
            // descriptor while it is still being created.
            val fieldsList = ArrayList<FieldDescriptor<MasterEqBandValues, *>>(2)
            fieldsList.apply {
                add(
                    FieldDescriptor(
                        messageDescriptor = this@Companion::descriptor,
                        name = "key",
                        number = 1,
                        type = FieldDescriptor.Type.Enum(enumCompanion = PBMEQBand),
                        jsonName = "key",
                        value = MasterEqBandValues::key,
                        )
                    )
                add(
                    FieldDescriptor(
                        messageDescriptor = this@Companion::descriptor,
                        name = "value",
                        number = 2,
                        type = FieldDescriptor.Type.Message(messageCompanion = MEQBandValues),
                        jsonName = "value",
                        value = MasterEqBandValues::value,
                        )
                    )
            }
            MessageDescriptor(
                fullName = "MEQBandMasterEQBandValues",
                messageClass = MasterEqBandValues::class,
                messageCompanion = this,
                fields = fieldsList,
                )
        }

        public override fun decodeWith(u: MessageDecoder): MasterEqBandValues = decodeMasterEqBandValues(u)
    }
}
