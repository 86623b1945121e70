/*
 * Writes a file to destination, emitting Double values as it runs.
 */
package app.firmware

import android.net.Uri
import io.reactivex.Observable

interface SysExSongFileImporter {
    fun exportFile(destination: Uri): Observable<Double>
}
