/*
 * Maps each repeat mode to its song-select icon; a new RepeatMode value won't compile without a
 * branch here.
 */
package app.mapping

import images.ImageKey
import app.song.RepeatMode

fun RepeatMode.playModeKey(): ImageKey = when (this) {
    RepeatMode.All -> ImageKey.IconSongSelectRepertAll
    RepeatMode.Shuffle -> ImageKey.IconSongSelectRepertShuffle
    RepeatMode.One -> ImageKey.IconSongSelectRepert1song
}
