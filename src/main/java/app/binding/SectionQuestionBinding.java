/*
 * Groups the views of a sectioned test's question screen, including four nested bindings (marking
 * block, section tabs, bottom bar and toolbar) plus one DialogBinding2, so callers reach a whole
 * sub-layout through one field. It does no lookup of its own: the constructor only stores what it
 * is given.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import widgets.TabsBinding;

/** The question block of a sectioned test with its toolbar, tabs, marks and bottom bar. */
public final class SectionQuestionBinding {
    public final ConstraintLayout root;
    public final View lowerDivider;
    public final QuestionMarkingBinding markingLayout;
    public final TabsBinding sectionTabs;
    public final TestBottomBinding testBottom;
    public final ImageView testImage1;
    public final ImageView testImage2;
    public final ImageView testImage3;
    public final DialogBinding2 dialogSource;
    public final TestToolbarBinding testToolbar;

    /**
     * No argument is checked, so a caller that passes null leaves that field null for the life of
     * the object.
     */
    public SectionQuestionBinding(ConstraintLayout root, View lowerDivider, QuestionMarkingBinding markingLayout, TabsBinding sectionTabs, TestBottomBinding testBottom, ImageView testImage1, ImageView testImage2, ImageView testImage3, DialogBinding2 dialogSource, TestToolbarBinding testToolbar) {
        this.root = root;
        this.lowerDivider = lowerDivider;
        this.markingLayout = markingLayout;
        this.sectionTabs = sectionTabs;
        this.testBottom = testBottom;
        this.testImage1 = testImage1;
        this.testImage2 = testImage2;
        this.testImage3 = testImage3;
        this.dialogSource = dialogSource;
        this.testToolbar = testToolbar;
    }

    public ConstraintLayout getRoot() {
        return root;
    }
}
