package app.ui;

import android.os.Bundle;

import fragment.StudyFragment;

/**
 * The study material screen's list. The screen's flags choose the material: e-books, categorized
 * books, or else the study material itself (plain books get the books section, OnlyBooksFragment).
 */
public final class MaterialFragment extends StudyFragment {
    @Override
    protected String type() {
        Bundle args = requireArguments();
        if (args.getBoolean("isEBook")) {
            return "ebook";
        }
        return args.getBoolean("isBook") || args.getBoolean("onlyBook") ? "book" : "study_material";
    }
}
