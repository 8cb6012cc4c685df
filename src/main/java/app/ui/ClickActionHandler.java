/*
 * Handles clicks on three buttons of a DoubtsFragment, picked by the kind given at construction.
 * Kind 0 opens the video-doubts screen, kind 1 starts attaching an image to a doubt, and any other
 * value opens the live-doubts screen and clears the pending attachment. The handler reads and
 * writes the fragment's fields directly (binding, the two launchers, selectedImage), so these must
 * be set up before a click. A null binding or launcher makes the click throw
 * UninitializedPropertyAccessException.
 */
package app.ui;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.core.content.res.ResourcesCompat;

import app.binding.DoubtsLayoutBinding;
import app.util.AppUtils;
import com.tornevo.core.activity.CourseLiveDoubtsActivity;
import com.tornevo.core.activity.VideoDoubtsUserActivity;
import com.kiran.guruji.R;
import kotlin.jvm.internal.Intrinsics;

public final class ClickActionHandler implements android.view.View.OnClickListener {
    public final int kind;
    public final DoubtsFragment owner;

    public ClickActionHandler(DoubtsFragment doubtsFragment, int i) {
        this.kind = i;
        this.owner = doubtsFragment;
    }

    public final void onClick(View view) {
        int i = this.kind;
        DoubtsFragment doubtsFragment = this.owner;
        switch(i) {
            case 0:
                Intrinsics.checkNotNullParameter(doubtsFragment, "this$0");
                doubtsFragment.startActivity(new Intent(doubtsFragment.requireActivity(), VideoDoubtsUserActivity.class));
                return;
            case 1:
                Intrinsics.checkNotNullParameter(doubtsFragment, "this$0");
                // Attaching is refused with a short toast while purchase is required. Otherwise
                // the gallery picker opens only when storage permission is already held; without
                // it, the permission request is launched instead of the picker.
                boolean purchaseRequired = doubtsFragment.isPurchaseRequired();
                Context context = doubtsFragment.context;
                if (purchaseRequired) {
                    Toast.makeText(context, "You have to purchase the course to post doubts", 0).show();
                    return;
                } else if (AppUtils.hasStoragePermission(doubtsFragment.getActivity())) {
                    Intent intent = new Intent();
                    intent.setType("image/*");
                    intent.setAction("android.intent.action.PICK");
                    ActivityResultLauncher<Intent> galleryLauncher = doubtsFragment.galleryLauncher;
                    if (galleryLauncher != null) {
                        galleryLauncher.launch(Intent.createChooser(intent, AppUtils.getString(R.string.select_image)));
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("galleryLauncher");
                        throw null;
                    }
                } else {
                    ActivityResultLauncher readStoragePermission = doubtsFragment.readStoragePermission;
                    if (readStoragePermission != null) {
                        AppUtils.requestStoragePermission(readStoragePermission);
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("readStoragePermission");
                        throw null;
                    }
                }
            default:
                Intrinsics.checkNotNullParameter(doubtsFragment, "this$0");
                // The live-doubts screen is started with isVideoDoubt set to true. startActivity
                // returns at once, so the reset below runs on this fragment while that screen
                // opens.
                Intent intent2 = new Intent(doubtsFragment.requireActivity(), CourseLiveDoubtsActivity.class);
                intent2.putExtra("isVideoDoubt", true);
                doubtsFragment.startActivity(intent2);
                DoubtsLayoutBinding binding = doubtsFragment.binding;
                if (binding != null) {
                    // Reset order: hide the preview (8 is View.GONE), show the attach row (0 is
                    // View.VISIBLE), drop selectedImage, then restore the placeholder in the
                    // preview image. A later attach therefore starts from an empty state.
                    binding.previewLayout.setVisibility(8);
                    DoubtsLayoutBinding binding2 = doubtsFragment.binding;
                    if (binding2 != null) {
                        binding2.attachLayout.setVisibility(0);
                        doubtsFragment.selectedImage = null;
                        DoubtsLayoutBinding binding3 = doubtsFragment.binding;
                        if (binding3 != null) {
                            binding3.previewImage.setImageDrawable(ResourcesCompat.getDrawable(doubtsFragment.getResources(), R.drawable.sample_image_placeholder, doubtsFragment.getResources().newTheme()));
                            return;
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
        }
    }
}
