package app.action2

/**
 * The defaults give an empty title, a disabled button and no press action.
 */
class TextButtonState(
    val title: String = "",
    val isEnabled: Boolean = false,
    val pressAction: SPAction? = null,
    override val unknownFields: Map<*, ByteArray> = emptyMap(),
): si.f_2 {
    
    companion object Companion : si.f_2.a_2<TextButtonState> {
        
        // Field table of the message, built on first use
        override val descriptor: si.h_2 by lazy {
            val fieldsList = ArrayList<si.d_2<TextButtonState, *>>(3)
            fieldsList.apply {
                add(
                    si.d_2(
                        ::descriptor,
                        "title",
                        1,
                        si.d_2.a_2.c_2.g_2(),
                        TextButtonState::title,
                        false,
                        "title",
                    )
                )
                add(
                    si.d_2(
                        ::descriptor,
                        "is_enabled",
                        2,
                        si.d_2.a_2.c_2.a_3(),
                        TextButtonState::isEnabled,
                        false,
                        "isEnabled",
                    )
                )
                add(
                    si.d_2(
                        ::descriptor,
                        "press_action",
                        3,
                        si.d_2.a_2.b_2(SPAction),
                        TextButtonState::pressAction,
                        false,
                        "pressAction",
                    )
                )
            }
            si.h_2("TextButtonState", TextButtonState::class, this, fieldsList)
        }
        
        private val defaultInstance: Lazy<TextButtonState> = lazy {
            TextButtonState()
        }
        
        override fun decodeWith(u: si.g_2): TextButtonState = decodeTextButtonState(u)
    }
    
    /**
     * Cached on first read, which is valid because every field is a val.
     */
    private val protoSizeLazy: Lazy<Int> = lazy { super.protoSize }
    
    override val descriptor: si.h_2
        get() = Companion.descriptor
    override val protoSize: Int
        get() = protoSizeLazy.value
    
    /**
     * unknownFields takes part in equality, so otherwise equal buttons that carry different
     * unrecognized data differ.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TextButtonState) return false
        if (this.title != other.title) return false
        if (this.isEnabled != other.isEnabled) return false
        if (this.pressAction != other.pressAction) return false
        if (this.unknownFields != other.unknownFields) return false
        return true
    }

    override fun hashCode(): Int {
        var hash = title.hashCode()
        // The Boolean counts as 1 or 0. For a default button except isEnabled = true: 31 * 0 + 1 =
        // 1, then 31 for the null action, then 961 with the empty map.
        hash = 31 * hash + (if (isEnabled) 1 else 0)
        // A null pressAction adds 0, through Kotlin's nullable hashCode.
        hash = 31 * hash + pressAction.hashCode()
        hash = 31 * hash + unknownFields.hashCode()
        return hash
    }

    override fun toString(): String {
        return "TextButtonState(title=$title, isEnabled=$isEnabled, pressAction=$pressAction, unknownFields=$unknownFields)"
    }
}
