/*
 * Gson type token for List<? extends String>, used by unsubscribeStoredTopics when parsing.
 */
package app.ui2;

import com.google.gson.reflect.TypeToken;

import java.util.List;

public final class StoredTopicsToken extends TypeToken<List<? extends String>> {
	public StoredTopicsToken() {
	}
}
