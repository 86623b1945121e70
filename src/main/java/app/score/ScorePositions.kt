/*
 * Turns a score beat into either a ratio of all tatums, for audio seeking, or a MusicalPosition
 * from a tempo map, for MIDI seeking. Both paths look up the last entry that has both a bar line
 * and a beat, with a beat index at or below the requested beat. The ratio path always reads the
 * ralreRixData structure, while the position path picks its structure and tempo map by session
 * mode. Leading beats before the first bar line are counted only in style backing play, and
 * outside that mode one setup measure may be taken off the result.
 */
package app.score

import app.song.SongState
import com.dalratix.kotlinmusiccomponentlib.MusicStructure
import com.dalratix.kotlinmusiccomponentlib.MusicalPosition
import com.dalratix.kotlinmusiccomponentlib.TatumRelatedInfo
import com.dalratix.kotlinutilitylib.Ratio

/**
 * 楽譜上のビートとMusicalPositionを変換するユースケースクラス。
 */
object ScorePositions {
	/** beat に対応するタタム位置を、全体に対する Ratio で表現します。 */
	fun tatumRatioAt(song: SongState, beat: Long): Ratio = computeTatumRatio(song, beat)

	/** 最初の小節線より前にある拍の数を取得します。isStyleBackingPlay 以外では0を返します。 */
	fun getLeadingTatumCount(song: SongState): Long = countLeadingTatums(song)

	/**
	 * beat に対応する MusicalPosition を取得します。
	 */
	fun musicalPositionAt(song: SongState, beat: Long): MusicalPosition = computeMusicalPosition(song, beat)

	// ── Helpers ──
	fun computeTatumRatio(song: SongState, beat: Long): Ratio {
		// A missing divisor, structure or matching tatum gives a ratio of 0.0 rather than failing.
		val totalTatums = song.tatumPositionDivisor ?: return Ratio(0.0)
		val structure = song.ralreRixData?.analyzedStructure ?: return Ratio(0.0)

		// Unlike getLeadingTatumCount, this shift is applied in every session mode.
		val leadingTatums = countTatumsBeforeFirstBar(structure)
		val targetTatum = findTatumAtBeat(structure, beat + leadingTatums) ?: return Ratio(0.0)

		// For example, a tatum at position 480 with a divisor of 1920 gives a ratio of 0.25.
		return Ratio(targetTatum.tatum.position.toDouble() / totalTatums.toDouble())
	}

	fun countTatumsBeforeFirstBar(structure: MusicStructure): Long {
		val firstBarLine = structure.tatumRelatedInfoSequence
			.firstOrNull { it.barLine != null } ?: return 0L

		val firstBeat = firstBarLine.tatum.index

		// Counts the beat-carrying entries whose tatum index is below that of the first bar line,
		// so two pickup beats give 2, and no bar line at all gives 0.
		return structure.tatumRelatedInfoSequence
			.filter { it.beat != null && it.tatum.index < firstBeat }
			.count().toLong().coerceAtLeast(0L)
	}

	fun countLeadingTatums(song: SongState): Long {
		val structure = getMusicStructure(song) ?: return 0L

		// isStyleBackingPlay 以外では先行する拍は数えない。
		if (!song.sessionMode.isStyleBackingPlay) return 0L

		return countTatumsBeforeFirstBar(structure)
	}

	/**
	 * beat 以下の拍を持つタタムのうち最後のものを検索します。
	 */
	fun findTatumAtBeat(structure: MusicStructure, beat: Long): TatumRelatedInfo? {
		var tatum: TatumRelatedInfo? = null
		// The loop keeps the last matching entry in sequence order, so with bar-line beats at 0, 4
		// and 8, a request for beat 6 returns the entry at 4, and a request below the first one
		// returns null.
		for (it in structure.tatumRelatedInfoSequence.filter(BarLineBeatFilter)) {
			val tatumBeat = it.beat!!
			if (tatumBeat.index <= beat) {
				tatum = it
			}
		}

		return tatum
	}

	fun computeMusicalPosition(song: SongState, beat: Long): MusicalPosition {
		// 1. MusicStructureの取得
		val structure = getMusicStructure(song)
			?: return MusicalPosition.fromZeroBased(0, 0.0)

		// 2. beatからタタムを検索します。
		val targetTatum = findTatumAtBeat(structure, beat)

		// 3. テンポマップからタタムの位置をMusicalPositionに変換します。
		val tempoMap = getTempoMap(song)!!

		// If no tatum matches, this falls back to measure 0, beat 0.
		return (targetTatum?.tatum?.let { tatum ->
			val mp = tempoMap.musicalPosition(tatum.position)
			adjustForSetupMeasure(song, mp)
		} ?: MusicalPosition.fromZeroBased(0, 0.0))
	}

	/** セットアップ小節を含む場合は小節を1つ減らす */
	fun adjustForSetupMeasure(song: SongState, position: MusicalPosition): MusicalPosition {
		if (song.sessionMode.isStyleBackingPlay) return position

		return song.analysisResult?.let { ar ->
			val offset = if (ar.hasSetupMeasure) 1L else 0L
			// For example, zero-based measure 3 with a setup measure becomes 2, and measure 0
			// stays 0 because of maxOf.
			MusicalPosition.fromZeroBased(maxOf(position.zeroBasedMeasure - offset, 0L), position.zeroBasedBeat)
		} ?: position
	}

	/**
	 * isStyleBackingPlay なら ralreRixData の、それ以外は analysisResult の MusicStructure を返します。
	 */
	fun getMusicStructure(song: SongState): MusicStructure? =
		if (song.sessionMode.isStyleBackingPlay) {
			song.ralreRixData?.analyzedStructure
		} else {
			song.analysisResult?.musicStructure
		}

	/** isStyleBackingPlay なら ralreRixData の、それ以外は SongState のテンポマップを返します。 */
	fun getTempoMap(song: SongState) =
		if (song.sessionMode.isStyleBackingPlay) {
			song.ralreRixData?.tempoMap
		} else {
			song.tempoMap
		}

	/** 小節線と拍の両方を持つ要素を選ぶフィルタ。 */
	private object BarLineBeatFilter : (TatumRelatedInfo) -> Boolean {
		override fun invoke(info: TatumRelatedInfo): Boolean = info.barLine != null && info.beat != null
	}
}
