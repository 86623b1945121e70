/*
 * Keeps equalizer presets in Realm and exposes them as RxJava streams. Reads convert every
 * CNPMEQModel row to an EqPreset and sort them, writes copy an EqPreset into a new model, and
 * deletes collect the matching models before removing them. Each operation opens its own session
 * in a use block, which closes the session when the block ends.
 */
package app.repository

import app.entity.MEQ as EqPreset
import app.firmware2.PlaylistSource
import app.holder.CompletableTasks
import app.util.Preconditions
import com.dalratix.sp_front.core.error.CoreError
import com.dalratix.sp_front.repository.realm.datamodel.CNPMEQModel
import io.realm.Realm
import io.reactivex.Completable
import io.reactivex.Single

class MeqRepository(
    private val realmProvider: RealmProvider
) : PlaylistSource {

    /**
     * Defer opens the session only on subscription, so each subscriber reads the current rows.
     */
    override fun openSource(): Single<List<EqPreset>> {
        return Single.defer {
            loadAllMeqs()
        }
    }

    /**
     * Runs at subscription, and an exception thrown while deleting reaches the subscriber as an
     * error.
     */
    override fun fromList(id: List<String>): Completable {
        return Completable.defer { deleteMeqsByIds(id) }
    }

    override fun fromPlaylist(meq: EqPreset): Completable {
        return CompletableTasks.fromTask {
            // Long fields are narrowed with toInt, so out-of-range values wrap; for example,
            // 4294967297 is stored as 1.
            val result = CNPMEQModel()
            result.id = meq.id
            result.order = meq.order.toInt()
            result.name = meq.name
            result.name_jp = meq.name_jp
            result.isPreset = meq.isPreset
            result.descriptKey = meq.descriptKey
            result.mastereqFreqBand1 = meq.mastereqFreqBand1.toInt()
            result.mastereqFreqBand2 = meq.mastereqFreqBand2.toInt()
            result.mastereqFreqBand3 = meq.mastereqFreqBand3.toInt()
            result.mastereqFreqBand4 = meq.mastereqFreqBand4.toInt()
            result.mastereqFreqBand5 = meq.mastereqFreqBand5.toInt()
            result.mastereqQBand2 = meq.mastereqQBand2.toInt()
            result.mastereqQBand3 = meq.mastereqQBand3.toInt()
            result.mastereqQBand4 = meq.mastereqQBand4.toInt()
            result.mastereqGainBand1 = meq.mastereqGainBand1.toInt()
            result.mastereqGainBand2 = meq.mastereqGainBand2.toInt()
            result.mastereqGainBand3 = meq.mastereqGainBand3.toInt()
            result.mastereqGainBand4 = meq.mastereqGainBand4.toInt()
            result.mastereqGainBand5 = meq.mastereqGainBand5.toInt()
            // Any failure opening the session or passing the write block becomes
            // CoreError.FailedToWriteRealm, and the original cause is dropped.
            try {
                // insertOrUpdate replaces a row with the same primary key instead of adding a
                // second one.
                realmProvider.openSession().use { realm ->
                    realm.addChangeListener { r ->
                        r.insertOrUpdate(result)
                    }
                }
            } catch (e: Throwable) {
                throw (CoreError.FailedToWriteRealm)
            }
        }
    }

    /**
     * Runs synchronously inside the defer from fromList and returns an already-completed
     * Completable.
     */
    private fun deleteMeqsByIds(id: List<String>) : Completable {
        return realmProvider.openSession()
            .use { realm ->
                val mutableList = mutableListOf<CNPMEQModel>()
                // Ids with no stored row are skipped, and a repeated id is looked up and added
                // again.
                for (i in id) {
                    val findResult = realm.query(CNPMEQModel::class.java).k("id", i).n()
                    if (findResult != null) {
                        mutableList.add(findResult)
                    }
                }
                // Only this call is wrapped, so a failing lookup above propagates unchanged.
                try {
                    realm.addChangeListener { r ->
                        deleteMeq(mutableList,realm, r) }
                } catch (e: Throwable) {
                    throw (CoreError.FailedToWriteRealm)
                }
                return@use Completable.complete()
            }
    }

    private fun deleteMeq(mutableList: MutableList<CNPMEQModel>, realm: RealmStore, transaction: Realm) {
        for (meq in mutableList) {
            realm.deleteObject(meq)
        }
    }

    /**
     * Rows are converted before use closes the session. Sorting puts presets first by ascending
     * order and the rest by name; for example, presets with order 2 and 1 plus customs B and A
     * give [1, 2, A, B].
     */
    private fun loadAllMeqs(): Single<List<EqPreset>> {
        return realmProvider.openSession()
            .use { realm ->
                val models = realm.query(CNPMEQModel::class.java)
                    .m()
                val mutableList = mutableListOf<EqPreset>()
                for (m in models) {
                    mutableList.add(m.toMeq())
                }
                Single.just(mutableList.toList().sortedWith(MeqOrderComparator::compareMeqs))
            }
    }

    /**
     * Null columns are flagged through Preconditions. If execution continues, the elvis fallbacks
     * store empty strings, and the Int columns widen to Long without loss.
     */
    private fun CNPMEQModel.toMeq(): EqPreset {
        Preconditions.require(this.id != null, "想定外@Repository")
        Preconditions.require(this.name != null, "想定外@Repository")
        Preconditions.require(this.name_jp != null, "想定外@Repository")
        Preconditions.require(this.descriptKey != null, "想定外@Repository")
        return EqPreset(
            id = this.id ?: "",
            order = this.order.toLong(),
            name = this.name ?: "",
            name_jp = this.name_jp  ?: "",
            isPreset = this.isPreset,
            descriptKey = this.descriptKey ?: "",
            mastereqFreqBand1 = this.mastereqFreqBand1.toLong(),
            mastereqFreqBand2 = this.mastereqFreqBand2.toLong(),
            mastereqFreqBand3 = this.mastereqFreqBand3.toLong(),
            mastereqFreqBand4 = this.mastereqFreqBand4.toLong(),
            mastereqFreqBand5 = this.mastereqFreqBand5.toLong(),
            mastereqQBand2 = this.mastereqQBand2.toLong(),
            mastereqQBand3 = this.mastereqQBand3.toLong(),
            mastereqQBand4 = this.mastereqQBand4.toLong(),
            mastereqGainBand1 = this.mastereqGainBand1.toLong(),
            mastereqGainBand2 = this.mastereqGainBand2.toLong(),
            mastereqGainBand3 = this.mastereqGainBand3.toLong(),
            mastereqGainBand4 = this.mastereqGainBand4.toLong(),
            mastereqGainBand5 = this.mastereqGainBand5.toLong()
        )
    }
}
