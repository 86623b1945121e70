/*
 * Sends the file at source with two protect flags, emitting untyped events.
 */
package app.firmware

import android.net.Uri
import io.reactivex.Observable

interface SysExSongFileExporter {
    fun transfer(source: Uri, protect: Boolean, requestProtect: Boolean ): Observable<Any>
}
