/*
 * Applies a zoom flag change to the chord list and reschedules the fragment's delayed refresh.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.song.songmain.chordviewcontroller

import android.os.Bundle
import android.support.v4.media.session.MediaSessionCompat

internal class ChordMainFragmentReceiveChangeParamBlinkAction(private val bundle: Bundle, private val fragment: ChordMainFragment, private val mode: Int) : Function0<Unit> {
    override fun invoke() {
        // The unchecked cast throws if "data" is missing or not a Boolean.
        val isZoom = (bundle.get("data") as Boolean)
        val binding = fragment.binding

        MediaSessionCompat.z3(binding.chordList, MediaSessionCompat.G5(mode), isZoom, false)
        fragment.apply {
            // 予約済みの処理のキャンセル
            handler.removeCallbacks(refreshRunnable)
            isScheduled = true
            // 次の処理を予約する
            handler.postDelayed(refreshRunnable, (1000 * 2.0).toLong())
        }
    }
}
