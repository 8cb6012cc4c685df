/*
 * Click handler for PdfWebViewActivity controls: action 0 behaves like the back button, and any
 * other action hides the download button and starts storage access. On API 33 and above the
 * activity proceeds without a permission check. Below that it proceeds only if
 * READ_EXTERNAL_STORAGE is granted, and otherwise shows a rationale toast or asks for the
 * permission.
 */
package app.ui.listeners;

import android.os.Build;
import android.view.View;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.tornevo.core.activity.PdfWebViewActivity;
import com.github.clans.fab.FloatingActionButton;
import com.kiran.guruji.R;

public final class PdfViewClickListener implements View.OnClickListener {
    public final PdfWebViewActivity activity;

    public PdfViewClickListener(PdfWebViewActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    public final int action;

    public final void onClick(View view) {
        switch (action) {
            case 0: {
                PdfWebViewActivity pdfWebViewActivity = this.activity;
                int staticCode = PdfWebViewActivity.staticCode;
                pdfWebViewActivity.onBackPressed();
                break;
            }

            default: {
                PdfWebViewActivity pdfWebViewActivity = this.activity;
                // The flag and the button are cleared before the permission outcome is known, so
                // they stay hidden even when access is refused; 8 is View.GONE.
                pdfWebViewActivity.isDownloadButtonVisible = false;
                ((FloatingActionButton) pdfWebViewActivity.binding.downloadButton).setVisibility(8);
                if (Build.VERSION.SDK_INT >= 33) {
                    pdfWebViewActivity.proceedWithStorageAccess();
                } else if (ContextCompat.checkSelfPermission(pdfWebViewActivity, "android.permission.READ_EXTERNAL_STORAGE") == 0) {
                    pdfWebViewActivity.proceedWithStorageAccess();
                } else if (ActivityCompat.shouldShowRequestPermissionRationale(pdfWebViewActivity, "android.permission.READ_EXTERNAL_STORAGE")) {
                    // Only a long toast is shown here and no request is made, so the user has to
                    // tap again.
                    Toast.makeText(pdfWebViewActivity, pdfWebViewActivity.getResources().getString(R.string.storage_permission), 1).show();
                } else {
                    // The outcome arrives in the activity's onRequestPermissionsResult with
                    // request code 10011.
                    ActivityCompat.requestPermissions(pdfWebViewActivity, new String[]{"android.permission.READ_EXTERNAL_STORAGE"}, 10011);
                }
                break;
            }
        }
    }
}
