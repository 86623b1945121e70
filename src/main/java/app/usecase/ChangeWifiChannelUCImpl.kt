/*
 * Writes a chosen wifi channel into the shared app store as a Completable, wrapped by
 * enhanceCompletable with a label that includes the value.
 */
package app.usecase

import app.store.AppStore
import app.di.InjectorHolder
import app.rx.enhanceCompletable
import app.holder.fromTask
import app.settings7.Channel
import io.reactivex.Completable

class ChangeWifiChannelUCImpl(
    private val store: AppStore = InjectorHolder.injector.store()
) : ChangeWifiChannelUC {

    override fun execute(value: Channel): Completable = change(value)

    fun change(value: Channel): Completable {
        return enhanceCompletable(
            Completable.defer {
                return@defer fromTask {
                    store.dispatch { s ->
                        s.connection.wifiChannel.setValue(value)
                    }
                }
            },
            "ChangeWifiChannelUCImpl.change value $value"
        )
    }
}
