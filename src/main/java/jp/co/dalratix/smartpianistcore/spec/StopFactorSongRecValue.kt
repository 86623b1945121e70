/*
 * Song-recording stop reasons, numbered 0 to 4; the number isn't stored.
 */
package jp.co.dalratix.smartpianistcore.spec

enum class StopFactorSongRecValue(rawValue: Int) {
  Non(0),
  SongRecStop(1),
  MemoryFull(2),
  SaveError(3),
  SongDelete(4),
  ;
}
