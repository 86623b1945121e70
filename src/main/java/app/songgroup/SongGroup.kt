package app.songgroup

import app.song.PlaybackState

/**
 * The song groups SongActionProcessor changes to, as the song state holds them
 * (SongState.selectedGroup is a PlaybackState; SongSelectMenuState sets each): the preset PDFs,
 * the favourites, the demo songs and the user songs. The preset MIDI group carries its category
 * (PlaybackState.PresetMIDI) and the device's songs have their own step.
 */
object SongGroup {
    val Pdf: PlaybackState = PlaybackState.ReadyState
    val Favorite: PlaybackState = PlaybackState.ErrorState
    val DemoAudio: PlaybackState = PlaybackState.IdleState
    val User: PlaybackState = PlaybackState.DoneState
}
