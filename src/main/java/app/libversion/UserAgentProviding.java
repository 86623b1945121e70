package app.libversion;

/**
 * Gives the user-agent string built from the library versions.
 */
public interface UserAgentProviding {
  String getUserAgent();
}
