/*
 * Turns a lyric string into karaoke events. Leading "<", ">", tab or backslash-t markers each
 * become a NewPage or Tab event, one at a time. The first other character makes all the remaining
 * text one chunk. That chunk's trailing line-ending marker decides whether a NewLine follows. Its
 * words, split on spaces or "^", become lyric events joined by Space events.
 */
package com.dalratix.kotlinsmfutilitylib.musicstructuremaker

import com.dalratix.kotlinmusiccomponentlib.KaraokeEvent
import com.dalratix.kotlinmusiccomponentlib.Tatum
import com.dalratix.kotlinmusiccomponentlib.WipedLyric

/**
 * 歌詞文字列を[KaraokeEvent]のリストに変換する。
 *
 * @param isLyricWiped false の場合[UnWipedLyric]に、true の場合[WipedLyric]に変換されます。
 *
 * @param wipeTiming isLyricWiped が true の場合のみ参照
 */
fun String.toKaraokeEvent(isLyricWiped: Boolean, wipeTiming: Tatum): List<KaraokeEvent> {
    val karaokeEvents = arrayListOf<KaraokeEvent>()
    var position = 0
    // An empty string skips the loop and returns an empty list.
    while (position < this.length) {
        // This is the unread suffix starting at position; e.g. "<<ab" at position 1 gives "<ab".
        val targetString = this.takeLast(this.length - position)
        when {
            // Markers are recognised only at the front of the unread part; a "<" after text is
            // later stripped by removeLyricSymbols and gives no NewPage.
            targetString.startsWith("<") -> {
                karaokeEvents.add(KaraokeEvent.NewPage)
                position += "<".length
                continue
            }
            targetString.startsWith(">") -> {
                karaokeEvents.add(KaraokeEvent.Tab)
                position += ">".length
                continue
            }
            targetString.startsWith("\t") -> {
                karaokeEvents.add(KaraokeEvent.Tab)
                position += "\t".length
                continue
            }
            // This matches the two characters backslash and t, not a tab character.
            targetString.startsWith("""\t""") -> {
                karaokeEvents.add(KaraokeEvent.Tab)
                position += """\t""".length
                continue
            }
        }

        // 改行記号のチェック
        var shouldAddNL = true
        // Only one ending is examined. The first matching branch strips it and, unless a backslash
        // comes before it, leaves shouldAddNL true, so a NewLine follows the lyrics.
        val stripPageLyric = when {

            // 改行文字で終わる場合
            targetString.endsWith("\r") -> {
				(targetString.take(targetString.length - "\r".length)).let {
					// An escaped ending stays in the text without its backslash and gives no
					// NewLine; e.g. "ab", backslash, CR becomes "ab" followed by CR.
					if (it.endsWith("""\""")) {

						// ¥の後に改行記号がある場合は、\r改行記号として扱う
						shouldAddNL = false
						"${it.take(it.length - """\""".length)}\r"
					}
					else { it }
				}
			}

            targetString.endsWith("""\r""") -> {
				targetString.take(targetString.length - """\r""".length).let {
					if (it.endsWith("""\""")) {

						shouldAddNL = false
						"${it.take(it.length - """\""".length)}" + """\r"""
					}
					else { it }
				}
			}

			targetString.endsWith("\n") -> {
				targetString.take(targetString.length - "\n".length).let {
					if (it.endsWith("""\""")) {

						shouldAddNL = false
						"${it.take(it.length - """\""".length)}\n"
					}
					else { it }
				}
			}

			targetString.endsWith("""\n""") -> {
				targetString.take(targetString.length - """\n""".length).let {
					if (it.endsWith("""\""")) {

						shouldAddNL = false
						"${it.take(it.length - """\""".length)}" + """\n"""
					}
					else { it }
				}
			}

			// For an escaped slash the whole string is kept with its backslash, which
			// removeLyricSymbols later reduces to a plain "/".
			targetString.endsWith("/") -> {
				targetString.take(targetString.length - "/".length).let {
					if (it.endsWith("""\""")) {
						shouldAddNL = false
						targetString
					}
					else { it }
				}
			}

			else -> {
				// Text with no ending marker adds no NewLine.
				shouldAddNL = false
				targetString
			}
        }

		// 歌詞文字列から記号を削除
		stripPageLyric
			.removeLyricSymbols()
			// 空白節は「^」で表現されているため
			.replace("^", " ")
			// スペースで歌詞を分割
			.split(" ")
			.let { lyrics ->

                val lastIndex = lyrics.size -1
                // Splitting on single spaces turns "a  b" into an empty middle word. It maps to
                // null but keeps its Space entries, so the result is a, Space, Space, b.
                lyrics
					// WipedLyricに変換
					.map {
						when {
							0 < it.length -> when {
									// wipeTiming is read only on this path.
									isLyricWiped -> WipedLyric.from(wipeTiming, it).let { KaraokeEvent.WipedLyric.from(it) }
									else -> KaraokeEvent.UnWipedLyric(it)
								}
							else -> null
							}
					}
					// 間にスペースを挟みこむ場合
					.flatMapIndexed { index, parsedKaraokeEvent ->
						if (index == lastIndex) {listOf(parsedKaraokeEvent)}
						else {listOf(parsedKaraokeEvent, KaraokeEvent.Space)}
					}
					.filterNotNull()
            }
			.let { karaokeEventList ->
				karaokeEvents.addAll(karaokeEventList)
			}

        // 改行文字が含まれている場合
        if (shouldAddNL) {karaokeEvents.add(KaraokeEvent.NewLine)}

        // The chunk consumes everything left, so the loop ends here; e.g. "<Hi^you/" gives
        // NewPage, then Hi, Space, you, NewLine.
        position = this.length
    }
    return karaokeEvents
}
