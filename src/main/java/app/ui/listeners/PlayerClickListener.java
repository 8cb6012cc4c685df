/*
 * Handles clicks for the web video player screen, with one listener class reused for five buttons
 * chosen by the action code given at construction. Each branch reads or changes state held on the
 * player activity: its landscape flag, pending storage action, view binding, and the record model
 * and node key passed on to the comments screen. Late-set fields on the activity are checked
 * before use, and an unset one raises an uninitialised property error.
 */
package app.ui.listeners;

import android.content.Intent;
import android.os.Build;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.tornevo.core.activity.AllCommentsActivity;
import com.tornevo.core.activity.WebViewPlayerActivityNew;
import com.tornevo.core.model.AllRecordModel;
import com.kiran.guruji.R;

import app.binding.ReportBinding;
import app.binding.VideoItemBinding;
import kotlin.jvm.internal.Intrinsics;

public final class PlayerClickListener implements View.OnClickListener {

    /**
     * 0 toggles orientation, 1 starts storage access, 2 clicks the cancel button, 3 opens
     * comments, and any other value swaps the visible layouts.
     */
    public final int action;

    public final WebViewPlayerActivityNew activity;

    public PlayerClickListener(WebViewPlayerActivityNew activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        int orientation = 0;
        switch (this.action) {
            case 0:
                WebViewPlayerActivityNew webViewPlayerActivityNew = this.activity;
                Intrinsics.checkNotNullParameter(webViewPlayerActivityNew, "this$0");
                // Toggle between sensor landscape and the unspecified orientation
                if (webViewPlayerActivityNew.isLandscape) {
                    orientation = -1;
                } else {
                    orientation = 6;
                }
                webViewPlayerActivityNew.setRequestedOrientation(orientation);
                // The flag is flipped after the request, so the next click takes the opposite
                // branch.
                webViewPlayerActivityNew.isLandscape = !webViewPlayerActivityNew.isLandscape;
                return;
            case 1:
                WebViewPlayerActivityNew webViewPlayerActivityNew2 = this.activity;
                Intrinsics.checkNotNullParameter(webViewPlayerActivityNew2, "this$0");
                // Marks the pending storage action before any permission path, so it is already
                // set whichever branch below runs.
                webViewPlayerActivityNew2.storageAction = "1";
                int sdkInt = Build.VERSION.SDK_INT;
                // On API 33 and above the read-storage permission check is skipped and the action
                // runs directly.
                if (sdkInt >= 33) {
                    webViewPlayerActivityNew2.handleStorageAction();
                } else if (ContextCompat.checkSelfPermission(webViewPlayerActivityNew2, "android.permission.READ_EXTERNAL_STORAGE") == 0) {
                    webViewPlayerActivityNew2.handleStorageAction();
                } else if (ActivityCompat.shouldShowRequestPermissionRationale(webViewPlayerActivityNew2, "android.permission.READ_EXTERNAL_STORAGE")) {
                    Toast.makeText(webViewPlayerActivityNew2, webViewPlayerActivityNew2.getResources().getString(R.string.storage_permission), 0).show();
                } else {
                    // The activity's request code lets its permission result callback match this
                    // request.
                    ActivityCompat.requestPermissions(webViewPlayerActivityNew2, new String[]{"android.permission.READ_EXTERNAL_STORAGE"}, webViewPlayerActivityNew2.storagePermissionRequestCode);
                }
                return;
            case 2:
                WebViewPlayerActivityNew webViewPlayerActivityNew3 = this.activity;
                Intrinsics.checkNotNullParameter(webViewPlayerActivityNew3, "this$0");
                ReportBinding reportBinding = webViewPlayerActivityNew3.binding;
                if (reportBinding != null) {
                    // Delegates to the cancel button's own click handler rather than repeating its
                    // logic.
                    reportBinding.cancelButton.performClick();
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            case 3:
                WebViewPlayerActivityNew webViewPlayerActivityNew4 = this.activity;
                Intrinsics.checkNotNullParameter(webViewPlayerActivityNew4, "this$0");
                // The record title and node key go in as extras; if either field is unset, an
                // exception is thrown and no activity starts.
                Intent intent = new Intent(webViewPlayerActivityNew4, AllCommentsActivity.class);
                AllRecordModel allRecordModel = webViewPlayerActivityNew4.allRecordModel;
                if (allRecordModel != null) {
                    intent.putExtra("title", allRecordModel.getTitle());
                    String firebaseNode = webViewPlayerActivityNew4.firebaseNode;
                    if (firebaseNode != null) {
                        intent.putExtra("key", firebaseNode);
                        webViewPlayerActivityNew4.startActivity(intent);
                        return;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("firebaseNode");
                    throw null;
                }
                Intrinsics.throwUninitializedPropertyAccessException("allRecordModel");
                throw null;
            default:
                WebViewPlayerActivityNew webViewPlayerActivityNew5 = this.activity;
                Intrinsics.checkNotNullParameter(webViewPlayerActivityNew5, "this$0");
                ReportBinding reportBinding2 = webViewPlayerActivityNew5.binding;
                if (reportBinding2 != null) {
                    ((RelativeLayout) reportBinding2.dividerTop).setVisibility(View.VISIBLE);
                    ReportBinding reportBinding3 = webViewPlayerActivityNew5.binding;
                    if (reportBinding3 != null) {
                        ((VideoItemBinding) reportBinding3.chartPie).getRootLayout().setVisibility(View.GONE);
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
        }
    }
}
