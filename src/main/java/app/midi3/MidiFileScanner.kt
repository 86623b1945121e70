/*
 * Lists files under a folder whose last dot-separated part passes the extension filter, each
 * tagged with the given protected flag.
 */
package app.midi3

import android.net.Uri
import app.crypto2.FileSystem
import app.usecase3.StringChecker

fun scanMidiFiles(uri: Uri, isProtected: Boolean, fileSystem: FileSystem, songFileExtensionFilter: StringChecker): List<URLAndProtected> =
    listMidiFiles(uri, isProtected, fileSystem, songFileExtensionFilter)

fun listMidiFiles(uri: Uri, isProtected: Boolean, fileSystem: FileSystem, songFileExtensionFilter: StringChecker): List<URLAndProtected> =
    try {
        // A failed refresh is swallowed, and listing still proceeds.
        fileSystem.refresh(uri)
        } catch (e: Throwable) {
    }.let {
        fileSystem.listFiles(uri).filter {
            songFileExtensionFilter.matches(it.path!!.split(".").last())
        }.map { URLAndProtected(it, isProtected) }
    }
