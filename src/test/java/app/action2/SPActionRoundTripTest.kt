/*
 * Checks SPAction's pbandk encoding in three ways. A show-message action with a nested
 * SimpleMessageState must decode back with the same fields, and the same bytes cut short must make
 * decoding throw. A LeaveContentMg action must not decode as IncrementMastertune. The first two
 * tests share the action field.
 */
package app.action2

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import pbandk.InvalidProtocolBufferException
import pbandk.decodeFromByteArray
import pbandk.encodeToByteArray

class SPActionRoundTripTest {
    // A show-message action as the screens send it: the payload is a nested message in the
    // ActionValue oneof, under a field number far past the scalar ones.
    private val action = SPAction(
        type = ActionType.ActionTypeShowMessage,
        value = ActionValue(ActionValue.Value.SimpleMessageHolder(
            SimpleMessageState(title = "LSKey_Title", messages = listOf("a", "b"), confirm = "OK", isLSKey = true)
        ))
    )

    @Test
    fun anActionWithANestedMessageDecodesBackIntoTheSameFields() {
        val decoded = SPAction.decodeFromByteArray(action.encodeToByteArray())

        assertEquals(ActionType.ActionTypeShowMessage, decoded.type)
        // The payload was built through the ActionValue oneof holder and is read back through
        // value10 and simpleMessage.
        val message = decoded.value10!!.simpleMessage!!
        assertEquals("LSKey_Title", message.title)
        assertEquals(listOf("a", "b"), message.messages)
        assertEquals("OK", message.confirm)
        assertEquals(true, message.isLSKey)
    }

    @Test
    fun aTruncatedActionIsRejected() {
        val bytes = action.encodeToByteArray()

        assertThrows(InvalidProtocolBufferException::class.java) {
            // copyOf with size - 3 drops the last three bytes, so the data ends inside the message
            // and decoding must fail instead of returning a partial action.
            SPAction.decodeFromByteArray(bytes.copyOf(bytes.size - 3))
        }
    }

    @Test
    fun leavingContentMgIsNotReadAsAMasterTuneIncrement() {
        val decoded = SPAction.decodeFromByteArray(SPAction(ActionType.LeaveContentMg).encodeToByteArray())

        // This only rules out IncrementMastertune and does not assert LeaveContentMg itself.
        assertNotEquals(ActionType.IncrementMastertune, decoded.type)
    }
}
