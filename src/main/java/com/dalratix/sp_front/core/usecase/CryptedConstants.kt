package com.dalratix.sp_front.core.usecase

import com.dalratix.sp_front.core.utility.android.StringCipher
import util.Player

class CryptedConstants {

    /**
     * Every key is decrypted in init on first companion access; one decrypt exception fails the
     * whole initialisation.
     */
    companion object {

        // NiftyCloud
        private external fun niftyCloudCommonAppKeyJNI(): String
        private external fun niftyCloudCommonClientKeyJNI(): String
        private external fun niftyCloudSPAAppKeyJNI(): String
        private external fun niftyCloudSPAClientKeyJNI(): String

        private val niftyCloudCommonAppKey: String

        private val niftyCloudCommonClientKey: String

        private val niftyCloudSPAAppKey: String

        private val niftyCloudSPAClientKey: String


        // Dropbox
        private external fun dropboxAppKeyJNI(): String

        private val dropboxAppKey: String


        // Realm
        private external fun realmEncryptionKeyJNI(): String

        val realmEncryptionKey: String


        // Encrypt
        private external fun cryptKeyStr128JNI(): String

        /**
         * Each JNI string must be Base64 ciphertext; all are decrypted with the same fixed key and
         * Player.aes.
         */
        val cryptKeyStr128: String


        // Decrypted Constants list
        init {
            // Dropbox
            dropboxAppKey = decrypt( text = dropboxAppKeyJNI() )

            // Encrypt
            cryptKeyStr128 = decrypt( text = cryptKeyStr128JNI() )

            // NiftyCloud
            niftyCloudCommonAppKey = decrypt( text = niftyCloudCommonAppKeyJNI() )

            niftyCloudCommonClientKey = decrypt( text = niftyCloudCommonClientKeyJNI() )

            niftyCloudSPAAppKey = decrypt( text = niftyCloudSPAAppKeyJNI() )

            niftyCloudSPAClientKey = decrypt( text = niftyCloudSPAClientKeyJNI() )

            // Others
            realmEncryptionKey = decrypt( text = realmEncryptionKeyJNI() )
        }

        // Util functions
        fun decrypt(text: String) = StringCipher().decrypt(text, "DECRYPTION_KEY_PLACEHOLDER", Player.aes)

        // The keys as the app's callers read them. NiftyCloud has a common application (PDF scores,
        // firmware files) and one for the demos.
        fun ncApplicationKey() = niftyCloudCommonAppKey

        fun ncClientKey() = niftyCloudCommonClientKey

        fun applicationKey() = niftyCloudSPAAppKey

        fun clientKey() = niftyCloudSPAClientKey

        // The one crypt key serves the protected song files and the backup archive.
        fun getSongFileKey() = cryptKeyStr128

        fun zipPassword() = cryptKeyStr128

        // The realm key, which the realms are opened and their copies written with.
        fun realmEncryptionKey() = realmEncryptionKey

        fun encryptionKey() = realmEncryptionKey


        // The crypt key under the name the recorded protected MIDI song is encrypted with
        fun protectedSMFKey() = cryptKeyStr128

        // The same key under the name the song select from the instrument decrypts the protected SMF with
        fun protectedSmfKey() = cryptKeyStr128
    }

}
