/*
 * Selects a demo by index, copying that entry of demoList into current, then prepares its media
 * files. selectIfNeeded does nothing while the route contains the demo player step, so a demo that
 * is on screen is not swapped out.
 */
package app.demo2

import app.di.InjectorHolder
import app.model3.AppMode
import app.rx.enhanceCompletable as enhance
import app.state.hasStepInSegment
import app.store.AppStore
import app.store.dispatchUpdate
import io.reactivex.Completable

class SelectDemoUCImpl(
    private val store: AppStore = InjectorHolder.injector.store(),
    private val prepareDemoMediaFilesSS: PrepareDemoMediaFilesSS = InjectorHolder.injector.prepareDemoMediaFilesSS(),
) : SelectDemoUC {

    override fun select(index: Long): Completable {
        return dispatchUpdate(store) {
            // The Long index is narrowed with toInt. List indexing throws for any index outside
            // demoList.
            it.demo.current = it.demo.demoList[index.toInt()]
        }
            .andThen(prepareDemoMediaFilesSS.prepare())
            .enhance("SelectDemoUCImpl select")
    }

    override fun selectIfNeeded(index: Long): Completable {
        return selectIfNeededDeferred(index).enhance("SelectDemoUCImpl selectIfNeeded")
    }

    private fun selectIfNeededDeferred(index: Long): Completable {
        return Completable.defer {
            // Read at subscription through defer, so the check sees the route at the time
            // selection actually runs.
            val hasDemoPlayer = store.state.navigation.route.hasStepInSegment(AppMode.DemoPlayer)
            if (hasDemoPlayer) {
                return@defer Completable.complete()
            }
            select(index)
        }
    }
}
