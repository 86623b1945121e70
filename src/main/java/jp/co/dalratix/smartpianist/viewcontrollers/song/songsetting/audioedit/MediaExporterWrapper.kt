/*
 * Singleton bridge to a native exporter that allows only one export at a time. exportItem stores
 * the completion listener and starts the native export. Progress and completion arrive through the
 * two ForNative methods, which forward to that listener. Completion also clears the listener, so
 * the next export can start.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.song.songsetting.audioedit

import android.support.v4.media.session.MediaSessionCompat
import jp.co.dalratix.smartpianist.scorecreator.chord.androidspecific.AudioDataControlError
import jp.co.dalratix.smartpianist.viewcontrollers.common.android.lang.GCAvoider

object MediaExporterWrapper : GCAvoider {
	external fun initMediaExporterWrapper(): Long

	interface CompletionInterface {
		fun onProgress(percentage: Float)
		fun onComplete(result: AudioDataControlError?)
	}

	private var mHandle: Long

	/**
	 * avoidGC runs before the native handle is created and stored.
	 */
	init {
		avoidGC()
		mHandle = initMediaExporterWrapper()
	}

	private external fun native_exportItem(fromPath: String, toPath: String)

	override fun avoidGC() {
		MediaSessionCompat.I(this)
	}

	fun analyzeRunningEditingAudioForNative(progress: Float) {
		mCompEditingAudio?.onProgress(progress)
	}

	fun analyzeCompletionEditingAudioForNative(cppError: Int) {
		// The integer code is mapped through AudioDataControlError.fromValue. The listener is
		// notified first and only then cleared.
		mCompEditingAudio?.onComplete(AudioDataControlError.fromValue(cppError))
		mCompEditingAudio = null
	}

	private var mCompEditingAudio: CompletionInterface? = null

	// InstanceMethod
	fun exportItem(fromPath: String,
				   toPath: String,
				   comp: CompletionInterface) {
		// A second request while one is pending fails at once with DuringAnalysis, and the pending
		// listener stays in place.
		if (mCompEditingAudio != null) {
			comp.onComplete(AudioDataControlError.AudioDataControlError_DuringAnalysis)
		} else {
			mCompEditingAudio = comp
			native_exportItem(fromPath, toPath)
		}
	}
}
