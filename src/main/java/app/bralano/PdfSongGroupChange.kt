package app.bralano

import app.permission.ListSupplier
import app.repository.PdfCategoryProvider
import app.song.PresetBralaNoCategory
import app.store.AppStore
import app.store.dispatchUpdate
import app.di.InjectorHolder
import io.reactivex.Completable

/**
 * The PDF song group: its preset categories become the ones shown, and no category stays selected
 * from an earlier visit.
 */
class PdfSongGroupChange(
    private val store: AppStore = InjectorHolder.injector.appStore(),
    private val categories: ListSupplier = PdfCategoryProvider(),
) : BralaNoService {
    override fun start(): Completable = store.dispatchUpdate { state ->
        state.song.bralaNoCategories = categories.get().filterIsInstance<PresetBralaNoCategory>().toMutableList()
        state.song.selectedBralaNoCategory = null
    }
}
