package jp.co.dalratix.smartpianist.viewcontrollers.song.songsetting.audioedit.waveform

object AudioFileCopier {

	/**
	 * In M4aCopyAction only M4A_128 picks 128 kbps. The other values encode at 256 kbps.
	 */
	enum class AudioFileEditorAudioType {
		AudioFileEditorAudioType_Wave,
		AudioFileEditorAudioType_M4A_128,
		AudioFileEditorAudioType_M4A_256
	}

	/** Encodes the WAV file at srcPath into an M4A file at destPath (M4aCopyAction); true when done. */
	fun exportAudio(srcPath: String, destPath: String, audioType: AudioFileEditorAudioType): Boolean {
		var result = false
		M4aCopyAction(destPath, srcPath, { result = it }, audioType).invoke()
		return result
	}
}
