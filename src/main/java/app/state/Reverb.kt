package app.state

data class Reverb private constructor(val id: Long, private var _names: Map<Language, String>) {
    companion object Factory {
        fun createDefault(id: Long) =
             create(
                 id,
                 mutableMapOf(
                     Pair(Language.English, "Other"),
                     Pair(Language.Japanese, "その他"),
                     Pair(Language.Chinese, "其它")
                 )
             )


        fun create(id: Long, names: Map<Language, String>) = Reverb(id, names)

        // A reverb no preset lists, made from its id as the reverb type loaders read it
        fun fromId(id: Long) = createDefault(id)
    }

    val names: Map<Language, String>
        get() = _names

    private val maxValue = 127
    init {
        // Each of the two low bytes must be 0..127. For example, 0x7F40 passes, but 0x0080 fails
        // on the low byte.
        if ((id shr 8) and 0xFF > maxValue) throw AssertionError("範囲外の値が指定されました")
        if (id and 0xFF > maxValue) throw AssertionError("範囲外の値が指定されました")
        if(names[Language.English] == null) throw AssertionError("英語の title は必須です")
        this._names = this._names.toMutableMap()
    }

    /**
     * Missing languages fall back to English, which init requires, so the !! cannot fail.
     */
    fun getName(language: Language): String = names[language] ?: names[Language.English]!!

    // settings: the name under the name the piano main screen's reverb select reads it by (ResultBuilder)
    fun getLabel(language: Language): String = getName(language)
}
