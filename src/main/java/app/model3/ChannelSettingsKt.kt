/*
 * Decodes one RegistStyleCategory message from a pbandk MessageDecoder. createRegistStyleCategory
 * only forwards to buildRegistStyleCategory. That function seeds one local variable per field with
 * its default and lets readMessage report each field number and decoded value to a callback. The
 * callback overwrites or extends the matching variable, and every variable then goes to the
 * RegistStyleCategory constructor together with the unknown fields that readMessage returns.
 */
package app.model3

import pbandk.MessageDecoder
import pbandk.ListWithSize

fun createRegistStyleCategory(companion: RegistStyleCategory.Companion, grouping: MessageDecoder): RegistStyleCategory {
    return buildRegistStyleCategory(companion, grouping)
}

fun buildRegistStyleCategory(companion: RegistStyleCategory.Companion, grouping: MessageDecoder): RegistStyleCategory {
    var autoSectionChangeOnOff = false
    var styleId = 0L
    var styleIdIsValid = false
    // Enum fields start at whatever fromValue returns for 0, and they keep that value when their
    // field is absent.
    var section = SectionStatusValue
        .fromValue(0)
    var chordDetectionAreaOnOff = false
    var autoSectionChangeTiming = SecChangeTimingValue
        .fromValue(0)
    var autoSectionChangeSensitivity = ChangeSensitivity
        .fromValue(0)
    var chordDetectionArea = ChordDetectionArea
        .fromValue(0)
    var dynamicsControl = DynamicsControlValue
        .fromValue(0)
    var splitpointStyle = Pitch.fromValue(0)
    var volumes: ListWithSize.Builder<PartInt>? = null
    var partOnOffs: ListWithSize.Builder<PartBool>? = null
    var pans: ListWithSize.Builder<PartInt>? = null
    var reverbDepths: ListWithSize.Builder<PartInt>? = null
    var dynamicsControlOnOff = false
    // Scalar branches simply assign, so when a number repeats, the last occurrence wins. A number
    // with no branch, such as 30007, changes no variable.
    val unknownFields = grouping.readMessage(companion) { fieldNumber, fieldValue ->
        when (fieldNumber) {
            30001 -> styleId = fieldValue as Long
            30002 -> styleIdIsValid = fieldValue as Boolean
            30003 -> section = fieldValue as SectionStatusValue
            30004 -> chordDetectionAreaOnOff = fieldValue as Boolean
            30005 -> autoSectionChangeTiming = fieldValue as SecChangeTimingValue
            30006 -> autoSectionChangeSensitivity = fieldValue as ChangeSensitivity
            30008 -> chordDetectionArea = fieldValue as ChordDetectionArea
            30009 -> dynamicsControl = fieldValue as DynamicsControlValue
            30010 -> splitpointStyle = fieldValue as Pitch
            // These list fields accumulate across repeated occurrences of the same number instead
            // of replacing earlier items. An absent field leaves its variable null before
            // ListWithSize.Builder.fixed.
            30011 -> {
                val items = volumes ?: ListWithSize.Builder()
                // The cast to Sequence<Nothing> compiles for any builder element type because
                // Sequence is covariant. The cast is unchecked at run time, so the elements are
                // whatever the decoder produced for this field.
                items += fieldValue as Sequence<Nothing>
                volumes = items
            }
            30012 -> {
                val items = partOnOffs ?: ListWithSize.Builder()
                items += fieldValue as Sequence<Nothing>
                partOnOffs = items
            }
            30013 -> {
                val items = pans ?: ListWithSize.Builder()
                items += fieldValue as Sequence<Nothing>
                pans = items
            }
            30014 -> {
                val items = reverbDepths ?: ListWithSize.Builder()
                items += fieldValue as Sequence<Nothing>
                reverbDepths = items
            }
            30015 -> dynamicsControlOnOff = fieldValue as Boolean
            30016 -> autoSectionChangeOnOff = fieldValue as Boolean
        }
    }
    // Arguments are positional, so their order must follow the constructor rather than the field
    // numbers: autoSectionChangeOnOff, field 30016, comes first.
    return RegistStyleCategory(
        autoSectionChangeOnOff,
        styleId,
        styleIdIsValid,
        section,
        chordDetectionAreaOnOff,
        autoSectionChangeTiming,
        autoSectionChangeSensitivity,
        chordDetectionArea,
        dynamicsControl,
        splitpointStyle,
        ListWithSize.Builder.fixed(volumes),
        ListWithSize.Builder.fixed(partOnOffs),
        ListWithSize.Builder.fixed(pans),
        ListWithSize.Builder.fixed(reverbDepths),
        dynamicsControlOnOff,
        unknownFields
    )
}
