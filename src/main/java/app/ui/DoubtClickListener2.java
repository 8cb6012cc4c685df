/*
 * Handles clicks for two views owned by CurrenciesAdapter, and kind picks the action. Kind 0 lets
 * a buyer attach an image to a doubt. With storage permission it opens a gallery chooser through
 * galleryLauncher; without it, it requests permission through readStoragePermission. Any other
 * kind opens CourseLiveDoubtsActivity and resets the ask-doubt form: it hides the form, shows the
 * doubts list, clears the selected image and restores the placeholder. The launchers and binding
 * must be initialised before a click, or an uninitialized-property exception is thrown.
 */
package app.ui;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.core.content.res.ResourcesCompat;

import app.binding.LiveDoubtsBinding;
import app.util.AppUtils;

import com.tornevo.core.activity.CourseLiveDoubtsActivity;
import com.kiran.guruji.R;

import kotlin.jvm.internal.Intrinsics;

public final class DoubtClickListener2 implements View.OnClickListener {
    /**
     * 0 selects image picking; every other value selects opening live doubts and resetting the
     * form.
     */
    public final int kind;
    public final app.ui.CurrenciesAdapter owner;

    public DoubtClickListener2(app.ui.CurrenciesAdapter currenciesAdapter, int i) {
        this.kind = i;
        this.owner = currenciesAdapter;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                app.ui.CurrenciesAdapter currenciesAdapter = this.owner;
                int i = app.ui.CurrenciesAdapter.REQUEST_CODE;
                Intrinsics.checkNotNullParameter(currenciesAdapter, "this$0");
                // Until the course is bought, the tap ends here with a toast. Neither the picker
                // nor a permission request runs.
                if (!currenciesAdapter.isCoursePurchased()) {
                    Toast.makeText(currenciesAdapter.context, "You have to purchase the course to post doubts", 0).show();
                    return;
                } else if (AppUtils.hasStoragePermission(currenciesAdapter.getActivity())) {
                    Intent intent = new Intent();
                    intent.setType("image/*");
                    intent.setAction("android.intent.action.PICK");
                    ActivityResultLauncher<Intent> activityResultLauncher = currenciesAdapter.galleryLauncher;
                    if (activityResultLauncher != null) {
                        activityResultLauncher.launch(Intent.createChooser(intent, AppUtils.getString(R.string.select_image)));
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("galleryLauncher");
                        throw null;
                    }
                } else {
                    ActivityResultLauncher<?> activityResultLauncher2 = currenciesAdapter.readStoragePermission;
                    if (activityResultLauncher2 != null) {
                        AppUtils.requestStoragePermission(activityResultLauncher2);
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("readStoragePermission");
                        throw null;
                    }
                }
            default:
                app.ui.CurrenciesAdapter currenciesAdapter2 = this.owner;
                int i2 = app.ui.CurrenciesAdapter.REQUEST_CODE;
                Intrinsics.checkNotNullParameter(currenciesAdapter2, "this$0");
                // The activity is started first. The form reset that follows runs on the owner's
                // views, which stay beneath the new activity.
                currenciesAdapter2.startActivity(new Intent(currenciesAdapter2.requireActivity(), CourseLiveDoubtsActivity.class));
                LiveDoubtsBinding liveDoubtsBinding = currenciesAdapter2.binding;
                if (liveDoubtsBinding != null) {
                    // 8 is View.GONE and 0 is View.VISIBLE, so the form and the doubts list swap
                    // places.
                    liveDoubtsBinding.askDoubtLayout.setVisibility(8);
                    LiveDoubtsBinding liveDoubtsBinding2 = currenciesAdapter2.binding;
                    if (liveDoubtsBinding2 != null) {
                        liveDoubtsBinding2.doubtsLayout.setVisibility(0);
                        // Clearing selectedImage together with the placeholder drawable keeps the
                        // stored image and its preview in step.
                        currenciesAdapter2.selectedImage = null;
                        LiveDoubtsBinding liveDoubtsBinding3 = currenciesAdapter2.binding;
                        if (liveDoubtsBinding3 != null) {
                            // newTheme() returns a fresh, empty theme, so the placeholder is
                            // resolved without the screen's styled attributes.
                            liveDoubtsBinding3.doubtImage.setImageDrawable(ResourcesCompat.getDrawable(currenciesAdapter2.getResources(), R.drawable.sample_image_placeholder, currenciesAdapter2.getResources().newTheme()));
                            return;
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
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
