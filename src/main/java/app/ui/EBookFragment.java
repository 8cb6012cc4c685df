package app.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import app.ui2.AppConfig;

/**
 * The e-books tab of the books section: the store's products of the e-books category (named by the
 * configuration), listed by StoreFragment. Its one caller asks for the plain list (categorized
 * false), the only form there is.
 */
public final class EBookFragment extends BaseFragment {

    public EBookFragment(boolean categorized) {
    }

    /** The system recreates the fragment through this one. */
    public EBookFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FrameLayout frame = new FrameLayout(requireContext());
        frame.setId(View.generateViewId());
        if (savedInstanceState == null) {
            Bundle args = new Bundle();
            args.putString("category", AppConfig.ebooksInStudyMaterialName());
            args.putString("subCategory", "");
            StoreFragment books = new StoreFragment();
            books.setArguments(args);
            getChildFragmentManager().beginTransaction().replace(frame.getId(), books).commit();
        }
        return frame;
    }
}
