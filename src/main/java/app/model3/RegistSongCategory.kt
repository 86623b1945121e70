/*
 * Defines a pbandk protobuf message that holds one registration's song settings: song selection,
 * A-B repeat, part channels, tempo and transpose, per-part mixer lists, arrangement and score
 * display options. The data class carries the values. The companion's lazily built descriptor maps
 * each property to its field number, wire type and JSON name, so code working from the descriptor
 * reads values through those property getters. Decoding enters through the companion's decodeWith,
 * which hands the decoder to createRegistSongCategory. Instances are immutable, each caches its
 * own encoded size, and the companion shares a single all-default instance.
 */
package app.model3

import pbandk.FieldDescriptor
import pbandk.Message
import pbandk.MessageDecoder
import pbandk.MessageDescriptor
import pbandk.UnknownField
import app.model3.MidiChannelWithOff as PBMIDIChannelWithOff
import app.model3.BackingValue as PBBacking
import app.model3.NoteValue2 as PBNoteValue

/**
 * Every property defaults to its proto3 zero value: false, empty string, 0, 0.0f, empty list, null
 * for abRepeatRange, and entry 0 of each enum through fromValue(0). The songIdIsValid and
 * abRepeatRangeIsValid flags are fields of their own, separate from songId and abRepeatRange, and
 * nothing in this class keeps each flag consistent with its value, so a consumer has to check them
 * itself. As a data class, its equals and hashCode cover every constructor property including
 * unknownFields, and copy() is how a changed setting is produced. Constructor order does not
 * follow field numbers; the descriptor alone defines those.
 */
data class RegistSongCategory(
    val songIdIsValid: Boolean = false,
    val songId: String = "",
    val abRepeatMode: PBABRepeatMode = PBABRepeatMode.fromValue(0),
    val abRepeatRangeIsValid: Boolean = false,
    val abRepeatRange: PBABRepeatRange? = null,
    val parts: List<SongPartBool> = emptyList(),
    val rightPartChannel: PBMIDIChannelWithOff = PBMIDIChannelWithOff.fromValue(0),
    val leftPartChannel: PBMIDIChannelWithOff = PBMIDIChannelWithOff.fromValue(0),
    val partChannelAuto: Boolean = false,
    val guideOnOff: Boolean = false,
    val midiRelativeTempo: Float = 0.0f,
    val midiRelativeTempoRaw: Long = 0,
    val midiTranspose: Long = 0,
    val volumes: List<PartInt> = emptyList(),
    val partOnOffs: List<PartBool> = emptyList(),
    val pans: List<PartInt> = emptyList(),
    val reverbDepths: List<PartInt> = emptyList(),
    val audioTranspose: Long = 0,
    val audioTempo: Float = 0.0f,
    val arrangePatternId: Long = 0,
    val useRecommendedPattern: Boolean = false,
    val arrangementBacking: PBBacking = PBBacking.fromValue(0),
    val useMelodySuppressor: Boolean = false,
    val showScoreLeftPart: Boolean = false,
    val showScoreRightPart: Boolean = false,
    val scoreQuantize: PBNoteValue = PBNoteValue.fromValue(0),
    val useScorePartChannelAuto: Boolean = false,
    val scoreRightPartChannel: PBMIDIChannelWithOff = PBMIDIChannelWithOff.fromValue(
        0
    ),
    val scoreLeftPartChannel: PBMIDIChannelWithOff = PBMIDIChannelWithOff.fromValue(
        0
    ),
    val useGreatStaff: Boolean = false,
    override val unknownFields: Map<Int, UnknownField> = emptyMap(),
) : Message {
    // Each instance returns the companion's one descriptor, so the field list is built once for
    // the class however many messages exist. Because this is a getter in the class body, it takes
    // no part in equals, hashCode or copy.
    override val descriptor: MessageDescriptor<RegistSongCategory> get() = Companion.descriptor

    // The size is computed once per instance from super.protoSize, which works out the encoded
    // byte length from the descriptor and the current values. Callers that need it more than once,
    // such as writing a length prefix before the bytes, reuse the cached number. The cache assumes
    // the lists passed in are not mutated afterwards, since a later change would leave the size
    // stale. As a body property it is excluded from equals and copy.
    override val protoSize: Int by lazy { super.protoSize }

    // The companion doubles as the Message.Companion that pbandk uses as this type's factory. That
    // is why the bare name RegistSongCategory is passed as the third MessageDescriptor argument,
    // just as PBABRepeatRange, SongPartBool and PartInt are passed as their companions in the
    // field types below.
    companion object : Message.Companion<RegistSongCategory> {
        /**
         * Decoding is delegated entirely: the companion and the decoder go to
         * createRegistSongCategory, and whatever it returns is the decoded message. Decode-time
         * defaults and the handling of fields not listed in the descriptor are therefore decided
         * there, not in this class.
         */
        override fun decodeWith(u: MessageDecoder): RegistSongCategory =
            createRegistSongCategory(this, u)

        /**
         * The descriptor is built on first access rather than when the companion initializes. Each
         * entry holds a reference back to this property, not its value, so building the list never
         * reads descriptor recursively. Kotlin's default lazy mode is synchronized, so concurrent
         * first readers get the same object. Example entry: song_id has number 20001, type String,
         * is read through songId, and has JSON name songId; proto names are snake_case, while
         * jsonName gives the camelCase key.
         */
        override val descriptor: MessageDescriptor<RegistSongCategory> by lazy {
            // The arguments are the message name, its class, its companion and the field list,
            // which is written in ascending field-number order, unlike the constructor. Numbers
            // 20006 and 30015 do not appear. Every tag here costs three bytes: song_id's tag is
            // 20001*8+2 = 160010, and use_recommended_pattern's is 99662*8+0 = 797296, both
            // between 2^14 = 16384 and 2^21 = 2097152. Adding a field means adding both a
            // constructor property and an entry here with an unused number.
            MessageDescriptor(
                "RegistSongCategory",
                RegistSongCategory::class,
                RegistSongCategory,
                listOf(
                    FieldDescriptor(
                        RegistSongCategory.Companion::descriptor,
                        "song_id",
                        20001,
                        FieldDescriptor.Type.Primitive.String(),
                        RegistSongCategory::songId,
                        jsonName = "songId"
                    ),
                    FieldDescriptor(
                        RegistSongCategory.Companion::descriptor,
                        "ab_repeat_mode",
                        20002,
                        FieldDescriptor.Type.Enum(
                            PBABRepeatMode
                        ),
                        RegistSongCategory::abRepeatMode,
                        jsonName = "abRepeatMode"
                    ),
                    FieldDescriptor(
                        RegistSongCategory.Companion::descriptor,
                        "ab_repeat_range",
                        20003,
                        FieldDescriptor.Type.Message(
                            PBABRepeatRange
                        ),
                        RegistSongCategory::abRepeatRange,
                        jsonName = "abRepeatRange"
                    ),
                    FieldDescriptor(
                        RegistSongCategory.Companion::descriptor,
                        "parts",
                        20004,
                        FieldDescriptor.Type.Repeated(
                            FieldDescriptor.Type.Message(
                                SongPartBool
                            )
                        ),
                        RegistSongCategory::parts,
                        jsonName = "parts"
                    ),
                    FieldDescriptor(
                        RegistSongCategory.Companion::descriptor,
                        "ab_repeat_range_is_valid",
                        20005,
                        FieldDescriptor.Type.Primitive.Bool(),
                        RegistSongCategory::abRepeatRangeIsValid,
                        jsonName = "abRepeatRangeIsValid"
                    ),
                    FieldDescriptor(
                        RegistSongCategory.Companion::descriptor,
                        "right_part_channel",
                        20007,
                        FieldDescriptor.Type.Enum(
                            PBMIDIChannelWithOff
                        ),
                        RegistSongCategory::rightPartChannel,
                        jsonName = "rightPartChannel"
                    ),
                    FieldDescriptor(
                        RegistSongCategory.Companion::descriptor,
                        "left_part_channel",
                        20008,
                        FieldDescriptor.Type.Enum(
                            PBMIDIChannelWithOff
                        ),
                        RegistSongCategory::leftPartChannel,
                        jsonName = "leftPartChannel"
                    ),
                    FieldDescriptor(
                        RegistSongCategory.Companion::descriptor,
                        "song_id_is_valid",
                        20009,
                        FieldDescriptor.Type.Primitive.Bool(),
                        RegistSongCategory::songIdIsValid,
                        jsonName = "songIdIsValid"
                    ),
                    FieldDescriptor(
                        RegistSongCategory.Companion::descriptor,
                        "part_channel_auto",
                        20010,
                        FieldDescriptor.Type.Primitive.Bool(),
                        RegistSongCategory::partChannelAuto,
                        jsonName = "partChannelAuto"
                    ),
                    FieldDescriptor(
                        RegistSongCategory.Companion::descriptor,
                        "guide_on_off",
                        20011,
                        FieldDescriptor.Type.Primitive.Bool(),
                        RegistSongCategory::guideOnOff,
                        jsonName = "guideOnOff"
                    ),
                    FieldDescriptor(
                        RegistSongCategory.Companion::descriptor,
                        "midi_transpose",
                        20012,
                        FieldDescriptor.Type.Primitive.Int64(),
                        RegistSongCategory::midiTranspose,
                        jsonName = "midiTranspose"
                    ),
                    FieldDescriptor(
                        RegistSongCategory.Companion::descriptor,
                        "midi_relative_tempo",
                        20013,
                        FieldDescriptor.Type.Primitive.Float(),
                        RegistSongCategory::midiRelativeTempo,
                        jsonName = "midiRelativeTempo"
                    ),
                    FieldDescriptor(
                        RegistSongCategory.Companion::descriptor,
                        "midi_relative_tempo_raw",
                        20014,
                        FieldDescriptor.Type.Primitive.Int64(),
                        RegistSongCategory::midiRelativeTempoRaw,
                        jsonName = "midiRelativeTempoRaw"
                    ),
                    FieldDescriptor(
                        RegistSongCategory.Companion::descriptor,
                        "volumes",
                        20015,
                        FieldDescriptor.Type.Repeated(
                            FieldDescriptor.Type.Message(
                                PartInt
                            )
                        ),
                        RegistSongCategory::volumes,
                        jsonName = "volumes"
                    ),
                    FieldDescriptor(
                        RegistSongCategory.Companion::descriptor,
                        "part_on_offs",
                        20016,
                        FieldDescriptor.Type.Repeated(
                            FieldDescriptor.Type.Message(
                                PartBool
                            )
                        ),
                        RegistSongCategory::partOnOffs,
                        jsonName = "partOnOffs"
                    ),
                    FieldDescriptor(
                        RegistSongCategory.Companion::descriptor,
                        "pans",
                        20017,
                        FieldDescriptor.Type.Repeated(
                            FieldDescriptor.Type.Message(
                                PartInt
                            )
                        ),
                        RegistSongCategory::pans,
                        jsonName = "pans"
                    ),
                    FieldDescriptor(
                        RegistSongCategory.Companion::descriptor,
                        "reverb_depths",
                        30014,
                        FieldDescriptor.Type.Repeated(
                            FieldDescriptor.Type.Message(
                                PartInt
                            )
                        ),
                        RegistSongCategory::reverbDepths,
                        jsonName = "reverbDepths"
                    ),
                    FieldDescriptor(
                        RegistSongCategory.Companion::descriptor,
                        "audio_transpose",
                        30016,
                        FieldDescriptor.Type.Primitive.Int64(),
                        RegistSongCategory::audioTranspose,
                        jsonName = "audioTranspose"
                    ),
                    FieldDescriptor(
                        RegistSongCategory.Companion::descriptor,
                        "audio_tempo",
                        30017,
                        FieldDescriptor.Type.Primitive.Float(),
                        RegistSongCategory::audioTempo,
                        jsonName = "audioTempo"
                    ),
                    FieldDescriptor(
                        RegistSongCategory.Companion::descriptor,
                        "arrange_pattern_id",
                        30018,
                        FieldDescriptor.Type.Primitive.Int64(),
                        RegistSongCategory::arrangePatternId,
                        jsonName = "arrangePatternId"
                    ),
                    FieldDescriptor(
                        RegistSongCategory.Companion::descriptor,
                        "arrangement_backing",
                        30019,
                        FieldDescriptor.Type.Enum(
                            PBBacking
                        ),
                        RegistSongCategory::arrangementBacking,
                        jsonName = "arrangementBacking"
                    ),
                    FieldDescriptor(
                        RegistSongCategory.Companion::descriptor,
                        "use_melody_suppressor",
                        30020,
                        FieldDescriptor.Type.Primitive.Bool(),
                        RegistSongCategory::useMelodySuppressor,
                        jsonName = "useMelodySuppressor"
                    ),
                    FieldDescriptor(
                        RegistSongCategory.Companion::descriptor,
                        "show_score_left_part",
                        30021,
                        FieldDescriptor.Type.Primitive.Bool(),
                        RegistSongCategory::showScoreLeftPart,
                        jsonName = "showScoreLeftPart"
                    ),
                    FieldDescriptor(
                        RegistSongCategory.Companion::descriptor,
                        "show_score_right_part",
                        30022,
                        FieldDescriptor.Type.Primitive.Bool(),
                        RegistSongCategory::showScoreRightPart,
                        jsonName = "showScoreRightPart"
                    ),
                    FieldDescriptor(
                        RegistSongCategory.Companion::descriptor,
                        "score_quantize",
                        30023,
                        FieldDescriptor.Type.Enum(
                            PBNoteValue
                        ),
                        RegistSongCategory::scoreQuantize,
                        jsonName = "scoreQuantize"
                    ),
                    FieldDescriptor(
                        RegistSongCategory.Companion::descriptor,
                        "use_score_part_channel_auto",
                        30024,
                        FieldDescriptor.Type.Primitive.Bool(),
                        RegistSongCategory::useScorePartChannelAuto,
                        jsonName = "useScorePartChannelAuto"
                    ),
                    FieldDescriptor(
                        RegistSongCategory.Companion::descriptor,
                        "score_right_part_channel",
                        30025,
                        FieldDescriptor.Type.Enum(
                            PBMIDIChannelWithOff
                        ),
                        RegistSongCategory::scoreRightPartChannel,
                        jsonName = "scoreRightPartChannel"
                    ),
                    FieldDescriptor(
                        RegistSongCategory.Companion::descriptor,
                        "score_left_part_channel",
                        30026,
                        FieldDescriptor.Type.Enum(
                            PBMIDIChannelWithOff
                        ),
                        RegistSongCategory::scoreLeftPartChannel,
                        jsonName = "scoreLeftPartChannel"
                    ),
                    FieldDescriptor(
                        RegistSongCategory.Companion::descriptor,
                        "use_great_staff",
                        30027,
                        FieldDescriptor.Type.Primitive.Bool(),
                        RegistSongCategory::useGreatStaff,
                        jsonName = "useGreatStaff"
                    ),
                    FieldDescriptor(
                        RegistSongCategory.Companion::descriptor,
                        "use_recommended_pattern",
                        99662,
                        FieldDescriptor.Type.Primitive.Bool(),
                        RegistSongCategory::useRecommendedPattern,
                        jsonName = "useRecommendedPattern"
                    )
                )
            )
        }

        /**
         * The default instance is built on first use and then shared. Since every property holds
         * its default, msg == defaultInstance is true only when every listed field and
         * unknownFields are all at their defaults. Since it is immutable, callers derive changed
         * settings with copy() instead of altering it.
         */
        val defaultInstance: RegistSongCategory by lazy { RegistSongCategory() }
        // defaultInstance under the name the registration migration reads it by
        fun defaults(): RegistSongCategory = defaultInstance
    }
}
