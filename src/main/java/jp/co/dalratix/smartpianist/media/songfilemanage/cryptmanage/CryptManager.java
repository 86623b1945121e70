/*
 * Stateless class whose only member is an empty public constructor.
 */
package jp.co.dalratix.smartpianist.media.songfilemanage.cryptmanage;

public class CryptManager {

    public CryptManager() {
    }
}
