/*
 * Deferred action that passes the fragment's activity, cast to CommonActivity, to
 * MediaSessionCompat.S4 together with the stored name, extension, hint and result callback.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.song.songsetting.audioedit

import android.support.v4.media.session.MediaSessionCompat
import jp.co.dalratix.smartpianist.viewcontrollers.common.CommonActivity

class FilenameEditAlertCallback(
		private val fragment: AudioEditFragment,
		private val name: String,
		private val extension: String,
		private val hint: String,
		private val callback: (Boolean, String) -> Unit) : () -> Unit {
	override fun invoke() {
		fragment.apply {
			// Nothing happens when the fragment has no context; if the activity is not a
			// CommonActivity, the cast throws ClassCastException.
			if (context != null)
				MediaSessionCompat.S4(activity as CommonActivity, name, extension, hint, callback)
		}
	}
}
