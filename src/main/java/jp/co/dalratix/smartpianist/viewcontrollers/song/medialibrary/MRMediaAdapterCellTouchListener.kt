package jp.co.dalratix.smartpianist.viewcontrollers.song.medialibrary

import android.view.MotionEvent
import android.view.View

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import jp.co.dalratix.smartpianist.R
import jp.co.dalratix.smartpianist.parametercontroller.song.songcontrol.SongRecController
import jp.co.dalratix.smartpianist.viewcontrollers.common.InteractionLockManager

/**
 * Touches on a song row of the media library. The row shows pressed while it is touched; a tap on a
 * song that can be analysed loads it, with the interaction locked until MRMediaAdapterSongSelectCallback
 * takes the result; a tap on any other row only goes to the adapter's listener.
 */
class MRMediaAdapterCellTouchListener(
    private val adapter: MRMediaAdapter,
    private val cell: MRAudioListCell,
    private val holder: RecyclerView.ViewHolder,
    private val musicInfoWrapper: MRMediaAdapter.MusicInfoWrapper
) : View.OnTouchListener {

    override fun onTouch(view: View, event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> setPressedBackground(view, true)
            MotionEvent.ACTION_CANCEL -> setPressedBackground(view, musicInfoWrapper.highlighted)
            MotionEvent.ACTION_UP -> {
                view.performClick()
                val position = holder.adapterPosition
                val musicInfo = musicInfoWrapper.musicInfo
                val selector = SongRecController.instance.songControlSelector
                if (position == RecyclerView.NO_POSITION || selector == null || !MRAudioListCell.isAnalyzable(musicInfo)) {
                    setPressedBackground(view, musicInfoWrapper.highlighted)
                    adapter.listener?.onMusicInfoSelected(musicInfo)
                    return true
                }
                InteractionLockManager.shared.lock()
                val songDataInfo = adapter.mediaFileManager.toSongDataInfo(musicInfo)
                selector.loadSong(songDataInfo, false, false, MRMediaAdapterSongSelectCallback(adapter, selector, cell, position))
            }
        }
        return true
    }

    private fun setPressedBackground(view: View, pressed: Boolean) {
        val color = if (pressed) R.color.music_library_selected_background else R.color.music_library_background
        view.setBackgroundColor(ContextCompat.getColor(view.context, color))
    }
}
