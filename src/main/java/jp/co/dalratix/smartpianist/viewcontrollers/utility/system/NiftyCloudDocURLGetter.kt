/*
 * Builds the local file path in the caches directory where a downloaded document is expected to
 * be. GetDocumentCallback uses this path to fall back to a cached copy when no download path
 * arrives.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.utility.system

import jp.co.dalratix.smartpianist.media.songfilemanage.DirectoryType
import jp.co.dalratix.smartpianist.media.songfilemanage.FileLocation
import jp.co.dalratix.smartpianist.viewcontrollers.common.LifeDetector

/**
 * NiftyCloudからのドキュメントファイル取得
 * NSURLに相当するDocumentURLは無いので、キャッシュファイルパスを取得する。
 *
 */
class NiftyCloudDocURLGetter {

    /**
     * ライフサイクル管理
     */
    val lifeDetector = LifeDetector("NiftyCloudDocURLGetter")

    /**
     * キャッシュディレクトリ内のファイルパスを作成する.
     *
     * @param fileName ファイル名
     * @return キャッシュディレクトリ内のファイルパス
     */
    fun buildCachePath(fileName: String): String {
        val path = FileLocation.getDirectoryPath(DirectoryType.caches)
        // The file name is appended after a slash exactly as given, with no checks.
        return "$path/$fileName"
    }
}
