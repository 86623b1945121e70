/*
 * Builds a playlist from a source song list and steps through it for continuous playback.
 * setSongList or setSingleSong replaces the source and calls rebuildPlaylist, which copies or
 * shuffles it and places currentIndex and anchorIndex on the selector's current song. playNextSong
 * takes the next position from getIndexAfter, which wraps around and, in shuffle mode, reshuffles
 * after a full cycle. It then opens that song through the selector while interaction is locked.
 */
package jp.co.dalratix.smartpianist.parametercontroller.song.songcontrol

import java.lang.ref.WeakReference
import jp.co.dalratix.smartpianist.model.global.datatype.SongDataInfo
import jp.co.dalratix.smartpianist.viewcontrollers.common.CommonUtility
import jp.co.dalratix.smartpianist.viewcontrollers.common.InteractionLockManager
import jp.co.dalratix.smartpianist.viewcontrollers.common.LifeDetector
import jp.co.dalratix.smartpianist.viewcontrollers.common.MMDrawerMenu
import jp.co.dalratix.smartpianist.viewcontrollers.common.ProgressManager
import jp.co.dalratix.smartpianist.viewcontrollers.song.songmain.SongMainPDFBaseFragment
import jp.co.dalratix.smartpianistcore.protocols.data.state.song.SongType2

/**
 * songController may be null, but playNextSong dereferences it with !!, and so does
 * rebuildPlaylist whenever songList is non-empty.
 */
class ContinuousPlaybackController(songController: SongControlSelector?) {
    val lifeDetector                     = LifeDetector("ContinuousPlaybackController")
    var songControlSelector              = songController
    /**
     * Playlist position of the current song at the last rebuild; in shuffle mode, reaching this
     * position again ends a cycle.
     */
    var anchorIndex                      = 0
    var currentIndex                     = 0
    var isPendingRebuild                 = false
    var isContinuous                     = false
    /**
     * Held weakly; cleared references stay in the list and are skipped when delegates are
     * notified.
     */
    var delegates: MutableList<WeakReference<ContinuousPlaybackControllerDelegate>> =
        ArrayList<WeakReference<ContinuousPlaybackControllerDelegate>>()
    var songList: MutableList<SongDataInfo> = ArrayList<SongDataInfo>()
    var repeatMode : SongRepeatMode         = SongRepeatMode.allRepeat
    var playlist : MutableList<SongDataInfo> = ArrayList<SongDataInfo>()

    /**
     * oneRepeat replays the current song without moving currentIndex or checking hasSongs; the
     * other modes do nothing on an empty playlist.
     */
    fun playNextSong() {
        if (repeatMode == SongRepeatMode.oneRepeat) {
            songControlSelector!!.setPlayStatus(SongPlayStatus.play, false, null)
        } else if (hasSongs()) {
            // In shuffle mode this call may reshuffle the playlist and move currentIndex before
            // the song opens.
            val index         = this.getIndexAfter(SelectSongChangeDirection.next)
            val currentSong   = this.playlist[index]
            val locker        = InteractionLockManager.shared
            // Each branch of the completion below ends with dismissDelay and unlock, so any new
            // branch must also release this lock; the completion is also where the chosen index is
            // stored in currentIndex.
            locker.lock()
            ProgressManager.shared.show()
            songControlSelector!!.openSong(currentSong, false, false) { _ ->
                this.currentIndex = index
                val isPlayable    = SongUtility.canUseSongControl(currentSong)
                if (currentSong.songType == SongType2.pdf) {
                    MMDrawerMenu.shared.navigateTo(SongMainPDFBaseFragment(), false) {
                        ProgressManager.shared.dismissDelay(0.5)
                        locker.unlock()
                    }
                } else {
                    if (isPlayable) {
                        songControlSelector!!.setPlayStatus(SongPlayStatus.play, false) { _ ->
                            ProgressManager.shared.dismissDelay(0.5)
                            locker.unlock()
                        }
                    }
                    else {
                        ProgressManager.shared.dismissDelay(0.5)
                        locker.unlock()
                    }
                }
            }
        }
    }

    /**
     * With one song, or in oneRepeat, the index stays where it is, and any mode not listed gives
     * 0. On an empty playlist, next yields 1, which is why playNextSong checks hasSongs first.
     */
    fun getIndexAfter(direction: SelectSongChangeDirection) : Int {
        if (this.playlist.size == 1)
            return currentIndex
        return when (this.repeatMode) {
            SongRepeatMode.oneRepeat -> currentIndex
            SongRepeatMode.shuffle -> {
                // A full cycle through the shuffled list reshuffles it
                var nextIndex = computeNextIndex(direction, this)
                // Example: with four songs, anchor 2 and current 1, next is 2, so the list is
                // reshuffled, the current song is found again, and the step is taken from its new
                // place.
                if (nextIndex == this.anchorIndex) {
                    this.rebuildPlaylist()
                    nextIndex = computeNextIndex(direction, this)
                    currentIndex = nextIndex
                }
                nextIndex
            }
            SongRepeatMode.allRepeat -> computeNextIndex(direction, this)
            else -> 0
        }
    }

    companion object {
        /**
         * Wraps in both directions: with four songs, prev from 0 gives 3 and next from 3 gives 0.
         */
        fun computeNextIndex(direction: SelectSongChangeDirection, controller: ContinuousPlaybackController) : Int {
            return when (direction) {
                SelectSongChangeDirection.prev -> ((if (controller.currentIndex == 0) controller.playlist.size else controller.currentIndex) - 1)
                SelectSongChangeDirection.next     -> if (controller.currentIndex == controller.playlist.size - 1) 0 else controller.currentIndex + 1
                else -> 0
            }
        }
    }

    fun hasSongs(): Boolean {
        return when (this.playlist.size) {
            0    -> false
            else -> true
        }
    }

    /**
     * The indices are reset first so that every early exit leaves an empty playlist at index 0;
     * delegates are told only when songList is empty or no song is current.
     */
    fun rebuildPlaylist() {
        this.playlist.clear()
        this.anchorIndex = 0
        this.currentIndex = 0
        if (songList.size > 0) {
            val currentSong = songControlSelector!!.currentSong
            if (currentSong == null) {
                // The weak self lets the posted block do nothing once the controller has been
                // collected.
                val weakSelf = WeakReference(this)
                CommonUtility.runOnUiThread {
                    val controller = weakSelf.get()
                    if (controller != null) {
                        for (delegate in controller.delegates) {
                            delegate.get()?.onPlayListChanged()
                        }
                    }
                }
            } else {
                if (this.repeatMode == SongRepeatMode.shuffle) {
                    var remainingSongs: MutableList<SongDataInfo>
                    if (this.songList.size <= 1) {
                        remainingSongs = songList
                    } else {
                        remainingSongs = songList.toMutableList()
                        var songIndex = remainingSongs.size - 1
                        // Fisher–Yates from the end: Math.random() * (n + 1) truncates to 0..n, so
                        // at n = 2 the song swaps with position 0, 1 or 2, and picking 2 means no
                        // swap.
                        while (songIndex >= 0) {
                            val n = songIndex--
                            val random = (Math.random() * (n + 1)).toInt()
                            if (n != random) {
                                val temp = remainingSongs[n]
                                remainingSongs[n] = remainingSongs[random]
                                remainingSongs[random] = temp
                            }
                        }
                    }
                    this.playlist = remainingSongs.toMutableList()
                } else {
                    this.playlist = songList.toMutableList()
                }
                val currentIndex = this.playlist.indexOfFirst {
                    it.id == currentSong.id
                }
                // If the current song is missing from songList, the playlist is left empty and
                // delegates are not notified.
                if (currentIndex == -1) {
                    this.playlist.clear()
                    this.anchorIndex = 0
                    this.currentIndex = 0
                } else {
                    this.anchorIndex = currentIndex
                    this.currentIndex = currentIndex
                }
            }
        } else {
            val weakSelf = WeakReference(this)
            CommonUtility.runOnUiThread {
                val controller = weakSelf.get()
                if (controller != null) {
                    for (delegate in controller.delegates) {
                        delegate.get()?.onPlayListChanged()
                    }
                }
            }
        }
    }

    /**
     * The JvmName avoids a JVM signature clash with the setter generated for the songList
     * property, which also takes a List; Java callers use changeSongList.
     */
    @JvmName("changeSongList")
    fun setSongList(songDataList: List<SongDataInfo>) {
        // songList becomes a fresh copy, so later changes to songDataList don't reach it.
        this.songList.clear()
        this.songList = songDataList.toMutableList()
        this.rebuildPlaylist()
    }

    fun setSingleSong(song: SongDataInfo?) {
        // A null song empties the source list, so delegates are told of an empty playlist.
        if (song == null) {
            this.setSongList(listOf())
        } else {
            this.setSongList(listOf(song))
        }
    }

    /** Whether songs play on one after another (switched off while the song settings are open). */
    var isEnabled: Boolean
        get() = isContinuous
        set(value) {
            // Only stores the flag; playNextSong does not read it.
            isContinuous = value
        }
}
