/*
 * Holds the views of either a course card or the test screen's question page, depending on which
 * constructor runs. bind looks up the card's four required children by id and stops at the first
 * missing one with its resource name. The public constructor instead receives every question-page
 * view ready-made, including nested bindings for marking, sections, the bottom bar, the dialog and
 * the toolbar. Fields of the other layout stay null, so a caller must read only the set its
 * constructor filled.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.kiran.guruji.R;

import im.delight.android.webview.AdvancedWebView;
import io.github.kexanie.library.MathView;

/**
 * Two layouts under one holder: the course card of the course lists (course_card_item: card,
 * thumbnail, name, price and action button) and the question page of the test screen (variants 3
 * and 4, one per orientation). Each constructor fills its own views; `variant` records which.
 */
public final class CourseCardBinding {
    /**
     * 0 for a card built by bind; the public constructor stores whatever the caller passes.
     */
    public final int variant;
    public final View root;
    /** The course card: the card itself, under both names the course screens use. */
    public View cardView;
    public View courseCard;
    public ImageView thumbnail;
    public TextView title;
    public TextView price;
    public Button actionButton;
    /**
     * Fields from here down are filled only by the public constructor; on a card from bind they
     * all remain null.
     */
    public LinearLayout bottomLayoutBtns;
    public EditText etAnswer;
    public View lowerDivider;
    public MarkingBinding markingLayoutBinding;
    public NestedScrollView nestedScroll;
    public SectionBinding sectionListLayoutBinding;
    public LinearLayout showQuestion;
    public RelativeLayout testActivityLayout;
    public TypedLayoutHolder testBottomBinding;
    public ImageView testImage1;
    public ImageView testImage2;
    public ImageView testImage3;
    public RecyclerView testOptionList;
    public AdvancedWebView testQuestion;
    public MathView testQuestionMaths;
    public DialogBinding2 dialogSourceBinding;
    public ToolbarBinding testToolbarBinding;

    /**
     * Each argument goes to the field of the same name, and root is the ConstraintLayout passed
     * first; cardView, courseCard, thumbnail, title, price and actionButton stay null on this
     * path.
     */
    public CourseCardBinding(ConstraintLayout root, LinearLayout bottomLayoutBtns, EditText etAnswer, View lowerDivider,
                             MarkingBinding markingLayoutBinding, NestedScrollView nestedScroll, SectionBinding sectionListLayoutBinding,
                             LinearLayout showQuestion, RelativeLayout testActivityLayout, TypedLayoutHolder testBottomBinding,
                             ImageView testImage1, ImageView testImage2, ImageView testImage3, RecyclerView testOptionList,
                             AdvancedWebView testQuestion, MathView testQuestionMaths, DialogBinding2 dialogSourceBinding,
                             ToolbarBinding testToolbarBinding, int variant) {
        this.root = root;
        this.variant = variant;
        this.bottomLayoutBtns = bottomLayoutBtns;
        this.etAnswer = etAnswer;
        this.lowerDivider = lowerDivider;
        this.markingLayoutBinding = markingLayoutBinding;
        this.nestedScroll = nestedScroll;
        this.sectionListLayoutBinding = sectionListLayoutBinding;
        this.showQuestion = showQuestion;
        this.testActivityLayout = testActivityLayout;
        this.testBottomBinding = testBottomBinding;
        this.testImage1 = testImage1;
        this.testImage2 = testImage2;
        this.testImage3 = testImage3;
        this.testOptionList = testOptionList;
        this.testQuestion = testQuestion;
        this.testQuestionMaths = testQuestionMaths;
        this.dialogSourceBinding = dialogSourceBinding;
        this.testToolbarBinding = testToolbarBinding;
    }

    /**
     * root, cardView and courseCard all point at the same card view, so code using any of the
     * three names reaches the same object; variant is fixed at 0.
     */
    private CourseCardBinding(View card, ImageView thumbnail, TextView title, TextView price, Button actionButton) {
        this.root = card;
        this.variant = 0;
        this.cardView = card;
        this.courseCard = card;
        this.thumbnail = thumbnail;
        this.title = title;
        this.price = price;
        this.actionButton = actionButton;
    }

    /** Binds a course card (course_card_item). */
    public static CourseCardBinding bind(View view) {
        // id is updated before each lookup, so when one returns null the exception below names
        // exactly that view; a card lacking only its price fails with the resource name of
        // R.id.price, not thumbnail.
        int id = R.id.thumbnail;
        ImageView thumbnail = ViewBindings.findChildViewById(view, id);
        if (thumbnail != null) {
            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(view, id);
            if (title != null) {
                id = R.id.price;
                TextView price = ViewBindings.findChildViewById(view, id);
                if (price != null) {
                    id = R.id.action_button;
                    Button actionButton = ViewBindings.findChildViewById(view, id);
                    if (actionButton != null) {
                        // Reached only when all four lookups returned non-null views, so no partly
                        // bound card is ever returned.
                        return new CourseCardBinding(view, thumbnail, title, price, actionButton);
                    }
                }
            }
        }
        // getResourceName yields the full resource name of the id that failed, which makes the
        // layout and view easy to find from the crash message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    /**
     * The card view for a binding from bind, and the ConstraintLayout for the question page.
     */
    public View getRoot() {
        return root;
    }
}
