/*
 * Gson type token capturing the generic type List<? extends String> for parsing.
 */
package app.ui2;

import com.google.gson.reflect.TypeToken;

import java.util.List;

public final class WildcardStringListToken extends TypeToken<List<? extends String>> {
	public WildcardStringListToken() {
	}
}
