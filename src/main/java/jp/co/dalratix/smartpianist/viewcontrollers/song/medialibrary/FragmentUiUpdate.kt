package jp.co.dalratix.smartpianist.viewcontrollers.song.medialibrary

import android.support.v4.media.session.MediaSessionCompat

import jp.co.dalratix.smartpianist.R
import jp.co.dalratix.smartpianist.viewcontrollers.common.Localize

/**
 * Runs on the UI thread when the media store refused to be read (no permission): tells the user
 * the music library isn't authorised. The songs read so far are shown all the same.
 */
internal class FragmentUiUpdate(private val fragment: MRMediaListFragment) : () -> Unit {
    override fun invoke() {
        val activity = fragment.activity ?: return
        MediaSessionCompat.U4(activity, Localize.getString(R.string.LIB_SC_UNAUTHORIZED))
    }
}
