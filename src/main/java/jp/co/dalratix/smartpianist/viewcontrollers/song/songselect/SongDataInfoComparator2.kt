/*
 * Sorts SongDataInfo items by comparing MediaSessionCompat.d2 of each side with compareValues,
 * which puts a null result ahead of any non-null one.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.song.songselect

import android.support.v4.media.session.MediaSessionCompat

import java.util.Comparator

import jp.co.dalratix.smartpianist.model.global.datatype.SongDataInfo

internal class SongDataInfoComparator2<T> : Comparator<SongDataInfo> {
    override fun compare(lhs: SongDataInfo, rhs: SongDataInfo): Int {
        val lhsValue = MediaSessionCompat.d2(lhs)
        val rhsValue = MediaSessionCompat.d2(rhs)
        return compareValues(lhsValue, rhsValue)
    }
}
