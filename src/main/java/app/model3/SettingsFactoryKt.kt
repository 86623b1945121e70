/*
 * Decodes registration song settings and their nested messages from a pbandk MessageDecoder,
 * exposed to Java under the class name SettingsFactoryKt. Each create function just forwards to
 * its build twin. Each build function seeds defaults, lets readMessage feed field numbers and
 * decoded values into a when block, then calls the message constructor with the results and the
 * unknown fields from readMessage. RegistSongCategory receives its repeat range and part switches
 * as already-decoded PbabRepeatRange and SongPartBool values. orDefault turns a null category into
 * the shared default instance.
 */
@file:JvmName("SettingsFactoryKt")

package app.model3

import app.model3.PBABRepeatRange as PbabRepeatRange
import pbandk.MessageDecoder
import pbandk.ListWithSize

fun createPbabRepeatRange(companion: PbabRepeatRange.Companion, grouping: MessageDecoder): PbabRepeatRange {
    return buildPbabRepeatRange(companion, grouping)
}

fun createMusicalPosition2(companion: MusicalPosition2.Companion, grouping: MessageDecoder): MusicalPosition2 {
    return buildMusicalPosition2(companion, grouping)
}

fun createRegistSongCategory(companion: RegistSongCategory.Companion, grouping: MessageDecoder): RegistSongCategory {
    return buildRegistSongCategory(companion, grouping)
}

fun createSongPartBool(companion: SongPartBool.Companion, grouping: MessageDecoder): SongPartBool {
    return buildSongPartBool(companion, grouping)
}

fun buildPbabRepeatRange(companion: PbabRepeatRange.Companion, grouping: MessageDecoder): PbabRepeatRange {
    var pointAIsValid = false
    // The points stay null when fields 1 or 2 are absent. The validity flags come from fields 3
    // and 4 and are read independently of the points.
    var pointA: MusicalPosition2? = null
    var pointBIsValid = false
    var pointB: MusicalPosition2? = null
    // readMessage calls the lambda once per decoded field. The when has no else branch, so any
    // other number leaves the locals unchanged.
    val unknownFields = grouping.readMessage(companion) { fieldNumber, fieldValue ->
        when (fieldNumber) {
            1 -> pointA = fieldValue as MusicalPosition2
            2 -> pointB = fieldValue as MusicalPosition2
            3 -> pointAIsValid = fieldValue as Boolean
            4 -> pointBIsValid = fieldValue as Boolean
        }
    }
    // The constructor takes each flag before its point, which is the reverse of the field-number
    // order.
    return PbabRepeatRange(pointAIsValid, pointA, pointBIsValid, pointB, unknownFields)
}

fun buildMusicalPosition2(companion: MusicalPosition2.Companion, grouping: MessageDecoder): MusicalPosition2 {
    // A message with neither field decodes to measure 0 and beat 0.0.
    var measure = 0L
    var beat = 0.0
    val unknownFields = grouping.readMessage(companion) { fieldNumber, fieldValue ->
        when (fieldNumber) {
            1 -> measure = fieldValue as Long
            2 -> beat = fieldValue as Double
        }
    }
    return MusicalPosition2(measure, beat, unknownFields)
}

fun buildRegistSongCategory(companion: RegistSongCategory.Companion, grouping: MessageDecoder): RegistSongCategory {
    var showScoreLeftPart = false
    var songId = ""
    // Enum settings, including all four channel selectors, start at fromValue(0) and keep that
    // value when their field is absent.
    var abRepeatMode = PBABRepeatMode
        .fromValue(0)
    var abRepeatRangeIsValid = false
    var abRepeatRange: PbabRepeatRange? = null
    var partOnOffs: ListWithSize.Builder<SongPartBool>? = null
    var rightPartChannel = MidiChannelWithOff
        .fromValue(0)
    var leftPartChannel = MidiChannelWithOff
        .fromValue(0)
    var partChannelAuto = false
    var guideOnOff = false
    // The float tempo (field 20013) and the raw long tempo (field 20014) are separate fields, and
    // neither is computed from the other here.
    var midiRelativeTempo = 0F
    var midiRelativeTempoRaw = 0L
    var midiTranspose = 0L
    var volumes: ListWithSize.Builder<PartInt>? = null
    var expressions: ListWithSize.Builder<PartBool>? = null
    var pans: ListWithSize.Builder<PartInt>? = null
    var reverbDepths: ListWithSize.Builder<PartInt>? = null
    var audioTranspose = 0L
    var audioTempo = 0F
    var arrangePatternId = 0L
    var useGreatStaff = false
    var arrangementBacking = BackingValue
        .fromValue(0)
    var useRecommendedPattern = false
    var useMelodySuppressor = false
    var songIdIsValid = false
    var scoreQuantize = NoteValue2
        .fromValue(0)
    var showScoreRightPart = false
    var scoreRightPartChannel = MidiChannelWithOff
        .fromValue(0)
    var scoreLeftPartChannel = MidiChannelWithOff
        .fromValue(0)
    var useScorePartChannelAuto = false
    // Field numbers fall in three bands: 20001 to 20017, 30014 to 30027, and 99662. Numbers 20006
    // and 30015 have no branch, so their values set no variable. When a scalar number repeats, the
    // last value wins.
    val unknownFields = grouping.readMessage(companion) { fieldNumber, fieldValue ->
        when (fieldNumber) {
            20001 -> songId = fieldValue as String
            20002 -> abRepeatMode = fieldValue as PBABRepeatMode
            20003 -> abRepeatRange = fieldValue as PbabRepeatRange
            // Each occurrence of 20004 appends its SongPartBool items to the same builder, so
            // items from split occurrences end up in one list in arrival order.
            20004 -> {
                val items = partOnOffs ?: ListWithSize.Builder()
                items += fieldValue as Sequence<Nothing>
                partOnOffs = items
            }
            20005 -> abRepeatRangeIsValid = fieldValue as Boolean
            20007 -> rightPartChannel = fieldValue as MidiChannelWithOff
            20008 -> leftPartChannel = fieldValue as MidiChannelWithOff
            20009 -> showScoreLeftPart = fieldValue as Boolean
            20010 -> partChannelAuto = fieldValue as Boolean
            20011 -> guideOnOff = fieldValue as Boolean
            20012 -> midiTranspose = fieldValue as Long
            20013 -> midiRelativeTempo = fieldValue as Float
            20014 -> midiRelativeTempoRaw = fieldValue as Long
            20015 -> {
                val items = volumes ?: ListWithSize.Builder()
                items += fieldValue as Sequence<Nothing>
                volumes = items
            }
            20016 -> {
                val items = expressions ?: ListWithSize.Builder()
                items += fieldValue as Sequence<Nothing>
                expressions = items
            }
            20017 -> {
                val items = pans ?: ListWithSize.Builder()
                items += fieldValue as Sequence<Nothing>
                pans = items
            }
            // Reverb depths use 30014, inside the 30000 band, unlike the other per-part lists at
            // 20015 to 20017.
            30014 -> {
                val items = reverbDepths ?: ListWithSize.Builder()
                items += fieldValue as Sequence<Nothing>
                reverbDepths = items
            }
            30016 -> audioTranspose = fieldValue as Long
            30017 -> audioTempo = fieldValue as Float
            30018 -> arrangePatternId = fieldValue as Long
            30019 -> arrangementBacking = fieldValue as BackingValue
            30020 -> useRecommendedPattern = fieldValue as Boolean
            30021 -> useMelodySuppressor = fieldValue as Boolean
            30022 -> songIdIsValid = fieldValue as Boolean
            30023 -> scoreQuantize = fieldValue as NoteValue2
            30024 -> showScoreRightPart = fieldValue as Boolean
            30025 -> scoreRightPartChannel = fieldValue as MidiChannelWithOff
            30026 -> scoreLeftPartChannel = fieldValue as MidiChannelWithOff
            30027 -> useScorePartChannelAuto = fieldValue as Boolean
            99662 -> useGreatStaff = fieldValue as Boolean
        }
    }
    // Arguments are positional and follow the constructor, not the field numbers.
    // showScoreLeftPart (field 20009) comes first, and useGreatStaff (field 99662) sits between
    // arrangePatternId and arrangementBacking.
    return RegistSongCategory(
        showScoreLeftPart,
        songId,
        abRepeatMode,
        abRepeatRangeIsValid,
        abRepeatRange,
        ListWithSize.Builder.fixed(partOnOffs),
        rightPartChannel,
        leftPartChannel,
        partChannelAuto,
        guideOnOff,
        midiRelativeTempo,
        midiRelativeTempoRaw,
        midiTranspose,
        ListWithSize.Builder.fixed(volumes),
        ListWithSize.Builder.fixed(expressions),
        ListWithSize.Builder.fixed(pans),
        ListWithSize.Builder.fixed(reverbDepths),
        audioTranspose,
        audioTempo,
        arrangePatternId,
        useGreatStaff,
        arrangementBacking,
        useRecommendedPattern,
        useMelodySuppressor,
        songIdIsValid,
        scoreQuantize,
        showScoreRightPart,
        scoreRightPartChannel,
        scoreLeftPartChannel,
        useScorePartChannelAuto,
        unknownFields
    )
}

fun buildSongPartBool(companion: SongPartBool.Companion, grouping: MessageDecoder): SongPartBool {
    // With neither field present, the pair decodes to the PBSongPart for 0 and false.
    var key = PBSongPart.fromValue(0)
    var value = false
    val unknownFields = grouping.readMessage(companion) { fieldNumber, fieldValue ->
        when (fieldNumber) {
            1 -> key = fieldValue as PBSongPart
            2 -> value = fieldValue as Boolean
        }
    }
    return SongPartBool(key, value, unknownFields)
}

/**
 * Returns the receiver when it is non-null, otherwise RegistSongCategory.defaultInstance, so
 * callers get a category without a null check.
 */
fun RegistSongCategory?.orDefault() = this ?: RegistSongCategory.defaultInstance
