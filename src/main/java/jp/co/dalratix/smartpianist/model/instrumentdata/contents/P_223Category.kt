package jp.co.dalratix.smartpianist.model.instrumentdata.contents

/**
 * Rows are Japanese label, English label, third label, code. Codes are not in numeric order
 * (VOC0900 precedes VOC0200), and every code must also be a key in p223PrimaryCategoryMap.
 */
val p223PrimaryCategories: List<List<Any>> = listOf(
    listOf("ピアノ", "Piano", "Piano", "VOC0100"),
    listOf("エレクトリック ピアノ", "Electric Piano", "Electric Piano", "VOC0900"),
    listOf("オルガン", "Organ", "Organ", "VOC0200"),
    listOf("ストリングス", "Strings", "Strings", "VOC0400"),
    listOf("その他", "Others", "Others", "VOC0800"),
    listOf("ベース", "Bass", "Bass", "VOC1000")
)

val p223PrimaryCategoryMap: Map<String, List<Any>> =
    mapOf(
        "VOC0100" to listOf(listOf("ピアノ", "Piano", "Piano", "0")),
        "VOC0900" to listOf(listOf("エレクトリック ピアノ", "Electric Piano", "Electric Piano", "0")),
        "VOC0200" to listOf(listOf("オルガン", "Organ", "Organ", "0")),
        "VOC0400" to listOf(listOf("ストリングス", "Strings", "Strings", "0")),
        "VOC0800" to listOf(listOf("その他", "Others", "Others", "0")),
        "VOC1000" to listOf(listOf("ベース", "Bass", "Bass", "0"))
    )
