/*
 * Turns library KaraokeEvent values into the app's KaraokeAndChordEvent kinds, and pulls out lyric
 * text. The two lyric events carry data, so they are matched by type with is. The other events are
 * compared by equality. Any other event throws AssertionError. toLyricText reads rawValue.lyric
 * for wiped lyrics and rawValue itself for unwiped ones, and returns an empty string for the rest.
 */
package app.mapping

import app.action2.KaraokeAndChordEvent
import com.dalratix.kotlinmusiccomponentlib.KaraokeEvent

/**
 * 変換：KaraokeEvent -> KaraokeAndChordEvent
 * @return 対応する KaraokeAndChordEvent
 */
fun KaraokeEvent.toEventType(): KaraokeAndChordEvent = when(this) {
  is KaraokeEvent.WipedLyric -> KaraokeAndChordEvent.WipedLyricEvent
  is KaraokeEvent.UnWipedLyric -> KaraokeAndChordEvent.UnWipedLyricEvent
  // These data-free markers need no payload, so each maps straight to the matching app event.
  KaraokeEvent.NewPage -> KaraokeAndChordEvent.NewPageEvent
  KaraokeEvent.Tab -> KaraokeAndChordEvent.TabEvent
  KaraokeEvent.NewLine -> KaraokeAndChordEvent.NewLineEvent
  KaraokeEvent.Space -> KaraokeAndChordEvent.SpaceEvent
  else -> throw AssertionError("不明な KaraokeEvent を検出しました")
}

/**
 * 変換：KaraokeEvent -> 歌詞テキスト
 * @return 歌詞テキスト、歌詞以外は空文字列が返る
 */
fun KaraokeEvent.toLyricText(): String =
  when(this) {
    is KaraokeEvent.WipedLyric -> rawValue.lyric
    is KaraokeEvent.UnWipedLyric -> rawValue
    else -> ""
  }
