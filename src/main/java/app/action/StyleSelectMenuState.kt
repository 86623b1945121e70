/*
 * Runs the style-select menu's entry and after-entry steps, each wrapped by enhanceCompletable
 * with a label. Entry first reloads the main style category list for the connected instrument
 * type, then sets the main-category selection, then the sub-category selection, both to match the
 * current style. Each step is deferred, so it reads the store only after the step before it
 * completes. didEnter only shows the direct-select message.
 */
package app.action

import app.backup.ShowDirectSelectMessageSS
import app.di.InjectorHolder
import app.holder.CompletableTasks
import app.query.QueryRunner
import app.rx.enhanceCompletable
import app.store.AppStore
import app.style.Style
import app.style2.ChangeMainCategoryUseCase
import app.style2.StyleGroupChangeUC
import io.reactivex.Completable
import io.reactivex.CompletableSource

class StyleSelectMenuState(
    private val store: AppStore = InjectorHolder.injector.store(),
    private val changeStyleGroupWithoutChangeAppModeSS: StyleGroupChangeUC = InjectorHolder.injector.changeStyleGroupWithoutChangeAppModeSS(),
    private val changeMainCategoryStyleSubCategoryUC: ChangeMainCategoryUseCase = InjectorHolder.injector.changeMainCategoryStyleSubCategoryUC(),
    private val styleMainCategoryRepo: QueryRunner = InjectorHolder.injector.styleMainCategoryRepo(),
    private val showDirectSelectMessageSS: ShowDirectSelectMessageSS = InjectorHolder.injector.showDirectSelectMessageSS()
) : StyleMenuStateHandler {

    override fun entry(): Completable {
        return enhanceCompletable(
            Completable.defer { buildStyleEntry() },
            "EnterExitStyleSelectMenuSS entry"
        )
    }

    override fun didEnter(): Completable {
        return enhanceCompletable(
            showDirectSelectMessageSS.show(),
            "EnterExitStyleSelectMenuSS didEnter"
        )
    }

    private fun buildStyleEntry(): Completable {
        val appState = store.state
        // Entry needs a current style; if it is null, the !! throws inside the defer and the entry
        // Completable errors.
        val currentStyle = appState.style.currentStyle!!
        // andThen keeps the order fixed: refresh, then main category, then sub-category.
        return refreshStyleLists()
            .andThen(selectStyleGroup(currentStyle))
            .andThen(selectMainCategory(currentStyle))
    }

    internal fun selectStyleGroup(currentStyle: Style): Completable {
        return Completable.defer { changeToStyleGroup(currentStyle) }
    }

    internal fun changeToStyleGroup(currentStyle: Style): CompletableSource {
        val state = store.state
        // The position of the first main category with the style's id is passed on as a Long, for
        // example 1L for the second entry. If nothing matches, -1 is passed on unchanged.
        val groupIndex = state.style.mainCategories.indexOfFirst {
            it.id == currentStyle.mainCategoryId
        }
        return changeStyleGroupWithoutChangeAppModeSS.changeToMainCategory(groupIndex.toLong())
    }

    internal fun selectMainCategory(currentStyle: Style): Completable {
        return Completable.defer { changeToMainCategory(currentStyle) }
    }

    internal fun changeToMainCategory(currentStyle: Style): CompletableSource {
        val state = store.state
        // Same lookup as for the main category, but over subCategories by subCategoryId; -1 is
        // passed on when none matches.
        val categoryIndex = state.style.subCategories.indexOfFirst {
            it.subCategoryId == currentStyle.subCategoryId
        }
        return changeMainCategoryStyleSubCategoryUC.change(categoryIndex.toLong())
    }

    internal fun refreshStyleLists(): Completable {
        return CompletableTasks.fromAction {
            // This snapshot is taken before update runs, so the instrument type comes from the
            // state as it was before the update.
            val state = store.state
            store.update { appState ->
                val bluetoothState = state.connection.instrumentType
                val categories = styleMainCategoryRepo.run(bluetoothState)
                // The repository result is stored as a mutable-list copy in place of the previous
                // main category list.
                appState.style.styleMainCategories = categories.toMutableList() as List<app.style.StyleMainCategory>
            }
        }
    }
}
