package app.registration

import app.model3.ChangeSensitivity
import app.model3.ChordDetectionArea
import app.model3.DynamicsControlValue
import app.model3.PBPedalAssignValue
import app.model3.PartBool
import app.model3.PartInt
import app.model3.PedalPartInt
import app.model3.PedalPartPedalAssignValue
import app.model3.PedalPartUpDownGlideValue
import app.model3.PedalPartUpDownPitchValue
import app.model3.Pitch
import app.model3.SecChangeTimingValue
import app.model3.UpDownGlideValue
import app.model3.UpDownPitchValue
import app.registration.SwipeDirectionMapper.Companion.toSwipeValue
import app.settings7.BarCount
import app.settings7.ControlChange2
import app.settings7.Direction
import app.settings7.Direction2
import app.settings7.MidiNote
import app.settings7.Sensitivity
import app.settings7.WidthMode
import app.state.AppState
import app.state.KeyboardPart
import app.state.NameLength
import app.state.TextAlignment

// The registration makers' calls of the part value maker (ListTransformer) by what each list
// holds, joined to its letter-named transforms as TargetPartsMapper fills them: A volume, B on/off,
// C glide on-speed, D pedal assign, E glide off-speed, G glide up/down, I pitch bend up/down,
// J reverb depth, L pan.

// The system group's pedal assigns, and the mic and aux in volumes
fun ListTransformer.outputValues(state: AppState, parts: List<TextAlignment>): List<PedalPartPedalAssignValue> = transformD(state, parts)
fun ListTransformer.inputValues(state: AppState, parts: List<KeyboardPart>): List<PartInt> = transformA(state, parts)
fun ListTransformer.glideUpDowns(state: AppState, parts: List<TextAlignment>): List<PedalPartUpDownGlideValue> = transformG(state, parts)
fun ListTransformer.pitchBendUpDowns(state: AppState, parts: List<TextAlignment>): List<PedalPartUpDownPitchValue> = transformI(state, parts)
fun ListTransformer.glideOnSpeeds(state: AppState, parts: List<TextAlignment>): List<PedalPartInt> = transformC(state, parts)
fun ListTransformer.glideOffSpeeds(state: AppState, parts: List<TextAlignment>): List<PedalPartInt> = transformE(state, parts)

// The style category's volumes, part on/offs, pans and reverb depths
fun ListTransformer.makeFaderLevels(state: AppState, parts: List<KeyboardPart>): List<PartInt> = transformA(state, parts)
fun ListTransformer.makeKeyboardLevels(state: AppState, parts: List<KeyboardPart>): List<PartBool> = transformB(state, parts)
fun ListTransformer.makePanVolumes(state: AppState, parts: List<KeyboardPart>): List<PartInt> = transformL(state, parts)
fun ListTransformer.makeSendLevels(state: AppState, parts: List<KeyboardPart>): List<PartInt> = transformJ(state, parts)

// The stored pedal values (an EnumValue holds the enum) to the message's values: a pedal assign
// holds a ControlChange2, a glide up/down a Direction, a pitch bend up/down a Direction2
fun Enum<*>.toControlValue(): PBPedalAssignValue = (this as ControlChange2).toControlValue()
fun Enum<*>.toGlideValue(): UpDownGlideValue = (this as Direction).toUpDownGlideValue()
fun Enum<*>.toSwipeValue(): UpDownPitchValue = (this as Direction2).toSwipeValue()

// The keyboard parts under the name the style category maker reads them by
val KeyboardPart.Parts.keyboardParts: List<KeyboardPart>
    get() = keyboardParts()

// The style settings (an EnumValue holds the enum, as the style category's loader sets it) to the
// style category's values
fun Enum<*>.toChangeTiming(): SecChangeTimingValue = (this as BarCount).toSecChangeTimingValue()
fun Enum<*>.toTuningLevel(): ChangeSensitivity = (this as Sensitivity).toTuningLevel()
fun Enum<*>.toChordDetectionArea(): ChordDetectionArea = (this as NameLength).toChordDetectionArea()
fun Enum<*>.toVoiceWidth(): DynamicsControlValue = (this as WidthMode).toVoiceWidth()
fun Enum<*>.toPitch(): Pitch = (this as MidiNote).toPitch()

// The system group's pedal assigns and its mic and aux in volumes, as the system group maker
// (PartValueBuilder) names their types
typealias RegistPart7 = app.model3.PedalPartPedalAssignValue
typealias InputSoundFields7 = app.model3.PartInt
