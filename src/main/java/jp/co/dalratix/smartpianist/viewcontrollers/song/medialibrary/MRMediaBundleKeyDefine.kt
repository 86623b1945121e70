/*
 * An empty holder class with two empty nested classes and no keys.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.song.medialibrary

class MRMediaBundleKeyDefine {

    class NestKey

    class Lowermost
}
