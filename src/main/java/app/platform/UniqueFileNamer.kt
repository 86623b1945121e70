/*
 * Picks a copy name of the form "base (n).ext" that does not yet exist in the destination
 * directory. It tries n = 1, 2 and so on until exists2 reports no file.
 */
package app.platform

import android.net.Uri
import app.crypto2.FileSystem
import app.util.appendPath2
import app.util.buildUri
import app.util.getExtension
import com.dalratix.sp_front.osutility.OsFileStorage

class UniqueFileNamer {

    private val fileAccess: FileSystem = OsFileStorage()

    fun nextAvailableName(original: String, destinationDirectory: Uri): String {
        val uri = original.buildUri()
        val extension = uri.getExtension()
        val baseName = original.replace(".$extension", "")
        // Example: if getExtension yields "jpg" for "photo.jpg", the base is "photo". The first
        // candidate is then "photo (1).jpg", and "photo (2).jpg" if that one exists.
        var copyName = "$baseName (1).$extension"
        var copyUri = destinationDirectory.appendPath2(copyName)
        var index = 1

        while (fileAccess.exists2(copyUri)) {
            index++
            copyName = "$baseName ($index).$extension"
            copyUri = destinationDirectory.appendPath2(copyName)
        }

        return copyName
    }
}
