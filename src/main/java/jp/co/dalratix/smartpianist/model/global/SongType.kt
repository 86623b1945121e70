/*
 * Enumerates the four kinds of song the model distinguishes.
 */
package jp.co.dalratix.smartpianist.model.global

enum class SongType{
    SongType_PresetSong,
    SongType_AudioSong,
    SongType_UserSong,
    SongType_BralaNo,
}
