/*
 * Decodes a family of pedal and registration protobuf messages with pbandk. Each internal read
 * function forwards to a private builder, which seeds every field with its proto default.
 * MessageDecoder.readMessage then walks the encoded fields and assigns the matching locals, and
 * the builder passes those locals, plus the unknown-field data readMessage returns, to the message
 * constructor. Repeated fields collect in ListWithSize builders that are created on first use and
 * frozen only after reading ends. The extension functions at the end replace an absent nested
 * message with its companion's default object.
 */
package app.model3

import pbandk.ListWithSize
import pbandk.MessageDecoder
import app.model3.SoundBoostTypeValue as MixerTone87023
import app.model3.EqType as MixerTone87040

// Entry points used by the message companions to decode each message type.
internal fun readStatus(companion: ApplicablePart.Companion, groupingSource: MessageDecoder): ApplicablePart =
    buildStatus(companion, groupingSource)

/**
 * Each read function only hands its companion and decoder to the private builder below, so changes
 * to decoding belong in the build functions.
 */
internal fun readDocument(companion: PedalGlideSetting.Companion, groupingSource: MessageDecoder): PedalGlideSetting =
    buildDocument(companion, groupingSource)

internal fun readCounter(companion: PedalPartInt.Companion, groupingSource: MessageDecoder): PedalPartInt =
    buildCounter(companion, groupingSource)

internal fun readSetting(companion: PedalPartPedalAssignValue.Companion, groupingSource: MessageDecoder): PedalPartPedalAssignValue =
    buildSetting(companion, groupingSource)

internal fun readMetric(companion: PedalPartUpDownGlideValue.Companion, groupingSource: MessageDecoder): PedalPartUpDownGlideValue =
    buildMetric(companion, groupingSource)

internal fun readSpan(companion: PedalPartUpDownPitchValue.Companion, groupingSource: MessageDecoder): PedalPartUpDownPitchValue =
    buildSpan(companion, groupingSource)

internal fun readFolder(companion: PedalPitchBendSetting.Companion, groupingSource: MessageDecoder): PedalPitchBendSetting =
    buildFolder(companion, groupingSource)

internal fun readTimer(companion: PedalSoftSetting.Companion, groupingSource: MessageDecoder): PedalSoftSetting =
    buildTimer(companion, groupingSource)

internal fun readFlags(companion: PedalVolumeSetting.Companion, groupingSource: MessageDecoder): PedalVolumeSetting =
    buildFlags(companion, groupingSource)

/**
 * RegistSystemGroup is the largest message here, and its fields include nested values of the other
 * message types decoded in this file.
 */
internal fun readRecord(companion: RegistSystemGroup.Companion, groupingSource: MessageDecoder): RegistSystemGroup =
    buildRecord(companion, groupingSource)

/**
 * Three boolean flags sit at fields 1 to 3, and any that never appears stays false. An empty input
 * therefore yields all three flags false, and a repeated number overwrites the earlier value
 * because each branch is a plain assignment.
 */
private fun buildStatus(companion: ApplicablePart.Companion, groupingSource: MessageDecoder): ApplicablePart {
    var primary = false
    var tertiary = false
    var secondary = false
    // readMessage calls the lambda once per decoded field and returns the unknown-field data,
    // which becomes the constructor's last argument. A number with no branch in the when is
    // ignored here.
    val __ufs = groupingSource.readMessage(companion) { fieldNumber, _fieldValue ->
        when(fieldNumber) {
            // The cast throws ClassCastException if the decoder delivers anything but a Boolean
            // for this number.
            1 -> { primary = _fieldValue as Boolean }
            2 -> { tertiary = _fieldValue as Boolean }
            3 -> { secondary = _fieldValue as Boolean }
        }
    }
    return ApplicablePart(primary, tertiary, secondary, __ufs)
}

private fun buildDocument(companion: PedalGlideSetting.Companion, groupingSource: MessageDecoder): PedalGlideSetting {
    var status : ApplicablePart? = null
    // This stays null until field 2 appears, so an absent list allocates nothing. Each occurrence
    // appends its Sequence, so elements spread over several occurrences end up in one list in
    // arrival order.
    var statusesHalfBreak: ListWithSize.Builder<PedalPartUpDownGlideValue>? = null
    // Field 3 is scalar, stays 0 when absent, and is overwritten by any later occurrence.
    var modelScaled = 0L
    var modelHold80: ListWithSize.Builder<PedalPartInt>? = null
    var modelHold96: ListWithSize.Builder<PedalPartInt>? = null
    val __ufs = groupingSource.readMessage(companion) { fieldNumber, _fieldValue ->
        when(fieldNumber) {
            // A nested message stays null when absent, and the nullable helpers at the end give
            // callers the default object instead. A later occurrence of field 1 replaces the
            // earlier value.
            1 -> { status = _fieldValue as ApplicablePart }
            2 -> {
                statusesHalfBreak = (statusesHalfBreak ?: ListWithSize.Builder()).apply { addAll(_fieldValue as Sequence<PedalPartUpDownGlideValue>) }
            }
            3 -> { modelScaled = (_fieldValue as Long) }
            4 -> {
                modelHold80 = (modelHold80 ?: ListWithSize.Builder()).apply { addAll(_fieldValue as Sequence<PedalPartInt>) }
            }
            5 -> {
                modelHold96 = (modelHold96 ?: ListWithSize.Builder()).apply { addAll(_fieldValue as Sequence<PedalPartInt>) }
            }
        }
    }
    // fixed turns each builder into the final list; a builder still null, meaning the field never
    // appeared, yields an empty list. Arguments are positional and must match the constructor
    // order.
    return PedalGlideSetting(status, ListWithSize.Builder.fixed(statusesHalfBreak), modelScaled, ListWithSize.Builder.fixed(modelHold80), ListWithSize.Builder.fixed(modelHold96), __ufs)
}

private fun buildCounter(companion: PedalPartInt.Companion, groupingSource: MessageDecoder): PedalPartInt {
    // Enum fields start at the enum's value 0, so a missing field 1 still yields a key. The pair
    // builders below seed their enums the same way.
    var key_ : PedalPart = PedalPart.fromValue(0)
    // This stays 0 when field 2 is absent; the decoder delivers the field as a Long.
    var legacy_value_ = 0L
    val __ufs = groupingSource.readMessage(companion) { fieldNumber, _fieldValue ->
        when(fieldNumber) {
            1 -> { key_ = _fieldValue as PedalPart }
            2 -> { legacy_value_ = _fieldValue as Long }
        }
    }
    return PedalPartInt(key_, legacy_value_, __ufs)
}

/**
 * This pairs a PedalPart key at field 1 with an assignment enum at field 2. buildMetric and
 * buildSpan share this shape and differ only in the value enum type.
 */
private fun buildSetting(companion: PedalPartPedalAssignValue.Companion, groupingSource: MessageDecoder): PedalPartPedalAssignValue {
    var key_ : PedalPart = PedalPart.fromValue(0)
    var value_ : PBPedalAssignValue = PBPedalAssignValue.fromValue(0)
    val __ufs = groupingSource.readMessage(companion) { fieldNumber, _fieldValue ->
        when(fieldNumber) {
            1 -> { key_ = _fieldValue as PedalPart }
            2 -> { value_ = _fieldValue as PBPedalAssignValue }
        }
    }
    return PedalPartPedalAssignValue(key_, value_, __ufs)
}

/**
 * Its result type is the element type of the list read at field 2 of PedalGlideSetting.
 */
private fun buildMetric(companion: PedalPartUpDownGlideValue.Companion, groupingSource: MessageDecoder): PedalPartUpDownGlideValue {
    var key_ : PedalPart = PedalPart.fromValue(0)
    var value_ : UpDownGlideValue = UpDownGlideValue.fromValue(0)
    val __ufs = groupingSource.readMessage(companion) { fieldNumber, _fieldValue ->
        when(fieldNumber) {
            1 -> { key_ = _fieldValue as PedalPart }
            2 -> { value_ = _fieldValue as UpDownGlideValue }
        }
    }
    return PedalPartUpDownGlideValue(key_, value_, __ufs)
}

/**
 * Its result type is the element type of the list read at field 2 of PedalPitchBendSetting.
 */
private fun buildSpan(companion: PedalPartUpDownPitchValue.Companion, groupingSource: MessageDecoder): PedalPartUpDownPitchValue {
    var key_ : PedalPart = PedalPart.fromValue(0)
    var value_ : UpDownPitchValue = UpDownPitchValue.fromValue(0)
    val __ufs = groupingSource.readMessage(companion) { fieldNumber, _fieldValue ->
        when(fieldNumber) {
            1 -> { key_ = _fieldValue as PedalPart }
            2 -> { value_ = _fieldValue as UpDownPitchValue }
        }
    }
    return PedalPartUpDownPitchValue(key_, value_, __ufs)
}

/**
 * This has the same layout as the first three fields of buildDocument, with a pitch list at field
 * 2 instead of the glide list.
 */
private fun buildFolder(companion: PedalPitchBendSetting.Companion, groupingSource: MessageDecoder): PedalPitchBendSetting {
    var status : ApplicablePart? = null
    var statusesHalfBreak: ListWithSize.Builder<PedalPartUpDownPitchValue>? = null
    var modelScaled = 0L
    val __ufs = groupingSource.readMessage(companion) { fieldNumber, _fieldValue ->
        when(fieldNumber) {
            1 -> { status = _fieldValue as ApplicablePart }
            2 -> {
                statusesHalfBreak = (statusesHalfBreak ?: ListWithSize.Builder()).apply { addAll(_fieldValue as Sequence<PedalPartUpDownPitchValue>) }
            }
            3 -> { modelScaled = (_fieldValue as Long) }
        }
    }
    return PedalPitchBendSetting(status, ListWithSize.Builder.fixed(statusesHalfBreak), modelScaled, __ufs)
}

/**
 * This is the smallest composite, a nested ApplicablePart and one Long; an empty input yields null
 * and 0.
 */
private fun buildTimer(companion: PedalSoftSetting.Companion, groupingSource: MessageDecoder): PedalSoftSetting {
    var status : ApplicablePart? = null
    var model = 0L
    val __ufs = groupingSource.readMessage(companion) { fieldNumber, _fieldValue ->
        when(fieldNumber) {
            1 -> { status = _fieldValue as ApplicablePart }
            2 -> { model = _fieldValue as Long }
        }
    }
    return PedalSoftSetting(status, model, __ufs)
}

/**
 * Three booleans follow the nested status at field 1, and each one defaults to false when absent.
 */
private fun buildFlags(companion: PedalVolumeSetting.Companion, groupingSource: MessageDecoder): PedalVolumeSetting {
    var status : ApplicablePart? = null
    var modelLegacy = false
    var modelFlop = false
    var modelStep = false
    val __ufs = groupingSource.readMessage(companion) { fieldNumber, _fieldValue ->
        when(fieldNumber) {
            1 -> { status = _fieldValue as ApplicablePart }
            2 -> { modelLegacy = _fieldValue as Boolean }
            3 -> { modelFlop = _fieldValue as Boolean }
            4 -> { modelStep = _fieldValue as Boolean }
        }
    }
    return PedalVolumeSetting(status, modelLegacy, modelFlop, modelStep, __ufs)
}

/**
 * Field numbers start at 40001, and several lie far outside that run (109492, 315843, 397861,
 * 756239, 758924). Each branch matches one exact number to one local. Numbers 40015 and 40041 to
 * 40043 have no branch and are ignored.
 */
private fun buildRecord(companion: RegistSystemGroup.Companion, groupingSource: MessageDecoder): RegistSystemGroup {
    var rows: ListWithSize.Builder<PedalPartPedalAssignValue>? = null
    var status2 : ApplicablePart? = null
    var status3 : ApplicablePart? = null
    var document5 : PedalVolumeSetting? = null
    var status6 : ApplicablePart? = null
    var status7 : ApplicablePart? = null
    var record8 : PedalSoftSetting? = null
    var document9 : PedalGlideSetting? = null
    var status10 : ApplicablePart? = null
    var record11 : PedalPitchBendSetting? = null
    var status12 : ApplicablePart? = null
    var status13 : ApplicablePart? = null
    var status14 : ApplicablePart? = null
    var status15 : ApplicablePart? = null
    var status16 : ApplicablePart? = null
    var status17 : ApplicablePart? = null
    var status18 : ApplicablePart? = null
    // Both scale enums start at value 0 and keep it when their fields, 40018 and 40019, are
    // absent.
    var scaleTuneType : ScaleTuneType = ScaleTuneType.fromValue(0)
    var scaleTuneBaseValue : ScaleTuneBaseValue = ScaleTuneBaseValue.fromValue(0)
    var modelScaled = 0L
    var modelHold80 = 0L
    // This repeated PartInt list at 40022 accumulates across occurrences like the lists in
    // buildDocument.
    var statusesHalfBreak: ListWithSize.Builder<PartInt>? = null
    var statusScaled = false
    var metricMoveClick = 0L
    var statusPlayingStat = false
    var statusFolderRise = 0L
    var statusFlag = false
    var statusFolderEcho = 0L
    var modelFlop = false
    var metricSlot = 0L
    var model72 = 0L
    var statusFolder = 0L
    var modelFlag = false
    var phraseStatus = false
    var model76 = false
    var punchIntroSection = false
    var punchEndingSection = false
    var modelInfo = false
    // This is the only String field, read from 40038; it keeps its initial value when absent.
    var modelLink = ""
    var status84 = false
    var modelBreak = 0L
    var metric86 = false
    // MixerTone87023 and MixerTone87040 are import aliases for SoundBoostTypeValue and EqType.
    // They are read from 40045 and 756239 and start at value 0 like the other enums.
    var enumValue877023 : MixerTone87023 = MixerTone87023.fromValue(0)
    var enumValue877040 : MixerTone87040 = MixerTone87040.fromValue(0)
    var modelPost = 0L
    var modelBody = 0L
    var metricRun = 0L
    var modelTune = 0L
    // The when matches on the wire field number, not on a digit in a local's name. For example,
    // status2 comes from 40002, but document5 comes from 40004 and status16 from 40016.
    val __ufs = groupingSource.readMessage(companion) { fieldNumber, _fieldValue ->
        when(fieldNumber) {
            40001 -> {
                rows = (rows ?: ListWithSize.Builder()).apply { addAll(_fieldValue as Sequence<PedalPartPedalAssignValue>) }
            }
            40002 -> { status2 = _fieldValue as ApplicablePart }
            40003 -> { status3 = _fieldValue as ApplicablePart }
            40004 -> { document5 = _fieldValue as PedalVolumeSetting }
            40005 -> { status6 = _fieldValue as ApplicablePart }
            40006 -> { status7 = _fieldValue as ApplicablePart }
            40007 -> { record8 = _fieldValue as PedalSoftSetting }
            40008 -> { document9 = _fieldValue as PedalGlideSetting }
            40009 -> { status10 = _fieldValue as ApplicablePart }
            40010 -> { record11 = _fieldValue as PedalPitchBendSetting }
            40011 -> { status12 = _fieldValue as ApplicablePart }
            40012 -> { status13 = _fieldValue as ApplicablePart }
            40013 -> { status14 = _fieldValue as ApplicablePart }
            40014 -> { status15 = _fieldValue as ApplicablePart }
            40016 -> { status16 = _fieldValue as ApplicablePart }
            40017 -> { status17 = _fieldValue as ApplicablePart }
            40018 -> { scaleTuneType = _fieldValue as ScaleTuneType }
            40019 -> { scaleTuneBaseValue = _fieldValue as ScaleTuneBaseValue }
            40020 -> { modelScaled = (_fieldValue as Long) }
            40021 -> { modelHold80 = (_fieldValue as Long) }
            40022 -> {
                statusesHalfBreak = (statusesHalfBreak ?: ListWithSize.Builder()).apply { addAll(_fieldValue as Sequence<PartInt>) }
            }
            40023 -> { statusScaled = _fieldValue as Boolean }
            40024 -> { metricMoveClick = (_fieldValue as Long) }
            40025 -> { statusPlayingStat = _fieldValue as Boolean }
            40026 -> { statusFolderRise = (_fieldValue as Long) }
            40027 -> { statusFlag = _fieldValue as Boolean }
            40028 -> { modelFlop = _fieldValue as Boolean }
            40029 -> { statusFolderEcho = (_fieldValue as Long) }
            40030 -> { metricSlot = (_fieldValue as Long) }
            40031 -> { modelFlag = _fieldValue as Boolean }
            40032 -> { model72 = (_fieldValue as Long) }
            40033 -> { phraseStatus = _fieldValue as Boolean }
            40034 -> { model76 = _fieldValue as Boolean }
            40035 -> { punchIntroSection = _fieldValue as Boolean }
            40036 -> { punchEndingSection = _fieldValue as Boolean }
            40037 -> { modelInfo = _fieldValue as Boolean }
            40038 -> { modelLink = _fieldValue as String }
            40039 -> { status84 = _fieldValue as Boolean }
            40040 -> { modelBreak = (_fieldValue as Long) }
            40044 -> { metric86 = _fieldValue as Boolean }
            40045 -> { enumValue877023 = _fieldValue as MixerTone87023 }
            // Field 40046 fills modelTune and 40047 fills statusFolder, although both locals are
            // declared much earlier, so check the branch and the constructor slot together when
            // editing.
            40046 -> { modelTune = (_fieldValue as Long) }
            40047 -> { statusFolder = (_fieldValue as Long) }
            109492 -> { metricRun = (_fieldValue as Long) }
            315843 -> { modelPost = (_fieldValue as Long) }
            397861 -> { status18 = _fieldValue as ApplicablePart }
            756239 -> { enumValue877040 = _fieldValue as MixerTone87040 }
            758924 -> { modelBody = (_fieldValue as Long) }
        }
    }
    // Arguments follow neither field-number nor declaration order. statusFolder (40047) sits right
    // after model72 (40032), and the list ends with enumValue877040, modelPost, modelBody,
    // metricRun and modelTune. Many neighbours share a type (Boolean, Long, ApplicablePart), so a
    // swapped pair compiles without error.
    return RegistSystemGroup(ListWithSize.Builder.fixed(rows), status2, status3, document5, status6, status7, record8, document9, status10, record11, status12, status13, status14, status15, status16, status17, status18, scaleTuneType, scaleTuneBaseValue, modelScaled, modelHold80, ListWithSize.Builder.fixed(statusesHalfBreak), statusScaled, metricMoveClick, statusPlayingStat, statusFolderRise, statusFlag, modelFlop, statusFolderEcho, metricSlot, modelFlag, model72, statusFolder, phraseStatus, model76, punchIntroSection, punchEndingSection, modelInfo, modelLink, status84, modelBreak, metric86, enumValue877023, enumValue877040, modelPost, modelBody, metricRun, modelTune, __ufs)
}

// Fall back to the shared default instance when a message is absent.
fun ApplicablePart?.status() = this ?: ApplicablePart.defaultInstance

/**
 * This lets callers read fields of an optional glide setting, such as the one in
 * RegistSystemGroup, without a null check.
 */
fun PedalGlideSetting?.document() = this ?: PedalGlideSetting.defaultInstance

/**
 * Unlike status, document and flags, folder and timer fall back to the companion member named
 * default rather than defaultInstance.
 */
fun PedalPitchBendSetting?.folder() = this ?: PedalPitchBendSetting.default

fun PedalSoftSetting?.timer() = this ?: PedalSoftSetting.default

/**
 * PedalVolumeSetting gets the same fallback. PedalPartInt and the pair types, which appear only as
 * list elements, have no helper here.
 */
fun PedalVolumeSetting?.flags() = this ?: PedalVolumeSetting.defaultInstance
