/*
 * Builds the score analyzer's configuration from the current store state. createConfig evaluates
 * the loader lambda on each call, so every config reflects the state at that moment. The loader
 * yields null when the channel maker returns no channels or the song has no display area size;
 * otherwise it fills the config from the song, the computed quantize, the transpose-derived value
 * and the enable flag.
 */
package app.score

import app.di.InjectorHolder
import app.ralrerix.ArrangeFeeling
import app.state.AppState
import app.song.PageSize
import app.store.AppStore
import com.dalratix.kotlinmusiccomponentlib.NoteValue
import com.dalratix.kotlinpaalib.ScoreAnalyzerConfig
import com.dalratix.kotlinpaalib.ScoreAnalyzerQuantize

internal class ScoreAnalyzerConfigProvider(
    store: AppStore = InjectorHolder.injector.store(),
    scoreChannelMaker: ScoreChannelMaker = InjectorHolder.injector.scoreChannelMaker(),
) : ScoreAnalyzerConfigSource {


    private val configLoader: () -> ScoreAnalyzerConfig? = {

        val song = store.currentState().song
        val channels = scoreChannelMaker.makeChannels(store.currentState())
        if (channels == null) {
            null
        } else {
            val size = song.songDisplayAreaSize

            if (size == null) {
                null
            } else {
                // Arguments are positional, so their order must match the ScoreAnalyzerConfig
                // constructor.
                ScoreAnalyzerConfig(
                    size.width,
                    size.height,
                    (song.scoreSize.value as PageSize).toDisplaySize(),
                    quantizeFor(store.currentState()),
                    song.showLyricOnScore.isOn,
                    song.showChordOnScore.isOn,
                    computeLength(store.currentState()),
                    channels.upperSide.channel,
                    channels.lowerSide?.channel,
                    isEnabledFor(store.currentState(), channels),
                    song.lyricLanguage,
                )
            }
        }
    }

    private fun isEnabledFor(
        state: AppState,
        channels: PAAAnalyzeChannel,
    ) = channels.lowerSide.let {
        when {
            // Enabled only when the great staff is on and either a lower side exists or
            // the upper hand is not Left.
            state.song.useGreatStaff.isOn && channels.lowerSide != null -> true
            // With the great staff on and no lower side, a Left upper hand yields false while
            // Right or any other hand yields true; with the great staff off the result is always
            // false.
            state.song.useGreatStaff.isOn && channels.upperSide.hand != Hand.Left -> true
            else -> false
        }
    }


    override fun createConfig(): ScoreAnalyzerConfig? = configLoader.invoke()


    private fun quantizeFor(
        state: AppState,
    ): ScoreAnalyzerQuantize {

        return state.song.let { song ->

            val quantize: ScoreAnalyzerQuantize? = when {
                // The cast assumes scoreQuantize holds a NoteValue whenever the song mode allows
                // quantize; e.g. Eighth maps to T8.
                song.songMode.allowsScoreQuantize() -> NoteValueMapper.toQuantize(song.scoreQuantize.value as NoteValue)
                else -> null
            }

            // When the session's score quantize can be changed, the chosen note value sets the quantize. Otherwise
            // quadruple and triple feel use T16 and every other feel uses T16triplet.
            quantize ?: when (song.arrangePatternConfig.userSelectedPattern.feeling) {
                // Used only when the mode does not allow quantize; e.g. a TripleTime feel gives
                // T16, any feel outside the two listed gives T16triplet.
                ArrangeFeeling.QuadrupleTime, ArrangeFeeling.TripleTime -> ScoreAnalyzerQuantize.T16
                else -> ScoreAnalyzerQuantize.T16triplet
            }
        }
    }

    private fun computeLength(
        state: AppState,
    ) = state.song.let { song ->
        val start = state.utility.keyboardTranspose.value
        // Both keyboard and master transpose come from the utility state, not the song.
        val trailing = state.utility.masterTranspose.value
        // Audio-transpose mode takes the audio transpose value; any other mode takes the MIDI
        // transpose.
        val end = when {
            song.songMode.isAudioTranspose() -> song.audioTranspose.value
            else -> song.midiTranspose.value
        }

        // E.g. keyboard transpose 2, master transpose 1 and MIDI transpose 5 give 5 - 2 - 1 = 2;
        // the result can be negative.
        end - start - trailing
    }
}
