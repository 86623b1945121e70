/*
 * Gives RegistStyleCategory a second name and adds a factory function of that same name. Callers
 * can then build the style category with named arguments. The function passes its fifteen
 * parameters to RegistStyleCategory's constructor in the same order and adds nothing.
 */
package app.protocol

import app.model3.ChangeSensitivity
import app.model3.ChordDetectionArea
import app.model3.DynamicsControlValue
import app.model3.PartBool
import app.model3.PartInt
import app.model3.Pitch
import app.model3.RegistStyleCategory
import app.model3.SecChangeTimingValue
import app.model3.SectionStatusValue

// The registration's style category under the name and argument names the style category maker
// (PartStateBuilder) builds it by, field for field in the message's order
typealias GetMIDIChannelAssignedPartUC = RegistStyleCategory

/**
 * Arguments are forwarded by position. Reordering these parameters or the constructor's fields
 * without the other would silently swap values of the same type, such as the three List<PartInt>
 * lists or the Boolean flags.
 */
fun GetMIDIChannelAssignedPartUC(
    isPlayingAndLearned: Boolean,
    currentStyleId: Long,
    isSyncStartEnabled: Boolean,
    currentSectionStatusValue: SectionStatusValue,
    isAutoSectionChangeEnabled: Boolean,
    changeTiming: SecChangeTimingValue,
    tuningLevel: ChangeSensitivity,
    chordDetectionArea: ChordDetectionArea,
    voiceWidth: DynamicsControlValue,
    splitPoint: Pitch,
    styleParts: List<PartInt>,
    keyboardParts: List<PartBool>,
    styleParts2: List<PartInt>,
    styleParts3: List<PartInt>,
    chordDetectionAreaEnabled: Boolean
): RegistStyleCategory = RegistStyleCategory(
    isPlayingAndLearned, currentStyleId, isSyncStartEnabled, currentSectionStatusValue, isAutoSectionChangeEnabled,
    changeTiming, tuningLevel, chordDetectionArea, voiceWidth, splitPoint, styleParts, keyboardParts, styleParts2,
    styleParts3, chordDetectionAreaEnabled
)
