/*
 * Finds one CNPDemoDataModel by id in the default Realm and records a date on it, using one of
 * three transaction classes picked by the file type.
 */
package jp.co.dalratix.smartpianist.model.managers.managerealmdb

import io.realm.Realm
import java.util.Date
import jp.co.dalratix.smartpianist.model.global.configtables.DemoDataFileType
import jp.co.dalratix.smartpianist.model.instrumentdata.realmmodels.datamodel.CNPDemoDataModel

class DemoDataManager {

    fun setDemoDataDate(id: String,
                        type: DemoDataFileType,
                        date: Date) {

        val realm = Realm.getDefaultInstance()

        // use closes the Realm even on the early return below. That return leaves setDemoDataDate
        // from inside the inline lambda and still passes through use's cleanup, so an unknown id
        // does nothing and leaks nothing.
        realm.use {
            val demoData = realm.where(CNPDemoDataModel::class.java)
                .equalTo("id", id)
                .findFirst() ?: return

            when (type) {
                DemoDataFileType.movie -> {
                    realm.executeTransaction(DemoDataFirstDateTransaction(demoData, date))
                }
                DemoDataFileType.midi -> {
                    realm.executeTransaction(DemoDataSecondDateTransaction(demoData, date))
                }
                DemoDataFileType.thumb -> {
                    realm.executeTransaction(DemoDataOtherDateTransaction(demoData, date))
                }
            }
        }


    }

}
