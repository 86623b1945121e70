/*
 * Picks the file-list icon for an audio file's format: WAV, AAC and MP3 each get their own icon.
 */
package app.mapping

import images.ImageKey
import app.song.AudioFormat

/**
 * 変換：AudioFormat -> Image のアイコン
 * @return ファイル選択画面の各ファイルのタイプにあったアイコン画像
 */
fun AudioFormat.toAudioFormatType(): ImageKey {
  return when (this) {
    AudioFormat.Wav -> {
      ImageKey.IconSongSelectUsersongsSongsWav
    }

    AudioFormat.Aac -> {
      ImageKey.IconSongSelectUsersongsSongsAac
    }

    AudioFormat.Mp3 -> {
      ImageKey.IconSongSelectUsersongsSongsMp3
    }

    // Any format not listed falls back to the general audio-song icon.
    AudioFormat.Other -> {
      ImageKey.IconSongSelectAudiosong
    }
  }
}
