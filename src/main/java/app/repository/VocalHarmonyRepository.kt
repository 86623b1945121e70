/*
 * Reads every CNPVHarmonyModel record through a Realm session and converts each one to a
 * VocalHarmony before the session closes. The list is emitted through a Single that defers the
 * read until subscription.
 */
package app.repository

import app.firmware2.Supplier
import app.state.VocalHarmony
import com.dalratix.sp_front.repository.realm.datamodel.CNPVHarmonyModel
import io.realm.Sort
import app.util.Preconditions
import io.reactivex.Single
import io.reactivex.SingleSource

class VocalHarmonyRepository(
    private val realmProvider: RealmProvider
) : Supplier {
    override fun supply(): Single<List<VocalHarmony>> {
        // Because of defer, the session is opened and queried once per subscription, on the
        // subscribing thread.
        return Single.defer { loadHarmonies() }
    }

    private fun loadHarmonies(): SingleSource<List<VocalHarmony>> {
        // The session is closed when the use block ends, so the mapping to domain objects must
        // finish inside it. Single.just then holds only the converted list.
        return realmProvider.openSession().use { session ->
            val models = session.query(CNPVHarmonyModel::class.java)
                .v("order", Sort.ASCENDING)
                .m()
            Single.just(models.map { it.toDomainModel() })
        }
    }

    private fun CNPVHarmonyModel.toDomainModel(): VocalHarmony {
        // The four nullable strings are checked before mapping. The ?: fallbacks below only
        // satisfy the non-null constructor parameter types.
        Preconditions.require(this.name != null, "想定外@Repository")
        Preconditions.require(this.name_jp != null, "想定外@Repository")
        Preconditions.require(this.iconID != null, "想定外@Repository")
        Preconditions.require(this.descriptKey != null, "想定外@Repository")

        // The numeric fields are widened with toLong, while the on/off and enabled flags pass
        // through unchanged.
        return VocalHarmony(
            id = this.id.toLong(),
            order = this.order.toLong(),
            name = this.name ?: "",
            localizedName = this.name_jp ?: "",
            iconID = this.iconID ?: "",
            descriptKey = this.descriptKey ?: "",
            vocalHarmonyOnOff = this.vocalHarmonyOnOff,
            vocalEffectOnOff = this.vocalEffectOnOff,
            vocalHarmonyLeadLevel = this.vocalHarmonyLeadLevel.toLong(),
            vocalHarmonyHarmLevel = this.vocalHarmonyHarmLevel.toLong(),
            vhbalanceEnabled = this.vhbalanceEnabled,
            revDepthMic = this.revDepthMic.toLong(),
        )
    }
}
