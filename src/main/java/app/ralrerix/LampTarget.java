/*
 * Two lamp targets as constants: the stream lights and the guide lamp.
 */
package app.ralrerix;

public enum LampTarget {
    StreamLights,
    GuideLamp
}
