/*
 * Declares what a music library offers for a Query: a count of matches, and IDs, items or artwork,
 * each optionally limited by an IntRange.
 */
package com.dalratix.kotlinmusiclibrarylib


interface MusicLibraryProtocol{

    fun numberOfItems(query: Query): Int

    fun getIDs(query: Query, range: IntRange?): List<Long>

    fun getItems(query: Query, range: IntRange? = null): List<MusicItem>

    fun getArtworks(query: Query, range: IntRange?): List<ByteArray?>

    fun getFirstItem(query: Query): MusicItem?

    fun getFirstArtwork(query: Query): ByteArray?

}
