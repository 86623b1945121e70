/*
 * Holds a separate SongSelector instance, distinct from songSelector.
 */
package jp.co.dalratix.smartpianist.parametercontroller.song.songcontrol

val instance = SongSelector()
