/*
 * An RxJava map function that turns each DemoAudioSong into SongItem.DemoAudio in order,
 * collecting them into a new mutable list.
 */
package app.audio3

import app.song.DemoAudioSong
import app.song.SongItem
import io.reactivex.functions.Function

object SongListMapper : Function<List<DemoAudioSong>, List<SongItem>> {
    override fun apply(demoAudioSongs: List<DemoAudioSong>): List<SongItem> {
        return demoAudioSongs.mapTo(mutableListOf(), SongItem.DemoAudio.Companion::of)
    }
}
