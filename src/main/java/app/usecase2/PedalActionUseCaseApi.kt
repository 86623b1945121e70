/*
 * An empty interface, so it only tags the classes that implement it.
 */
package app.usecase2

interface PedalActionUseCaseApi
