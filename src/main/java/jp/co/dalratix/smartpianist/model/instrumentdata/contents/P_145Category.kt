package jp.co.dalratix.smartpianist.model.instrumentdata.contents

/**
 * Holds one row, so every voice falls under VOC0100; that code must also be the key in
 * p145PrimaryCategoryMap.
 */
val p145PrimaryCategories: List<List<Any>> = listOf(
    listOf("すべてのボイス", "All Voices", "All Voices", "VOC0100")
)

val p145PrimaryCategoryMap: Map<String, List<Any>> =
    mapOf("VOC0100" to listOf(listOf("すべてのボイス", "All Voices", "All Voices", "0")))
