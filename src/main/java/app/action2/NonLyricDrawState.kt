package app.action2

import app.model.d_2
import app.model.f_2
import app.model.g_2
import app.model.h_2

class NonLyricDrawState(
    val text: String = "",
    override val unknownFields: Map<Int, Any> = emptyMap(),
    ): f_2 {

    override val descriptor
        get() = Companion.descriptor

    /**
     * Cached on first read, which holds because text and unknownFields are vals and the size
     * cannot change after construction.
     */
    override val protoSize: Int by lazy {
        super.protoSize
    }

    companion object : f_2.a_2<NonLyricDrawState> {
        val defaultInstance by lazy { NonLyricDrawState() }

        override fun decodeWith(u: g_2) =
            decodeLabel(Companion, u)

        val descriptorLazy = lazy {
            h_2(
                "NonLyricDrawState",
                NonLyricDrawState::class,
                this,
                listOf(
                    d_2(Companion::descriptor, "text", 1,
                        d_2.a_2.c_2.g_2(), NonLyricDrawState::text, false, "text"),
                )
            )
        }
        override val descriptor: h_2
            get() = descriptorLazy.value
    }


    /**
     * Matching text alone is not enough for equality; unknownFields must match too.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is NonLyricDrawState) return false

        if (text != other.text) return false
        if (unknownFields != other.unknownFields) return false

        return true
    }

    /**
     * Mirrors equals field for field, so equal instances give equal hashes.
     */
    override fun hashCode(): Int {
        var result = text.hashCode()
        result = 31 * result + unknownFields.hashCode()
        return result
    }

    override fun toString(): String {
        return "NonLyricDrawState(text=$text, unknownFields=$unknownFields)"
    }
}
