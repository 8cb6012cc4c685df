package app.ui2;

import com.google.gson.reflect.TypeToken;

import java.util.List;

/** The Gson type of a stored list of push topics. */
public final class SubscribedTopicsToken extends TypeToken<List<String>> {
}
