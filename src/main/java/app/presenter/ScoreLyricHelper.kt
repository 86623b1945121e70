/*
 * Decides what the lyric area shows for the current song, with resolveLyricState as the entry
 * point and createLyricState forwarding to it. An audio song on a spec whose ditherFlag is No gets
 * a "disabled" message. A MIDI song gets karaoke frames when its SMF analysis has lyric events,
 * and a no-lyric message when it does not. An audio song shows the lyrics text of a DeviceAudio
 * item. Every other case gets a placeholder of one space.
 */
package app.presenter

import app.action2.AudioLyricDrawState
import app.action2.KaraokeAndChordEvent
import app.action2.MIDILyricDrawState as MidiLyricDrawState
import app.action2.NonLyricDrawState
import app.action2.SPAction
import app.action2.SongMainLyricPresenterState
import app.autofire.currentBarAction
import app.autofire.currentSyncOrderAction
import app.autofire.currentTatumIndexAction
import app.dialog.TextFormatter
import app.song.SongItem
import app.mapping.toEventType as toKaraokeAndChordEvent
import app.settings7.DitherFlag
import app.state.AppState
import com.dalratix.kotlinmusiccomponentlib.TatumRelatedInfo

// Helpers to create lyric text/karaoke content.

fun createLyricState(
    appState: AppState,
    localize: TextFormatter,
    frameBuilder: KaraokeFrameBuilder,
    resolver: TatumIndexResolver
) = resolveLyricState(
    appState = appState,
    localize = localize,
    frameBuilder = frameBuilder,
    resolver = resolver
)

// True when one of the karaoke events of this tatum is a lyric event.
fun TatumRelatedInfo.hasLyricEvent(): Boolean =
    karaokeEvents!!.any {
        // Both wiped and unwiped lyric events count. The !! is guarded by callers that filter out
        // tatums whose karaokeEvents is null.
        it.toKaraokeAndChordEvent() == KaraokeAndChordEvent.WipedLyricEvent ||
            it.toKaraokeAndChordEvent() == KaraokeAndChordEvent.UnWipedLyricEvent
    }

/**
 * False when the song has no analysis result. Otherwise it is true as soon as any tatum with
 * karaoke events holds a lyric event.
 */
fun hasKaraokeInfo(appState: AppState): Boolean {
    val result = appState.song.smfAnalysisResult ?: return false
    return result.musicStructure.tatumRelatedInfoSequence
        .filter { it.karaokeEvents != null }
        .any { it.hasLyricEvent() }
}

private fun lyricTextState(appState: AppState, localize: TextFormatter): SongMainLyricPresenterState {
    // Only DeviceAudio songs supply lyrics. Any other item, a null lyric or an empty lyric falls
    // through to the no-lyric message.
    val lyric = (appState.song.song as? SongItem.DeviceAudio)?.song?.lyrics
    return if (lyric != null && lyric.isNotEmpty())
        SongMainLyricPresenterState(
            content = SongMainLyricPresenterState.Content.AudioLyricContent(
                AudioLyricDrawState(lyric)
            )
        )
    else
        noLyricState(appState, localize, "LSKey_Msg_Lyric_NoLyric")
}

/**
 * Uses a single space rather than an empty string, so the audio lyric content still has text to
 * draw.
 */
private fun emptyLyricState(): SongMainLyricPresenterState =
    SongMainLyricPresenterState(
        content = SongMainLyricPresenterState.Content.AudioLyricContent(
            AudioLyricDrawState(
                text = " "
            )
        )
    )

private fun buildKaraokeState(
    appState: AppState,
    frameBuilder: KaraokeFrameBuilder,
    resolver: TatumIndexResolver,
    localize: TextFormatter
): SongMainLyricPresenterState {
    val rawState = appState.song.smfAnalysisResult
    val musicStructure = rawState?.musicStructure
    // A missing analysis result, music structure or tatum sequence yields the blank placeholder,
    // not the no-lyric message.
    val tatumRelatedInfoSequence = musicStructure?.tatumRelatedInfoSequence ?: return emptyLyricState()

    val hasKaraokeInfo = hasKaraokeInfo(appState)
    // An analysis that exists but has no lyric events gets the no-lyric message instead of frames.
    return if (hasKaraokeInfo) {
        val frames = frameBuilder.buildFramesForState(appState)
        // defaultTatumInfo receives the on/off state of the show-chord-on-lyric-view setting.
        val resolvedDefault = appState.song.showChordOnLyricView.isOn()
        val appAction = SPAction.decoder
        val currentBars = appAction.currentBarAction()
        val currentTatums = appAction.currentTatumIndexAction()
        val currentSync = appAction.currentSyncOrderAction()
        val colors = 0.0
        SongMainLyricPresenterState(
            content = SongMainLyricPresenterState.Content.MidiLyricContent(
                MidiLyricDrawState(
                    frames = frames,
                    defaultTatumInfo = resolvedDefault,
                    currentBar = currentBars,
                    currentTatumIndex = currentTatums,
                    currentSyncOrder = currentSync,
                    colors = colors
                )
            )
        )
    } else
        noLyricState(appState, localize, "LSKey_Msg_Lyric_NoLyric")
}

fun resolveLyricState(
    appState: AppState,
    localize: TextFormatter,
    frameBuilder: KaraokeFrameBuilder,
    resolver: TatumIndexResolver
): SongMainLyricPresenterState {
    val songKind = appState.song.songKind
    // This check comes before the song-kind branches, so an audio song on a spec with
    // DitherFlag.No shows the disable message and never reaches lyricTextState.
    val shouldDisableScoreChordLyric = appState.spec.ditherFlag == DitherFlag.No && songKind.isAudio
    return when {
        shouldDisableScoreChordLyric -> noLyricState(
            appState,
            localize,
            "LSKey_Msg_DisableScoreChordLyric"
        )
        songKind.isMidi -> buildKaraokeState(
            appState = appState,
            frameBuilder = frameBuilder,
            resolver = resolver,
            localize = localize
        )
        songKind.isAudio -> lyricTextState(appState, localize)
        else -> emptyLyricState()
    }
}

/**
 * Wraps the localized text of the given key in NonLyricContent; both the no-lyric and the disable
 * messages use this path.
 */
private fun noLyricState(
    appState: AppState,
    localize: TextFormatter,
    descriptionKey: String
): SongMainLyricPresenterState {
    val description = localize.formatCaption(
        descriptionKey,
        appState
    )
    return SongMainLyricPresenterState(
        content = SongMainLyricPresenterState.Content.NonLyricContent(
            NonLyricDrawState(
                text = description
            )
        )
    )
}
