/*
 * Splits a single stream of SPAction values, pushed in through currentState, into sixteen
 * independent pipelines, one per action type. Each pipeline keeps only its type with a Predicate
 * object, and usually pulls data.value1 out with a Function object. It then hands the value to a
 * mapper class that calls one use case and turns the returned work into an Observable via execute,
 * an alias of process. All subscriptions are created in the constructor, and every pipeline sees
 * every action pushed afterwards. Filters, extractors and mappers are typed on Any, so each step
 * casts its input back to SPAction, Number or Boolean.
 */
package app.settings4

import app.action2.ActionType
import app.action2.SPAction
import app.autofire.StateSource
import app.autofire.process as execute
import app.autofire.process
import io.reactivex.functions.Function
import io.reactivex.functions.Predicate
import app.entity2.VoiceCategory
import app.mixing.ChangeMainCategoryVoiceSubCategoryUC
import app.mixing.ChangePartVoiceAppModeUseCase
import app.mixing.ChangePartVoiceUseCase
import app.mixing.ChangeVoiceFavoriteUseCase
import app.mixing.ChangeVoiceListInSearchInputTextUC
import app.mixing.ChangeVoiceGroupUseCase as ChangeWifiChannelUC
import app.mixing.EndSearchVoiceUC
import io.reactivex.rxkotlin.addTo
import app.state.KeyboardPart
import io.reactivex.ObservableSource
import io.reactivex.Observer
import java.util.concurrent.TimeUnit

/**
 * Routes voice selection actions from the action subject to the matching use cases.
 */
class VoiceActionBinder2(
    changeVoiceGroupWithChangeAppModeUC: ChangeWifiChannelUC,
    changeMainCategoryVoiceSubCategoryUC: ChangeMainCategoryVoiceSubCategoryUC,
    changePartVoiceAndReversalUC: ChangePartVoiceUseCase,
    changeVoiceIsFavoriteUC: ChangeVoiceFavoriteUseCase,
    changePartVoiceWithChangeAppModeUC: ChangePartVoiceAppModeUseCase,
    changeVoiceListInSearchInputTextUC: ChangeVoiceListInSearchInputTextUC,
    endSearchVoiceUC: EndSearchVoiceUC,
) : StateSource {

    /**
     * Shared entry point for all pipelines. A PublishSubject replays nothing, so an action reaches
     * only the pipelines subscribed when it is pushed; here that is all sixteen, since they
     * subscribe in init.
     */
    private val actionSubject = io.reactivex.subjects.PublishSubject.create<SPAction>()
    /**
     * Holds every pipeline subscription so they can be disposed together.
     */
    private val disposables = io.reactivex.disposables.CompositeDisposable()

    /**
     * Callers push actions with onNext on the returned Observer, and the same subject feeds every
     * filter below.
     */
    override fun currentState(): Observer<SPAction> = actionSubject

    /**
     * Most pipelines use concatMap, so within one action type the next use case starts only after
     * the previous one's Observable completes, which keeps calls in arrival order. A null data or
     * value1, or a payload of the wrong type, throws inside map or a mapper. That ends only that
     * pipeline; the others keep running.
     */
    init {
        // Action → .filter → .map → .subscribe
        actionSubject.filter(FilterByTypeK)
            .map(VoiceIdExtractorV)
            .concatMap(GroupVoiceChangeMapper(changeVoiceGroupWithChangeAppModeUC))
            .subscribe()
            .addTo(disposables)

        // Debounce passes only the last sub-category value of a burst. With actions at 0, 50 and
        // 120 ms, the first two are dropped because each is followed within 100 ms, and the 120 ms
        // value goes on at 220 ms if nothing follows. The timer runs on the Android main thread
        // scheduler.
        actionSubject.filter(FilterByTypeO0)
            .map(PartIdExtractorP0)
            .debounce(100L, TimeUnit.MILLISECONDS, io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .concatMap(MainCategoryMapper(changeMainCategoryVoiceSubCategoryUC))
            .subscribe()
            .addTo(disposables)

        // There is no map step here because the mapper ignores the payload, so the raw SPAction
        // passes straight through.
        actionSubject.filter(FilterByTypeR0)
            .concatMap(KeyboardVoiceMapper(changeVoiceGroupWithChangeAppModeUC))
            .subscribe()
            .addTo(disposables)

        actionSubject.filter(FilterByTypeT0)
            .map(ReversalPartIdExtractor)
            .concatMap(PartReversalMainMapper(changePartVoiceAndReversalUC))
            .subscribe()
            .addTo(disposables)

        actionSubject.filter(FilterByTypeC)
            .map(PartIdExtractorD)
            .concatMap(PartReversalKeyboardMapper(changePartVoiceAndReversalUC))
            .subscribe()
            .addTo(disposables)

        actionSubject.filter(FilterByTypeF)
            .map(PartIdExtractorG)
            .concatMap(PartReversalLeftMapper(changePartVoiceAndReversalUC))
            .subscribe()
            .addTo(disposables)
        actionSubject.filter(FilterByTypeI)
            .map(PartIdExtractorJ)
            .concatMap(PartLeftReversalMapper(changePartVoiceAndReversalUC))
            .subscribe()
            .addTo(disposables)
        // Select-layer actions go to PartLayerReversalMapper2, the checkAndChange variant, not to
        // PartLayerReversalMapper.
        actionSubject.filter(FilterByTypeM)
            .map(PartIdExtractorN)
            .concatMap(PartLayerReversalMapper2(changePartVoiceAndReversalUC))
            .subscribe()
            .addTo(disposables)
        actionSubject.filter(FilterByTypeP)
            .map(PartIdExtractorQ)
            .concatMap(PartLayerKeyboardMapper(changePartVoiceAndReversalUC))
            .subscribe()
            .addTo(disposables)
        actionSubject.filter(FilterByTypeS)
            .map(PartIdExtractorT)
            .concatMap(VoiceFavoriteMapper(changeVoiceIsFavoriteUC))
            .subscribe()
            .addTo(disposables)
        // Show-information actions use a separate use case that takes only the id, with no
        // keyboard part.
        actionSubject.filter(FilterByTypeW)
            .map(PartIdExtractorX)
            .concatMap(PartAppModeVoiceMapper(changePartVoiceWithChangeAppModeUC))
            .subscribe()
            .addTo(disposables)
        // This uses flatMap, not concatMap, so a new search text starts its use case without
        // waiting for an earlier one. Overlapping searches can therefore complete in any order.
        actionSubject.filter(FilterByTypeZ)
            .flatMap(SearchTextVoiceListMapper(changeVoiceListInSearchInputTextUC))
            .subscribe()
            .addTo(disposables)
        // Here value1 becomes a Boolean before the use case, unlike the other pipelines, which
        // pass the raw value.
        actionSubject.filter(FilterByTypeB0)
            .map(FavoriteFlagMapper)
            .concatMap(EndSearchMapper(endSearchVoiceUC))
            .subscribe()
            .addTo(disposables)
        actionSubject.filter(FilterByTypeE0)
            .map(PartIdExtractorF0)
            .concatMap(PartAppModeMapper(changePartVoiceAndReversalUC))
            .subscribe()
            .addTo(disposables)
        actionSubject.filter(FilterByTypeI0)
            .map(PartIdExtractorJ0)
            .concatMap(PartLayerReversalMapper(changePartVoiceAndReversalUC))
            .subscribe()
            .addTo(disposables)
        actionSubject.filter(FilterByTypeL0)
            .map(PartIdExtractorM0)
            .concatMap(PartLeftLayerMapper(changePartVoiceAndReversalUC))
            .subscribe()
            .addTo(disposables)
    }

    /**
     * Returns data.value1 unchanged. Both the data holder and value1 must be non-null, or the !!
     * throws NullPointerException. The extractor objects below repeat this body, and each pipeline
     * has its own instance.
     */
    private object VoiceIdExtractorV : Function<Any, Any> {
        override fun apply(action: Any): Any {
            return  (action as SPAction).data!!.value1!!
        }
    }
    private object PartIdExtractorP0 : Function<Any, Any> {
        override fun apply(action: Any): Any {
            return  (action as SPAction).data!!.value1!!
        }
    }
    private object ReversalPartIdExtractor : Function<Any, Any> {
        override fun apply(action: Any): Any {
            return  (action as SPAction).data!!.value1!!
        }
    }
    /**
     * Yields true only when value1 equals 1L; values such as 0L or 2L give false. The Boolean
     * feeds EndSearchMapper.
     */
    private object FavoriteFlagMapper : Function<Any, Any> {
        override fun apply(action: Any): Any {
            return  (action as SPAction).data!!.value1!! == 1L
        }
    }
    private object PartIdExtractorD : Function<Any, Any> {
        override fun apply(action: Any): Any {
            return (action as SPAction).data!!.value1!!
        }
    }
    private object PartIdExtractorF0 : Function<Any, Any> {
        override fun apply(action: Any): Any {
            return  (action as SPAction).data!!.value1!!
        }
    }
    private object PartIdExtractorG : Function<Any, Any> {
        override fun apply(action: Any): Any {
            return  (action as SPAction).data!!.value1!!
        }
    }
    private object PartIdExtractorJ : Function<Any, Any> {
        override fun apply(action: Any): Any {
            return (action as SPAction).data!!.value1!!
        }
    }
    private object PartIdExtractorJ0 : Function<Any, Any> {
        override fun apply(action: Any): Any {
            return  (action as SPAction).data!!.value1!!
        }
    }
    private object PartIdExtractorQ : Function<Any, Any> {
        override fun apply(action: Any): Any {
            return  (action as SPAction).data!!.value1!!
        }
    }
    private object PartIdExtractorT : Function<Any, Any> {
        override fun apply(action: Any): Any {
            return  (action as SPAction).data!!.value1!!
        }
    }
    private object PartIdExtractorX : Function<Any, Any> {
        override fun apply(action: Any): Any {
            return  (action as SPAction).data!!.value1!!
        }
    }
    private object PartIdExtractorM0 : Function<Any, Any> {
        override fun apply(action: Any): Any {
            return   (action as SPAction).data!!.value1!!
        }
    }
    private object PartIdExtractorN : Function<Any, Any> {
        override fun apply(action: Any): Any {
            return   (action as SPAction).data!!.value1!!
        }
    }
    /**
     * Receives the value from VoiceIdExtractorV. Casting to Number and calling toLong accepts an
     * Int or a Long payload alike, so 3 becomes 3L. A non-numeric payload throws
     * ClassCastException. The mapper classes below follow the same cast-and-call pattern, each
     * with its own use case and arguments.
     */
    private class GroupVoiceChangeMapper(
        private val changeVoiceGroupWithChangeAppModeUC: ChangeWifiChannelUC
    ) : Function<Any, ObservableSource<*>> {
        override fun apply(action: Any): ObservableSource<*> {
            return changeVoiceGroupWithChangeAppModeUC.changeMainCategory(
                (action as Number).toLong()
            ).execute().toObservable<Any>()
        }
    }

    /**
     * This is typed Predicate<Any> but still works on the SPAction stream, because filter accepts
     * a predicate of any supertype. The cast back to SPAction succeeds for every value the subject
     * emits.
     */
    private object FilterByTypeK : Predicate<Any> {
        override fun test(action: Any): Boolean = (action as SPAction).type == ActionType.ActionTypeSetVoiceGroupMainCategory
    }
    private class MainCategoryMapper(
        private val changeMainCategoryVoiceSubCategoryUC: ChangeMainCategoryVoiceSubCategoryUC
    ) : Function<Any, ObservableSource<*>> {
        override fun apply(action: Any): ObservableSource<*> {
            return changeMainCategoryVoiceSubCategoryUC.changeCategoryAt(
                (action as Number).toLong()
            ).execute().toObservable<Any>()
        }
    }
    private object FilterByTypeO0 : Predicate<Any> {
        override fun test(action: Any): Boolean = (action as SPAction).type == ActionType.ActionTypeSetVoiceSubCategory
    }
    /**
     * Always asks for VoiceCategory.VoiceCategoryAll, whatever the incoming action holds.
     */
    private class KeyboardVoiceMapper(
        private val changeVoiceGroupWithChangeAppModeUC: ChangeWifiChannelUC,
    ) : Function<Any, ObservableSource<*>> {
        override fun apply(action: Any): ObservableSource<*> {
            return changeVoiceGroupWithChangeAppModeUC.changeVoiceGroup(
                VoiceCategory.VoiceCategoryAll
            ).execute().toObservable<Any>()
        }
    }

    private object FilterByTypeR0 : Predicate<Any> {
        override fun test(action: Any): Boolean = (action as SPAction).type == ActionType.ActionTypeSetVoiceGroupFavorite
    }
    /**
     * Calls checkAndChange for KeyboardPart.KeyboardMain with the third argument fixed to false.
     * PartReversalLeftMapper and PartLayerReversalMapper2 make the same call for KeyboardLeft and
     * KeyboardLayer.
     */
    private class PartReversalMainMapper(
        private val changePartVoiceUseCase: ChangePartVoiceUseCase,
    ) : Function<Any, ObservableSource<*>> {
        override fun apply(action: Any): ObservableSource<*> {
            return changePartVoiceUseCase.checkAndChange(
                (action as Number).toLong(),
                KeyboardPart.KeyboardMain,
                false
            ).execute().toObservable<Any>()
        }
    }

    private object FilterByTypeT0 : Predicate<Any> {
        override fun test(action: Any): Boolean = (action as SPAction).type == ActionType.ActionTypeSetVoiceSelectMain
    }
    /**
     * Wired to FilterByTypeC, this calls changeVoiceAndMoveToMain for KeyboardMain.
     * PartLeftReversalMapper and PartLayerKeyboardMapper make the same call for KeyboardLeft and
     * KeyboardLayer.
     */
    private class PartReversalKeyboardMapper(
        private val changePartVoiceUseCase: ChangePartVoiceUseCase,
    ) : Function<Any, ObservableSource<*>> {
        override fun apply(action: Any): ObservableSource<*> {
            return changePartVoiceUseCase.changeVoiceAndMoveToMain(
                (action as Number).toLong(),
                KeyboardPart.KeyboardMain
            ).execute().toObservable<Any>()
        }
    }

    private object FilterByTypeC : Predicate<Any> {
        override fun test(action: Any): Boolean = (action as SPAction).type == ActionType.SelectMainVoiceAndMoveToVoiceMain
    }
    private class PartReversalLeftMapper(
        private val changePartVoiceUseCase: ChangePartVoiceUseCase,
    ) : Function<Any, ObservableSource<*>> {
        override fun apply(action: Any): ObservableSource<*> {
            return changePartVoiceUseCase.checkAndChange(
                (action as Number).toLong(),
                KeyboardPart.KeyboardLeft,
                false
            ).execute().toObservable<Any>()
        }
    }

    private object FilterByTypeF : Predicate<Any> {
        override fun test(action: Any): Boolean = (action as SPAction).type == ActionType.ActionTypeSetVoiceSelectLeft
    }
    private class PartLeftReversalMapper(
        private val changePartVoiceUseCase: ChangePartVoiceUseCase,
    ) : Function<Any, ObservableSource<*>> {
        override fun apply(action: Any): ObservableSource<*> {
            return changePartVoiceUseCase.changeVoiceAndMoveToMain(
                (action as Number).toLong(),
                KeyboardPart.KeyboardLeft
            ).execute().toObservable<Any>()
        }
    }

    private object FilterByTypeI : Predicate<Any> {
        override fun test(action: Any): Boolean = (action as SPAction).type == ActionType.SelectLeftVoiceAndMoveToVoiceMain
    }
    /**
     * Wired to FilterByTypeI0, so SelectLayerVoiceAndExitVoiceSelectSearch actions reach
     * changeVoiceAndExitSearch with KeyboardLayer.
     */
    private class PartLayerReversalMapper(
        private val changePartVoiceUseCase: ChangePartVoiceUseCase,
    ) : Function<Any, ObservableSource<*>> {
        override fun apply(action: Any): ObservableSource<*> {
            return changePartVoiceUseCase.changeVoiceAndExitSearch(
                (action as Number).toLong(),
                KeyboardPart.KeyboardLayer
            ).execute().toObservable<Any>()
        }
    }

    private object FilterByTypeL0 : Predicate<Any> {
        override fun test(action: Any): Boolean = (action as SPAction).type == ActionType.SelectLeftVoiceAndExitVoiceSelectSearch
    }
    private class PartLayerKeyboardMapper(
        private val changePartVoiceUseCase: ChangePartVoiceUseCase,
    ) : Function<Any, ObservableSource<*>> {
        override fun apply(action: Any): ObservableSource<*> {
            return changePartVoiceUseCase.changeVoiceAndMoveToMain(
                (action as Number).toLong(),
                KeyboardPart.KeyboardLayer
            ).execute().toObservable<Any>()
        }
    }

    private object FilterByTypeM : Predicate<Any> {
        override fun test(action: Any): Boolean = (action as SPAction).type == ActionType.ActionTypeSetVoiceSelectLayer
    }
    /**
     * Wired to FilterByTypeL0, so SelectLeftVoiceAndExitVoiceSelectSearch actions reach
     * changeVoiceAndExitSearch with KeyboardLeft.
     */
    private class PartLeftLayerMapper(
        private val changePartVoiceUseCase: ChangePartVoiceUseCase,
    ) : Function<Any, ObservableSource<*>> {
        override fun apply(action: Any): ObservableSource<*> {
            return changePartVoiceUseCase.changeVoiceAndExitSearch(
                (action as Number).toLong(),
                KeyboardPart.KeyboardLeft
            ).execute().toObservable<Any>()
        }
    }

    private object FilterByTypeI0 : Predicate<Any> {
        override fun test(action: Any): Boolean = (action as SPAction).type == ActionType.SelectLayerVoiceAndExitVoiceSelectSearch
    }
    private class PartLayerReversalMapper2(
        private val changePartVoiceUseCase: ChangePartVoiceUseCase,
    ) : Function<Any, ObservableSource<*>> {
        override fun apply(action: Any): ObservableSource<*> {
            return changePartVoiceUseCase.checkAndChange(
                (action as Number).toLong(),
                KeyboardPart.KeyboardLayer,
                false
            ).execute().toObservable<Any>()
        }
    }
    private object FilterByTypeE0 : Predicate<Any> {
        override fun test(action: Any): Boolean = (action as SPAction).type == ActionType.SelectMainVoiceAndExitVoiceSelectSearch
    }
    /**
     * Wired to FilterByTypeE0, this handles the KeyboardMain case of changeVoiceAndExitSearch.
     */
    private class PartAppModeMapper(
        private val changePartVoiceUseCase: ChangePartVoiceUseCase
    ) : Function<Any, ObservableSource<*>> {
        override fun apply(action: Any): ObservableSource<*> {
            return changePartVoiceUseCase.changeVoiceAndExitSearch(
                (action as Number).toLong(),
                KeyboardPart.KeyboardMain
            ).execute().toObservable<Any>()
        }
    }

    private object FilterByTypeP : Predicate<Any> {
        override fun test(action: Any): Boolean = (action as SPAction).type == ActionType.SelectLayerVoiceAndMoveToVoiceMain
    }

    private object FilterByTypeS : Predicate<Any> {
        override fun test(action: Any): Boolean = (action as SPAction).type == ActionType.ToggleVoiceIsFavorite
    }
    /**
     * Receives the id from PartIdExtractorT and passes it to changeFavorite. The return type of
     * apply is inferred from the expression.
     */
    private class VoiceFavoriteMapper(
        private val changeVoiceIsFavoriteUC: ChangeVoiceFavoriteUseCase
    ) : Function<Any, ObservableSource<*>> {
        override fun apply(action: Any) =
            changeVoiceIsFavoriteUC.changeFavorite(
                (action as Number).toLong()
            ).execute().toObservable<Any>()
    }

    private object FilterByTypeW : Predicate<Any> {
        override fun test(action: Any): Boolean = (action as SPAction).type == ActionType.ActionTypeSetVoiceAndShowInformation
    }
    private class PartAppModeVoiceMapper(
        private val changePartVoiceWithChangeAppModeUC: ChangePartVoiceAppModeUseCase
    ) : Function<Any, ObservableSource<*>> {
        override fun apply(action: Any) =
            changePartVoiceWithChangeAppModeUC.change(
                (action as Number).toLong()
            ).execute().toObservable<Any>()
    }

    private object FilterByTypeZ : Predicate<Any> {
        override fun test(action: Any): Boolean = (action as SPAction).type == ActionType.VoiceSelectSearchInputText
    }
    /**
     * Takes the whole SPAction, since no map step comes before it, and reads data.text rather than
     * value1. Both data and text must be non-null.
     */
    private class SearchTextVoiceListMapper(
        private val changeVoiceListInSearchInputTextUC: ChangeVoiceListInSearchInputTextUC
    ) : Function<Any, ObservableSource<*>> {
        /**
         * Unlike the other mappers, this one calls process with false instead of the no-argument
         * execute form.
         */
        override fun apply(action: Any) =
            changeVoiceListInSearchInputTextUC.changeSearchText(
                (action as SPAction).data!!.text!!
            ).process(false).toObservable<Any>()
    }

    private object FilterByTypeB0 : Predicate<Any> {
        override fun test(action: Any): Boolean = (action as SPAction).type == ActionType.CloseVoiceSelectSearch
    }
    /**
     * Expects the Boolean produced by FavoriteFlagMapper. Any other input type throws
     * ClassCastException on the cast.
     */
    private class EndSearchMapper(
        private val endSearchVoiceUC: EndSearchVoiceUC
    ) : Function<Any, ObservableSource<*>> {
        override fun apply(favoriteFlag: Any) =
            endSearchVoiceUC.change(favoriteFlag as Boolean).execute().toObservable<Any>()
    }
}
