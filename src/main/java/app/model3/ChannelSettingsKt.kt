package app.model3

import pbandk.MessageDecoder as GroupingSource
import pbandk.ListWithSize.Builder as ItemList

fun createRegistStyleCategory(companion: RegistStyleCategory.Companion, grouping: GroupingSource): RegistStyleCategory {
    return buildRegistStyleCategory(companion, grouping)
}

/**
 * Every enum starts as its companion's fromValue(0). 30007 has no branch, so it is never assigned.
 */
fun buildRegistStyleCategory(companion: RegistStyleCategory.Companion, grouping: GroupingSource): RegistStyleCategory {
    var autoSectionChangeOnOff = false
    var styleId = 0L
    var styleIdIsValid = false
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
    var volumes: ItemList<PartInt>? = null
    var partOnOffs: ItemList<PartBool>? = null
    var pans: ItemList<PartInt>? = null
    var reverbDepths: ItemList<PartInt>? = null
    var dynamicsControlOnOff = false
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
            // ItemList.build.
            30011 -> {
                val items = volumes ?: ItemList()
                items += fieldValue as Sequence<Nothing>
                volumes = items
            }
            30012 -> {
                val items = partOnOffs ?: ItemList()
                items += fieldValue as Sequence<Nothing>
                partOnOffs = items
            }
            30013 -> {
                val items = pans ?: ItemList()
                items += fieldValue as Sequence<Nothing>
                pans = items
            }
            30014 -> {
                val items = reverbDepths ?: ItemList()
                items += fieldValue as Sequence<Nothing>
                reverbDepths = items
            }
            30015 -> dynamicsControlOnOff = fieldValue as Boolean
            30016 -> autoSectionChangeOnOff = fieldValue as Boolean
        }
    }
    // The order follows the constructor, so autoSectionChangeOnOff (30016) comes first. Several
    // Booleans sit side by side, so swapping two of them would still compile.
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
        ItemList.fixed(volumes),
        ItemList.fixed(partOnOffs),
        ItemList.fixed(pans),
        ItemList.fixed(reverbDepths),
        dynamicsControlOnOff,
        unknownFields
    )
}
