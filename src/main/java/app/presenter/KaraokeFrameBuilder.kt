/*
 * Turns the analysed song held in app state into a flat, ordered list of lyric and chord draw
 * frames. buildFramesForState reads the analysis result and elapsed ticks from the state.
 * framesFor keeps only tatums that carry karaoke events or a chord. mergeChordFrames then expands
 * each kept tatum into its lyric frames, with the chord frame slotted in among them. Every frame
 * is laid out at its tatum's index, and wiped lyrics also carry their own wipe timing index.
 */
package app.presenter

import app.action2.KaraokeAndChordEvent
import app.action2.LyricDrawDataState
import app.action2.TatumIndex
import app.mapping.toEventType
import app.mapping.toLyricText
import app.state.AppState
import com.dalratix.kotlinmusiccomponentlib.KaraokeEvent
import com.dalratix.kotlinmusiccomponentlib.Key
import com.dalratix.kotlinmusiccomponentlib.MusicStructure
import com.dalratix.kotlinmusiccomponentlib.TatumRelatedInfo
import com.dalratix.kotlinmusiccomponentlib.getFirstKey

class KaraokeFrameBuilder {
    fun buildFramesForState(
        appState: AppState,
    ): List<LyricDrawDataState> {
        // Until an analysis result exists there is nothing to draw, so the list is empty.
        val song = appState.song.analysisResult ?: return emptyList()
        val elapsedTicksFromStore = appState.elapsedTicks

        return framesFor(song.musicStructure, elapsedTicksFromStore)
    }

    private fun framesFor(structure: MusicStructure, currentElapsedTicks: Long): List<LyricDrawDataState> {
        return structure.tatumRelatedInfoSequence
            .filter(ContentFilter.FILTER)
            .flatMap { mergeChordFrames(it, currentElapsedTicks, getFirstKey(structure)) }
            .toList()
    }

    class ContentFilter : Function1<TatumRelatedInfo, Boolean> {
        override fun invoke(it: TatumRelatedInfo): Boolean {
            // A tatum passes when either field is non-null, even if the karaoke list is empty;
            // such a tatum with no chord adds no frames.
            return (it.karaokeEvents != null || it.chord != null)
        }

        companion object {
            val FILTER = ContentFilter()
        }
    }

    // Places the chord frame right after the first lyric frame, or in front when there is none.
    private fun mergeChordFrames(
        info: TatumRelatedInfo,
        currentElapsedTicks: Long,
        firstKey: Key
    ): List<LyricDrawDataState> {
        val karaoke = karaokeFrames(info)
        val chord = chordFrame(info, currentElapsedTicks, firstKey) ?: return karaoke
        if (karaoke.isEmpty()) return listOf(chord)
        val firstLyric =
            karaoke.firstOrNull { it.type == KaraokeAndChordEvent.WipedLyricEvent || it.type == KaraokeAndChordEvent.UnWipedLyricEvent }
        // When the frames hold no wiped or unwiped lyric, the chord goes in front of them all.
        if (firstLyric == null) {
            return listOf(chord) + karaoke
        }
        // The chord is inserted right after the first lyric frame: for frames [marker, lyricA,
        // lyricB] the result is [marker, lyricA, chord, lyricB].
        val res = ArrayList<LyricDrawDataState>()
        karaoke.forEach { item ->
            if (item == firstLyric) {
                res.add(item)
                res.add(chord)
            } else {
                res.add(item)
            }
        }
        return res
    }

    private fun chordFrame(
        info: TatumRelatedInfo,
        currentElapsedTicks: Long,
        firstKey: Key
    ): LyricDrawDataState? {
        val chord = info.chord ?: return null
        // A chord frame shares its tatum's layout index with that tatum's lyric frames.
        val timingIndex = tatumPosition(info)

        return LyricDrawDataState(
            layoutIndex = timingIndex,
            type = KaraokeAndChordEvent.ChordEvent,
            content = LyricDrawDataState.LyricContent.ChordContent(
                chord = toChordInfo(chord, currentElapsedTicks, firstKey)
            )
        )
    }

    private fun tatumPosition(
        info: TatumRelatedInfo
    ): TatumIndex = TatumIndex(info.tatum.index)

    private fun karaokeFrames(info: TatumRelatedInfo): List<LyricDrawDataState> {
        val karaoke = info.karaokeEvents ?: return emptyList()
        return karaoke.map { event ->
            val lyricPosition = lyricPosition(info, event)
            val timingIndex = tatumPosition(info)
            LyricDrawDataState(
                layoutIndex = timingIndex,
                type = event.toEventType(),
                wipeIndex = lyricPosition,
                content = LyricDrawDataState.LyricContent.LyricTextContent(event.toLyricText())
            )
        }
    }

    private fun lyricPosition(
        info: TatumRelatedInfo,
        event: KaraokeEvent
    ): TatumIndex {
        // A wiped lyric wipes at its own timing tatum, which may differ from the tatum it is
        // listed under; every other event wipes at the listing tatum.
        val lyricPosition = if (event is KaraokeEvent.WipedLyric) {
            event.rawValue.wipeTiming.index
        } else {
            info.tatum.index
        }
        return TatumIndex(lyricPosition)
    }
}
