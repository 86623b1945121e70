package app.backup

import android.net.Uri
import io.reactivex.Completable

/** The import of user song files that already lie in the app's song folders (UserSongImporter). */
interface ControlCenterTransposeStateCodec {
    fun importSongs(ulrs: List<Uri>): Completable
}
