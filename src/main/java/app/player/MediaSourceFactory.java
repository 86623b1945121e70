package app.player;

import app.demo4.DemoImageType;

import io.reactivex.Single;

/**
 * Turns an id plus a DemoImageType into a Single source.
 */
public interface MediaSourceFactory {

    Single<android.net.Uri> createSource(String id, DemoImageType imageType);

}
