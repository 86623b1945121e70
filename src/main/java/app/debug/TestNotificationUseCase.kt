/*
 * Sends fixed Japanese test notifications through the communicator: a plain alert as a Completable
 * and a checkbox notification as a Single<Any>. Both are deferred, so each subscription builds and
 * sends a fresh notification.
 */
package app.debug

import app.backup.Communicator
import app.di.InjectorHolder
import app.dialog.LocalizedAlert
import app.dialog.SPNotificationWithCheckbox
import io.reactivex.Completable
import io.reactivex.CompletableSource
import io.reactivex.Single
import io.reactivex.SingleSource

class TestNotificationUseCase(
    private val communicator: Communicator = InjectorHolder.injector.communicator()
) : ResultProvider {

    override fun commandResults(): Completable = Completable.defer { sendTestMessage() }
    override fun flowResults(): Single<Any> = Single.defer { sendTestCheckBox() }

    private fun sendTestMessage(): CompletableSource {
        val alert = LocalizedAlert("テスト", "テストです。", "OK")
        return communicator.notify2(alert)
    }

    private fun sendTestCheckBox(): SingleSource<Any> {
        val checkBox = SPNotificationWithCheckbox("テスト", "テストです。", "OK", "check box")
        // The cast only widens the checkbox result to Any to match flowResults.
        return communicator.notifyWithCheckbox(checkBox).cast(Any::class.java)
    }
}
