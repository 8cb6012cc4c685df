/*
 * Handles four kinds of click on the extended sign-up screen. Kind 0 closes the screen, kind 1
 * opens the dialer with a fixed number, and kind 2 opens a fixed terms page. Any other kind closes
 * the image dialog and starts a camera capture. The capture path checks camera permission first;
 * without it, it requests the permission and stops. With permission, it creates an image file,
 * stores its path on the activity and launches takePicture with a content URI for that file.
 */
package app.ui.listeners;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.core.content.FileProvider;

import com.tornevo.core.activity.SignUpWithDropdownExtraFieldsActivity;

import java.io.File;
import java.io.IOException;

import app.util.AppUtils;
import kotlin.jvm.internal.Intrinsics;

public final class SignUpDialogClickListener implements View.OnClickListener {
    public final int kind;

    public final SignUpWithDropdownExtraFieldsActivity activity;

    public SignUpDialogClickListener(SignUpWithDropdownExtraFieldsActivity signUpWithDropdownExtraFieldsActivity, int i) {
        this.kind = i;
        this.activity = signUpWithDropdownExtraFieldsActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                SignUpWithDropdownExtraFieldsActivity signUpWithDropdownExtraFieldsActivity = this.activity;
                Intrinsics.checkNotNullParameter(signUpWithDropdownExtraFieldsActivity, "this$0");
                signUpWithDropdownExtraFieldsActivity.finish();
                return;
            case 1:
                SignUpWithDropdownExtraFieldsActivity signUpWithDropdownExtraFieldsActivity2 = this.activity;
                Intrinsics.checkNotNullParameter(signUpWithDropdownExtraFieldsActivity2, "this$0");
                // ACTION_DIAL only fills in the number; the user still places the call, so no
                // CALL_PHONE permission is needed.
                Intent intent = new Intent("android.intent.action.DIAL");
                intent.setData(Uri.parse("tel:5550100100"));
                signUpWithDropdownExtraFieldsActivity2.startActivity(intent);
                return;
            case 2:
                SignUpWithDropdownExtraFieldsActivity signUpWithDropdownExtraFieldsActivity3 = this.activity;
                Intrinsics.checkNotNullParameter(signUpWithDropdownExtraFieldsActivity3, "this$0");
                Intent intent2 = new Intent("android.intent.action.VIEW");
                intent2.setData(Uri.parse("https://company.example/terms.html"));
                // startActivity throws ActivityNotFoundException if no installed app can handle
                // the link.
                signUpWithDropdownExtraFieldsActivity3.startActivity(intent2);
                return;
            default:
                SignUpWithDropdownExtraFieldsActivity signUpWithDropdownExtraFieldsActivity4 = this.activity;
                Intrinsics.checkNotNullParameter(signUpWithDropdownExtraFieldsActivity4, "this$0");
                Dialog dialog = signUpWithDropdownExtraFieldsActivity4.imageDialog;
                // The dialog is dismissed before the permission check, so it closes in both
                // outcomes.
                if (dialog != null) {
                    dialog.dismiss();
                    // Without permission, this click ends after the request; nothing in this
                    // listener starts the capture once it is granted.
                    if (AppUtils.hasCameraPermission(signUpWithDropdownExtraFieldsActivity4)) {
                        Intent intent3 = new Intent("android.media.action.IMAGE_CAPTURE");
                        // resolveActivity returns null when no app handles IMAGE_CAPTURE, and then
                        // the click does nothing further.
                        if (intent3.resolveActivity(signUpWithDropdownExtraFieldsActivity4.getPackageManager()) != null) {
                            File file = null;
                            try {
                                // lets the IOException from createImageFile be caught here
                                if (false) {
                                    throw (IOException) null;
                                }
                                file = AppUtils.createImageFile(signUpWithDropdownExtraFieldsActivity4);
                            } catch (IOException unused) {
                                Toast.makeText(signUpWithDropdownExtraFieldsActivity4, "Could not create the image file.", Toast.LENGTH_SHORT).show();
                            }
                            // If file creation fails, file stays null and no photo is taken. The
                            // user is told with a short message.
                            if (file != null) {
                                String absolutePath = file.getAbsolutePath();
                                Intrinsics.checkNotNullExpressionValue(absolutePath, "getAbsolutePath(...)");
                                // The path is stored on the activity before launch, since the
                                // launcher receives only the URI.
                                signUpWithDropdownExtraFieldsActivity4.currentPhotoPath = absolutePath;
                                // The authority is the app's package name plus ".provider", so
                                // package a.b gives a.b.provider. It must match a FileProvider
                                // declared in the manifest that covers the file's folder, or
                                // getUriForFile throws IllegalArgumentException.
                                Uri uri = FileProvider.getUriForFile(signUpWithDropdownExtraFieldsActivity4, signUpWithDropdownExtraFieldsActivity4.getApplicationContext().getPackageName() + ".provider", file);
                                Intrinsics.checkNotNullExpressionValue(uri, "getUriForFile(...)");
                                ActivityResultLauncher activityResultLauncher3 = signUpWithDropdownExtraFieldsActivity4.takePicture;
                                if (activityResultLauncher3 != null) {
                                    activityResultLauncher3.launch(uri);
                                } else {
                                    Intrinsics.throwUninitializedPropertyAccessException("takePicture");
                                    throw null;
                                }
                            }
                        }
                    } else {
                        ActivityResultLauncher activityResultLauncher = signUpWithDropdownExtraFieldsActivity4.cameraPermission;
                        if (activityResultLauncher != null) {
                            activityResultLauncher.launch("android.permission.CAMERA");
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("cameraPermission");
                            throw null;
                        }
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("imageDialog");
                    throw null;
                }
        }
    }
}
