/*
 * Adds a message to the store's messages inside store.update, turned into a Completable by
 * CompletableTasks.fromTask. resolve implements ItemResolver by running this action and labelling
 * the result with enhanceCompletable.
 */
package app.message

import app.di.InjectorHolder
import app.holder.CompletableTasks
import app.model2.SimpleMessage
import app.rx.enhanceCompletable
import app.store.AppStore
import io.reactivex.Completable

class ShowMessageUc(
    private val store: AppStore = InjectorHolder.injector.appStore()
) : ItemResolver {
    private val action: (SimpleMessage) -> Completable = {
        CompletableTasks.fromTask {
            store.update { s ->
                s.messages.add(it)
            }
        }
    }

    override fun resolve(message: SimpleMessage): Completable = action.invoke(message)
        .enhanceCompletable("ShowMessageUC $message")
}
