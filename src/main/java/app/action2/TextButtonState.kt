/*
 * Describes a button with a caption, an enabled flag and an optional press action as a pbandk
 * protobuf message. The secondary constructors map the argument shapes callers use onto the same
 * three fields; in the named-argument one the first non-null alias wins, so caption "A" with text
 * "B" gives title "A", and with nothing given it falls back to "", false and null. The companion's
 * field table drives encoding and size, and decodeWith hands parsing to
 * RecordParsers.readSearchResult. Equality and hashing cover every field plus unknownFields, and
 * the encoded size is cached once per instance.
 */
package app.action2

class TextButtonState(
    val title: String = "",
    val isEnabled: Boolean = false,
    val pressAction: SPAction? = null,
    override val unknownFields: Map<Int, pbandk.UnknownField> = emptyMap(),
): pbandk.Message {
    /**
     * The argument names the settings presenters build the button with (caption, text or label for
     * the title; enabled or isEnable; action, tapAction, clickAction or event for the press action).
     */
    constructor(
        action: SPAction? = null, tapAction: SPAction? = null, clickAction: SPAction? = null, event: SPAction? = null,
        caption: String? = null, text: String? = null, label: String? = null,
        isEnabled: Boolean? = null, enabled: Boolean? = null, isEnable: Boolean? = null,
    ) : this(
        title = caption ?: text ?: label ?: "",
        isEnabled = isEnabled ?: enabled ?: isEnable ?: false,
        pressAction = action ?: tapAction ?: clickAction ?: event,
    )
    /**
     * Positional form with the flag named active; a call such as TextButtonState("OK", true, null)
     * yields the same state the primary constructor builds from those values.
     */
    constructor(caption: String, active: Boolean, pressAction: SPAction?) : this(title = caption, isEnabled = active, pressAction = pressAction)
    /** The balance screen's close button (BalanceMainPresenter; the action first, as the order above is taken). */
    constructor(action: SPAction?, title: String, isEnabled: Boolean) : this(title = title, isEnabled = isEnabled, pressAction = action)

    companion object Companion : pbandk.Message.Companion<TextButtonState> {
        
        // Field table of the message, built on first use
        override val descriptor: pbandk.MessageDescriptor<TextButtonState> by lazy {
            // All three entries pass false as the oneof flag, so each is an independent field;
            // title and isEnabled use primitive types, while pressAction is a nested SPAction
            // message.
            val fieldsList = ArrayList<pbandk.FieldDescriptor<TextButtonState, *>>(3)
            fieldsList.apply {
                add(
                    pbandk.FieldDescriptor(
                        ::descriptor,
                        "title",
                        1,
                        pbandk.FieldDescriptor.Type.Primitive.String(),
                        TextButtonState::title,
                        false,
                        "title",
                    )
                )
                add(
                    pbandk.FieldDescriptor(
                        ::descriptor,
                        "is_enabled",
                        2,
                        pbandk.FieldDescriptor.Type.Primitive.Bool(),
                        TextButtonState::isEnabled,
                        false,
                        "isEnabled",
                    )
                )
                // pressAction is nullable, so a button without an action has no value for this
                // entry.
                add(
                    pbandk.FieldDescriptor(
                        ::descriptor,
                        "press_action",
                        3,
                        pbandk.FieldDescriptor.Type.Message(SPAction),
                        TextButtonState::pressAction,
                        false,
                        "pressAction",
                    )
                )
            }
            pbandk.MessageDescriptor("TextButtonState", TextButtonState::class, this, fieldsList)
        }
        
        private val defaultInstance: Lazy<TextButtonState> = lazy {
            // Naming title selects the primary constructor, since only it has a parameter of that
            // name, whereas a call with no arguments would match both it and the all-defaults
            // secondary constructor.
            TextButtonState(title = "")
        }
        
        override fun decodeWith(u: pbandk.MessageDecoder): TextButtonState = RecordParsers.readSearchResult(this, u)
    }
    
    /**
     * super.protoSize walks the descriptor each time; the lazy keeps the first result, which holds
     * because every property is a val.
     */
    private val protoSizeLazy: Lazy<Int> = lazy { super.protoSize }
    
    override val descriptor: pbandk.MessageDescriptor<TextButtonState>
        get() = Companion.descriptor
    override val protoSize: Int
        get() = protoSizeLazy.value
    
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
        // The flag adds 1 or 0, so for a title hash h two buttons differing only in isEnabled give
        // 31*h+1 and 31*h; the later multiplications by the odd 31 keep the final hashes apart.
        hash = 31 * hash + (if (isEnabled) 1 else 0)
        // Kotlin's hashCode on a nullable receiver returns 0 for null, so a missing action hashes
        // without a separate null check.
        hash = 31 * hash + pressAction.hashCode()
        hash = 31 * hash + unknownFields.hashCode()
        return hash
    }

    override fun toString(): String {
        return "TextButtonState(title=$title, isEnabled=$isEnabled, pressAction=$pressAction, unknownFields=$unknownFields)"
    }
}
