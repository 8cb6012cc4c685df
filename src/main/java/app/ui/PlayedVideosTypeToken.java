/*
 * Captures HashMap<String, String> so Gson can parse the played-videos map.
 */
package app.ui;

import com.google.common.reflect.TypeToken;

import java.util.HashMap;

public final class PlayedVideosTypeToken extends TypeToken<HashMap<String, String>> { }
