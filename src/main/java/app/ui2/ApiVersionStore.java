/*
 * Tracks, per API key, whether the server's version for that endpoint differs from the one last
 * acknowledged, keeping an ApiVersionModel as Gson JSON in the app preferences. saveVersion
 * records a new version, hasVersionChanged compares it with the old one, acknowledgeVersion copies
 * new into old, and resetVersion forces a mismatch. Example: with old and new both "3",
 * saveVersion("4") makes hasVersionChanged true until acknowledgeVersion sets old to "4".
 */
package app.ui2;

import android.content.Context;
import android.content.SharedPreferences;

import app.util.AppUtils;

import com.tornevo.core.model.ApiVersionModel;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import kotlin.jvm.internal.Intrinsics;

import java.lang.reflect.Type;

import app.config.ApiKeys;

import logging.AppLogger;

public final class ApiVersionStore {
    public final SharedPreferences prefs;

    public ApiVersionStore(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        SharedPreferences appPreferences = AppUtils.getAppPreferences(context);
        Intrinsics.checkNotNullExpressionValue(appPreferences, "getAppPreferences(...)");
        this.prefs = appPreferences;
    }

    /**
     * Does nothing when no JSON is stored for the key, because Gson returns null for a null
     * string.
     */
    public final void acknowledgeVersion(String key) {
        final Type type = new TypeToken<ApiVersionModel>() {
        }.getType();
        Intrinsics.checkNotNullExpressionValue(type, "getType(...)");
        ApiVersionModel apiVersionModel = (ApiVersionModel) new Gson().fromJson(this.prefs.getString(key, null), type);
        if (apiVersionModel != null) {
            apiVersionModel.setOldVersion(apiVersionModel.getNewVersion());
            this.prefs.edit().putString(key, new Gson().toJson(apiVersionModel)).apply();
            AppLogger.logInfo("Api Success - " + key);
        }
    }

    public final boolean hasVersionChanged(String key) {
        final Type type = new TypeToken<ApiVersionModel>() {
        }.getType();
        Intrinsics.checkNotNullExpressionValue(type, "getType(...)");
        ApiVersionModel apiVersionModel = (ApiVersionModel) new Gson().fromJson(this.prefs.getString(key, null), type);
        // A key with nothing stored counts as changed, so its data is treated as new at least
        // once.
        return apiVersionModel == null || !Intrinsics.areEqual(apiVersionModel.getOldVersion(), apiVersionModel.getNewVersion());
    }

    public final void resetAllVersions() {
        for (String key : ApiKeys.KEYS) {
            Intrinsics.checkNotNull(key);
            resetVersion(key);
        }
    }

    public final void resetVersion(String key) {
        final Type type = new TypeToken<ApiVersionModel>() {
        }.getType();
        Intrinsics.checkNotNullExpressionValue(type, "getType(...)");
        ApiVersionModel apiVersionModel = (ApiVersionModel) new Gson().fromJson(this.prefs.getString(key, null), type);
        if (apiVersionModel == null) {
            apiVersionModel = new ApiVersionModel(key, "", "");
        }
        // Setting old to "-1" makes hasVersionChanged true for any new version other than "-1",
        // including the empty new version of a freshly created model.
        apiVersionModel.setOldVersion("-1");
        this.prefs.edit().putString(key, new Gson().toJson(apiVersionModel)).apply();
        AppLogger.logInfo("Api Reset - " + key);
    }

    public final void saveVersion(String key, String version) {
        final Type type = new TypeToken<ApiVersionModel>() {
        }.getType();
        Intrinsics.checkNotNullExpressionValue(type, "getType(...)");
        ApiVersionModel apiVersionModel = (ApiVersionModel) new Gson().fromJson(this.prefs.getString(key, null), type);
        if (apiVersionModel == null) {
            apiVersionModel = new ApiVersionModel(key, "", "");
        }
        // An empty version returns before anything is written, so a freshly created model is not
        // stored either.
        if (AppUtils.isEmpty(version)) {
            return;
        }
        // A version equal to the old one is not written, so an unacknowledged new version
        // survives: with old "3" and new "4", saveVersion("3") leaves hasVersionChanged true.
        if (Intrinsics.areEqual(apiVersionModel.getOldVersion(), version)) {
            AppLogger.logInfo(key + " - Same Version");
        } else {
            apiVersionModel.setNewVersion(version);
            this.prefs.edit().putString(key, new Gson().toJson(apiVersionModel)).apply();
        }
    }
}
