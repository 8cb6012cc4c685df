package app.config;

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
}
