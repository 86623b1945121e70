package jp.co.dalratix.smartpianistcore.protocols.data.state.style

data class Style(
    val id: Int,
    val titleJP: String,
    val titleEN: String,
    val sectionDefaultValues: Map<StyleSection, StyleSectionDefaultValue>,
    val defaultBPM: Int
) {

    /** The id under the name some callers read it. */
    val styleId: Int get() = id

    // Styles are considered equal when their ids match
    override fun equals(other: Any?): Boolean {
        if (other !is Style) return false
        // Titles, section defaults and defaultBPM play no part, so two Styles with one id compare
        // equal.
        return id == other.id
    }

    override fun hashCode(): Int = id.hashCode()

}
