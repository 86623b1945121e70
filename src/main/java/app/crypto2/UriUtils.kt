package app.crypto2

import android.net.Uri
import java.io.File

fun Uri.parentDirectory(): Uri {
    val dirSplitter = File.separator

    val cleaned = path!!.removeSuffix(dirSplitter)
    val parent = cleaned.substringBeforeLast(dirSplitter)+dirSplitter
    return Uri.Builder().scheme(scheme).authority(authority).path(parent).build()
}

/**
 * The same helper for callers that hand the Uri in as an argument.
 */
object UriUtils {
    fun parentDirectory(uri: Uri): Uri = uri.parentDirectory()
}
