/*
 * Groups every part of one question block on the test screen: toolbar, section tabs, marks row,
 * the scrolling question area with its web and math views and up to three images, an answer box, a
 * dialog and the bottom bar. Five of the fields are other binding holders rather than views, among
 * them MarkingsBinding for the marks row. Nothing is inflated or looked up here. The caller builds
 * all seventeen parts and passes them to the constructor.
 */
package app.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import im.delight.android.webview.AdvancedWebView;
import io.github.kexanie.library.MathView;

/** One question block of the test screen with its toolbar, marks, question views and bottom bar. */
public final class QuestionLayoutBinding {
    public final ConstraintLayout root;
    public final LinearLayout bottomLayoutBtns;
    public final EditText etAnswer;
    public final View lowerDivider;
    /**
     * A nested holder. Its views are reached as markingsLayout.testQuestionTimer and so on, not
     * directly from this class.
     */
    public final MarkingsBinding markingsLayout;
    public final NestedScrollView nestedScroll;
    public final TestScreenBinding sectionTabs;
    public final LinearLayout showQuestion;
    public final RelativeLayout testActivityLayout;
    public final PlayerSettingsBinding testBottom;
    public final ImageView testImage1;
    public final ImageView testImage2;
    public final ImageView testImage3;
    /**
     * Both a web view and a math view are kept for the question. This class does not decide which
     * one is shown.
     */
    public final AdvancedWebView testQuestion;
    public final MathView testQuestionMaths;
    public final DialogBinding2 dialogSource;
    public final ToolbarLayoutBinding testToolbarLayout;

    /**
     * Stores each argument in the field of the same name without checking for null. A missing part
     * surfaces only when it is first used.
     */
    public QuestionLayoutBinding(ConstraintLayout root, LinearLayout bottomLayoutBtns, EditText etAnswer, View lowerDivider, MarkingsBinding markingsLayout, NestedScrollView nestedScroll, TestScreenBinding sectionTabs, LinearLayout showQuestion, RelativeLayout testActivityLayout, PlayerSettingsBinding testBottom, ImageView testImage1, ImageView testImage2, ImageView testImage3, AdvancedWebView testQuestion, MathView testQuestionMaths, DialogBinding2 dialogSource, ToolbarLayoutBinding testToolbarLayout) {
        this.root = root;
        this.bottomLayoutBtns = bottomLayoutBtns;
        this.etAnswer = etAnswer;
        this.lowerDivider = lowerDivider;
        this.markingsLayout = markingsLayout;
        this.nestedScroll = nestedScroll;
        this.sectionTabs = sectionTabs;
        this.showQuestion = showQuestion;
        this.testActivityLayout = testActivityLayout;
        this.testBottom = testBottom;
        this.testImage1 = testImage1;
        this.testImage2 = testImage2;
        this.testImage3 = testImage3;
        this.testQuestion = testQuestion;
        this.testQuestionMaths = testQuestionMaths;
        this.dialogSource = dialogSource;
        this.testToolbarLayout = testToolbarLayout;
    }

    /**
     * Returns the ConstraintLayout passed as the first constructor argument.
     */
    public ConstraintLayout getRoot() {
        return root;
    }
}
