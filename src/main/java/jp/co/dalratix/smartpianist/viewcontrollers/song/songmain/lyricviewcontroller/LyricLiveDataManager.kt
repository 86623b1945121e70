package jp.co.dalratix.smartpianist.viewcontrollers.song.songmain.lyricviewcontroller

import androidx.lifecycle.LiveData

/**
 * The lyric list's events: a tap on a row's chord label publishes that chord and its tick, for an
 * observer of the list to act on.
 */
object LyricLiveDataManager {
    val lyricListItemPress = LyricEvent<LyricListViewAdapter.LyricChordInfo>()

    /** A value published from any thread reaches the observers on the main thread. */
    class LyricEvent<T> : LiveData<T>() {
        fun publish(value: T) {
            postValue(value)
        }
    }
}
