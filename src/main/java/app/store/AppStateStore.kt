/*
 * Another name for AppStore; code may use either, as they are one type.
 */
package app.store

typealias AppStateStore = AppStore
