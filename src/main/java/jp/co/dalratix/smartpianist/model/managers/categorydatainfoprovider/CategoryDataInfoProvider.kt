/*
 * Picks, for an InstrumentType, which category list and matching category map from the
 * instrumentdata.contents package supply the primary, secondary or song categories, and wraps the
 * chosen pair in a CategoryDataInfoProviding. Each of the three factory functions runs one
 * exhaustive when over the enum, builds a Pair of list and map, and hands both halves to a
 * presenter. Song categories go to SongCategoryDataPresenter, the other two kinds to
 * CategoryDataPresenter. When no type is passed, the type is read from parameterManager at the
 * moment of the call, so the result reflects the instrument known then. A type with no data for a
 * kind takes the MediaSessionCompat.D0 and throw path instead of yielding a pair.
 */
package jp.co.dalratix.smartpianist.model.managers.categorydatainfoprovider

import android.support.v4.media.session.MediaSessionCompat
import jp.co.dalratix.smartpianist.model.instrumentdata.contents.*
import jp.co.dalratix.smartpianist.model.managers.manageparameters.parameterManager
import jp.co.dalratix.smartpianistcore.InstrumentType

/**
 * Keeps no fields of its own. The three functions depend only on their argument and the
 * parameterManager default, so they can be called in any order and as often as needed; a later
 * change of instrument type needs a new call to get a matching presenter.
 */
object CategoryDataInfoProvider {
    /**
     * Several types share one data set. For example, cvp_805, cvp_809 and cvp_809GP reuse the
     * cnp17 primary data, so editing one shared list changes the primary categories for every type
     * mapped to it.
     */
    fun createPrimaryCategoryProviding(instType: InstrumentType = parameterManager.instrumentType): CategoryDataInfoProviding {
        // The when has no else branch, so it must list every InstrumentType constant. Adding a
        // constant to the enum stops this from compiling until a branch is chosen for it here and
        // in the other two functions.
        val pair = when (instType) {
            InstrumentType.others -> {
                // D0 does not return.
                MediaSessionCompat.D0(null, null, 0, 7)
                // Since D0 does not return, this throw is not reached. It gives the branch the
                // type Nothing, so the when still evaluates to a Pair.
                throw NullPointerException()
            }
            InstrumentType.cnp, InstrumentType.csp_p ->
                Pair(cnp17PrimaryCategories, cnp17PrimaryCategoryMap)
            InstrumentType.clp_695GP, InstrumentType.clp_685 ->
                Pair(clp685PrimaryCategories, clp685PrimaryCategoryMap)
            // These four models share clp635 data, while clp_695GP and clp_685 above share clp685.
            // A type's primary data is set by the branch that lists it, not by its own model
            // number.
            InstrumentType.clp_675, InstrumentType.clp_665GP, InstrumentType.clp_645, InstrumentType.clp_635 ->
                Pair(clp635PrimaryCategories, clp635PrimaryCategoryMap)
            InstrumentType.sclp_6450, InstrumentType.sclp_6350 ->
                Pair(sclp17PrimaryCategories, sclp17PrimaryCategoryMap)
            InstrumentType.n3x ->
                Pair(n3xPrimaryCategories, n3xPrimaryCategoryMap)
            InstrumentType.n1x ->
                Pair(n1xPrimaryCategories, n1xPrimaryCategoryMap)
            InstrumentType.nu1x ->
                Pair(nu1xPrimaryCategories, nu1xPrimaryCategoryMap)
            InstrumentType.s18Silent_SC2_GP, InstrumentType.s18Silent_SC2_UP,
            InstrumentType.s18Silent_SC2_BGP, InstrumentType.s18Silent_SC2_BUP ->
                Pair(silent18MPrimaryCategories, silent18MPrimaryCategoryMap)
            InstrumentType.s18Silent_SH2_GP, InstrumentType.s18Silent_SH2_UP,
            InstrumentType.s18Silent_SH2_BGP, InstrumentType.s18Silent_SH2_BUP ->
                Pair(silent18HPrimaryCategories, silent18HPrimaryCategoryMap)
            InstrumentType.s18Silent_TA2_GP, InstrumentType.s18Silent_TA2_UP ->
                Pair(silent18HHPrimaryCategories, silent18HHPrimaryCategoryMap)
            InstrumentType.s18Silent_TA2_BGP, InstrumentType.s18Silent_TA2_BUP ->
                Pair(silent18HHBosenPrimaryCategories, silent18HHBosenPrimaryCategoryMap)
            InstrumentType.ydp_184 ->
                Pair(ydp184PrimaryCategories, ydp184PrimaryCategoryMap)
            InstrumentType.ydp_s34 ->
                Pair(ydpSL18PrimaryCategories, ydpSL18PrimaryCategoryMap)
            InstrumentType.ydp_164, InstrumentType.ydp_s54, InstrumentType.ydp_144 ->
                Pair(ydp19PrimaryCategories, ydp19PrimaryCategoryMap)
            InstrumentType.p_515 ->
                Pair(p18HPrimaryCategories, p18HPrimaryCategoryMap)
            InstrumentType.p_125, InstrumentType.p_121, InstrumentType.p_125a ->
                Pair(p18MPrimaryCategories, p18MPrimaryCategoryMap)
            InstrumentType.p_128 ->
                Pair(p128PrimaryCategories, p128PrimaryCategoryMap)
            InstrumentType.cvp_805, InstrumentType.cvp_809, InstrumentType.cvp_809GP ->
                Pair(cnp17PrimaryCategories, cnp17PrimaryCategoryMap)
            InstrumentType.clp_725 ->
                Pair(clp725PrimaryCategories, clp725PrimaryCategoryMap)
            InstrumentType.clp_735, InstrumentType.clp_745, InstrumentType.clp_765GP, InstrumentType.clp_775 ->
                Pair(clp735PrimaryCategories, clp735PrimaryCategoryMap)
            InstrumentType.clp_785, InstrumentType.clp_795GP ->
                Pair(clp785PrimaryCategories, clp785PrimaryCategoryMap)
            InstrumentType.sclp_7350, InstrumentType.sclp_7450 ->
                Pair(sclp7450PrimaryCategories, sclp7450PrimaryCategoryMap)
            InstrumentType.csp_295, InstrumentType.csp_275, InstrumentType.csp_255 ->
                Pair(csp295PrimaryCategories, csp295PrimaryCategoryMap)
            // standalone gets an empty list and an empty map, so its presenter offers no primary
            // categories instead of going down the D0 path like others.
            InstrumentType.standalone ->
                Pair(emptyList(), emptyMap())
            // These types reuse ydp19 primary data, as ydp_164, ydp_s54 and ydp_144 do at the
            // earlier branch, so seven ydp types share one primary category set.
            InstrumentType.ydp_165, InstrumentType.ydp_145, InstrumentType.ydp_s55, InstrumentType.ydp_s35 ->
                Pair(ydp19PrimaryCategories, ydp19PrimaryCategoryMap)
            InstrumentType.ydp_105 ->
                Pair(ydp105PrimaryCategories, ydp105PrimaryCategoryMap)
            InstrumentType.p_225 ->
                Pair(p225PrimaryCategories, p225PrimaryCategoryMap)
            InstrumentType.p_223 ->
                Pair(p223PrimaryCategories, p223PrimaryCategoryMap)
            InstrumentType.p_145, InstrumentType.p_143 ->
                Pair(p145PrimaryCategories, p145PrimaryCategoryMap)
            InstrumentType.s21Silent_SC_GP, InstrumentType.s21Silent_SC_UP ->
                Pair(silent21SCTCYPrimaryCategories, silent21SCTCYPrimaryCategoryMap)
            InstrumentType.s21Silent_SC_BGP, InstrumentType.s21Silent_SC_BUP ->
                Pair(silent21SCTCBPrimaryCategories, silent21SCTCBPrimaryCategoryMap)
            InstrumentType.s21Silent_SH_GP, InstrumentType.s21Silent_SH_UP ->
                Pair(silent21SHTAYPrimaryCategories, silent21SHTAYPrimaryCategoryMap)
            InstrumentType.s21Silent_SH_BGP, InstrumentType.s21Silent_SH_BUP ->
                Pair(silent21SHTABPrimaryCategories, silent21SHTABPrimaryCategoryMap)
            // The s21 TA GP and UP types and s21Silent_TC_UP reuse the silent21SHTAY data already
            // chosen for the SH GP and UP types; likewise the TA BGP and BUP types below reuse
            // silent21SHTAB.
            InstrumentType.s21Silent_TA_GP, InstrumentType.s21Silent_TA_UP, InstrumentType.s21Silent_TC_UP ->
                Pair(silent21SHTAYPrimaryCategories, silent21SHTAYPrimaryCategoryMap)
            InstrumentType.s21Silent_TA_BGP, InstrumentType.s21Silent_TA_BUP ->
                Pair(silent21SHTABPrimaryCategories, silent21SHTABPrimaryCategoryMap)
        }
        // The Pair only carries the two values out of the when. The presenter receives the list
        // first and the map second.
        return CategoryDataPresenter(
            pair.first,
            pair.second
        )
    }

    /**
     * Only nine InstrumentType constants yield secondary data: cnp, csp_p, cvp_805, cvp_809,
     * cvp_809GP, csp_295, csp_275, csp_255 and standalone. Callers must check the type before
     * calling, because every other constant goes through D0.
     */
    fun createSecondaryCategoryProviding(instType: InstrumentType = parameterManager.instrumentType): CategoryDataInfoProviding {
        val pair = when (instType) {
            InstrumentType.others -> {
                // D0 does not return.
                MediaSessionCompat.D0(null, null, 0, 7)
                throw NullPointerException()
            }
            InstrumentType.cnp, InstrumentType.csp_p ->
                Pair(cnp17SecondaryCategories, cnp17SecondaryCategoryMap)
            // Every remaining model, including all clp, sclp, n, ydp, p and silent types, takes
            // the same path as others, so asking for secondary categories on them does not produce
            // a provider.
            InstrumentType.clp_695GP, InstrumentType.clp_685, InstrumentType.clp_675, InstrumentType.clp_665GP,
            InstrumentType.clp_645, InstrumentType.clp_635, InstrumentType.sclp_6450, InstrumentType.sclp_6350,
            InstrumentType.n3x, InstrumentType.n1x, InstrumentType.nu1x,
            InstrumentType.s18Silent_SC2_GP, InstrumentType.s18Silent_SC2_UP,
            InstrumentType.s18Silent_SC2_BGP, InstrumentType.s18Silent_SC2_BUP,
            InstrumentType.s18Silent_SH2_GP, InstrumentType.s18Silent_SH2_UP,
            InstrumentType.s18Silent_SH2_BGP, InstrumentType.s18Silent_SH2_BUP,
            InstrumentType.s18Silent_TA2_GP, InstrumentType.s18Silent_TA2_UP,
            InstrumentType.s18Silent_TA2_BGP, InstrumentType.s18Silent_TA2_BUP,
            InstrumentType.ydp_184, InstrumentType.ydp_s34, InstrumentType.ydp_164, InstrumentType.ydp_s54,
            InstrumentType.p_515, InstrumentType.p_125, InstrumentType.p_121, InstrumentType.p_128,
            InstrumentType.ydp_144,
            InstrumentType.clp_725, InstrumentType.clp_735, InstrumentType.clp_745, InstrumentType.clp_765GP,
            InstrumentType.clp_775, InstrumentType.clp_785, InstrumentType.clp_795GP,
            InstrumentType.sclp_7350, InstrumentType.sclp_7450,
            InstrumentType.ydp_165, InstrumentType.ydp_145, InstrumentType.ydp_s55, InstrumentType.ydp_s35,
            InstrumentType.ydp_105, InstrumentType.p_225, InstrumentType.p_223, InstrumentType.p_145,
            InstrumentType.p_143, InstrumentType.p_125a,
            InstrumentType.s21Silent_SC_GP, InstrumentType.s21Silent_SC_UP,
            InstrumentType.s21Silent_SC_BGP, InstrumentType.s21Silent_SC_BUP,
            InstrumentType.s21Silent_SH_GP, InstrumentType.s21Silent_SH_UP,
            InstrumentType.s21Silent_SH_BGP, InstrumentType.s21Silent_SH_BUP,
            InstrumentType.s21Silent_TA_GP, InstrumentType.s21Silent_TA_UP,
            InstrumentType.s21Silent_TA_BGP, InstrumentType.s21Silent_TA_BUP,
            InstrumentType.s21Silent_TC_UP -> {
                // D0 does not return.
                MediaSessionCompat.D0(null, null, 0, 7)
                throw NullPointerException()
            }
            InstrumentType.cvp_805 ->
                Pair(cvp805SecondaryCategories, cvp805SecondaryCategoryMap)
            InstrumentType.cvp_809, InstrumentType.cvp_809GP ->
                Pair(cvp809SecondaryCategories, cvp809SecondaryCategoryMap)
            // csp_295 has its own secondary data while csp_275 and csp_255 share csp275, although
            // all three share csp295 primary and song data.
            InstrumentType.csp_295 ->
                Pair(csp295SecondaryCategories, csp295SecondaryCategoryMap)
            InstrumentType.csp_275, InstrumentType.csp_255 ->
                Pair(csp275SecondaryCategories, csp275SecondaryCategoryMap)
            // As in the primary lookup, standalone returns a provider with empty collections
            // rather than failing.
            InstrumentType.standalone ->
                Pair(emptyList(), emptyMap())
        }
        return CategoryDataPresenter(
            pair.first,
            pair.second
        )
    }

    /**
     * Unlike the other two lookups, this one builds a SongCategoryDataPresenter, and standalone
     * gets its own standaloneSongCategories data instead of empty collections.
     */
    fun createSongCategoryProviding(instType: InstrumentType = parameterManager.instrumentType): CategoryDataInfoProviding {
        val pair = when (instType) {
            InstrumentType.others -> {
                // D0 does not return.
                MediaSessionCompat.D0(null, null, 0, 7)
                throw NullPointerException()
            }
            InstrumentType.cnp, InstrumentType.csp_p ->
                Pair(cnp17SongCategories, cnp17SongCategoryMap)
            InstrumentType.clp_695GP, InstrumentType.clp_685 ->
                Pair(clp685SongCategories, clp685SongCategoryMap)
            // Song data is split more finely than primary data. clp_675, clp_665GP, clp_645 and
            // clp_635 share clp635 primary data, but each has its own song data here and in the
            // next three branches.
            InstrumentType.clp_675 ->
                Pair(clp675SongCategories, clp675SongCategoryMap)
            InstrumentType.clp_665GP ->
                Pair(clp665GPSongCategories, clp665GPSongCategoryMap)
            InstrumentType.clp_645 ->
                Pair(clp645SongCategories, clp645SongCategoryMap)
            InstrumentType.clp_635 ->
                Pair(clp635SongCategories, clp635SongCategoryMap)
            InstrumentType.sclp_6450 ->
                Pair(sclp6450SongCategories, sclp6450SongCategoryMap)
            InstrumentType.sclp_6350 ->
                Pair(sclp6350SongCategories, sclp6350SongCategoryMap)
            InstrumentType.n3x ->
                Pair(n3xSongCategories, n3xSongCategoryMap)
            InstrumentType.n1x ->
                Pair(n1xSongCategories, n1xSongCategoryMap)
            InstrumentType.nu1x ->
                Pair(nu1xSongCategories, nu1xSongCategoryMap)
            InstrumentType.s18Silent_SC2_GP, InstrumentType.s18Silent_SC2_UP,
            InstrumentType.s18Silent_SC2_BGP, InstrumentType.s18Silent_SC2_BUP ->
                Pair(silent18MSongCategories, silent18MSongCategoryMap)
            // All 18-series SH and TA silent types share silent18H song data, although their
            // primary data is split three ways into silent18H, silent18HH and silent18HHBosen.
            InstrumentType.s18Silent_SH2_GP, InstrumentType.s18Silent_SH2_UP,
            InstrumentType.s18Silent_SH2_BGP, InstrumentType.s18Silent_SH2_BUP,
            InstrumentType.s18Silent_TA2_GP, InstrumentType.s18Silent_TA2_UP,
            InstrumentType.s18Silent_TA2_BGP, InstrumentType.s18Silent_TA2_BUP ->
                Pair(silent18HSongCategories, silent18HSongCategoryMap)
            InstrumentType.ydp_184 ->
                Pair(ydp184SongCategories, ydp184SongCategoryMap)
            InstrumentType.ydp_s34 ->
                Pair(ydpSL18SongCategories, ydpSL18SongCategoryMap)
            InstrumentType.ydp_164, InstrumentType.ydp_s54 ->
                Pair(ydp19SongCategories, ydp19SongCategoryMap)
            InstrumentType.p_515 ->
                Pair(p18HSongCategories, p18HSongCategoryMap)
            InstrumentType.p_125, InstrumentType.p_121, InstrumentType.p_125a ->
                Pair(p18MSongCategories, p18MSongCategoryMap)
            InstrumentType.p_128 ->
                Pair(p128SongCategories, p128SongCategoryMap)
            // ydp_144 shares ydp19 primary data with ydp_164 but has separate ydp144 song data.
            InstrumentType.ydp_144 ->
                Pair(ydp144SongCategories, ydp144SongCategoryMap)
            InstrumentType.cvp_805 ->
                Pair(cvp805SongCategories, cvp805SongCategoryMap)
            InstrumentType.cvp_809, InstrumentType.cvp_809GP ->
                Pair(cvp809SongCategories, cvp809SongCategoryMap)
            InstrumentType.clp_725 ->
                Pair(clp725SongCategories, clp725SongCategoryMap)
            InstrumentType.clp_735 ->
                Pair(clp735SongCategories, clp735SongCategoryMap)
            InstrumentType.clp_745, InstrumentType.clp_765GP ->
                Pair(clp745SongCategories, clp745SongCategoryMap)
            InstrumentType.clp_775 ->
                Pair(clp775SongCategories, clp775SongCategoryMap)
            InstrumentType.clp_785, InstrumentType.clp_795GP ->
                Pair(clp785SongCategories, clp785SongCategoryMap)
            InstrumentType.sclp_7350 ->
                Pair(sclp7350SongCategories, sclp7350SongCategoryMap)
            InstrumentType.sclp_7450 ->
                Pair(sclp7450SongCategories, sclp7450SongCategoryMap)
            InstrumentType.csp_295, InstrumentType.csp_275, InstrumentType.csp_255 ->
                Pair(csp295SongCategories, csp295SongCategoryMap)
            InstrumentType.standalone ->
                Pair(standaloneSongCategories, standaloneSongCategoryMap)
            // p_225 and p_223 use ydp22 song data together with these ydp types, while their
            // primary data comes from p225 and p223 respectively.
            InstrumentType.ydp_165, InstrumentType.ydp_145, InstrumentType.ydp_s55, InstrumentType.ydp_s35,
            InstrumentType.p_225, InstrumentType.p_223 ->
                Pair(ydp22SongCategories, ydp22SongCategoryMap)
            // p_145 and p_143 share ydp105 song data with ydp_105, but take p145 primary data
            // rather than ydp105.
            InstrumentType.ydp_105, InstrumentType.p_145, InstrumentType.p_143 ->
                Pair(ydp105SongCategories, ydp105SongCategoryMap)
            // This branch and the next both return silent21 song data. As a result, every s21
            // silent type gets the same song categories, even though their primary data differs
            // between the SC, SH and TA types and the B-suffixed variants.
            InstrumentType.s21Silent_SC_GP, InstrumentType.s21Silent_SC_UP,
            InstrumentType.s21Silent_SC_BGP, InstrumentType.s21Silent_SC_BUP ->
                Pair(silent21SongCategories, silent21SongCategoryMap)
            InstrumentType.s21Silent_SH_GP, InstrumentType.s21Silent_SH_UP,
            InstrumentType.s21Silent_SH_BGP, InstrumentType.s21Silent_SH_BUP,
            InstrumentType.s21Silent_TA_GP, InstrumentType.s21Silent_TA_UP,
            InstrumentType.s21Silent_TA_BGP, InstrumentType.s21Silent_TA_BUP,
            InstrumentType.s21Silent_TC_UP ->
                Pair(silent21SongCategories, silent21SongCategoryMap)
        }
        // The declared return type is still CategoryDataInfoProviding, so callers reach the song
        // presenter only through that interface unless they cast.
        return SongCategoryDataPresenter(
            pair.first,
            pair.second
        )
    }
}
