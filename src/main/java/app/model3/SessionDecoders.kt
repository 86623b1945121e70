/*
 * Decodes the RegistVoiceCategory message, used here under the alias VoiceCategory, and its nested
 * VoiceIdValue message from a pbandk MessageDecoder. decodeSession and decodeSettings delegate to
 * field readers that start every field at its zero default, or at enum number 0. Each reader lets
 * readMessage call back once per field it reads, then builds the message from the collected
 * values. Field numbers with no branch are skipped here and come back from readMessage as
 * unknownFields.
 */
package app.model3

import app.model3.RegistVoiceCategory as VoiceCategory
import pbandk.ListWithSize
import pbandk.MessageDecoder

internal fun VoiceCategory.Companion.decodeSession(v: MessageDecoder): VoiceCategory = decodeSessionFields(v)

internal fun VoiceIdValue.Companion.decodeSettings(v: MessageDecoder): VoiceIdValue = decodeSettingsFields(v)

internal fun VoiceCategory.Companion.decodeSessionFields(v: MessageDecoder): VoiceCategory {
    var field10001 = 0L
    var field10002: ListWithSize.Builder<VoiceIdValue>? = null
    var field10003 = false
    var field10004 = 0L
    var field10005 = 0L
    var field10006 = 0L
    var field10007 = 0L
    // Enum fields start at the entry for number 0, which is the value they keep if the field never
    // appears.
    var field10008 = LidPositionValue.fromValue(0)
    var field10009 = Pitch.fromValue(0)
    var field10010: ListWithSize.Builder<PartInt>? = null
    var field10011: ListWithSize.Builder<PartBool>? = null
    var field10012: ListWithSize.Builder<PartInt>? = null
    var field10013: ListWithSize.Builder<PartInt>? = null
    var field10014 = 0L
    var field10015: ListWithSize.Builder<PartInt>? = null
    var field10016 = 0L
    var field10017 = 0L
    var field10018 = false
    var field10019 = false
    var field10020 = false
    val unknownFields = v.readMessage(this) { fieldNum, value ->
        when (fieldNum) {
            // Scalar fields are overwritten on each occurrence, so the last value read wins.
            10001 -> field10001 = value as Long
            // Repeated fields get a builder on their first occurrence and append to it on every
            // later one, so separate chunks of the same field are joined in arrival order.
            10002 -> field10002 = (field10002 ?: ListWithSize.Builder()).also {
                it.addAll(value as Sequence<VoiceIdValue>)
            }
            10003 -> field10003 = value as Boolean
            10004 -> field10004 = value as Long
            10005 -> field10005 = value as Long
            10006 -> field10006 = value as Long
            10007 -> field10007 = value as Long
            10008 -> field10008 = value as LidPositionValue
            10009 -> field10009 = value as Pitch
            10010 -> field10010 = (field10010 ?: ListWithSize.Builder()).also {
                it.addAll(value as Sequence<PartInt>)
            }
            10011 -> field10011 = (field10011 ?: ListWithSize.Builder()).also {
                it.addAll(value as Sequence<PartBool>)
            }
            10012 -> field10012 = (field10012 ?: ListWithSize.Builder()).also {
                it.addAll(value as Sequence<PartInt>)
            }
            10013 -> field10013 = (field10013 ?: ListWithSize.Builder()).also {
                it.addAll(value as Sequence<PartInt>)
            }
            10014 -> field10014 = value as Long
            10015 -> field10015 = (field10015 ?: ListWithSize.Builder()).also {
                it.addAll(value as Sequence<PartInt>)
            }
            10016 -> field10016 = value as Long
            10017 -> field10017 = value as Long
            10018 -> field10018 = value as Boolean
            10019 -> field10019 = value as Boolean
            10020 -> field10020 = value as Boolean
            else -> Unit
        }
    }
    // Arguments are passed by position in field-number order, 10001 through 10020, followed by
    // unknownFields. Each repeated field's builder is turned into its list with fixed first.
    return VoiceCategory(
        field10001, ListWithSize.Builder.fixed(field10002),
        field10003, field10004, field10005, field10006, field10007, field10008, field10009,
        ListWithSize.Builder.fixed(field10010), ListWithSize.Builder.fixed(field10011),
        ListWithSize.Builder.fixed(field10012), ListWithSize.Builder.fixed(field10013),
        field10014, ListWithSize.Builder.fixed(field10015),
        field10016, field10017, field10018, field10019, field10020, unknownFields
    )
}

/**
 * Follows the same pattern for VoiceIdValue's three fields. The part starts at PBPart number 0,
 * and unmatched field numbers end up in unknownFields.
 */
internal fun VoiceIdValue.Companion.decodeSettingsFields(v: MessageDecoder): VoiceIdValue {
    var field1 = false
    var field2: PBPart = PBPart.fromValue(0)
    var field3 = 0L
    val unknownFields = v.readMessage(this) { fieldNum, value ->
        when (fieldNum) {
            1 -> field1 = value as Boolean
            2 -> field2 = value as PBPart
            3 -> field3 = value as Long
            else -> Unit
        }
    }
    return VoiceIdValue(field1, field2, field3, unknownFields)
}

/**
 * Lets callers holding an optional category read it without null checks by falling back to
 * VoiceCategory.default.
 */
internal fun VoiceCategory?.orDefaultSession(): VoiceCategory = this ?: VoiceCategory.default
