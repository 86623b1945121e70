/*
 * Builds the mixer view states from an AppState snapshot: one overall tile plus one tile per part.
 * The isSong flag picks song channel parts or style parts, the matching overall part, and the
 * source of note activity. Per part, note activity and the part's on/off setting decide which
 * controls are enabled.
 */
package app.presenter

import images.ImageKey
import app.action2.MixerPartState
import app.action2.IconAndTitleTileState
import app.action2.CenterOriginKnobState
import app.action2.LeftOriginKnobState
import app.action2.VerticalSliderState
import app.action2.SPAction
import app.autofire.PartLocalizer
import app.autofire.panEvent
import app.autofire.reverbEvent
import app.autofire.volumeEvent
import app.autofire.partTapEvent
import app.dialog.TextFormatter
import app.mapping.findVoiceKey
import app.state.AppState
import app.settings7.IconFlag
import app.settings7.SongSection
import app.state.KeyboardPart
import com.dalratix.kotlinmidirulelib.MIDIVoice

object ScoreStates {

    /**
     * Thin entry points that forward their arguments unchanged to buildOverallState and
     * buildStateList.
     */
    fun overallStateOf(appState: AppState,formatter: TextFormatter, isSong: Boolean): MixerPartState {
        return buildOverallState(appState,formatter,isSong)
    }

    fun stateListOf(appState: AppState,formatter: TextFormatter, isSong: Boolean): List<MixerPartState> {
        return buildStateList(appState,formatter,isSong)
    }

    fun hasNoteOn(appState: AppState,part: KeyboardPart, isSong: Boolean): Boolean {
        // For songs, a missing analysisResult makes the elvis return false. midiChannel()!! is
        // only evaluated when analysisResult is present, and a part without a channel then throws.
        return if(isSong) appState.song.analysisResult?.noteOnExists(part.midiChannel()!!)?:return false
        else (appState.style.section.value as SongSection).let { songSection ->
            appState.style.selectedStyle?.hasPart(songSection, part)?:false
        }
    }

    fun buildOverallState(
        appState: AppState,
        localizeUseCase: TextFormatter,
        isSong:Boolean,
    ): MixerPartState {
        // The overall tile is always enabled and selected and has no tap action or icon. Every
        // control on it is enabled regardless of note activity.
        val part = if(isSong) KeyboardPart.SongOverall else KeyboardPart.StyleOverall
        return MixerPartState(
            part = IconAndTitleTileState(
                title = localizeUseCase.formatCaption(PartLocalizer.localizeKey(part),appState),
                isEnabled = true,
                isSelected =  true
            ),
            pan = CenterOriginKnobState(
                value = appState.part.getPanOf(part).ratio.value.toFloat(),
                isEnabled = true,
                actionType = PartLocalizer.getPanAction(part),
                doubleTapAction = panEvent(SPAction.decoder, part)
            ),
            reverb = LeftOriginKnobState(
                value = appState.part.getReverbDepthOf(part).ratio.value.toFloat(),
                isEnabled = true,
                actionType = PartLocalizer.getReverbDepthAction(part),
                doubleTapAction = reverbEvent(SPAction.decoder, part)
            ),
            vol = VerticalSliderState(
                value = appState.part.getVolumeOf(part).ratio.value,
                isEnabled = true,
                actionType = PartLocalizer.getVolumeAction(part),
                doubleTapAction = volumeEvent(SPAction.decoder, part),
                isCenterOrigin = false
            ),
        )
    }

    fun buildStateList(appState: AppState,
                               localizeUseCase: TextFormatter,
                               isSong: Boolean
    ): List<MixerPartState> {
        val groups = if(isSong) KeyboardPart.songChannelParts() else KeyboardPart.styleParts()
        return groups
        .map { part ->
            val voice = appState.part.voiceIcon[part]
            // Computed once per part and reused for the tile's selection and for enabling all
            // three controls.
            val hasNoteOn = hasNoteOn(appState,part,isSong)
            // An icon is looked up only when the spec's iconFlag is Yes and the part has a voice
            // entry; otherwise the tile has no icon.
            val voiceImage:ImageKey? = if(appState.spec.iconFlag == IconFlag.Yes && voice != null)
                parseVoice(voice.iconID)
            else
                null
            MixerPartState(
                part = IconAndTitleTileState(
                    title = localizeUseCase.formatCaption(PartLocalizer.localizeKey(part),appState),
                    isEnabled = appState.part.getOnOffOf(part).isOn(),
                    isSelected =  hasNoteOn,
                    tapAction = partTapEvent(SPAction.decoder, part),
                    icon = voiceImage
                ),
                pan = CenterOriginKnobState(
                    value = appState.part.getPanOf(part).ratio.value.toFloat(),
                    isEnabled = hasNoteOn && appState.part.getOnOffOf(part).isOn(),
                    actionType = PartLocalizer.getPanAction(part),
                    doubleTapAction = panEvent(SPAction.decoder, part)
                ),
                reverb = LeftOriginKnobState(
                    value = if(voice?.isVRM == true)
                        appState.voice.vrmReverbDepth.ratio.value.toFloat()
                    else
                        appState.part.getReverbDepthOf(part).ratio.value.toFloat()
                    ,
                    isEnabled = hasNoteOn && appState.part.getOnOffOf(part).isOn(),
                    actionType = PartLocalizer.getReverbDepthAction(part),
                    doubleTapAction = reverbEvent(SPAction.decoder, part)
                ),
                vol = VerticalSliderState(
                    value = appState.part.getVolumeOf(part).ratio.value,
                    isEnabled = hasNoteOn && appState.part.getOnOffOf(part).isOn(),
                    actionType = PartLocalizer.getVolumeAction(part),
                    doubleTapAction = volumeEvent(SPAction.decoder, part),
                    isCenterOrigin = false
                ),
            )
        }
    }

    /**
     * A null icon id gives no image and skips findVoiceKey.
     */
    fun parseVoice(voice:String?):ImageKey? =
        if(voice == null) null
        else MIDIVoice.findVoiceKey(voice)
}
