/*
 * Kinds of directory that FileLocation turns into paths; caches and temporary share one cache
 * directory, and unknown has none.
 */
package jp.co.dalratix.smartpianist.media.songfilemanage

enum class DirectoryType {
    externalDirectory, temporary, internalDirectory, caches, unknown
}
