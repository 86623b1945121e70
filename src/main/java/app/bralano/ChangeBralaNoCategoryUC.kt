package app.bralano

import app.di.InjectorHolder
import app.permission.BralaNoRepository
import app.rx.enhanceCompletable
import app.store.AppStore
import app.store.dispatchUpdate
import io.reactivex.Completable

/**
 * Selects a preset PDF song category by its index in the song state's categories and lists that
 * category's songs (the PDF counterpart of ChangePresetMIDISongMinorCategoryUCImpl).
 */
class ChangeBralaNoCategoryUC(
    private val store: AppStore = InjectorHolder.injector.appStore(),
    private val presetPDFRepo: BralaNoRepository = InjectorHolder.injector.presetPDFRepo(),
) : ChangeBralaNoCategoryUseCase {
    override fun changeCategory(index: Long): Completable =
        Completable.defer {
            val category = store.current.song.bralaNoCategories[index.toInt()]
            presetPDFRepo.songs().flatMapCompletable { songs ->
                store.dispatchUpdate {
                    it.song.setSongList(songs.filter { song -> song.categoryID == category.id }.map { song -> song.toSongModel() }.toMutableList())
                    it.song.selectedBralaNoCategory = category
                }
            }
        }.enhanceCompletable("ChangeBralaNoCategoryUC.change $index")
}
