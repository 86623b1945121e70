/*
 * Keeps the app's style selection in step with style changes reported by the instrument. For each
 * reported name, it first leaves the item-information step if that step is active. It then looks
 * up the style and stores it as selected. When the style-select detail step is active and a
 * specific category is chosen, it also selects the matching style group and then the sub category.
 * concatMap handles the names one at a time, in the order they arrive.
 */
package app.style2

import app.di.InjectorHolder
import app.dialog.MidiControlSurface
import io.reactivex.disposables.CompositeDisposable
import app.model3.AppMode
import app.navigation.ItemObservables
import app.rx.enhanceCompletable
import app.bravalor.BravaLor
import app.bravalor.applyBravaLor
import app.source.SongRepository
import app.state.hasStepInSegment
import app.store.AppStore
import app.store.dispatchUpdate
import app.style.Category
import app.style.Style
import io.reactivex.rxkotlin.addTo
import io.reactivex.Completable

/** 楽器側のスタイル変更通知を受けて、アプリ側のスタイル選択状態を合わせる。 */
class StyleSelectController(
    instrument: MidiControlSurface = InjectorHolder.injector.instrument(),
    private val store: AppStore = InjectorHolder.injector.store(),
    private val styleRepo: SongRepository  = InjectorHolder.injector.styleRepo(),
    private val changeStyleGroupWithoutChangeAppModeSS: StyleGroupChangeUC = InjectorHolder.injector.changeStyleGroupWithoutChangeAppModeSS(),
    private val changeMainCategoryStyleSubCategoryUC: ChangeMainCategoryUseCase = InjectorHolder.injector.changeMainCategoryStyleSubCategoryUC(),
    bravaLor: BravaLor = InjectorHolder.injector.bravaLor(),
    private val changeAppModeUC: ItemObservables = InjectorHolder.injector.changeAppModeUC(),
) {
    /**
     * Holds the subscription made in init.
     */
    private val subscriptions = CompositeDisposable()

    init {
        instrument.onStyleChange
            .concatMap { name ->
                val change = deferBackAppMode().andThen(changeStyle2(name))
                // The Observable from toObservable emits no items, only completion or an error.
                change.enhanceCompletable("OnStyleSelectChangeUC $name")
                    .applyBravaLor(bravaLor)
                    .toObservable<Any>()
            }
            .subscribe()
            .also { it.addTo(subscriptions) }
    }

    private fun deferStyleChange(style: Style?): Completable = Completable.defer {
        when {
            style == null -> Completable.complete()
            // Group and sub category are synced only when the current mode includes the
            // StyleSelectDetail step and a specific category is selected. Otherwise only the
            // selection stored by changeStyle2 changes.
            store.getState().appMode.current.hasStepInSegment(AppMode.StyleSelectDetail).not() -> Completable.complete()
            store.getState().style.selectedCategory.let { it == Category.NoneCategory || it == Category.AllCategory } -> Completable.complete()
            else -> deferSelectStyleGroup(style).andThen(deferSelectSubCategory(style))
        }
    }

    /**
     * The position in styleGroups is passed as a Long, so a matching group in third place gives
     * changeToMainCategory(2). An id that is not found gives -1, and the step completes with no
     * change.
     */
    private fun deferSelectStyleGroup(style: Style): Completable = Completable.defer {
        val styleGroups = store.getState().style.styleGroups
        val idx = styleGroups.indexOfFirst { it.id == style.mainCategoryId }
        if (idx < 0) Completable.complete() else changeStyleGroupWithoutChangeAppModeSS.changeToMainCategory(idx.toLong())
    }

    /**
     * This runs after the group change, so it searches the sub categories as they stand after that
     * change.
     */
    private fun deferSelectSubCategory(style: Style): Completable = Completable.defer {
        val categories = store.getState().style.subCategories
        val idx = categories.indexOfFirst { it.subCategoryId == style.subCategoryId }
        if (idx < 0) Completable.complete() else changeMainCategoryStyleSubCategoryUC.change(idx.toLong())
    }

    private fun deferBackAppMode(): Completable = Completable.defer {
        // Backing out only happens when the item-information step is active. In any other mode the
        // style change proceeds directly.
        if (store.getState().appMode.current.hasStepInSegment(AppMode.StyleSelectItemInformation).not())
            Completable.complete()
        else
            changeAppModeUC.back()
    }

    private fun changeStyle2(path: String): Completable =
        (styleRepo.findSong(path) as io.reactivex.Single<java.util.Optional<Style>>)
            .flatMapCompletable { opt ->
                val style = opt.orElse(null)
                // A path with no matching style stores a null selection, and deferStyleChange then
                // completes without further changes.
                dispatchUpdate(store) { it.style.selectStyle(style) }
                    .andThen(deferStyleChange(style))
            }
}
