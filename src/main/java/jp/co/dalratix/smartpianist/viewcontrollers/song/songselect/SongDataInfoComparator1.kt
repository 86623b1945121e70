/*
 * Orders SongDataInfo items by the value MediaSessionCompat.d2 returns for each one, through
 * compareValues, so a null result sorts before any non-null result.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.song.songselect

import android.support.v4.media.session.MediaSessionCompat

import java.util.Comparator

import jp.co.dalratix.smartpianist.model.global.datatype.SongDataInfo

internal class SongDataInfoComparator1<T> : Comparator<SongDataInfo> {
    override fun compare(lhs: SongDataInfo, rhs: SongDataInfo): Int {
        val lhsValue = MediaSessionCompat.d2(lhs)
        val rhsValue = MediaSessionCompat.d2(rhs)
        return compareValues(lhsValue, rhsValue)
    }
}
