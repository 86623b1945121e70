package app.dialog

import android.net.Uri
import io.reactivex.Single

/** Downloads the demo audio files; gives where they are kept. */
interface DemoAudioFileDownloader {
    fun get(): Single<Uri>
}
