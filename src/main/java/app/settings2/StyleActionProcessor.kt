/*
 * Routes style-screen actions to style use cases. Callers push actions through the Observer from
 * currentState(), and each action type has its own subscription set up in init, so handling starts
 * as soon as the processor is constructed. Most branches read an integer from value10 and run the
 * matching use case through send(). concatMap makes calls for the same action type run one after
 * another. Every subscription is kept in disposables.
 */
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

	/**
	 * Single entry point for all actions. PublishSubject does not replay, but every subscriber is
	 * attached in init, so any action pushed after construction reaches its branch.
	 */
	val actionSubject: PublishSubject<SPAction> = PublishSubject.create()
	/**
	 * Holds every subscription made in init. Disposing it stops all action handling.
	 */
	val disposables = CompositeDisposable()

	init {

		// Actions of this type must carry an integer in value10, because the !! calls throw if it
		// is absent.
		actionSubject.filter { it.type == ActionType.SetStyleGroupMainCategory }
			.map { it.value10!!.int!! }
			.concatMap { changeStyleGroupWithChangeAppModeUC.changeMainCategory(it).send().toObservable<Any>() }
			.subscribe().addTo(disposables)

		// Only the last sub-category sent after 100 ms of quiet is applied. For example, values 1,
		// 2 and 3 sent within 100 ms apply only 3. The timer runs on the Android main thread.
		actionSubject.filter { it.type == ActionType.SetStyleSubCategory }
			.map { it.value10!!.int!! }
			.debounce(100L, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
			.concatMap { changeMainCategoryStyleSubCategoryUC.change(it).send().toObservable<Any>() }
			.subscribe().addTo(disposables)

		actionSubject.filter { it.type == ActionType.SetStyleSelect }
			.map { it.value10!!.int!! }
			.concatMap { changeStyleSelectUC.change(it).send().toObservable<Any>() }
			.subscribe().addTo(disposables)

		actionSubject.filter { it.type == ActionType.SelectStyleAndMoveToStyleMain }
			.map { it.value10!!.int!! }
			.concatMap { changeStyleSelectUC.changeStyle(it, AppMode.StyleMain).send().toObservable<Any>() }
			.subscribe().addTo(disposables)

		actionSubject.filter { it.type == ActionType.SelectStyleAndMoveToSongMain }
			.map { it.value10!!.int!! }
			.concatMap { changeStyleSelectUC.changeStyle(it, AppMode.SongMain).send().toObservable<Any>() }
			.subscribe().addTo(disposables)

		// flatMap, unlike the concatMap branches, lets several search-text changes run at once.
		// This branch uses escape(false) instead of send() and reads a string rather than an
		// integer.
		actionSubject.filter { it.type == ActionType.ActionTypeStyleSelectSearchInputText }
			.flatMap { action -> changeStyleListInSearchInputTextUC.changeSearchText(action.value10!!.string!!).escape(false).toObservable<Any>() }
			.subscribe().addTo(disposables)

		// A value of 1 becomes true, and any other integer becomes false.
		actionSubject.filter { it.type == ActionType.CloseStyleSelectSearch }
			.map { it.value10!!.int!! == 1L }
			.concatMap { endSearchStyleUC.change(it).send().toObservable<Any>() }
			.subscribe().addTo(disposables)

		actionSubject.filter { it.type == ActionType.SelectStyleAndExitStyleSelectSearch }
			.map { it.value10!!.int!! }
			.concatMap { changeStyleSelectUC.changeStyleAndExitSearch(it).send().toObservable<Any>() }
			.subscribe().addTo(disposables)

		actionSubject.filter { it.type == ActionType.SetStyleSelectAndPreviewPlayStop }
			.map { it.value10!!.int!! }
			.concatMap { selectStyleForPreviewUC.select(it).send().toObservable<Any>() }
			.subscribe().addTo(disposables)

		actionSubject.filter { it.type == ActionType.ToggleStyleIsFavorite }
			.map { it.value10!!.int!! }
			.concatMap { changeStyleIsFavoriteUC.changeIsFavorite(it).send().toObservable<Any>() }
			.subscribe().addTo(disposables)

		// The favorite group maps to Category.NoneCategory. The value10 field is not read here or
		// in the recommended branch below.
		actionSubject.filter { it.type == ActionType.SetStyleGroupFavorite }
			.concatMap { changeStyleGroupWithChangeAppModeUC.change(Category.NoneCategory).send().toObservable<Any>() }
			.subscribe().addTo(disposables)

		// The recommended group maps to Category.AllCategory.
		actionSubject.filter { it.type == ActionType.SetStyleGroupRecommended }
			.concatMap { changeStyleGroupWithChangeAppModeUC.change(Category.AllCategory).send().toObservable<Any>() }
			.subscribe().addTo(disposables)

		actionSubject.filter { it.type == ActionType.SetStyleAndShowInformation }
			.map { it.value10!!.int!! }
			.concatMap { changeStyleWithChangeAppModeUC.change(it).send().toObservable<Any>() }
			.subscribe().addTo(disposables)

	}

	/**
	 * Exposes the subject only as an Observer, so callers can push actions but cannot subscribe to
	 * them.
	 */
	override fun currentState(): Observer<SPAction> = actionSubject

}
