package com.tornevo.core.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.security.ProviderInstaller;
import com.google.gson.Gson;
import com.kiran.guruji.R;
import com.tornevo.core.model.ConfigurationResponseModel;
import com.tornevo.core.model.TilesResponse;

import app.config.ApiConfig;
import app.ui.listeners.SecurityProviderListener;
import app.ui2.AppConfig;
import app.util.AppUtils;
import app.util.UserRepository;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The launcher screen: loads the remote configuration and the app settings, then opens the home for
 * a signed-in user, else the opening screen.
 */
public class SplashActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        ProviderInstaller.installIfNeededAsync(this, new SecurityProviderListener());
        ApiConfig.getApi().getConfiguration().enqueue(new Callback<ConfigurationResponseModel>() {
            @Override
            public void onResponse(Call<ConfigurationResponseModel> call, Response<ConfigurationResponseModel> response) {
                if (response.isSuccessful() && response.body() != null && response.body().getData() != null) {
                    AppUtils.getSharedPreferences(SplashActivity.this).edit()
                            .putString("CONFIGURATION_MODEL", new Gson().toJson(response.body().getData())).apply();
                    AppConfig.configuration = null;
                }
                loadSettings();
            }

            @Override
            public void onFailure(Call<ConfigurationResponseModel> call, Throwable t) {
                // The configuration stored by an earlier start, or the built-in one, stays in use.
                loadSettings();
            }
        });
    }

    private void loadSettings() {
        ApiConfig.getApi().getTiles().enqueue(new Callback<TilesResponse>() {
            @Override
            public void onResponse(Call<TilesResponse> call, Response<TilesResponse> response) {
                if (response.isSuccessful() && response.body() != null && response.body().getData() != null) {
                    AppUtils.getSharedPreferences(SplashActivity.this).edit()
                            .putString("TILES_CONFIG", new Gson().toJson(response.body().getData())).apply();
                }
                openNextScreen();
            }

            @Override
            public void onFailure(Call<TilesResponse> call, Throwable t) {
                // The settings stored by an earlier start stay in use.
                openNextScreen();
            }
        });
    }

    private void openNextScreen() {
        boolean signedIn = !AppUtils.isNullOrEmpty(UserRepository.getInstance().getToken());
        startActivity(new Intent(this, signedIn ? MainActivity.class : OpeningActivity.class));
        // On top of it, the check that this version is still supported (it closes itself if so).
        startActivity(new Intent(this, CheckActivity.class));
        finish();
    }
}
