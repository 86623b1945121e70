@file:JvmName("UriUtilsKt")

package app.util

import android.net.Uri
import app.di.PathUtils
import java.io.File

fun Uri.appendPath2(pathComponent: String): Uri {
    return buildUpon()
        .appendPath(pathComponent)
        .build()
}

// appendPath2 as the `/` operator: uri / "name" is the child "name" of uri.
operator fun Uri.div(pathComponent: String): Uri = appendPath2(pathComponent)

/**
 * Throws if path is null. Example: "/a/b" with "txt" gives "/a/b.txt".
 */
fun Uri.appendExtension(pathExtension: String): Uri {
    return buildUpon()
        .path("${path!!}.$pathExtension")
        .build()
}

/**
 * Only scheme, authority and path are copied, so any query or fragment is dropped.
 */
fun Uri.removeExtension(): Uri {
    return if (extension.isNotEmpty())
        Uri.Builder()
            .scheme(scheme)
            .authority(authority)
            .path(path!!.removeSuffix(File.separator).substringBeforeLast('.'))
            .build()
    else
        this
}

val Uri.decodedPath: String get() = PathUtils.lastPathSegment(path!!)
/**
 * Empty when the last segment has no dot.
 */
val Uri.extension: String get() = decodedPath.substringAfterLast(".", "")

// The two readings above in the call form some callers use
@JvmName("decodedPathOf")
fun Uri.getDecodedPath(): String = decodedPath

@JvmName("extensionOf")
fun Uri.getExtension(): String = extension

fun buildUri(path: String? = null, scheme: String? = null, authority: String? = null): Uri {
    return Uri.Builder()
        .scheme(scheme)
        .authority(authority)
        .path(path)
        .build()
}

// buildUri in the call form the import and backup steps use
fun String.buildUri(): Uri = buildUri(path = this)
