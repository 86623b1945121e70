/*
 * Wraps a native line-lyrics handle and exposes its lyric entries as Kotlin objects. The
 * constructor asks native code for the entry count, creates one LyricInfoWrapper for each index,
 * and keeps them in a read-only list. lineEndTick is fetched from native code on every read rather
 * than cached. destruction releases every child wrapper first and then deletes the line object
 * through the same handle.
 */
package jp.co.dalratix.smartpianist.scorecreator.chord.androidspecific

import java.util.Collections

/**
 * mLineLyricsInfo is the native handle passed to every native call in this class.
 */
class LineLyricsInfo(private val mLineLyricsInfo: Long) {
    //******************************************************************************
    // public member
    //******************************************************************************

    //------------------------------------------------
    // 公開用メンバ

    // 歌詞情報配列
    val lyricInfos: List<LyricInfoWrapper>

    //------------------------------------------------
    // 公開用メソッド

    init {
        var lyricInfos1: MutableList<LyricInfoWrapper> = ArrayList()
        val lyricInfoCount = lyricInfoWrapperCount()
        // The count is read once, so a count of zero leaves lyricInfos as an empty list.
        for (i in 0 until lyricInfoCount) {
            lyricInfos1.add(getLyricInfoWrapper(i))
        }
        // Wrapping the list keeps callers from adding or removing entries after construction.
        lyricInfos1 = Collections.unmodifiableList(lyricInfos1)

        lyricInfos = lyricInfos1
    }

    // 歌詞情報数を返す
    private fun lyricInfoWrapperCount(): Int = native_lyricInfoWrapperCount(mLineLyricsInfo)

    // 歌詞情報取得
    //  index: 歌詞情報インデックス
    fun getLyricInfoWrapper(index: Int): LyricInfoWrapper = LyricInfoWrapper(native_getLyricInfoWrapper(mLineLyricsInfo, index))

    // 行終了位置取得
    val lineEndTick: Long
        get() = native_getLineEndTick(mLineLyricsInfo)

    // 有効かチェック
    //  index: 歌詞情報インデックス
    fun canGetLyricInfoWrapper(index: Int): Boolean = index >= 0 && index < lyricInfoWrapperCount()

    //------------------------------------------------
    // 破棄

   fun destruction() {
        // 歌詞情報破棄
        for (i in lyricInfos.indices) {
            // Child wrappers are released before the parent line object, which is deleted on the
            // next call.
            lyricInfos[i].destruction()
        }
        // 行歌詞情報破棄
        native_deleteLineLyricsInfo(mLineLyricsInfo)
    }

    //******************************************************************************
    // private member
    //******************************************************************************

    //------------------------------------------------
    // ネイティブ用メソッド
    // 歌詞情報数を返す
    //  lyricsInfo:歌詞情報ポインタ
    // 戻り値：歌詞情報の数
    private external fun native_lyricInfoWrapperCount(lyricsInfo: Long): Int

    // 歌詞情報取得
    //  lyricsInfo:歌詞情報ポインタ
    //  lyricsInfoIndex:歌詞情報INDEX
    // 戻り値：取得ポインタ
    private external fun native_getLyricInfoWrapper(lyricsInfo: Long, lyricsInfoIndex: Int): Long
    /**
     * Called on each read of lineEndTick, so the value always comes straight from native state.
     */
    private external fun native_getLineEndTick(lyricsInfo: Long): Long
    private external fun native_deleteLineLyricsInfo(p: Long)
}
