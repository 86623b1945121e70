/*
 * Supplies a fixed list of five preset PDF categories, building new objects on each get() call.
 * Each entry pairs an id with a name map holding English, Japanese and Chinese text, and passes
 * the same id again as its third argument.
 */
package app.repository;

import app.permission.ListSupplier;
import app.song.PresetBralaNoCategory;
import app.state.Language;

import java.util.List;
import java.util.Map;

import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;

public final class PdfCategoryProvider implements ListSupplier {
    @Override
    public List get() {
        // The list keeps the order PDFCategory001 to PDFCategory005, and mapOf keeps insertion
        // order, so each map iterates English, Japanese, Chinese. Looking up any other Language in
        // these maps returns null.
        return CollectionsKt.<PresetBralaNoCategory>listOf(new PresetBralaNoCategory[]{new PresetBralaNoCategory("PDFCategory001", MapsKt.mapOf(TuplesKt.to(Language.English, "Beyer"), TuplesKt.to(Language.Japanese, "バイエル"), TuplesKt.to(Language.Chinese, "拜厄")), "PDFCategory001"), new PresetBralaNoCategory("PDFCategory002", MapsKt.mapOf(TuplesKt.to(Language.English, "Burgmüller"), TuplesKt.to(Language.Japanese, "ブルグミューラー"), TuplesKt.to(Language.Chinese, "布尔格缪勒")), "PDFCategory002"), new PresetBralaNoCategory("PDFCategory003", MapsKt.mapOf(TuplesKt.to(Language.English, "Czerny 100"), TuplesKt.to(Language.Japanese, "チェルニー100"), TuplesKt.to(Language.Chinese, "车尔尼 100")), "PDFCategory003"), new PresetBralaNoCategory("PDFCategory004", MapsKt.mapOf(TuplesKt.to(Language.English, "Czerny 30"), TuplesKt.to(Language.Japanese, "チェルニー30"), TuplesKt.to(Language.Chinese, "车尔尼 30")), "PDFCategory004"), new PresetBralaNoCategory("PDFCategory005", MapsKt.mapOf(TuplesKt.to(Language.English, "Hanon"), TuplesKt.to(Language.Japanese, "ハノン"), TuplesKt.to(Language.Chinese, "哈农")), "PDFCategory005")});
    }
}
