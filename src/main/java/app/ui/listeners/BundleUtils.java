package app.ui.listeners;

import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import kotlin.jvm.internal.Intrinsics;

/** The crop screen's extras bundle, and list rows inflated from the parent's context. */
public final class BundleUtils {
    private BundleUtils() {
    }

    public static Bundle bundleOf(String key, Parcelable value, String key2, Parcelable value2) {
        Bundle bundle = new Bundle();
        bundle.putParcelable(key, value);
        bundle.putParcelable(key2, value2);
        return bundle;
    }

    /** Inflates the layout; expression names the call in the error when it gives no view. */
    public static View inflate(ViewGroup parent, int layoutId, ViewGroup root, boolean attachToRoot, String expression) {
        View view = LayoutInflater.from(parent.getContext()).inflate(layoutId, root, attachToRoot);
        Intrinsics.checkNotNullExpressionValue(view, expression);
        return view;
    }
}
