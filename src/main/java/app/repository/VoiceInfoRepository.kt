/*
 * Looks up a voice's English and Japanese info by key in Realm, with resolveName deferring the
 * query until subscription. The result is empty both when no row has the key and when the row
 * lacks its key or either info text, so callers cannot tell these cases apart.
 */
package app.repository

import app.entity2.VoiceInfo
import app.source.NameResolver
import app.util.Preconditions
import com.dalratix.sp_front.repository.realm.datamodel.VoiceInfoModel
import io.reactivex.Single
import java.util.Optional

/**
 * VoiceInfo 関連の Repository 実装です
 */
class VoiceInfoRepository(
    private val realmProvider: RealmProvider
) : NameResolver {

    override fun resolveName(key: String): Single<Optional<VoiceInfo>> =
        Single.defer { findVoiceInfoByKey(key) }

    private fun findVoiceInfoByKey(key: String): Single<Optional<VoiceInfo>> = realmProvider.openSession().use { realm ->
        val entity = realm.query(VoiceInfoModel::class.java).equalTo("key", key).findFirst()
            ?: return Single.just(Optional.empty())
        return Single.just(Optional.ofNullable(toVoiceInfo(entity)))
    }

    fun toVoiceInfo(entity: VoiceInfoModel): VoiceInfo? {
        val key = entity.key
        val nameEn = entity.info_en
        val nameJp = entity.info_jp

        if (key != null && nameEn != null && nameJp != null) {
            return VoiceInfo(key = key, infoEn = nameEn, infoJp = nameJp)
        }

        // Reached only when one of the three fields is null; the failure is reported and null is
        // returned.
        Preconditions.assertCondition(false, "想定外@Repository")
        return null
    }
}
