/*
 * Reads all RhythmModel rows from the default Realm in ascending id order and returns them as
 * RhythmDataInfo values carrying id, English title and Japanese title.
 */
package jp.co.dalratix.smartpianist.model.managers.managepresetdata

import io.realm.Realm
import io.realm.Sort
import jp.co.dalratix.smartpianist.model.global.datatype.RhythmDataInfo
import jp.co.dalratix.smartpianist.model.instrumentdata.realmmodels.datamodel.RhythmModel

object RhythmContentsGetter {
    fun getRhythmDataList(): List<RhythmDataInfo> {
        return Realm.getDefaultInstance().use {
            val dataList = mutableListOf<RhythmDataInfo>()
            val rhythmDataInfos = it
                .where(RhythmModel::class.java)
                .findAll()
                .sort("id", Sort.ASCENDING)

            // Each row is copied while the Realm is still open inside use, so the returned list
            // holds plain values rather than live results. An empty table gives an empty list.
            for (rhythmDataInfo in rhythmDataInfos) {
                dataList.add(
                    RhythmDataInfo(
                        rhythmDataInfo.id,
                        rhythmDataInfo.title_en,
                        rhythmDataInfo.title_jp
                    )
                )
            }
            dataList
        }
    }
}
