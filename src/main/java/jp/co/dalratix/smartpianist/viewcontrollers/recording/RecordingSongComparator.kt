/*
 * Orders recorded songs by comparing MediaSessionCompat.d2 of each song with compareValues, where
 * a null result sorts before any non-null one.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.recording

import android.support.v4.media.session.MediaSessionCompat
import jp.co.dalratix.smartpianist.model.global.datatype.SongDataInfo

/**
 * 録音曲ソートコンパレータ
 * Recording song sort comparator
 */
class RecordingSongComparator : Comparator<SongDataInfo>
{
    override fun compare(song1: SongDataInfo, song2: SongDataInfo): Int
    {
        return compareValues(MediaSessionCompat.d2(song1), MediaSessionCompat.d2(song2))
    }
}
