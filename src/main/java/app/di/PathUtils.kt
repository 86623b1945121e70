package app.di

import java.io.File

/**
 * Drops one trailing separator first. With "/" as separator, "a/b/" gives "b".
 */
fun String.lastPathSegment(): String {
    val separator = File.separator
    return removeSuffix(separator).substringAfterLast(separator)
}

object PathUtils {
    fun lastPathSegment(path: String): String = path.lastPathSegment()

    /**
     * The child under the parent path, with one separator between them.
     */
    fun join(parent: String, child: String): String = File(parent, child).path
}
