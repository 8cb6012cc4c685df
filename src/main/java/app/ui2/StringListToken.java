/*
 * Gson type token capturing List<String>, so fromJson keeps the element type.
 */
package app.ui2;

import com.google.gson.reflect.TypeToken;

import java.util.List;

public final class StringListToken extends TypeToken<List<String>> {
	public StringListToken() {
	}
}
