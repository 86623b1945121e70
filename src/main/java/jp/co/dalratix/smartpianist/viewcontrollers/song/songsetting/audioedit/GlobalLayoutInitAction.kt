/*
 * Prepares the fragment's song audio for editing, choosing a route from the ordinal of
 * songDataInfo's song type. Type 1 moves the song file onto AudioManagerWrapper's converted play
 * path and starts waveform analysis directly. Types 2, 3, 6 and 4 hand a source file to
 * TryConvertToWave, with that same path as the target. Types 0, 5 and 7, and a missing
 * songDataInfo, all make the same MediaSessionCompat.D0(null, null, 0, 7) call. Any ordinal above
 * 7 throws NoWhenBranchMatchedException.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.song.songsetting.audioedit

import android.support.v4.media.session.MediaSessionCompat
import java.io.File
import jp.co.dalratix.smartpianist.media.audiomanager.androidspecific.AudioManagerWrapper
import jp.co.dalratix.smartpianist.media.songfilemanage.MediaFileManager
import jp.co.dalratix.smartpianist.parametercontroller.song.songcontrol.SongRecController
import jp.co.dalratix.smartpianist.viewcontrollers.common.ios.foundation.FileManager

class GlobalLayoutInitAction(private val fragment: AudioEditFragment) : () -> Unit {
	override fun invoke() {
		fragment.apply {
			songDataInfo?.let {

				// Dispatch on the song type's ordinal
				when (it.songType.ordinal) {
					0, 5, 7 -> MediaSessionCompat.D0(null, null, 0, 7)
					1       -> {
						val convertedPlayingWaveFilePath =
								AudioManagerWrapper.convertedPlaySongFilePath
						val nativePath = MediaFileManager.resolveSongPath(songDataInfo!!, true)
						try {
							FileManager.instance.let {
								// Any old file at the target is removed and an empty one is
								// created before the song file is renamed onto that path.
								if (it.exists2(convertedPlayingWaveFilePath))
									it.removeItem(convertedPlayingWaveFilePath)

								File(convertedPlayingWaveFilePath).createNewFile()
								it.renameFile(nativePath!!, convertedPlayingWaveFilePath)
							}
							// Reached only if every file step succeeded. A null nativePath or a
							// file error lands in the catch, so the path is not set and no
							// analysis starts.
							audioFilePath = convertedPlayingWaveFilePath
							audioEditManager!!.setFilePath(audioFilePath)
							startWaveformAnalysis()
						} catch (e: Exception) {
							e.printStackTrace()
						}
					}
					2, 3, 6 -> {
						val convertedM4aFilePath =
								AudioManagerWrapper.convertedPlaySongFilePath
						SongRecController.instance.songControlSelector!!.apply {
							// This branch reads the current song from SongRecController rather
							// than from songDataInfo. A null resolved path skips conversion
							// silently.
							currentSong!!.let { songData ->
								MediaFileManager.resolveSongPath(songData, true)?.let {
									TryConvertToWave(it, convertedM4aFilePath).exec()
								}
							}
						}
					}
					4       -> {
						val convertedM4aFilePath =
								AudioManagerWrapper.convertedPlaySongFilePath
						val addingM4aFilePath = MediaFileManager.sharedInstance.getTempAudioPath()
						// Conversion runs only when a temp path is set and that file exists;
						// otherwise this branch does nothing.
						if (addingM4aFilePath.isNotEmpty() && FileManager.instance.exists2(
								addingM4aFilePath))
							TryConvertToWave(addingM4aFilePath,
											 convertedM4aFilePath)
									.exec()
					}
					else    -> throw NoWhenBranchMatchedException()
				}
			} ?: MediaSessionCompat.D0(null, null, 0, 7)
		}
	}
}
