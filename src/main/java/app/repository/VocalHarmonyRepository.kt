package app.repository

import app.firmware2.Supplier
import app.state.VocalHarmony
import com.dalratix.sp_front.repository.realm.datamodel.CNPVHarmonyModel
import io.realm.Sort
import app.util.e_2
import io.reactivex.Single
import io.reactivex.SingleSource

/**
 * Reads the vocal harmony presets stored in Realm and exposes them as domain objects.
 */
class VocalHarmonyRepository(
    private val realmProvider: RealmProvider
) : Supplier<Single<List<VocalHarmony>>> {
    override fun supply(): Single<List<VocalHarmony>> {
        return Single.defer { loadHarmonies() }
    }

    private fun loadHarmonies(): SingleSource<List<VocalHarmony>> {
        // The mapping runs inside use, before the session closes, because managed Realm objects
        // cannot be read after their Realm is closed.
        return realmProvider.openSession().use { session ->
            val models = session.query(CNPVHarmonyModel::class.java)
                .v("order", Sort.ASCENDING)
                .m()
            Single.just(models.map { it.toDomainModel() })
        }
    }

    private fun CNPVHarmonyModel.toDomainModel(): VocalHarmony {
        // If execution continues past these checks, a null text field becomes an empty string
        // below.
        e_2.a(this.name != null, "想定外@Repository")
        e_2.a(this.name_jp != null, "想定外@Repository")
        e_2.a(this.iconID != null, "想定外@Repository")
        e_2.a(this.descriptKey != null, "想定外@Repository")

        return VocalHarmony(
            id = this.id,
            order = this.order,
            name = this.name ?: "",
            nameJ = this.name_jp ?: "",
            iconId = this.iconID ?: "",
            descriptionKey = this.descriptKey ?: "",
            harmonyLevelOn = this.vocalHarmonyOnOff,
            effectLevelOn = this.vocalEffectOnOff,
            leadLevel = this.vocalHarmonyLeadLevel,
            harmonyLevel = this.vocalHarmonyHarmLevel,
            balanceLevel = this.vhbalanceEnabled,
            revLevel = this.revDepthMic,
        )
    }
}
