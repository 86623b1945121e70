package jp.co.dalratix.smartpianist.model.instrumentdata.contents

// The category tables CategoryDataInfoProvider names for the models this folder has no table of.
// Nothing in the code tells these models' categories, so they point at shared tables:
// - the CSP/CNP-17 arranger (cnp, csp_p) at the CSP-295's voice, style and song tables;
// - the SCLP-17 models at the CLP-635's voice categories (their CLP counterparts share them);
// - every other model without a voice table (the 2018/2021 silent pianos, YDP-S34, YDP-164/S54/144,
//   P-515, P-125/121/125a) at the one "All Voices" category of the P-145;
// - the 2022 YDP/P models (ydp22) at the P-225's song tables, which they share;
// - every other model without a song table at the standalone song categories (lessons, audio
//   demo, music, user songs: the categories with no preset songs).

val cnp17PrimaryCategories = csp295PrimaryCategories
val cnp17PrimaryCategoryMap = csp295PrimaryCategoryMap
val cnp17SecondaryCategories = csp295SecondaryCategories
val cnp17SecondaryCategoryMap = csp295SecondaryCategoryMap
val cnp17SongCategories = csp295SongCategories
val cnp17SongCategoryMap = csp295SongCategoryMap

val sclp17PrimaryCategories = clp635PrimaryCategories
val sclp17PrimaryCategoryMap = clp635PrimaryCategoryMap

val silent18MPrimaryCategories = p145PrimaryCategories
val silent18MPrimaryCategoryMap = p145PrimaryCategoryMap
val silent18HPrimaryCategories = p145PrimaryCategories
val silent18HPrimaryCategoryMap = p145PrimaryCategoryMap
val silent18HHPrimaryCategories = p145PrimaryCategories
val silent18HHPrimaryCategoryMap = p145PrimaryCategoryMap
val silent18HHBosenPrimaryCategories = p145PrimaryCategories
val silent18HHBosenPrimaryCategoryMap = p145PrimaryCategoryMap
val silent21SCTCYPrimaryCategories = p145PrimaryCategories
val silent21SCTCYPrimaryCategoryMap = p145PrimaryCategoryMap
val silent21SCTCBPrimaryCategories = p145PrimaryCategories
val silent21SCTCBPrimaryCategoryMap = p145PrimaryCategoryMap
val silent21SHTAYPrimaryCategories = p145PrimaryCategories
val silent21SHTAYPrimaryCategoryMap = p145PrimaryCategoryMap
val silent21SHTABPrimaryCategories = p145PrimaryCategories
val silent21SHTABPrimaryCategoryMap = p145PrimaryCategoryMap
val ydpSL18PrimaryCategories = p145PrimaryCategories
val ydpSL18PrimaryCategoryMap = p145PrimaryCategoryMap
val ydp19PrimaryCategories = p145PrimaryCategories
val ydp19PrimaryCategoryMap = p145PrimaryCategoryMap
val p18HPrimaryCategories = p145PrimaryCategories
val p18HPrimaryCategoryMap = p145PrimaryCategoryMap
val p18MPrimaryCategories = p145PrimaryCategories
val p18MPrimaryCategoryMap = p145PrimaryCategoryMap

val ydp22SongCategories = p225SongCategories
val ydp22SongCategoryMap = p225SongCategoryMap

val silent18MSongCategories = standaloneSongCategories
val silent18MSongCategoryMap = standaloneSongCategoryMap
val silent18HSongCategories = standaloneSongCategories
val silent18HSongCategoryMap = standaloneSongCategoryMap
val silent21SongCategories = standaloneSongCategories
val silent21SongCategoryMap = standaloneSongCategoryMap
val ydpSL18SongCategories = standaloneSongCategories
val ydpSL18SongCategoryMap = standaloneSongCategoryMap
val ydp19SongCategories = standaloneSongCategories
val ydp19SongCategoryMap = standaloneSongCategoryMap
val p18HSongCategories = standaloneSongCategories
val p18HSongCategoryMap = standaloneSongCategoryMap
val p18MSongCategories = standaloneSongCategories
val p18MSongCategoryMap = standaloneSongCategoryMap
