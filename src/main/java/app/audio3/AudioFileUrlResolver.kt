/*
 * Turns a song identifier into a playable file Uri, choosing one of three repositories by the
 * identifier's variant and mapping the repository's Single result to its file URL. Demo songs map
 * straight to their URL. Device and user lookups return optionals, and an absent song fails the
 * Single with CoreError.NoSMFOrSongData. Each repository defaults to the app injector's instance
 * but can be passed in, for example in tests.
 */
package app.audio3

import android.net.Uri
import ca.AudioSongID as AudioSongId
import com.dalratix.sp_front.core.error.CoreError
import app.di.InjectorHolder as AppInjector
import app.permission.DeviceAudioRepository
import app.permission.SourceLoader
import app.permission.UserAudioRepo
import io.reactivex.Single

class AudioFileUrlResolver(
    private val demoAudioRepo: SourceLoader = AppInjector.instance.demoAudioRepo(),
    private val deviceAudioRepo: DeviceAudioRepository = AppInjector.instance.deviceAudioRepo(),
    private val userAudioRepo: UserAudioRepo = AppInjector.instance.userAudioRepo(),
) : ContextSignal {

    override fun observeContext(id: AudioSongId): Single<Uri> {
        return when (id) {
            is AudioSongId.Demo -> {
                demoAudioRepo.getSongById(id.id)
                    .map { demo -> demo.fileURL }
            }

            is AudioSongId.Device -> {
                deviceAudioRepo.getSong(id.id)
                    .map { optional ->
                        if (!optional.isPresent) {
                            // Throwing inside map ends the Single with this error instead of
                            // emitting a Uri.
                            throw CoreError.NoSMFOrSongData
                        }
                        // A device song that is found but has a null fileURL fails here with a
                        // NullPointerException, not with the CoreError above.
                        optional.get().fileURL!!
                    }
            }

            is AudioSongId.User -> {
                userAudioRepo.findById(id.id)
                    .map { optional ->
                        if (!optional.isPresent) {
                            throw CoreError.NoSMFOrSongData
                        }
                        optional.get().fileURL
                    }
            }
        }
    }
}
