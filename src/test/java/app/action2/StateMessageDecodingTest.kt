package app.action2

import org.junit.Assert.assertEquals
import org.junit.Test
import pbandk.decodeFromByteArray
import pbandk.encodeToByteArray

class StateMessageDecodingTest {
    @Test
    fun aMessageDecodesBackIntoTheFieldsItWasEncodedFrom() {
        // The artwork request the music library sends: type is field 1, id field 2.
        val request = GetArtwork(type = 3L, id = 42L)

        val decoded = GetArtwork.decodeFromByteArray(request.encodeToByteArray())

        assertEquals(3L, decoded.type)
        assertEquals(42L, decoded.id)
    }
}
