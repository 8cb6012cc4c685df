/*
 * Binds the purchases screen. It inflates fragment_my_purchase and finds the list and the no-data
 * view by id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.kiran.guruji.R;

/** The user's purchases (fragment_my_purchase): the list, or the no-data text. */
public final class PurchasesBinding {
    public final FrameLayout root;
    public final RecyclerView recyclerView;
    public final View noDataLayout;

    private PurchasesBinding(FrameLayout root) {
        this.root = root;
        recyclerView = root.findViewById(R.id.recycler_view);
        noDataLayout = root.findViewById(R.id.no_data_layout);
    }

    public static PurchasesBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        // Passes parent with attachToParent false. The root gets layout params from parent but is
        // not added to it, and the caller returns getRoot itself. The two children can be null,
        // because findViewById is not checked.
        return new PurchasesBinding((FrameLayout) inflater.inflate(R.layout.fragment_my_purchase, parent, false));
    }

    public FrameLayout getRoot() {
        return root;
    }
}
