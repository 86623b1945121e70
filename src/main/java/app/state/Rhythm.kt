/*
 * Holds an id and two titles; Japanese gets titleJp, every other language gets titleEn.
 */
package app.state

data class Rhythm(val id: Long, private val titleEn: String, private val titleJp: String) {
    fun getTitle(language: Language) = if(language == Language.Japanese) titleJp else titleEn
}
