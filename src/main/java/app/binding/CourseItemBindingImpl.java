package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;
import com.kiran.guruji.R;

public final class CourseItemBindingImpl extends CourseItemBinding {
    /**
     * Maps each view id to its slot in the array returned by `mapBindings`. The sequence is 1
     * logo, 2 name, 3 desc, 4 course, 5 invoice, 6 certificate, 7 download. The private
     * constructor's casts depend on these indices.
     */
    public static final SparseIntArray sViewsWithIds;
    /**
     * Starts at -1 (all bits set) until the constructor replaces it with 1.
     */
    public long mDirtyFlags = -1L;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        int i = R.id.iv_item_logo;
        sparseIntArray.put(i, 1);
        sparseIntArray.put(R.id.tv_item_name, 2);
        sparseIntArray.put(R.id.tv_item_desc, 3);
        sparseIntArray.put(R.id.btn_view_course, 4);
        sparseIntArray.put(R.id.btn_view_invoice, 5);
        sparseIntArray.put(R.id.btn_view_certificate, 6);
        sparseIntArray.put(R.id.btn_download, 7);
    }

    public CourseItemBindingImpl(View view) {
        // 8 is the slot count: the root card at index 0 plus the seven mapped views at 1 to 7.
        this(view, ViewDataBinding.mapBindings(null, view, 8, null, sViewsWithIds));
    }

    // Receives the views mapped from the layout so they can be passed to the super constructor.
    private CourseItemBindingImpl(View view, Object[] bindings) {
        // The super constructor expects download, certificate, course, invoice, logo, desc, name,
        // so the indices are passed as 7, 6, 4, 5, 1, 3, 2.
        super(view, (MaterialButton) bindings[7], (MaterialButton) bindings[6], (MaterialButton) bindings[4], (MaterialButton) bindings[5], (ImageView) bindings[1], (MaterialTextView) bindings[3], (MaterialTextView) bindings[2]);
        ((MaterialCardView) bindings[0]).setTag(null);
        view.setTag(R.id.dataBinding, this);
        // `mDirtyFlags` is only read or written under this object's lock, here and in the two
        // overrides below.
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        this.requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // True while any bit is set, for example the 1 set at construction.
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }
}
