/*
 * Defines three protobuf messages for the pbandk runtime. The top level holds a file path string,
 * an optional nested configuration message and a packed list of 64-bit tick values, and the
 * configuration in turn holds a repeated list of small three-field entries. Each data class pairs
 * immutable fields with a companion that decodes it from a MessageDecoder and lazily builds a
 * MessageDescriptor of field numbers, wire types, getters and JSON names. Nested values reach a
 * parent's decode callback already decoded, through the Type.Message entries in the parent's
 * descriptor. The plus operators merge two messages of one type: scalars come from the right-hand
 * side and repeated fields are concatenated.
 */
package com.dalratix.kotlinpaalib.protobuf

import java.util.ArrayList

import pbandk.FieldDescriptor
import pbandk.FieldDescriptor.Type
import pbandk.Message
import pbandk.MessageDecoder
import pbandk.MessageDescriptor
import pbandk.UnknownField

/**
 * Top-level message; unknownFields holds the wire fields with numbers other than 1 to 3, as
 * returned by readMessage during decoding.
 */
data class SourceMessage(
    val midiFilePath: String = "",
    val config: BridgePAAConfig? = null,
    val beatTicks: List<Long> = emptyList(),
    override val unknownFields: Map<Int, UnknownField> = emptyMap(),
) : Message {

    /**
     * Forwards to the companion, so every instance shares one lazily built descriptor rather than
     * holding its own.
     */
    override val descriptor: MessageDescriptor<SourceMessage> get() = Companion.descriptor

    /** Merges [other] into this message; repeated fields and unknown fields are concatenated. */
    override operator fun plus(other: Message?): SourceMessage = (other as? SourceMessage)?.let {
        // When other is null or not a SourceMessage, the as? cast fails and plus returns this
        // unchanged. Otherwise copy starts from other, so midiFilePath is other's value even when
        // that is empty. config merges recursively: this one null gives other's, and other's null
        // makes BridgePAAConfig.plus return this config. beatTicks [0, 480] plus [960] gives [0,
        // 480, 960]. On a shared unknown field number, Map plus keeps other's entry.
        it.copy(
            config = config?.plus(it.config) ?: it.config,
            beatTicks = beatTicks + it.beatTicks,
            unknownFields = unknownFields + it.unknownFields,
        )
    } ?: this

    /**
     * The companion is the Message.Companion through which pbandk decodes SourceMessage and finds
     * its descriptor.
     */
    companion object : Message.Companion<SourceMessage> {
        /**
         * Built on first access; it equals any instance whose fields all hold the constructor
         * defaults.
         */
        val defaultInstance: SourceMessage by lazy { SourceMessage() }

        /**
         * Needed because the Sequence<Long> cast for field 3 cannot be checked at runtime, since
         * generic type arguments are erased.
         */
        @Suppress("UNCHECKED_CAST")
        override fun decodeWith(u: MessageDecoder): SourceMessage {
            // These locals start at the constructor defaults, so fields absent from the input
            // decode to the default values.
            var midiFilePath = ""
            var config: BridgePAAConfig? = null
            val beatTicks = ArrayList<Long>()

            // readMessage calls the callback once for each field it reads, passing the value
            // decoded per the descriptor, and returns the unknown fields it collected. Numbers not
            // matched by the when leave the locals untouched.
            val unknownFields = u.readMessage(this) { fieldNumber, fieldValue ->
                when (fieldNumber) {
                    // Each occurrence overwrites the local, so the last value on the wire wins;
                    // config on field 2 is likewise replaced, not merged.
                    1 -> midiFilePath = fieldValue as String
                    2 -> config = fieldValue as BridgePAAConfig
                    // The repeated field can arrive in several chunks, so each sequence is
                    // appended rather than assigned; chunks [0, 480] and [960] yield [0, 480,
                    // 960].
                    3 -> beatTicks += fieldValue as Sequence<Long>
                }
            }
            // beatTicks is handed over as the ArrayList built above and is exposed only through
            // the read-only List type.
            return SourceMessage(midiFilePath, config, beatTicks, unknownFields)
        }

        /**
         * Lazy, so the descriptor is built once on first use. Each field captures
         * this@Companion::descriptor as a property reference, which is not read while this block
         * runs, so construction does not recurse into itself.
         */
        override val descriptor: MessageDescriptor<SourceMessage> by lazy {
            MessageDescriptor(
                fullName = "SourceMessage",
                messageClass = SourceMessage::class,
                messageCompanion = this,
                fields = ArrayList<FieldDescriptor<SourceMessage, *>>(3).apply {
                    // The arguments are the proto name, field number, wire type, getter and
                    // camelCase JSON name; the number must match the decodeWith branch for the
                    // same field.
                    add(FieldDescriptor(this@Companion::descriptor, "midi_file_path", 1, Type.Primitive.String(), SourceMessage::midiFilePath, jsonName = "midiFilePath"))
                    add(FieldDescriptor(this@Companion::descriptor, "config", 2, Type.Message(BridgePAAConfig), SourceMessage::config, jsonName = "config"))
                    // packed = true writes all tick values as one length-delimited block of Int64
                    // varints.
                    add(FieldDescriptor(this@Companion::descriptor, "beat_ticks", 3, Type.Repeated(Type.Primitive.Int64(), packed = true), SourceMessage::beatTicks, jsonName = "beatTicks"))
                },
            )
        }
    }

    /**
     * Nested configuration message with sixteen fields; unknownFields holds fields numbered
     * outside 1 to 16.
     */
    data class BridgePAAConfig(
        val part: Part = Part.fromValue(0),
        val rightCh: Int = 0,
        val leftCh: Int = 0,
        val useGrandStaffOfUpperSide: Boolean = false,
        val transpose: Int = 0,
        val displayWidth: Long = 0,
        val displayHeight: Long = 0,
        val noteSize: NoteSize = NoteSize.fromValue(0),
        val quantize: Quantize = Quantize.fromValue(0),
        val showLyric: Boolean = false,
        val showChordName: Boolean = false,
        val hasXgOn: Boolean = false,
        val totalTick: Int = 0,
        val hasSetupMeasure: Boolean = false,
        val firstMeasureTick: Int = 0,
        val voiceInfo: List<SCORECOMNVOICEINFO> = emptyList(),
        override val unknownFields: Map<Int, UnknownField> = emptyMap(),
    ) : Message {

        override val descriptor: MessageDescriptor<BridgePAAConfig> get() = Companion.descriptor

        /** Merges [other] into this message; repeated fields and unknown fields are concatenated. */
        override operator fun plus(other: Message?): BridgePAAConfig = (other as? BridgePAAConfig)?.let {
            // A null or non-BridgePAAConfig argument returns this. Otherwise every scalar and enum
            // field comes from other through copy, while voiceInfo concatenates this list and then
            // other's; [a] plus [b, c] gives [a, b, c].
            it.copy(
                voiceInfo = voiceInfo + it.voiceInfo,
                unknownFields = unknownFields + it.unknownFields,
            )
        } ?: this

        companion object : Message.Companion<BridgePAAConfig> {
            val defaultInstance: BridgePAAConfig by lazy { BridgePAAConfig() }

            /**
             * Covers the unchecked Sequence<SCORECOMNVOICEINFO> cast on field 16.
             */
            @Suppress("UNCHECKED_CAST")
            override fun decodeWith(u: MessageDecoder): BridgePAAConfig {
                // Part.fromValue(0) and the other enum defaults give the zero value that proto3
                // assigns to an absent enum field, matching the constructor defaults.
                var part = Part.fromValue(0)
                var rightCh = 0
                var leftCh = 0
                var useGrandStaffOfUpperSide = false
                var transpose = 0
                var displayWidth = 0L
                var displayHeight = 0L
                var noteSize = NoteSize.fromValue(0)
                var quantize = Quantize.fromValue(0)
                var showLyric = false
                var showChordName = false
                var hasXgOn = false
                var totalTick = 0
                var hasSetupMeasure = false
                var firstMeasureTick = 0
                val voiceInfo = ArrayList<SCORECOMNVOICEINFO>()

                // Each branch overwrites its local, so a repeated single field keeps its last
                // value, while voiceInfo entries accumulate in wire order.
                val unknownFields = u.readMessage(this) { fieldNumber, fieldValue ->
                    when (fieldNumber) {
                        1 -> part = fieldValue as Part
                        2 -> rightCh = fieldValue as Int
                        3 -> leftCh = fieldValue as Int
                        4 -> useGrandStaffOfUpperSide = fieldValue as Boolean
                        5 -> transpose = fieldValue as Int
                        6 -> displayWidth = fieldValue as Long
                        7 -> displayHeight = fieldValue as Long
                        8 -> noteSize = fieldValue as NoteSize
                        9 -> quantize = fieldValue as Quantize
                        10 -> showLyric = fieldValue as Boolean
                        11 -> showChordName = fieldValue as Boolean
                        12 -> hasXgOn = fieldValue as Boolean
                        13 -> totalTick = fieldValue as Int
                        14 -> hasSetupMeasure = fieldValue as Boolean
                        15 -> firstMeasureTick = fieldValue as Int
                        16 -> voiceInfo += fieldValue as Sequence<SCORECOMNVOICEINFO>
                    }
                }
                // Arguments are positional and must follow the constructor's declaration order;
                // swapping same-typed neighbours such as rightCh and leftCh would still compile
                // but would exchange their values.
                return BridgePAAConfig(
                    part, rightCh, leftCh, useGrandStaffOfUpperSide, transpose, displayWidth, displayHeight,
                    noteSize, quantize, showLyric, showChordName, hasXgOn, totalTick, hasSetupMeasure,
                    firstMeasureTick, voiceInfo, unknownFields,
                )
            }

            /**
             * Sixteen field descriptors, added in field-number order to fill the list sized for
             * sixteen.
             */
            override val descriptor: MessageDescriptor<BridgePAAConfig> by lazy {
                MessageDescriptor(
                    fullName = "SourceMessage.BridgePAAConfig",
                    messageClass = BridgePAAConfig::class,
                    messageCompanion = this,
                    fields = ArrayList<FieldDescriptor<BridgePAAConfig, *>>(16).apply {
                        add(FieldDescriptor(this@Companion::descriptor, "part", 1, Type.Enum(Part), BridgePAAConfig::part, jsonName = "part"))
                        add(FieldDescriptor(this@Companion::descriptor, "right_ch", 2, Type.Primitive.Int32(), BridgePAAConfig::rightCh, jsonName = "rightCh"))
                        add(FieldDescriptor(this@Companion::descriptor, "left_ch", 3, Type.Primitive.Int32(), BridgePAAConfig::leftCh, jsonName = "leftCh"))
                        add(FieldDescriptor(this@Companion::descriptor, "use_grand_staff_of_upper_side", 4, Type.Primitive.Bool(), BridgePAAConfig::useGrandStaffOfUpperSide, jsonName = "useGrandStaffOfUpperSide"))
                        add(FieldDescriptor(this@Companion::descriptor, "transpose", 5, Type.Primitive.Int32(), BridgePAAConfig::transpose, jsonName = "transpose"))
                        add(FieldDescriptor(this@Companion::descriptor, "display_width", 6, Type.Primitive.Int64(), BridgePAAConfig::displayWidth, jsonName = "displayWidth"))
                        add(FieldDescriptor(this@Companion::descriptor, "display_height", 7, Type.Primitive.Int64(), BridgePAAConfig::displayHeight, jsonName = "displayHeight"))
                        add(FieldDescriptor(this@Companion::descriptor, "note_size", 8, Type.Enum(NoteSize), BridgePAAConfig::noteSize, jsonName = "noteSize"))
                        add(FieldDescriptor(this@Companion::descriptor, "quantize", 9, Type.Enum(Quantize), BridgePAAConfig::quantize, jsonName = "quantize"))
                        add(FieldDescriptor(this@Companion::descriptor, "show_lyric", 10, Type.Primitive.Bool(), BridgePAAConfig::showLyric, jsonName = "showLyric"))
                        add(FieldDescriptor(this@Companion::descriptor, "show_chord_name", 11, Type.Primitive.Bool(), BridgePAAConfig::showChordName, jsonName = "showChordName"))
                        add(FieldDescriptor(this@Companion::descriptor, "has_xg_on", 12, Type.Primitive.Bool(), BridgePAAConfig::hasXgOn, jsonName = "hasXgOn"))
                        // UInt32 on the wire but held in a Kotlin Int, so values of 2^31 and above
                        // read as negative; firstMeasureTick on field 15 behaves the same way.
                        add(FieldDescriptor(this@Companion::descriptor, "total_tick", 13, Type.Primitive.UInt32(), BridgePAAConfig::totalTick, jsonName = "totalTick"))
                        add(FieldDescriptor(this@Companion::descriptor, "has_setup_measure", 14, Type.Primitive.Bool(), BridgePAAConfig::hasSetupMeasure, jsonName = "hasSetupMeasure"))
                        add(FieldDescriptor(this@Companion::descriptor, "first_measure_tick", 15, Type.Primitive.UInt32(), BridgePAAConfig::firstMeasureTick, jsonName = "firstMeasureTick"))
                        // Repeated messages are never packed, so each entry is written as its own
                        // length-delimited field 16.
                        add(FieldDescriptor(this@Companion::descriptor, "voice_info", 16, Type.Repeated(Type.Message(SCORECOMNVOICEINFO)), BridgePAAConfig::voiceInfo, jsonName = "voiceInfo"))
                    },
                )
            }
        }
    }

    /**
     * Nested message of three Int32 fields; because its decoder casts only to Int, it needs no
     * unchecked-cast suppression.
     */
    data class SCORECOMNVOICEINFO(
        val msb: Int = 0,
        val lsb: Int = 0,
        val pc: Int = 0,
        override val unknownFields: Map<Int, UnknownField> = emptyMap(),
    ) : Message {

        override val descriptor: MessageDescriptor<SCORECOMNVOICEINFO> get() = Companion.descriptor

        /** Merges [other] into this message; unknown fields are concatenated. */
        override operator fun plus(other: Message?): SCORECOMNVOICEINFO = (other as? SCORECOMNVOICEINFO)?.let {
            // There are no repeated or message fields, so only unknownFields is merged and msb,
            // lsb and pc all come from other.
            it.copy(
                unknownFields = unknownFields + it.unknownFields,
            )
        } ?: this

        companion object : Message.Companion<SCORECOMNVOICEINFO> {
            val defaultInstance: SCORECOMNVOICEINFO by lazy { SCORECOMNVOICEINFO() }

            override fun decodeWith(u: MessageDecoder): SCORECOMNVOICEINFO {
                var msb = 0
                var lsb = 0
                var pc = 0

                // Int32 values arrive as Int; fields numbered other than 1 to 3 end up in the
                // returned unknownFields.
                val unknownFields = u.readMessage(this) { fieldNumber, fieldValue ->
                    when (fieldNumber) {
                        1 -> msb = fieldValue as Int
                        2 -> lsb = fieldValue as Int
                        3 -> pc = fieldValue as Int
                    }
                }
                return SCORECOMNVOICEINFO(msb, lsb, pc, unknownFields)
            }

            /**
             * fullName nests this type under SourceMessage, in the same form as the
             * BridgePAAConfig descriptor.
             */
            override val descriptor: MessageDescriptor<SCORECOMNVOICEINFO> by lazy {
                MessageDescriptor(
                    fullName = "SourceMessage.SCORECOMNVOICEINFO",
                    messageClass = SCORECOMNVOICEINFO::class,
                    messageCompanion = this,
                    fields = ArrayList<FieldDescriptor<SCORECOMNVOICEINFO, *>>(3).apply {
                        add(FieldDescriptor(this@Companion::descriptor, "msb", 1, Type.Primitive.Int32(), SCORECOMNVOICEINFO::msb, jsonName = "msb"))
                        add(FieldDescriptor(this@Companion::descriptor, "lsb", 2, Type.Primitive.Int32(), SCORECOMNVOICEINFO::lsb, jsonName = "lsb"))
                        add(FieldDescriptor(this@Companion::descriptor, "pc", 3, Type.Primitive.Int32(), SCORECOMNVOICEINFO::pc, jsonName = "pc"))
                    },
                )
            }
        }
    }
}
