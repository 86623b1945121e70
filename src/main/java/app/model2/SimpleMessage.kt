/*
 * Holds a message's title, its message lines, an optional confirm label, and whether those strings
 * are LSKey_ keys. The factories check that every non-null string starts with LSKey_ when lsKey is
 * set, and that none does when it is not, before building the message. createSingle wraps its one
 * message in a list and fails with AssertionError, while createMulti keeps the given list and
 * fails with a plain Exception.
 */
package app.model2

data class SimpleMessage(
    val title: String = "",
    val messages: List<String> = emptyList(),
    val confirm: String? = null,
    val isLSKey: Boolean = false,
) {
    companion object {
        // createSingle under the name the call handler, the factory reset and the restore use
        fun create(title: String, message: String, confirm: String?, lsKey: Boolean = false): SimpleMessage =
            createSingle(title, message, confirm, lsKey)

        fun createSingle(
            title: String,
            message: String,
            confirm: String?,
            lsKey: Boolean = false,
        ): SimpleMessage {
            // listOfNotNull drops only a null confirm, so title and message are always checked:
            // with lsKey true, title "LSKey_a" and message "b" fail because "b" lacks the prefix.
            val lst = listOfNotNull(title, message, confirm)
            // LSKey 指定時はすべて LSKey_ で始まり、非指定時は一つも LSKey_ で始まらないこと
            if (lsKey && !lst.all { it.startsWith("LSKey_") }) throw AssertionError("不正な引数です")
            if (!lsKey && lst.any { it.startsWith("LSKey_") }) throw AssertionError("不正な引数です")
            return SimpleMessage(title, listOf(message), confirm, lsKey)
        }

        @Throws(Exception::class)
        fun createMulti(
            title: String,
            messages: List<String>,
            confirm: String?,
            lsKey: Boolean,
        ): SimpleMessage {
            // A null confirm is dropped before the prefix checks, as in createSingle.
            val lst = (listOf(title) + messages + listOf(confirm)).filterNotNull()
            if (lsKey) {
                if (lst.isEmpty() || lst.all { it.startsWith("LSKey_") }) {
                    /*OK*/
                } else {
                    throw Exception("不正な引数です")
                }

            }
            if (!lsKey) {
                // One prefixed string, even the confirm label alone, rejects a message created
                // with lsKey false.
                if (lst.any { it.startsWith("LSKey_") }) {
                    throw Exception("不正な引数です")
                }
            }
            // messages is stored as passed, so an empty list gives a message with no lines.
            return SimpleMessage(title, messages, confirm, lsKey)
        }
    }
}
