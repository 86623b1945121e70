/*
 * Round-trips a fully built AuthenticationDialogState through pbandk's encode and decode. It
 * checks that the fields it reads back are unchanged, that the never-set okButton stays null and
 * that no unknown fields appear.
 */
package app.action2

import images.ImageKey
import org.junit.Assert.assertEquals
import org.junit.Test
import pbandk.decodeFromByteArray
import pbandk.encodeToByteArray

class AuthenticationDialogStateTest {
    @Test
    fun theDialogTheSongSelectShowsDecodesBackThroughItsDecoder() {
        val state = AuthenticationDialogState(
            text = "explanation", seriesLabel = "series",
            seriesPicker = TextPickerState(values = listOf("", "A"), index = 1L),
            isSeriesPickerShown = true, productNumberLabel = "number",
            productNumberButton = FramedTextButtonState("123", true), locationLabel = "where",
            locationImage = ImageKey.ImgSongSelectProductcode.instance,
            cancelButton = FramedTextButtonState("cancel", true),
        )

        val decoded = AuthenticationDialogState.decodeFromByteArray(state.encodeToByteArray())

        assertEquals(listOf("explanation", "series", "number", "where"),
            listOf(decoded.text, decoded.seriesLabel, decoded.productNumberLabel, decoded.locationLabel))
        assertEquals(true, decoded.isSeriesPickerShown)
        assertEquals(listOf("", "A"), decoded.seriesPicker!!.values)
        // Index 1 selects the second value, "A".
        assertEquals(1L, decoded.seriesPicker!!.index)
        assertEquals("123", decoded.productNumberButton!!.title)
        assertEquals("cancel", decoded.cancelButton!!.title)
        // okButton was not passed to the constructor, so it must decode as null.
        assertEquals(null, decoded.okButton)
        assertEquals(ImageKey.ImgSongSelectProductcode.instance, decoded.locationImage)
        // An empty map means the decoder matched every field number it read.
        assertEquals(emptyMap<Int, pbandk.UnknownField>(), decoded.unknownFields)
    }
}
