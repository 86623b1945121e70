/*
 * Reads reverb settings stored as CNPReverbModel rows and turns each one into a Reverb with
 * English, Japanese and Chinese names. Both queries run inside Single.defer on a session from
 * realmProvider that use closes, and both sort by order ascending. Both map rows through toReverb;
 * getDefault keeps only rows with isSelectableInPianoRoom set to true.
 */
package app.repository

import app.source.SettingsSource
import app.state.Language
import app.state.Reverb
import app.util.Preconditions
import com.dalratix.sp_front.repository.realm.datamodel.CNPReverbModel
import io.realm.Sort
import io.reactivex.Single

internal class ReverbRepository internal constructor(
    private val realmProvider: RealmProvider
) : SettingsSource {
    /**
     * Returns every stored reverb, not only the ones selectable in the piano room.
     */
    override fun getCurrent(): Single<List<Reverb>> {
        return Single
            .defer {
                realmProvider
                    .openSession()
                    .use { realm ->
                        val realmStoreModels = realm
                            .query(CNPReverbModel::class.java)
                            .sort("order", Sort.ASCENDING)
                            .findAll()

                        val models: List<Reverb> = realmStoreModels
                            .map { model -> toReverb(model) }

                        Single.just(models)
                    }
            }
    }

    override fun getDefault(): Single<List<Reverb>> {
        return Single
            .defer {
                realmProvider
                    .openSession()
                    .use { realm ->
                        val realmStoreModels = realm
                            .query(CNPReverbModel::class.java)
                            .equalTo("isSelectableInPianoRoom", true)
                            .sort("order", Sort.ASCENDING)
                            .findAll()

                        val models: List<Reverb> = realmStoreModels
                            .map { model -> toReverb(model) }

                        Single.just(models)
                    }
            }
    }

    /**
     * The row's id is converted to Long, and each language maps to its own name column.
     */
    private fun toReverb(model: CNPReverbModel): Reverb {
        // All three name columns are expected to be non-null, and each check carries the same
        // message.
        Preconditions.check(model.name != null, "想定外@Repository")
        Preconditions.check(model.name_jp != null, "想定外@Repository")
        Preconditions.check(model.name_cn != null, "想定外@Repository")

        // If a check lets a null name through, the elvis puts an empty string in that language's
        // entry.
        return Reverb.Factory
            .create(
                id = model.getId().toLong(),
                names = mutableMapOf(
                    Language.English to (model.name ?: ""),
                    Language.Japanese to (model.name_jp ?: ""),
                    Language.Chinese to (model.name_cn ?: ""),
                )
            )
    }
}
