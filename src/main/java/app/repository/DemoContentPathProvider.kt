package app.repository

import android.net.Uri
import app.demo4.DemoImageType
import com.dalratix.sp_front.repository.DemoObject

/**
 * The demo files' places: a remote demo's files are cached in remoteDemoCacheDirectoryURL. The
 * demo repositories take it as their [DemoUriResolver].
 */
interface DemoContentPathProvider : DemoUriResolver {
    val remoteDemoCacheDirectoryURL: Uri

    override fun resolve(demoObject: DemoObject, type: DemoImageType): Uri?
}
