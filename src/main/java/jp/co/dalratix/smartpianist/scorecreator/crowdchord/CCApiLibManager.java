/*
 * Gets a song ID for an audio file, first registering the device for a token when none is stored.
 * Work is moved off the main thread, and a class lock serialises registration. A semaphore blocks
 * until the registration reply arrives. The caller's callback is then installed on the shared
 * RestApiModel and the fingerprint request starts.
 */
package jp.co.dalratix.smartpianist.scorecreator.crowdchord;

import android.os.Looper;

import java.util.concurrent.Semaphore;

import org.json.JSONException;
import org.json.JSONObject;

public class CCApiLibManager {
    /**
     * Created anew for each registration; its response callback releases it and the waiting thread
     * acquires it.
     */
    public static Semaphore semaphore = null;

    static public boolean isLoggedIn() {
        // getDevToken returns an empty string when no token has been saved.
        return !CCUserModel.getDevToken().equals("");
    }

    static public void requestSongId(final String filePath,
                                     final String songName,
                                     final String artistName,
                                     final RestApiCallback callback) {
        // The semaphore wait must not happen on the main thread, so the call re-runs itself on a
        // new thread and returns at once.
        if (Thread.currentThread().equals(Looper.getMainLooper().getThread())) {
            // UI thread -> background thread
            new Thread(new Runnable() {
                @Override public void run() {
                    requestSongId(filePath, songName, artistName, callback);
                }
            }).start();
            return;
        }

        // Background thread
        // One registration at a time, so the shared semaphore and response callback are not overwritten.
        synchronized (CCApiLibManager.class) {
        if (!isLoggedIn()) {
            // Try to register user
            try {
                semaphore = new Semaphore(0);
                RestApiCallback restApiCallback = new RestApiCallback() {
                    @Override public void onPrimaryResult(JSONObject result) {
                        if (result != null) {
                            result.toString();
                            try {
                                CCUserModel.saveDevToken(result.getString("token"));
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                        // Released even when the result is null or lacks a token, so the waiting
                        // thread wakes and checks the token again.
                        semaphore.release();
                    }
                };
                RestApiModel.getInstance().responseCallback = restApiCallback;
                CCUserModel.registerUser();  // Network communication, background thread
                semaphore.acquire();
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            // No token was stored by registration, so the caller gets onStatusResult(null) and no
            // song request is made.
            if (!isLoggedIn()) {
                callback.onStatusResult(null);
                return;
            }
        }
        }
        // Replaces whatever callback the shared model held, so replies to getSongId reach the
        // caller from here on.
        RestApiModel.getInstance().responseCallback = callback;
        CCSongModel.getSongId(filePath, songName, artistName);
    }
}
