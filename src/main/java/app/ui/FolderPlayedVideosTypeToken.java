/*
 * Captures HashMap<String, String> so Gson can parse the folder played-videos map.
 */
package app.ui;

import com.google.common.reflect.TypeToken;

import java.util.HashMap;

public final class FolderPlayedVideosTypeToken extends TypeToken<HashMap<String, String>> { }
