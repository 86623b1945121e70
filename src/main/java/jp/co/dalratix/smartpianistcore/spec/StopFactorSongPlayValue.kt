/*
 * Song-playback stop reasons, numbered 0 to 2; the number isn't stored.
 */
package jp.co.dalratix.smartpianistcore.spec

enum class StopFactorSongPlayValue(rawValue: Int) {
  Non(0),
  SongPlayStop(1),
  SongDataEnd(2),
  ;
}
