package app.util

import java.io.File

/**
 * Joins this path and [pathComponent] with exactly one separator between them.
 */
infix fun String.joinPath(pathComponent: String): String {
    val separator: String = File.separator
    val trimmedBase = this.removeSuffix(separator)
    val trimmedComponent = pathComponent.removePrefix(separator)
    return "$trimmedBase${separator}$trimmedComponent"
}
