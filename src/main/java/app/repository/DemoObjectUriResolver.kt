/*
 * Turns a demo object into the URI of its video, thumbnail or SMF file, or null when there is
 * none. resolve uses the local directory when the object reports it comes from local storage and
 * the remote cache directory otherwise. Local files use the object's own file names, while cached
 * files are named after the object's id.
 */
package app.repository

import android.net.Uri
import app.demo4.DemoImageType
import app.util.Preconditions
import com.dalratix.sp_front.repository.DemoObject

/**
 * デモ動画関連ファイルのURIを取得するためのリポジトリ実装です
 */
class DemoObjectUriResolver(
    override val remoteDemoCacheDirectoryURL: Uri,
    private val localDemoDirectoryURL: Uri,
) : DemoContentPathProvider {

    override fun resolve(demoObject: DemoObject, type: DemoImageType): Uri? =
        if (demoObject.getFromLocal()) {
            resolveLocalUri(demoObject, type)
        } else {
            resolveRemoteUri(demoObject, type)
        }

    fun resolveLocalUri(demoObject: DemoObject, type: DemoImageType): Uri? =
        when (type) {
            // Each type reads its own name field. A null or empty name gives null; any other name
            // is appended to localDemoDirectoryURL.
            DemoImageType.Video -> demoObject.getZipURL()
                ?.takeIf { it != "" }
                ?.let { "${it}" }
                ?.let { Uri.withAppendedPath(localDemoDirectoryURL, it) }
            DemoImageType.Thumbnail -> demoObject.getThumbnailFileName()
                ?.takeIf { it != "" }
                ?.let { "${it}" }
                ?.let { Uri.withAppendedPath(localDemoDirectoryURL, it) }
            DemoImageType.Smf -> demoObject.getMidiFileName()
                ?.takeIf { it != "" }
                ?.let { "${it}" }
                ?.let { Uri.withAppendedPath(localDemoDirectoryURL, it) }
        }

    fun resolveRemoteUri(demoObject: DemoObject, type: DemoImageType): Uri? {
        // ID が無いのは想定外
        val id = demoObject.getId() ?: run {
            Preconditions.assertCondition(false, "想定外@Repository")
            return null
        }
        return when (type) {
            // The field is only compared with an empty string to decide whether a URI is made. The
            // file name is the id plus the extension for the type, so id "42" becomes "42."
            // followed by that extension.
            DemoImageType.Video -> id
                .takeIf { demoObject.getZipURL() != "" }
                ?.let { "$it.${fileExtension(type = type)}" }
                ?.let { Uri.withAppendedPath(remoteDemoCacheDirectoryURL, it) }
            DemoImageType.Thumbnail -> id
                .takeIf { demoObject.getThumbnailFileName() != "" }
                ?.let { "$it.${fileExtension(type = type)}" }
                ?.let { Uri.withAppendedPath(remoteDemoCacheDirectoryURL, it) }
            DemoImageType.Smf -> id
                .takeIf { demoObject.getMidiFileName() != "" }
                ?.let { "$it.${fileExtension(type = type)}" }
                ?.let { Uri.withAppendedPath(remoteDemoCacheDirectoryURL, it) }
        }
    }
}
