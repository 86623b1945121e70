package app.settings2

import io.reactivex.disposables.CompositeDisposable
import app.action2.ActionType
import app.action2.SPAction
import app.autofire.StateSource
import app.autofire.escape
import app.autofire.send
import app.model3.AppMode
import app.style.Category
import app.style2.ChangeMainCategoryUseCase
import app.style2.ChangeSearchTextUseCase
import app.style2.ChangeStyleAppModeUseCase
import app.style2.ChangeStyleFavoriteUseCase
import app.style2.ChangeStyleGroupUseCase
import app.style2.ChangeStyleSelectUseCase
import app.style2.EndSearchUseCase
import app.style2.SelectStylePreviewUseCase
import io.reactivex.rxkotlin.addTo
import io.reactivex.subjects.PublishSubject
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.Observer
import java.util.concurrent.TimeUnit

/**
 * Turns each SPAction type into one use-case call. Every chain is built in init and registered in
 * disposables.
 */
class StyleActionProcessor(
	changeStyleGroupWithChangeAppModeUC: ChangeStyleGroupUseCase,
	changeMainCategoryStyleSubCategoryUC: ChangeMainCategoryUseCase,
	changeStyleListInSearchInputTextUC: ChangeSearchTextUseCase,
	endSearchStyleUC: EndSearchUseCase,
	changeStyleSelectUC: ChangeStyleSelectUseCase,
	selectStyleForPreviewUC: SelectStylePreviewUseCase,
	changeStyleIsFavoriteUC: ChangeStyleFavoriteUseCase,
	changeStyleWithChangeAppModeUC: ChangeStyleAppModeUseCase,
) : StateSource {

	val actionSubject: PublishSubject<SPAction> = PublishSubject.create()
	val disposables = CompositeDisposable()

	init {

		// value10 and its int are force-unwrapped here and in the other int chains, so an action
		// of this type without them throws NullPointerException.
		actionSubject.j0 { it.type == ActionType.SetStyleGroupMainCategory }
			.x0 { it.value10!!.int!! }
			.z { changeStyleGroupWithChangeAppModeUC.changeGroup(it).send().M() }
			.N0().a(disposables)

		// Only this chain takes a 100 ms time argument and a scheduler. The other action types go
		// straight to their use case.
		actionSubject.j0 { it.type == ActionType.SetStyleSubCategory }
			.x0 { it.value10!!.int!! }
			.Q(100L, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
			.z { changeMainCategoryStyleSubCategoryUC.execute(it).send().M() }
			.N0().a(disposables)

		actionSubject.j0 { it.type == ActionType.SetStyleSelect }
			.x0 { it.value10!!.int!! }
			.z { changeStyleSelectUC.select(it).send().M() }
			.N0().a(disposables)

		actionSubject.j0 { it.type == ActionType.SelectStyleAndMoveToStyleMain }
			.x0 { it.value10!!.int!! }
			.z { changeStyleSelectUC.selectAndMoveTo(it, AppMode.StyleMain).send().M() }
			.N0().a(disposables)

		actionSubject.j0 { it.type == ActionType.SelectStyleAndMoveToSongMain }
			.x0 { it.value10!!.int!! }
			.z { changeStyleSelectUC.selectAndMoveTo(it, AppMode.SongMain).M() }
			.N0().a(disposables)

		// The search text is force-unwrapped like the int chains, so a null string throws.
		actionSubject.j0 { it.type == ActionType.InputStyleListSearch }
			.k0 { action -> changeStyleListInSearchInputTextUC.execute(action.value10!!.string!!).escape(false).M() }
			.N0().a(disposables)

		// The use case receives true only when the value is 1; any other number gives false.
		actionSubject.j0 { it.type == ActionType.CloseStyleSelectSearch }
			.x0 { it.value10!!.int!! == 1L }
			.z { endSearchStyleUC.execute(it).send().M() }
			.N0().a(disposables)

		actionSubject.j0 { it.type == ActionType.SelectStyleAndExitStyleSelectSearch }
			.x0 { it.value10!!.int!! }
			.z { changeStyleSelectUC.selectAndExitSearch(it).send().M() }
			.N0().a(disposables)

		actionSubject.j0 { it.type == ActionType.SetStyleSelectAndPreviewPlayStop }
			.x0 { it.value10!!.int!! }
			.z { selectStyleForPreviewUC.execute(it).send().M() }
			.N0().a(disposables)

		actionSubject.j0 { it.type == ActionType.ToggleStyleIsFavorite }
			.x0 { it.value10!!.int!! }
			.z { changeStyleIsFavoriteUC.execute(it).send().M() }
			.N0().a(disposables)

		// These two chains read no value, so an action of the type with no payload is enough.
		actionSubject.j0 { it.type == ActionType.SetStyleGroupFavorite }
			.z { changeStyleGroupWithChangeAppModeUC.changeGroupCategory(Category.NoneCategory).send().M() }
			.N0().a(disposables)

		actionSubject.j0 { it.type == ActionType.SetStyleGroupRecommended }
			.z { changeStyleGroupWithChangeAppModeUC.changeGroupCategory(Category.AllCategory).send().M() }
			.N0().a(disposables)

		actionSubject.j0 { it.type == ActionType.SetStyleAndShowInformation }
			.x0 { it.value10!!.int!! }
			.z { changeStyleWithChangeAppModeUC.execute(it).send().M() }
			.N0().a(disposables)

	}

	/**
	 * Callers get the same subject that actions are posted to.
	 */
	override fun currentState(): Observer<SPAction> = actionSubject

}
