package jp.co.dalratix.smartpianist.model.managers.managerealmdb

import io.realm.Realm
import java.util.Date
import jp.co.dalratix.smartpianist.model.instrumentdata.realmmodels.datamodel.CNPDemoDataModel

/** Records when a demo's movie was downloaded. */
class DemoDataFirstDateTransaction(private val demoData: CNPDemoDataModel, private val date: Date) : Realm.Transaction {
    override fun execute(realm: Realm) {
        demoData.movieDLDate = date
    }
}

/** Records when a demo's MIDI file was downloaded. */
class DemoDataSecondDateTransaction(private val demoData: CNPDemoDataModel, private val date: Date) : Realm.Transaction {
    override fun execute(realm: Realm) {
        demoData.midiDLDate = date
    }
}

/** Records when a demo's thumbnail was downloaded. */
class DemoDataOtherDateTransaction(private val demoData: CNPDemoDataModel, private val date: Date) : Realm.Transaction {
    override fun execute(realm: Realm) {
        demoData.thumbDLDate = date
    }
}
