/*
 * Resolves a document Uri's display name via DocumentFile and the application context; a null
 * DocumentFile or name throws NullPointerException.
 */
package app.usecase2

import android.net.Uri
import com.dalratix.sp_front.SmartPianistApplication
import androidx.documentfile.provider.DocumentFile

object FileNameResolver {
    fun fileName(url: Uri): String {
        return displayName(url)
    }

    fun displayName(url: Uri): String {
        val doc =
            DocumentFile.fromSingleUri(SmartPianistApplication.instance.applicationContext, url)
        return doc!!.name!!
    }
}
