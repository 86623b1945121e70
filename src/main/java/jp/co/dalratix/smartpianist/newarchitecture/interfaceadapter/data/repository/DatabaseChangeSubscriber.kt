package jp.co.dalratix.smartpianist.newarchitecture.interfaceadapter.data.repository

import io.reactivex.CompletableEmitter
import io.reactivex.CompletableOnSubscribe
import jp.co.dalratix.smartpianist.viewcontrollers.common.CommonUtility
import jp.co.dalratix.smartpianistcore.InstrumentType

/** Switches the database to the model's on the UI thread, where the controllers and screens are rebuilt. */
class DatabaseChangeSubscriber(private val instType: InstrumentType) : CompletableOnSubscribe {
    override fun subscribe(emitter: CompletableEmitter) {
        CommonUtility.runOnUiThread(DatabaseChangeAction(instType, emitter))
    }
}
