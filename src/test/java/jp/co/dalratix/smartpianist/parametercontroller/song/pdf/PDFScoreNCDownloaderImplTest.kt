/*
 * Checks PDFScoreNCDownloaderImpl against a fake AndroidNCManager. Its queryObjects records the
 * queried value and key and completes at once with a fixed list of strings. The download yields
 * the value of the single record it gets, and fails with notFound when it gets two.
 */
package jp.co.dalratix.smartpianist.parametercontroller.song.pdf

import jp.co.dalratix.smartpianist.networksupport.AndroidNCError
import jp.co.dalratix.smartpianist.networksupport.AndroidNCManager
import kotlin.reflect.KClass
import org.junit.Assert.assertEquals
import org.junit.Test

/** The PDF catalogue's version and URL are read from NIFCLOUD by the list version. */
class PDFScoreNCDownloaderImplTest {
    private class RecordsOfTheList(private val values: List<String>) : AndroidNCManager {
        var askedFor: List<String>? = null

        @Suppress("UNCHECKED_CAST")
        override fun <T : Any> queryObjects(typeOfArray: KClass<T>, className: String, key: String, value: String,
                                            keyForValue: String, completion: (AndroidNCError?, List<T>?) -> Unit) {
            // The value the query matches on, then the key whose value is returned. For
            // ListVersion(1, 10) the value is "1.10".
            askedFor = listOf(value, keyForValue)
            completion(null, values as List<T>)
        }

        /**
         * Throws, so any file fetch fails the test.
         */
        override fun getFile(fileName: String, savePath: String, overwrite: Boolean, completion: (AndroidNCError?, String?) -> Unit) =
            throw AssertionError("no file is fetched")
    }

    @Test
    fun theValueOfTheListVersionsRecordIsFetched() {
        val nc = RecordsOfTheList(listOf("1.3"))
        // ListVersion(1, 10) is queried as "1.10", and the single record "1.3" is what the
        // download yields.
        assertEquals("1.3", PDFScoreNCDownloaderImpl(nc).download(ListVersion(1, 10), "PDFVersion").blockingGet())
        assertEquals(listOf("1.10", "PDFVersion"), nc.askedFor)
    }

    @Test
    fun moreThanOneRecordIsNotFound() {
        // Two records are not taken as a result, even though each holds a value.
        PDFScoreNCDownloaderImpl(RecordsOfTheList(listOf("1.3", "1.4"))).download(ListVersion(1, 1), "URL")
            .test().assertError(AndroidNCError.notFound)
    }
}
