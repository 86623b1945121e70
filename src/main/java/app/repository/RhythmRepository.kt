/*
 * Reads every RhythmModel row through a realmProvider session into Rhythm values, keeping the
 * order in which the query returns them.
 */
package app.repository

import app.source.SettingsLoader
import app.state.Rhythm
import app.util.Preconditions
import com.dalratix.sp_front.repository.realm.datamodel.RhythmModel
import io.realm.Sort
import io.reactivex.Single

class RhythmRepository(
    private val realmProvider: RealmProvider
) : SettingsLoader {
    /**
     * Defer makes each subscription open its own session and read the current rows.
     */
    override fun load(): Single<List<Rhythm>> {
        return Single.defer { loadRhythms() }
    }

    private fun loadRhythms(): Single<List<Rhythm>> {
        return realmProvider.openSession().use { realm ->
            val models =
                realm.query(RhythmModel::class.java).v("id", Sort.ASCENDING).m()
            val mutableList = mutableListOf<Rhythm>()
            for (m in models) {
                mutableList.add(m.toRhythm())
            }
            return@use Single.just(mutableList)
        }
    }

    private fun RhythmModel.toRhythm(): Rhythm {
        // Null titles are flagged through Preconditions and, if execution continues, become empty
        // strings; the Int id widens to Long.
        Preconditions.require(this.title_en != null, "想定外@Repository")
        Preconditions.require(this.title_jp != null, "想定外@Repository")
        return Rhythm(
            id = this.id.toLong(),
            titleEn = this.title_en ?: "",
            titleJp = this.title_jp ?: ""
        )
    }
}
