/*
 * Two operations taking an Android Uri and a protected flag, each returning a Completable.
 */
package app.midi3

import android.net.Uri
import io.reactivex.Completable

interface ExportMIDIIfPossibleSS {
    fun export(songURL: Uri, isProtected: Boolean): Completable

    fun exportForSync(songURL: Uri, isProtected: Boolean): Completable
}
