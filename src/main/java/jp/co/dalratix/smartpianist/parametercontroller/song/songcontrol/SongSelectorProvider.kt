/*
 * Declares SongSelectorProvider, an empty object with no members.
 */
package jp.co.dalratix.smartpianist.parametercontroller.song.songcontrol

object SongSelectorProvider
