/*
 * Reports whether the stored tiles configuration defines a navigation drawer worth showing.
 */
package app.ui2;

import android.content.Context;
import android.content.SharedPreferences;

import app.util.AppUtils;

import com.tornevo.core.model.TilesModel;
import com.google.gson.Gson;

import kotlin.jvm.internal.Intrinsics;

public final class TilesConfigChecker {
    public final Context context;

    public TilesConfigChecker(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
    }

    public final boolean hasNavDrawerConfig(SharedPreferences tilesSharedPreferences) {
        Intrinsics.checkNotNullParameter(tilesSharedPreferences, "tilesSharedPreferences");
        TilesModel tilesModel = new Gson().fromJson(tilesSharedPreferences.getString("TILES_CONFIG", null), TilesModel.class);
        // True only when TILES_CONFIG parses to a model whose nav drawer list is non-empty and has
        // more than one entry; a missing key gives null and false, and a single entry also gives
        // false.
        return tilesModel != null && !AppUtils.isEmptyList(tilesModel.getNavDrawer()) && tilesModel.getNavDrawer().size() > 1;
    }
}
