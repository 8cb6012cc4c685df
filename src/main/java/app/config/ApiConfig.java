package app.config;

import android.os.Handler;
import android.os.Looper;

import app.util.UserRepository;
import java.io.IOException;
import java.net.InetAddress;
import org.apache.commons.net.ntp.NTPUDPClient;
import org.apache.commons.net.ntp.TimeInfo;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The one Retrofit client of the app, on the API base URL setting. Every request carries the
 * signed-in user's token in the Authorization header, except those that declare
 * "authorize: false" (public URLs).
 */
public final class ApiConfig {
    /** The setting that names the API's base URL; the start and the tests point it at the backend stand-in. */
    public static final String BASE_URL_PROPERTY = "api.base.url";
    public static String baseUrl = "https://api.example/";
    /** The setting that names the network time server (host[:port]) of the test windows; the start and the tests point it at the stand-in. */
    public static final String TIME_SERVER_PROPERTY = "ntp.server";
    private static AppApi api;
    private static String apiBaseUrl;

    private ApiConfig() {
    }

    /** Reads the base URL setting; called when the app starts. */
    public static void loadBaseUrl() {
        baseUrl = System.getProperty(BASE_URL_PROPERTY, baseUrl);
    }

    public static synchronized AppApi getApi() {
        if (api == null || !baseUrl.equals(apiBaseUrl)) {
            OkHttpClient client = new OkHttpClient.Builder().addInterceptor(chain -> {
                Request request = chain.request();
                Request.Builder builder = request.newBuilder().removeHeader("authorize");
                if (!"false".equals(request.header("authorize"))) {
                    builder.header("Authorization", UserRepository.getInstance().getToken());
                }
                return chain.proceed(builder.build());
            }).build();
            Handler main = new Handler(Looper.getMainLooper());
            api = new Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .client(client)
                    .callbackExecutor(main::post)
                    .addConverterFactory(GsonConverterFactory.create())
                    .build()
                    .create(AppApi.class);
            apiBaseUrl = baseUrl;
        }
        return api;
    }

    /** Asks the network time server of the setting (pool.ntp.org unless set) for the time. */
    public static TimeInfo networkTime(NTPUDPClient client) throws IOException {
        String[] server = System.getProperty(TIME_SERVER_PROPERTY, "pool.ntp.org").split(":");
        return client.getTime(InetAddress.getByName(server[0]), server.length > 1 ? Integer.parseInt(server[1]) : NTPUDPClient.DEFAULT_PORT);
    }
}
