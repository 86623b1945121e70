/*
 * Moves the score's per-staff page start bars forward or back in the store and then starts the
 * injected StreamPlayer. Each direction is one Completable, built once in the constructor: the
 * store-update task followed by the Completable from timer.start(). next and previous only tag
 * these shared Completables with enhanceCompletable, so every subscription reuses the same pair.
 * Concatenation means the timer is subscribed only after the page update completes.
 */
package app.score

import app.di.InjectorHolder
import app.holder.CompletableTasks
import app.rx.enhanceCompletable
import app.store.AppStore
import app.usecase3.StreamPlayer
import io.reactivex.Completable

internal class ChangeScorePageUC(
    store: AppStore = InjectorHolder.injector.store(),
    timer: StreamPlayer = InjectorHolder.injector.timer(),
) : ChangeScorePageUseCase {


    /**
     * timer.start() is called here once, at construction; the Completable it returns is reused for
     * every next() subscription, and concat runs it only if the update task completes.
     */
    private val nextPages: Completable = Completable.concat(
        listOf(
            nextPagesFlow(store),
            timer.start(),
        )
    )
    private val prevPages: Completable = Completable.concat(
        listOf(
            prevPagesFlow(store),
            timer.start(),
        )
    )


    override fun next(): Completable =
        nextPages.enhanceCompletable("ChangeScorePageUC.next")

    override fun previous(): Completable =
        prevPages.enhanceCompletable("ChangeScorePageUC.previous")

    fun nextPagesFlow(store: AppStore): Completable = CompletableTasks.fromTask {
        val pageStarts = store.currentState().song.pageNumberForEachStaffs
        val maxBars = store.currentState().song.totalPageNumberForEachStaffs
        // With no pages there is nothing to move, so the task completes without updating and the
        // concatenated timer start still runs.
        if (pageStarts.isEmpty()) return@fromTask
        val startBar = pageStarts.first()
        // All pages on the same bar: advance by one bar, otherwise catch up to the furthest page.
        val startOfNextBars: Long =
            if (pageStarts.all { it == startBar }) startBar + 1 else pageStarts.maxOrNull()!!

        // The result has one entry per element of the total-page list, not per current page, and
        // each is capped at the new start; e.g. starts [3, 5] and totals [4, 10] give
        // startOfNextBars 5 and new starts [4, 5], while starts [3, 3] give 4 for every entry.
        val nextScreenPages = maxBars.map {
            if (it < startOfNextBars) it else startOfNextBars
        }
        store.update { it.song.setScorePageStartBars(nextScreenPages.toMutableList()) }
    }

    fun prevPagesFlow(store: AppStore): Completable = CompletableTasks.fromTask {
        val pageStarts = store.currentState().song.pageNumberForEachStaffs
        if (pageStarts.isEmpty()) return@fromTask
        val startBar = pageStarts.first()
        // All pages on the same bar: go back one bar, otherwise fall back to the earliest page.
        val startOfPrevBars: Long =
            if (pageStarts.all { it == startBar }) startBar - 1 else pageStarts.minOrNull()!!

        // Every staff gets the same bar, clamped at 0, and the list keeps the length of the
        // current starts; e.g. [2, 6] gives [2, 2], and [0, 0] gives -1, clamped to [0, 0].
        val prevScreenPages = pageStarts.indices.map {
            maxOf(startOfPrevBars, 0L)
        }
        store.update { it.song.setScorePageStartBars(prevScreenPages.toMutableList()) }
    }
}
