package app.registration

import app.model2.BoolValue
import app.model2.LongValue
import app.model3.PartBool
import app.model3.PartInt
import app.model3.RegistVoiceCategory
import app.model3.VoiceIdValue
import app.settings7.MidiNote
import app.settings7.ScreenState
import app.state.AppState
import app.state.KeyboardPart

/**
 * Makes a registration's voice category from the app state: the voice, volume, pan, reverb depth,
 * octave and on/off of each keyboard part, and the piano's settings, in the fields from which the
 * voice category's loader (LoadVoiceCategory and the loaders it calls) sets them back. A part that
 * doesn't have a value gets no entry.
 */
class RegistVoiceCategoryMaker : EventMapper {
    override fun mapEvent(state: AppState): RegistVoiceCategory {
        val piano = state.piano
        return RegistVoiceCategory(
            keyboardOctave = state.voice.keyboardOctave.value,
            voiceIds = keyboardParts.map { part ->
                val voice = runCatching { state.part.getVoiceOf(part) }.getOrNull()
                VoiceIdValue(voiceIdIsValid = voice != null, part = part.toPartType(), voiceId = voice?.id ?: 0L)
            },
            vrm = piano.vrm.value,
            damperResonance = piano.damperResonance.value,
            stringResonance = piano.stringResonance.value,
            vrmReverbDepth = state.voice.vrmReverbDepth.value,
            keyOffSampling = piano.keyOffSampling.getValue().toLong(),
            lidPosition = (piano.lidPosition.value as ScreenState).toPedalValue(),
            splitpointLeft = (state.voice.splitpointLeft.value as MidiNote).toPitch(),
            volumes = levels { state.part.getVolumeOf(it) },
            partOnOffs = keyboardParts.mapNotNull { part ->
                runCatching<BoolValue> { state.part.getOnOffOf(part) }.getOrNull()?.let { PartBool(part.toPartType(), it.value) }
            },
            pans = levels { state.part.getPanOf(it) },
            reverbDepths = levels { state.part.getReverbDepthOf(it) },
            brightness = piano.brightness.value,
            octaves = levels { state.part.getOctaveOf(it) },
            aliquotResonance = piano.aliquotResonance.value,
            bodyResonance = piano.bodyResonance.value,
            damperResonanceOnOff = piano.damperResonanceOnOff.value,
            damperNoise = piano.damperNoise.value,
            apv = piano.apv.value
        )
    }

    private fun levels(level: (KeyboardPart) -> LongValue): List<PartInt> =
        keyboardParts.mapNotNull { part -> runCatching { level(part) }.getOrNull()?.let { PartInt(part.toPartType(), it.value) } }

    private val keyboardParts = listOf(KeyboardPart.KeyboardMain, KeyboardPart.KeyboardLayer, KeyboardPart.KeyboardLeft)
}
