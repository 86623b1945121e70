/*
 * Picks the Japanese path for Japanese and the English path for any other language, removing every
 * colon, so "a:b" becomes "ab".
 */
package app.playback

import app.settings7.Language
import app.song.PresetMIDISong

class SongTitleFormatter : PresetMidiPathProvider {
  override fun formatTitle(song: PresetMIDISong, language: Language): String {
    return when (language) {
      Language.Japanese -> song.instrumentPathJP.replace(":", "")
      else -> song.instrumentPathEN.replace(":", "")
    }
  }
}
