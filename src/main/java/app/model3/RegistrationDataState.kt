/*
 * Holds one registration snapshot as a pbandk protobuf message. It carries five optional
 * sub-messages for the voice, style, song, system and MEQ parameter groups, plus a reverb type id
 * stored as a 64-bit integer. The companion builds the field table once, on first use. Encoding,
 * size computation and JSON mapping read field names, numbers and accessors from that table. A
 * shared default instance with every field unset is also exposed.
 */
package app.model3

import pbandk.FieldDescriptor
import pbandk.Message
import pbandk.MessageDecoder
import pbandk.MessageDescriptor
import pbandk.UnknownField

/**
 * An absent sub-message is null rather than an empty instance, so callers must null-check each
 * group. reverbTypeId has no null state, so 0 stands both for unset and for an explicit 0.
 */
public data class RegistrationDataState(
    public val voice: RegistVoiceCategory? = null,
    public val style: RegistStyleCategory? = null,
    public val song: RegistSongCategory? = null,
    public val system: RegistSystemGroup? = null,
    public val meqParam: RegistMEQParamGroup? = null,
    public val reverbTypeId: Long = 0,
    public override val unknownFields: Map<Int, UnknownField> = emptyMap(),
) : Message {
    public override val descriptor: MessageDescriptor<RegistrationDataState>
        get() = Companion.descriptor

    /**
     * Cached once per instance. All properties are vals, so the total cannot change after the
     * first read.
     */
    public override val protoSize: Int by lazy {
        super.protoSize
    }

    public override fun toString(): String = "SerializedRegistrationDataState(voice=$voice, style=$style, song=$song, system=$system, meqParam=$meqParam, reverbTypeId=$reverbTypeId, unknownFields=$unknownFields)"

    public companion object : Message.Companion<RegistrationDataState> {
        /**
         * Created on first access and then shared, so every caller gets the same object. Being a
         * data class, it can be copied with changed fields without altering the shared instance.
         */
        public val defaultInstance: RegistrationDataState by lazy {
            RegistrationDataState()
        }

        public override val descriptor: MessageDescriptor<RegistrationDataState> by lazy {
            // Capacity 6 matches the six fields added below.
            val fieldsList = ArrayList<FieldDescriptor<RegistrationDataState, *>>(6)
            fieldsList.apply {
                // Field numbers are the wire tags, with voice through meqParam using 1 to 5.
                // Renumbering any of them makes earlier encoded data decode into the wrong field.
                add(
                    FieldDescriptor(
                        messageDescriptor = this@Companion::descriptor,
                        name = "voice",
                        number = 1,
                        type = FieldDescriptor.Type.Message(messageCompanion = RegistVoiceCategory),
                        jsonName = "voice",
                        value = RegistrationDataState::voice,
                        )
                    )
                add(
                    FieldDescriptor(
                        messageDescriptor = this@Companion::descriptor,
                        name = "style",
                        number = 2,
                        type = FieldDescriptor.Type.Message(messageCompanion = RegistStyleCategory),
                        jsonName = "style",
                        value = RegistrationDataState::style,
                        )
                    )
                add(
                    FieldDescriptor(
                        messageDescriptor = this@Companion::descriptor,
                        name = "song",
                        number = 3,
                        type = FieldDescriptor.Type.Message(messageCompanion = RegistSongCategory),
                        jsonName = "song",
                        value = RegistrationDataState::song,
                        )
                    )
                add(
                    FieldDescriptor(
                        messageDescriptor = this@Companion::descriptor,
                        name = "system",
                        number = 4,
                        type = FieldDescriptor.Type.Message(messageCompanion = RegistSystemGroup),
                        jsonName = "system",
                        value = RegistrationDataState::system,
                        )
                    )
                // The proto name is snake_case while jsonName is lowerCamelCase, so JSON output
                // uses meqParam and the descriptor name stays meq_param.
                add(
                    FieldDescriptor(
                        messageDescriptor = this@Companion::descriptor,
                        name = "meq_param",
                        number = 5,
                        type = FieldDescriptor.Type.Message(messageCompanion = RegistMEQParamGroup),
                        jsonName = "meqParam",
                        value = RegistrationDataState::meqParam,
                        )
                    )
                // reverbTypeId uses tag 101, apart from 1 to 5. Any new field must avoid every tag
                // already listed here.
                add(
                    FieldDescriptor(
                        messageDescriptor = this@Companion::descriptor,
                        name = "reverb_type_id",
                        number = 101,
                        type = FieldDescriptor.Type.Primitive.Int64(),
                        jsonName = "reverbTypeId",
                        value = RegistrationDataState::reverbTypeId,
                        )
                    )
            }
            // fullName is the protobuf message name for this type. It differs from the Kotlin
            // class name and matches the prefix that toString prints.
            MessageDescriptor(
                fullName = "SerializedRegistrationDataState",
                messageClass = RegistrationDataState::class,
                messageCompanion = this,
                fields = fieldsList,
                )
        }

        public override fun decodeWith(u: MessageDecoder): RegistrationDataState = this.decode(u)
    }
}
