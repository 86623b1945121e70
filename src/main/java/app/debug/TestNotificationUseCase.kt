package app.debug

import app.backup.Communicator
import app.di.InjectorHolder
import app.dialog.LocalizedAlert
import app.dialog.SPNotificationWithCheckbox
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.CompletableSource
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleSource

class TestNotificationUseCase(
    private val communicator: Communicator = InjectorHolder.injector.communicator()
) : ResultProvider {

    /**
     * Because of defer, each subscription builds a new alert and calls showAlert again.
     */
    override fun commandResults(): Completable = Completable.defer { sendTestMessage() }
    override fun flowResults(): Single<Any> = Single.defer { sendTestCheckBox() }

    private fun sendTestMessage(): CompletableSource {
        val alert = LocalizedAlert("テスト", "テストです。", "OK")
        return communicator.showAlert(alert)
    }

    private fun sendTestCheckBox(): SingleSource<Any> {
        // The checkbox alert's result is passed through unchanged as Single<Any>.
        val checkBox = SPNotificationWithCheckbox("テスト", "テストです。", "OK", "check box")
        return communicator.showCheckboxAlert(checkBox)
    }
}
