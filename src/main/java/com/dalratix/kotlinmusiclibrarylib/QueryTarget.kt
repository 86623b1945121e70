/*
 * Lists the kinds of collection a query can be aimed at.
 */
package com.dalratix.kotlinmusiclibrarylib

enum class QueryTarget{
    Songs,
    Albums,
    Artists,
    Genres,
    Playlists;


    companion object
}
