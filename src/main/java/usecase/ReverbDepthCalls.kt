package usecase

import app.entity2.VoiceState
import app.layout.Piano
import app.layout.PianoState
import app.model2.LongValue
import app.settings7.AbilitySpec
import app.state.ConnectionState
import app.state.KeyboardPart
import app.state.PartState
import app.state.AppState

// The state and checks under the names the reverb depth use case (ChangeReverbDepthUC) reads them
// by: a part's reverb depth is its "tick", the piano's is the voice's VRM reverb depth.

internal val ConnectionState.isActive: Boolean get() = isConnected()

internal val PianoState.selected: Piano? get() = piano

// The part's reverb depth setting and the VRM piano's, with their value and default as ticks
internal fun PartState.forPart(part: KeyboardPart): LongValue = getReverbDepthOf(part)
internal fun PartState.setTick(part: KeyboardPart, tick: Long) = setReverbDepthLevel(part, tick)
internal val VoiceState.piano: LongValue get() = vrmReverbDepth
internal val LongValue.tick: Long get() = value
internal val LongValue.defaultTick: Long get() = defaultValue
internal fun LongValue.setTick(tick: Long) = setValue(tick)

// A part's voice icon (the mixer shows the left and right parts by their icons)
internal fun PartState.iconFor(part: KeyboardPart) = getVoiceIconOf(part)

// The reverb depth check (checkPartAbility), and a part whose reverb depth the state leaves out:
// the layer or left part while it is on under the spec's layer/left range modes
internal fun KeyboardPart.applySpec(spec: AbilitySpec) = checkPartAbility(spec)
internal fun KeyboardPart.isSkipped(state: AppState): Boolean = isDisabledInState(state)

// The tree names these groups nowhere else: the main keyboard part plays the piano voice, the
// layer and left parts are the right and left hand parts beside it
internal val KeyboardPart.Parts.pianoParts: List<KeyboardPart> get() = listOf(KeyboardPart.KeyboardMain)
internal val KeyboardPart.Parts.leftParts: List<KeyboardPart> get() = listOf(KeyboardPart.KeyboardLeft)
internal val KeyboardPart.Parts.rightParts: List<KeyboardPart> get() = listOf(KeyboardPart.KeyboardLayer)
