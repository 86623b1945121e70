package com.dalratix.kotlinmusiclibrarylib


/**
 * Overloads without a range; each passes null to the member function.
 */
fun MusicLibraryProtocol.getIDs(query: Query): List<Long> {
    return getIDs(query, null)
}

fun MusicLibraryProtocol.getItems(query: Query): List<MusicItem>{
    return getItems(query, null)
}

fun MusicLibraryProtocol.getArtworks(query: Query): List<ByteArray?>{
    return getArtworks(query, null)
}
