package com.dalratix.kotlinstylerecommenderlib.rxkotlinstylerecommender

import android.net.Uri
import com.dalratix.kotlinmusiccomponentlib.SectionWithRange
import com.dalratix.kotlinmusiccomponentlib.combination.BeatWithTatum
import com.dalratix.kotlinstylerecommenderlib.StyleCandidate
import com.dalratix.kotlinutilitylib.ProgressResult
import com.dalratix.kotlinutilitylib.StereoPCMReaderProtocol
import io.reactivex.Observable

/**
 * スタイルレコメンドプロトコルクラス
 */
interface RxKotlinStyleRecommenderProtocol {

    /**
     * スタイルを解析する
     *
     * @param stereoPCMReader  ステレオのPCMデータ [StereoPCMReaderProtocol]
     *
     * @return                 解析結果　成功時[ProgressResult] 型
     *
     */
    fun analyze(
        stereoPCMReader: StereoPCMReaderProtocol,
        beatWithTatums: List<BeatWithTatum>,
        sectionLabels: List<SectionWithRange>,
        styleModelDirectoryURL: Uri,
        styleDBFileURL: Uri,
        configJSONURL: Uri
    ): Observable<ProgressResult<List<StyleCandidate>>>
}
