/*
 * Copies one song part's on/off value from a registration song category into the store, but only
 * when the part exists in the current spec. The work is deferred until subscription and wrapped by
 * enhanceCompletable with a tag. It ends in a single store update keyed by the SongPart.
 */
package app.registration

import com.dalratix.sp_front.core.error.LogicErrors
import app.di.InjectorHolder
import app.model3.PBSongPart
import app.model3.RegistSongCategory
import app.rx.enhanceCompletable
import app.song.SongPart
import app.store.AppStore
import app.store.dispatchUpdate
import io.reactivex.Completable
import io.reactivex.CompletableSource

class PartOnOffLoader(private val store: AppStore = InjectorHolder.get().appStore()) : OptionApplier {
    override fun apply(songData: RegistSongCategory, pbPart: PBSongPart): Completable {
        return enhanceCompletable(
            Completable.defer { loadPartOnOff(pbPart, songData) },
            "RegistrationLoadSongPartOnOffSS.load"
        )
    }

    private fun loadPartOnOff(pbPart: PBSongPart, songData: RegistSongCategory): CompletableSource {
        val songPart = SongPart.fromSideType(pbPart)
        // パートが有効かチェックする
        if (!songPart.hasPart(store.state.spec)) {
            // A part that the spec lacks is skipped before the category is searched, so a missing
            // entry for it is not an error.
            return Completable.complete()
        }

        // song category から指定パートの PartOnOff 情報を取り出す
        val partOnOff = songData.parts.firstOrNull { item ->
            item.key == pbPart
        }
        // A supported part with no entry in songData.parts is a logic error. The throw happens
        // inside defer, so it reaches the subscriber as the Completable's error.
        if (partOnOff == null) {
            throw LogicErrors.createLogicError("指定されたパートの PartOnOff 情報がありません")
        } else {
            return store.dispatchUpdate {
                it.song.partOnMap.put(songPart, partOnOff.value)
            }
        }
    }
}
