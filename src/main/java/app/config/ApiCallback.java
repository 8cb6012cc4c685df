package app.config;

import java.util.List;
import java.util.function.Consumer;
import java.util.function.Function;
import java.util.function.IntFunction;

import app.util.UserRepository;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The error paths every view model call shares: HTTP 401 ends the session, any other unsuccessful
 * answer or a network failure reaches onError, and a successful body reaches onSuccess.
 */
public abstract class ApiCallback<T> implements Callback<T> {
    @Override
    public final void onResponse(Call<T> call, Response<T> response) {
        if (response.code() == 401) {
            UserRepository.getInstance().logout();
            onUnauthorized();
        } else if (response.isSuccessful() && response.body() != null) {
            onSuccess(response.body());
        } else {
            onError("HTTP " + response.code());
        }
    }

    @Override
    public final void onFailure(Call<T> call, Throwable t) {
        onError(t.getMessage());
    }

    protected abstract void onSuccess(T body);

    /** A failed call: no network, or the server refused it. */
    protected abstract void onError(String message);

    /** The session ended because the server no longer accepts its token. */
    protected void onUnauthorized() {
        onError("Unauthorized");
    }

    /**
     * Asks for page after page of a list, each from the number of items loaded, until an empty page
     * comes; then hands on all of them. A failed page reaches failed.
     */
    public static <B, T> void loadAllPages(IntFunction<Call<B>> page, Function<B, List<T>> items, List<T> loaded,
                                           Consumer<List<T>> done, Consumer<String> failed) {
        page.apply(loaded.size()).enqueue(new ApiCallback<B>() {
            @Override
            protected void onSuccess(B body) {
                List<T> pageItems = items.apply(body);
                if (pageItems == null || pageItems.isEmpty()) {
                    done.accept(loaded);
                } else {
                    loaded.addAll(pageItems);
                    loadAllPages(page, items, loaded, done, failed);
                }
            }

            @Override
            protected void onError(String message) {
                failed.accept(message);
            }
        });
    }
}
