package app.util;

/** The key the YouTube player starts with; the build carries none, and the player stand-in needs none. */
public final class YouTubeConfig {
    public static final String apiKey = "";

    private YouTubeConfig() {
    }
}
