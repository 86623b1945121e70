/*
 * Wraps a caller's path callback with a cache fallback. A non-null incoming value is passed
 * straight through. A null value makes it ask the getter for the cache path of fileName, then pass
 * that path if the file exists and null otherwise.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.utility.system

import jp.co.dalratix.smartpianist.viewcontrollers.common.ios.foundation.FileManager

class GetDocumentCallback(
    private val getter: NiftyCloudDocURLGetter,
    private val callback: (String?) -> Unit,
    private val fileName: String
) : (String?) -> Unit {

    override fun invoke(it: String?) {

        if (it == null) {
            // 取得できなかった場合はキャッシュを探す
            val getter = this.getter
            // For example, fileName "a.pdf" becomes the caches directory plus "/a.pdf".
            val path = getter.buildCachePath(fileName)


            // ローカルデータがあるならそのパスを渡す
            if (FileManager.instance.exists2(path)) {
                callback(path)
            } else {
                callback(null)
            }
        } else {
            callback(it)
        }

    }
}
