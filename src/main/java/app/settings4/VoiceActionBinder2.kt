package app.settings4

import app.action2.ActionType
import actions.SPAction
import app.autofire.StateSource
import autofire.execute
import app.autofire.process
import app.rx.function.i_2
import app.rx.function.k_2
import app.entity2.VoiceCategory
import app.mixing.ChangeMainCategoryVoiceSubCategoryUC
import app.mixing.ChangePartVoiceAppModeUseCase
import app.mixing.ChangePartVoiceUseCase
import app.mixing.ChangeVoiceFavoriteUseCase
import app.mixing.ChangeVoiceListInSearchInputTextUC
import app.usecase.ChangeWifiChannelUC
import app.mixing.EndSearchVoiceUC
import qf.a
import app.state.KeyboardPart
import ze.n_2
import ze.o_2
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
     * This one subject is returned by currentState and is also the source every pipeline in init
     * is built on.
     */
    private val actionSubject = xf.c_2.p1<SPAction>()
    /**
     * Every subscription built in init is added here.
     */
    private val disposables = af.a_2()

    /**
     * Returns the same subject instance the pipelines read from, not a copy.
     */
    override fun currentState(): o_2<SPAction> = actionSubject

    /**
     * Every action reaches all sixteen pipelines below. Each compares the action's type with a
     * different ActionType, so any one action matches at most one of them. Adding a pipeline for a
     * type that is already handled would run both.
     */
    init {
        // Action → .filter → .map → .subscribe
        actionSubject.j0(FilterByTypeK)
            .x0(VoiceIdExtractorV)
            .z(GroupVoiceChangeMapper(changeVoiceGroupWithChangeAppModeUC))
            .N0()
            .a(disposables)

        // This is the only pipeline given a 100 ms interval and a scheduler, placed between id
        // extraction and the sub-category use case.
        actionSubject.j0(FilterByTypeO0)
            .x0(PartIdExtractorP0)
            .Q(100L, TimeUnit.MILLISECONDS, ye.b_2.e())
            .z(MainCategoryMapper(changeMainCategoryVoiceSubCategoryUC))
            .N0()
            .a(disposables)

        // No extractor runs here. KeyboardVoiceMapper ignores the action's payload and always
        // requests VoiceCategory.VoiceCategoryAll.
        actionSubject.j0(FilterByTypeR0)
            .z(KeyboardVoiceMapper(changeVoiceGroupWithChangeAppModeUC))
            .N0()
            .a(disposables)

        actionSubject.j0(FilterByTypeT0)
            .x0(ReversalPartIdExtractor)
            .z(PartReversalMainMapper(changePartVoiceAndReversalUC))
            .N0()
            .a(disposables)

        actionSubject.j0(FilterByTypeC)
            .x0(PartIdExtractorD)
            .z(PartReversalKeyboardMapper(changePartVoiceAndReversalUC))
            .N0()
            .a(disposables)

        actionSubject.j0(FilterByTypeF)
            .x0(PartIdExtractorG)
            .z(PartReversalLeftMapper(changePartVoiceAndReversalUC))
            .N0()
            .a(disposables)
        actionSubject.j0(FilterByTypeI)
            .x0(PartIdExtractorJ)
            .z(PartLeftReversalMapper(changePartVoiceAndReversalUC))
            .N0()
            .a(disposables)
        actionSubject.j0(FilterByTypeM)
            .x0(PartIdExtractorN)
            .z(PartLayerReversalMapper2(changePartVoiceAndReversalUC))
            .N0()
            .a(disposables)
        actionSubject.j0(FilterByTypeP)
            .x0(PartIdExtractorQ)
            .z(PartLayerKeyboardMapper(changePartVoiceAndReversalUC))
            .N0()
            .a(disposables)
        actionSubject.j0(FilterByTypeS)
            .x0(PartIdExtractorT)
            .z(VoiceFavoriteMapper(changeVoiceIsFavoriteUC))
            .N0()
            .a(disposables)
        actionSubject.j0(FilterByTypeW)
            .x0(PartIdExtractorX)
            .z(PartAppModeVoiceMapper(changePartVoiceWithChangeAppModeUC))
            .N0()
            .a(disposables)
        // This pipeline has no extractor step, because SearchTextVoiceListMapper reads the text
        // from the SPAction itself.
        actionSubject.j0(FilterByTypeZ)
            .k0(SearchTextVoiceListMapper(changeVoiceListInSearchInputTextUC))
            .N0()
            .a(disposables)
        // FavoriteFlagMapper turns value1 into a Boolean before EndSearchMapper runs, so
        // EndSearchMapper receives a Boolean rather than an id.
        actionSubject.j0(FilterByTypeB0)
            .x0(FavoriteFlagMapper)
            .z(EndSearchMapper(endSearchVoiceUC))
            .N0()
            .a(disposables)
        actionSubject.j0(FilterByTypeE0)
            .x0(PartIdExtractorF0)
            .z(PartAppModeMapper(changePartVoiceAndReversalUC))
            .N0()
            .a(disposables)
        actionSubject.j0(FilterByTypeI0)
            .x0(PartIdExtractorJ0)
            .z(PartLayerReversalMapper(changePartVoiceAndReversalUC))
            .N0()
            .a(disposables)
        actionSubject.j0(FilterByTypeL0)
            .x0(PartIdExtractorM0)
            .z(PartLeftLayerMapper(changePartVoiceAndReversalUC))
            .N0()
            .a(disposables)
    }

    /**
     * Every extractor below has the same body. If data or value1 is null, the !! throws
     * NullPointerException instead of skipping the action. The mappers then cast the result to
     * Number, so value1 must hold a number.
     */
    private object VoiceIdExtractorV : i_2<Any, Any> {
        override fun apply(action: Any): Any {
            return  (action as SPAction).data!!.value1!!
        }
    }
    private object PartIdExtractorP0 : i_2<Any, Any> {
        override fun apply(action: Any): Any {
            return  (action as SPAction).data!!.value1!!
        }
    }
    private object ReversalPartIdExtractor : i_2<Any, Any> {
        override fun apply(action: Any): Any {
            return  (action as SPAction).data!!.value1!!
        }
    }
    /**
     * This is true only when value1 equals 1L. For example, 1L gives true, while 0L or 2L give
     * false.
     */
    private object FavoriteFlagMapper : i_2<Any, Any> {
        override fun apply(action: Any): Any {
            return  (action as SPAction).data!!.value1!! == 1L
        }
    }
    private object PartIdExtractorD : i_2<Any, Any> {
        override fun apply(action: Any): Any {
            return (action as SPAction).data!!.value1!!
        }
    }
    private object PartIdExtractorF0 : i_2<Any, Any> {
        override fun apply(action: Any): Any {
            return  (action as SPAction).data!!.value1!!
        }
    }
    private object PartIdExtractorG : i_2<Any, Any> {
        override fun apply(action: Any): Any {
            return  (action as SPAction).data!!.value1!!
        }
    }
    private object PartIdExtractorJ : i_2<Any, Any> {
        override fun apply(action: Any): Any {
            return (action as SPAction).data!!.value1!!
        }
    }
    private object PartIdExtractorJ0 : i_2<Any, Any> {
        override fun apply(action: Any): Any {
            return  (action as SPAction).data!!.value1!!
        }
    }
    private object PartIdExtractorQ : i_2<Any, Any> {
        override fun apply(action: Any): Any {
            return  (action as SPAction).data!!.value1!!
        }
    }
    private object PartIdExtractorT : i_2<Any, Any> {
        override fun apply(action: Any): Any {
            return  (action as SPAction).data!!.value1!!
        }
    }
    private object PartIdExtractorX : i_2<Any, Any> {
        override fun apply(action: Any): Any {
            return  (action as SPAction).data!!.value1!!
        }
    }
    private object PartIdExtractorM0 : i_2<Any, Any> {
        override fun apply(action: Any): Any {
            return   (action as SPAction).data!!.value1!!
        }
    }
    private object PartIdExtractorN : i_2<Any, Any> {
        override fun apply(action: Any): Any {
            return   (action as SPAction).data!!.value1!!
        }
    }
    /**
     * The input is the value1 from VoiceIdExtractorV. toLong widens it, so an Int 7 becomes 7L. A
     * non-Number throws ClassCastException.
     */
    private class GroupVoiceChangeMapper(
        private val changeVoiceGroupWithChangeAppModeUC: ChangeWifiChannelUC
    ) : i_2<Any, n_2<*>> {
        override fun apply(action: Any): n_2<*> {
            return changeVoiceGroupWithChangeAppModeUC.changeGroup(
                (action as Number).toLong()
            ).execute().M()
        }
    }

    /**
     * Each filter casts without checking the type, so any item that is not an SPAction throws
     * ClassCastException.
     */
    private object FilterByTypeK : k_2<Any> {
        override fun test(action: Any): Boolean = (action as SPAction).type == ActionType.ActionTypeSetVoiceGroupMainCategory
    }
    private class MainCategoryMapper(
        private val changeMainCategoryVoiceSubCategoryUC: ChangeMainCategoryVoiceSubCategoryUC
    ) : i_2<Any, n_2<*>> {
        override fun apply(action: Any): n_2<*> {
            return changeMainCategoryVoiceSubCategoryUC.changeSubCategory(
                (action as Number).toLong()
            ).execute().M()
        }
    }
    private object FilterByTypeO0 : k_2<Any> {
        override fun test(action: Any): Boolean = (action as SPAction).type == ActionType.ActionTypeSetVoiceSubCategory
    }
    /**
     * The incoming item is never read. Every ActionTypeSetVoiceGroupFavorite action produces the
     * same changeCategory call.
     */
    private class KeyboardVoiceMapper(
        private val changeVoiceGroupWithChangeAppModeUC: ChangeWifiChannelUC,
    ) : i_2<Any, n_2<*>> {
        override fun apply(action: Any): n_2<*> {
            return changeVoiceGroupWithChangeAppModeUC.changeCategory(
                VoiceCategory.VoiceCategoryAll
            ).execute().M()
        }
    }

    private object FilterByTypeR0 : k_2<Any> {
        override fun test(action: Any): Boolean = (action as SPAction).type == ActionType.ActionTypeSetVoiceGroupFavorite
    }
    /**
     * Selects for KeyboardMain and passes false as the third argument. The Left and Layer variants
     * pass the same false.
     */
    private class PartReversalMainMapper(
        private val changePartVoiceUseCase: ChangePartVoiceUseCase,
    ) : i_2<Any, n_2<*>> {
        override fun apply(action: Any): n_2<*> {
            return changePartVoiceUseCase.changeVoice(
                (action as Number).toLong(),
                KeyboardPart.KeyboardMain,
                false
            ).execute().M()
        }
    }

    private object FilterByTypeT0 : k_2<Any> {
        override fun test(action: Any): Boolean = (action as SPAction).type == ActionType.ActionTypeSetVoiceSelectMain
    }
    /**
     * Unlike PartReversalMainMapper, this calls changeVoiceAndMoveToMain for KeyboardMain and
     * takes no third argument.
     */
    private class PartReversalKeyboardMapper(
        private val changePartVoiceUseCase: ChangePartVoiceUseCase,
    ) : i_2<Any, n_2<*>> {
        override fun apply(action: Any): n_2<*> {
            return changePartVoiceUseCase.changeVoiceAndMoveToMain(
                (action as Number).toLong(),
                KeyboardPart.KeyboardMain
            ).execute().M()
        }
    }

    private object FilterByTypeC : k_2<Any> {
        override fun test(action: Any): Boolean = (action as SPAction).type == ActionType.SelectMainVoiceAndMoveToVoiceMain
    }
    /**
     * Same as PartReversalMainMapper, but for KeyboardLeft.
     */
    private class PartReversalLeftMapper(
        private val changePartVoiceUseCase: ChangePartVoiceUseCase,
    ) : i_2<Any, n_2<*>> {
        override fun apply(action: Any): n_2<*> {
            return changePartVoiceUseCase.changeVoice(
                (action as Number).toLong(),
                KeyboardPart.KeyboardLeft,
                false
            ).execute().M()
        }
    }

    private object FilterByTypeF : k_2<Any> {
        override fun test(action: Any): Boolean = (action as SPAction).type == ActionType.ActionTypeSetVoiceSelectLeft
    }
    /**
     * Handles SelectLeftVoiceAndMoveToVoiceMain. It moves to main after selecting the left part's
     * voice.
     */
    private class PartLeftReversalMapper(
        private val changePartVoiceUseCase: ChangePartVoiceUseCase,
    ) : i_2<Any, n_2<*>> {
        override fun apply(action: Any): n_2<*> {
            return changePartVoiceUseCase.changeVoiceAndMoveToMain(
                (action as Number).toLong(),
                KeyboardPart.KeyboardLeft
            ).execute().M()
        }
    }

    private object FilterByTypeI : k_2<Any> {
        override fun test(action: Any): Boolean = (action as SPAction).type == ActionType.SelectLeftVoiceAndMoveToVoiceMain
    }
    /**
     * Handles SelectLayerVoiceAndExitVoiceSelectSearch and calls changeVoiceAndExitSearch for
     * KeyboardLayer.
     */
    private class PartLayerReversalMapper(
        private val changePartVoiceUseCase: ChangePartVoiceUseCase,
    ) : i_2<Any, n_2<*>> {
        override fun apply(action: Any): n_2<*> {
            return changePartVoiceUseCase.changeVoiceAndExitSearch(
                (action as Number).toLong(),
                KeyboardPart.KeyboardLayer
            ).execute().M()
        }
    }

    private object FilterByTypeL0 : k_2<Any> {
        override fun test(action: Any): Boolean = (action as SPAction).type == ActionType.SelectLeftVoiceAndExitVoiceSelectSearch
    }
    /**
     * Handles SelectLayerVoiceAndMoveToVoiceMain and calls changeVoiceAndMoveToMain for
     * KeyboardLayer.
     */
    private class PartLayerKeyboardMapper(
        private val changePartVoiceUseCase: ChangePartVoiceUseCase,
    ) : i_2<Any, n_2<*>> {
        override fun apply(action: Any): n_2<*> {
            return changePartVoiceUseCase.changeVoiceAndMoveToMain(
                (action as Number).toLong(),
                KeyboardPart.KeyboardLayer
            ).execute().M()
        }
    }

    private object FilterByTypeM : k_2<Any> {
        override fun test(action: Any): Boolean = (action as SPAction).type == ActionType.ActionTypeSetVoiceSelectLayer
    }
    /**
     * Handles SelectLeftVoiceAndExitVoiceSelectSearch. Despite its name, it passes KeyboardLeft
     * only.
     */
    private class PartLeftLayerMapper(
        private val changePartVoiceUseCase: ChangePartVoiceUseCase,
    ) : i_2<Any, n_2<*>> {
        override fun apply(action: Any): n_2<*> {
            return changePartVoiceUseCase.changeVoiceAndExitSearch(
                (action as Number).toLong(),
                KeyboardPart.KeyboardLeft
            ).execute().M()
        }
    }

    private object FilterByTypeI0 : k_2<Any> {
        override fun test(action: Any): Boolean = (action as SPAction).type == ActionType.SelectLayerVoiceAndExitVoiceSelectSearch
    }
    /**
     * Handles ActionTypeSetVoiceSelectLayer and calls the plain changeVoice for KeyboardLayer with
     * false.
     */
    private class PartLayerReversalMapper2(
        private val changePartVoiceUseCase: ChangePartVoiceUseCase,
    ) : i_2<Any, n_2<*>> {
        override fun apply(action: Any): n_2<*> {
            return changePartVoiceUseCase.changeVoice(
                (action as Number).toLong(),
                KeyboardPart.KeyboardLayer,
                false
            ).execute().M()
        }
    }
    private object FilterByTypeE0 : k_2<Any> {
        override fun test(action: Any): Boolean = (action as SPAction).type == ActionType.SelectMainVoiceAndExitVoiceSelectSearch
    }
    /**
     * Handles SelectMainVoiceAndExitVoiceSelectSearch. It uses ChangePartVoiceUseCase, not the
     * app-mode use case, and passes KeyboardMain.
     */
    private class PartAppModeMapper(
        private val changePartVoiceUseCase: ChangePartVoiceUseCase
    ) : i_2<Any, n_2<*>> {
        override fun apply(action: Any): n_2<*> {
            return changePartVoiceUseCase.changeVoiceAndExitSearch(
                (action as Number).toLong(),
                KeyboardPart.KeyboardMain
            ).execute().M()
        }
    }

    private object FilterByTypeP : k_2<Any> {
        override fun test(action: Any): Boolean = (action as SPAction).type == ActionType.SelectLayerVoiceAndMoveToVoiceMain
    }

    private object FilterByTypeS : k_2<Any> {
        override fun test(action: Any): Boolean = (action as SPAction).type == ActionType.ToggleVoiceIsFavorite
    }
    /**
     * Takes the id from PartIdExtractorT and calls toggleFavorite for it on each
     * ToggleVoiceIsFavorite action.
     */
    private class VoiceFavoriteMapper(
        private val changeVoiceIsFavoriteUC: ChangeVoiceFavoriteUseCase
    ) : i_2<Any, n_2<*>> {
        override fun apply(action: Any) =
            changeVoiceIsFavoriteUC.toggleFavorite(
                (action as Number).toLong()
            ).execute().M()
    }

    private object FilterByTypeW : k_2<Any> {
        override fun test(action: Any): Boolean = (action as SPAction).type == ActionType.ActionTypeSetVoiceAndShowInformation
    }
    /**
     * This is the only mapper backed by ChangePartVoiceAppModeUseCase. It passes the id alone,
     * with no KeyboardPart.
     */
    private class PartAppModeVoiceMapper(
        private val changePartVoiceWithChangeAppModeUC: ChangePartVoiceAppModeUseCase
    ) : i_2<Any, n_2<*>> {
        override fun apply(action: Any) =
            changePartVoiceWithChangeAppModeUC.changePartVoice(
                (action as Number).toLong()
            ).execute().M()
    }

    private object FilterByTypeZ : k_2<Any> {
        override fun test(action: Any): Boolean = (action as SPAction).type == ActionType.VoiceSelectSearchInputText
    }
    private class SearchTextVoiceListMapper(
        private val changeVoiceListInSearchInputTextUC: ChangeVoiceListInSearchInputTextUC
    ) : i_2<Any, n_2<*>> {
        /**
         * If text is null, the !! throws. An empty string passes through unchanged. This is the
         * only mapper that calls process(false) instead of execute.
         */
        override fun apply(action: Any) =
            changeVoiceListInSearchInputTextUC.changeVoiceList(
                (action as SPAction).data!!.text!!
            ).process(false).M()
    }

    private object FilterByTypeB0 : k_2<Any> {
        override fun test(action: Any): Boolean = (action as SPAction).type == ActionType.CloseVoiceSelectSearch
    }
    private class EndSearchMapper(
        private val endSearchVoiceUC: EndSearchVoiceUC
    ) : i_2<Any, n_2<*>> {
        /**
         * The Boolean cast depends on FavoriteFlagMapper running first in the same pipeline.
         * Feeding this mapper a raw SPAction would throw ClassCastException.
         */
        override fun apply(favoriteFlag: Any) =
            endSearchVoiceUC.endSearch(favoriteFlag as Boolean).execute().M()
    }
}
