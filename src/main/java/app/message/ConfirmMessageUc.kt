/*
 * Removes one message from the store's messages inside store.update, turned into a Completable by
 * CompletableTasks.fromTask. execute runs this action and labels the result with the message
 * through enhanceCompletable.
 */
package app.message

import app.di.InjectorHolder
import app.holder.CompletableTasks
import app.model2.SimpleMessage
import app.rx.enhanceCompletable
import app.store.AppStore
import io.reactivex.Completable

class ConfirmMessageUc(
    private val store: AppStore = InjectorHolder.injector.appStore()
) {
    private val action: (SimpleMessage) -> Completable = {
        CompletableTasks.fromTask {
            store.update { s ->
                s.messages.remove(it)
            }
        }
    }

    fun execute(message: SimpleMessage): Completable = action.invoke(message)
        .enhanceCompletable("ConfirmMessageUC $message")
}
