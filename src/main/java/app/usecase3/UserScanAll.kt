/*
 * Scans user-area MIDI, audio and PDF songs in turn, through three scanners that default to
 * concrete implementations.
 */
package app.usecase3

import app.midi3.ScanUserMidiService
import app.midi3.ScanUserNonProtectedMidi
import app.bralano.ScanUserPDFSongs
import app.bralano.ScanUserPDFSongsImpl
import app.scan.Provider
import app.scan.UserAudioScanner
import io.reactivex.Completable

/** 「ユーザー領域の楽曲をすべてスキャンする」を実現するユースケース */
class UserScanAll(
  private val scanUserNonProtectedMIDISS: ScanUserMidiService = ScanUserNonProtectedMidi(),
  private val scanUserAudioSS: Provider = UserAudioScanner(),
  private val scanUserPDFSS: ScanUserPDFSongs = ScanUserPDFSongsImpl()
) : Playable {
  /**
   * concat subscribes to each scan only after the previous one completes, and the first error
   * skips the remaining scans.
   */
  override fun play(): Completable = Completable.concat(
    listOf(
      scanUserNonProtectedMIDISS.scan(),
      scanUserAudioSS.provide(),
      scanUserPDFSS.execute()
    )
  )
}
