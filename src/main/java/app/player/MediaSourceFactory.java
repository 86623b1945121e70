package app.player;

import app.demo4.DemoImageType;

import ze.q_2;

/**
 * Turns an id plus a DemoImageType into a q_2 source.
 */
public interface MediaSourceFactory {

    q_2 createSource(String id, DemoImageType imageType);

}
