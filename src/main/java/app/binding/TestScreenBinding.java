/*
 * Collects the views of several inflated layouts into one shape: six generic slots plus an integer
 * layoutVariant tag. The static binders fill that shape. Each binder stores the id it is about to
 * search for, looks the view up, and on the first null leaves a labeled block, so the stored id
 * names the missing view in a NullPointerException. The Java compiler chooses among the overloaded
 * constructors from the static argument types at each call. Each constructor either fixes the tag
 * or takes it as an argument. The typed getters only cast root back, so a caller must pick the
 * getter that matches the root type of the variant it built.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;
import com.kiran.guruji.R;
import com.mikhaellopez.circularprogressbar.CircularProgressBar;

import im.delight.android.webview.AdvancedWebView;

import io.github.kexanie.library.MathView;

import app.binding.ChapterListBinding;
import androidx.viewbinding.ViewBindings;
import app.binding.IncludedLayoutBinding;
import widgets.TabsBinding;

/**
 * The six slots and the tag are final. Only the five alias fields declared further down can be
 * reassigned after construction. Slot names do not describe what a slot holds: which view lands in
 * which slot depends entirely on the constructor used. Read that constructor's assignments before
 * relying on a slot.
 */
public final class TestScreenBinding {
  // Tells which layout this holder was built for; decides how the other fields are read.
  public final int layoutVariant;
  /**
   * The outermost view of the bound layout, and the only field the four getters read. In variant 9
   * this slot receives an ImageView, and the FrameLayout passed first goes to mainContent, so root
   * is not the widest container for that tag.
   */
  public final View root;
  /**
   * Typed Object so it can carry either a view or a nested binding object. Across the constructors
   * it receives an ImageView, a TabLayout, a RelativeLayout, a Button, a ChapterListBinding, or
   * the CardView root itself. Readers must cast it according to layoutVariant.
   */
  public final Object appBar;
  /**
   * Holds a TextView in most variants, such as time, description, ebookNoData or questionProgress.
   * In variant 4 it holds the PlayerSettingsBinding that wraps all four question sections, so a
   * blind cast to TextView fails there.
   */
  public final Object contentScroll;
  /**
   * Receives a LinearLayout, ViewPager, RelativeLayout, Button, ProgressBar or ImageView depending
   * on the constructor. For example, bindCardView places the thumbnail here and bindItemLayout
   * places main_layout here.
   */
  public final Object header;
  /**
   * The one slot declared as View. Every constructor passes a widget here, never a nested binding,
   * so it can be used as a View without a cast.
   */
  public final View mainContent;
  /**
   * Declared Object. It carries nested bindings in variants 11 and 2 (IncludedLayoutBinding and
   * FabBinding) and widgets elsewhere, such as a Button, a RecyclerView or a TextView.
   */
  public final Object progressBar;
  /**
   * Variant 7 layout with a LinearLayout root. bindItemLayout reaches this overload because its
   * argument types (LinearLayout, ImageView, LinearLayout, then three TextViews) match it and no
   * other six-argument constructor.
   */
  public TestScreenBinding(LinearLayout rootView, ImageView appBar, LinearLayout header,
      TextView contentScroll, TextView mainContent, TextView progressBar) {
    // 7 appears in getLinearLayout's case list, which matches the LinearLayout root taken here.
    this.layoutVariant = 7;
        this.root = rootView;
        this.appBar = appBar;
        this.header = header;
        this.contentScroll = contentScroll;
        this.mainContent = mainContent;
        this.progressBar = progressBar;
  }
  /**
   * Variant 11: a LinearLayout root with a TabLayout in appBar, a ViewPager in header and an
   * IncludedLayoutBinding in progressBar. getLinearLayout lists 11.
   */
  public TestScreenBinding(LinearLayout rootView, LinearLayout mainContent,
      IncludedLayoutBinding progressBar, TextView contentScroll, ViewPager header, TabLayout appBar) {
    this.layoutVariant = 11;
        this.root = rootView;
        this.mainContent = mainContent;
        this.progressBar = progressBar;
        this.contentScroll = contentScroll;
        this.header = header;
        this.appBar = appBar;
  }
  /**
   * Variant 2: a RelativeLayout root with a FloatingActionButton in mainContent and a FabBinding
   * in progressBar. getRelativeLayout lists 2.
   */
  public TestScreenBinding(RelativeLayout rootView, FloatingActionButton mainContent, TextView contentScroll,
      TabLayout appBar, FabBinding progressBar, ViewPager header) {
    this.layoutVariant = 2;
        this.root = rootView;
        this.mainContent = mainContent;
        this.contentScroll = contentScroll;
        this.appBar = appBar;
        this.progressBar = progressBar;
        this.header = header;
  }
  /**
   * Variant 4, reached from inflateTestActivity's final return. contentScroll takes the combined
   * section holder, mainContent the fragment container, appBar the nav binding, header the
   * no-connection layout, and progressBar the retry Button. This tag is separate from the 4 that
   * the same method passes to CourseCardBinding, which belongs to another class.
   */
  public TestScreenBinding(RelativeLayout rootView, PlayerSettingsBinding contentScroll,
      FrameLayout mainContent, ChapterListBinding appBar, RelativeLayout header,
      Button progressBar) {
    // getRelativeLayout lists 4, matching the RelativeLayout root.
    this.layoutVariant = 4;
        this.root = rootView;
        this.contentScroll = contentScroll;
        this.mainContent = mainContent;
        this.appBar = appBar;
        this.header = header;
        this.progressBar = progressBar;
  }
  /**
   * Variant 6: a ConstraintLayout root with Buttons in both appBar and header and a
   * ConstraintLayout in progressBar. getConstraintLayout lists 6.
   */
  public TestScreenBinding(ConstraintLayout rootView, Button appBar, Button header,
      ImageView mainContent, ConstraintLayout progressBar, TextView contentScroll) {
    this.layoutVariant = 6;
        this.root = rootView;
        this.appBar = appBar;
        this.header = header;
        this.mainContent = mainContent;
        this.progressBar = progressBar;
        this.contentScroll = contentScroll;
  }
  /**
   * Variant 9: the parameter order differs from the assignments. The first argument, a
   * FrameLayout, goes to mainContent, and root receives the ImageView. None of the four layout
   * getters can return that root, since each casts to a container type.
   */
  public TestScreenBinding(FrameLayout mainContent, ImageView rootView, RelativeLayout appBar,
      TextView contentScroll, ProgressBar header, RecyclerView progressBar) {
    this.layoutVariant = 9;
        this.mainContent = mainContent;
        this.root = rootView;
        this.appBar = appBar;
        this.contentScroll = contentScroll;
        this.header = header;
        this.progressBar = progressBar;
  }
  /**
   * The only constructor that also fills contentView, titleView, footerView, actionView and
   * extraView. After any other constructor those five stay null. Overload resolution picks it for
   * inflateStudyCourse (tag 15) and for main_layout_2's section tabs (tag 14), because its
   * TextView third parameter is more specific than the Object in the last overload.
   */
  public TestScreenBinding(ViewGroup rootView, View appBar, TextView contentScroll, View header,
      View mainContent, Object progressBar, int layoutVariant) {
    this.layoutVariant = layoutVariant;
        this.root = rootView;
        this.appBar = appBar;
        this.contentScroll = contentScroll;
        this.header = header;
        this.mainContent = mainContent;
        this.progressBar = progressBar;
        // These run after the final slots are set and copy the same references. Each alias and its
        // slot therefore point at one object, for example contentView and appBar. Reassigning an
        // alias later leaves the final slot unchanged.
        this.contentView = appBar;
        this.titleView = contentScroll;
        this.footerView = header;
        this.actionView = mainContent;
        this.extraView = progressBar;
  }
  /** The above constructor's views under the names the up-sell row and recorded subjects use. */
  public Object contentView, titleView, footerView, actionView, extraView;
  /**
   * Set apart from its neighbours by a View fourth parameter and a TextView fifth. Unlike the
   * overload above, it leaves the alias fields null.
   */
  public TestScreenBinding(ViewGroup rootView, View appBar, Object header, View mainContent,
      TextView contentScroll, Object progressBar, int layoutVariant) {
    this.layoutVariant = layoutVariant;
        this.root = rootView;
        this.appBar = appBar;
        this.header = header;
        this.mainContent = mainContent;
        this.contentScroll = contentScroll;
        this.progressBar = progressBar;
  }
  /**
   * The loosest overload: only root, contentScroll and mainContent have to be views. bindCardView
   * lands here with tag 12, because its third and fourth arguments are statically Object, which
   * rules out both overloads above.
   */
  public TestScreenBinding(ViewGroup rootView, View contentScroll, Object appBar, Object header,
      View mainContent, Object progressBar, int layoutVariant) {
    this.layoutVariant = layoutVariant;
        this.root = rootView;
        this.contentScroll = contentScroll;
        this.appBar = appBar;
        this.header = header;
        this.mainContent = mainContent;
        this.progressBar = progressBar;
  }
  /**
   * Every case, and the return after the switch, perform the same cast. The result therefore
   * depends only on root's runtime type: a LinearLayout root comes back whatever the tag, and any
   * other root throws ClassCastException. The case list records which tags carry a LinearLayout
   * root; among those built here, those are 7, 11 and 15.
   */
  public final LinearLayout getLinearLayout() {
    switch (layoutVariant) {
      case 0:
        return (LinearLayout) root;
      case 1:
        return (LinearLayout) root;
      case 3:
        return (LinearLayout) root;
      case 5:
        return (LinearLayout) root;
      case 7:
        return (LinearLayout) root;
      case 11:
        return (LinearLayout) root;
      case 15:
        return (LinearLayout) root;
    }
    // Tags missing from the case list end up here and get the identical cast, so an unlisted tag
    // with a LinearLayout root still succeeds.
    return (LinearLayout) root;
  }
  /**
   * Same structure as getLinearLayout. Tags 2 and 4 come from the RelativeLayout constructors, and
   * tag 14 from the section tabs built in inflateTestActivity, whose root is cast to
   * RelativeLayout there.
   */
  public final RelativeLayout getRelativeLayout() {
    switch (layoutVariant) {
      case 2:
        return (RelativeLayout) root;
      case 4:
        return (RelativeLayout) root;
      case 14:
        return (RelativeLayout) root;
    }
    return (RelativeLayout) root;
  }
  /**
   * Tag 12 is produced only by bindCardView, whose root is the CardView. Any root of another type
   * throws ClassCastException on the cast, listed tag or not.
   */
  public final CardView getCardView() {
    switch (layoutVariant) {
      case 12:
        return (CardView) root;
    }
    return (CardView) root;
  }
  /**
   * Tag 6 matches the ConstraintLayout constructor. Like the other getters, the outcome rests only
   * on root's runtime type.
   */
  public final ConstraintLayout getConstraintLayout() {
    switch (layoutVariant) {
      case 6:
        return (ConstraintLayout) root;
      case 8:
        return (ConstraintLayout) root;
    }
    return (ConstraintLayout) root;
  }
  /**
   * Binds an existing row view and returns a variant-7 binding. The five children are required and
   * checked in a fixed order: icon, main_layout, time, title, view. Example: if time is present
   * but title is absent, the block is left while id still equals R.id.title, and the exception
   * names that resource. The LinearLayout cast of the root happens only at the return, after all
   * five are found.
   */
  public static TestScreenBinding bindItemLayout(View rootView) {
    // Updated before every lookup so that, when a break leaves the block, it identifies exactly
    // the view that came back null.
    int id;
    // A labeled block used as a forward jump. break missingId skips the return and falls to the
    // throw below. The block never completes normally because its last statement returns.
    missingId: {
      id = R.id.icon;
      // ViewBindings.findChildViewById searches the descendants of rootView, not rootView itself,
      // and returns null on no match. It also returns null when rootView is not a ViewGroup, so
      // such a root fails here, on the first id.
      ImageView icon = (ImageView) ViewBindings.findChildViewById(rootView, R.id.icon);
      if (icon == null) {
        break missingId;
      }

      id = R.id.main_layout;
      LinearLayout mainLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.main_layout);
      if (mainLayout == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = (TextView) ViewBindings.findChildViewById(rootView, R.id.time);
      if (time == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = (TextView) ViewBindings.findChildViewById(rootView, R.id.title);
      if (title == null) {
        break missingId;
      }

      id = R.id.view;
      TextView view = (TextView) ViewBindings.findChildViewById(rootView, R.id.view);
      if (view == null) {
        break missingId;
      }

      // Slot mapping for variant 7: icon goes to appBar, main_layout to header, time to
      // contentScroll, title to mainContent, and view to progressBar.
      return new TestScreenBinding((LinearLayout) rootView, icon, mainLayout, time, title, view);
    }
    // Reached only through a break. getResourceName turns the int id into its package:type/name
    // form. The local may share the label's name because Java keeps labels in a separate
    // namespace.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is unchecked, so callers need no throws clause. The message is the
    // fixed prefix followed directly by the resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
  /**
   * Binds an existing card and returns tag 12. The root must be a CardView, but that cast comes
   * after the description lookup. So a root without a description child reports the missing id,
   * while a non-CardView root that has one throws ClassCastException instead.
   */
  public static TestScreenBinding bindCardView(View rootView) {
    int id;
    missingId: {
      id = R.id.description;
      TextView description = (TextView) ViewBindings.findChildViewById(rootView, R.id.description);
      if (description == null) {
        break missingId;
      }

      // Cast here, in the middle of the lookups: a wrong root type stops the bind before
      // thumbnail, title and viewButton are searched.
      CardView cardView = (CardView) rootView;
      id = R.id.thumbnail;
      ImageView thumbnail = (ImageView) ViewBindings.findChildViewById(rootView, R.id.thumbnail);
      if (thumbnail == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = (TextView) ViewBindings.findChildViewById(rootView, R.id.title);
      if (title == null) {
        break missingId;
      }

      id = R.id.viewButton;
      Button viewButton = (Button) ViewBindings.findChildViewById(rootView, R.id.viewButton);
      if (viewButton == null) {
        break missingId;
      }

      // The card is passed twice, as root and as appBar, so both slots reference the same
      // CardView. description goes to contentScroll, thumbnail to header, title to mainContent and
      // viewButton to progressBar. The explicit casts steer overload resolution to the last
      // constructor.
      return new TestScreenBinding((ViewGroup) cardView, (View) description, (Object) cardView,
          (Object) thumbnail, (View) title, (Object) viewButton, 12);
    }
    // Same failure path as bindItemLayout. Here id can only be description, thumbnail, title or
    // viewButton.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
  /**
   * Inflates studymycoursefragment with a null parent and attachToRoot false. The root is not
   * attached to anything, and no parent generates LayoutParams from its XML layout attributes, so
   * the caller must add it to a container. If a child is missing, the freshly inflated tree is
   * discarded and the exception propagates.
   */
  public static TestScreenBinding inflateStudyCourse(LayoutInflater inflater) {
    View rootView = inflater.inflate(R.layout.studymycoursefragment, null, false);
    int id;
    missingId: {
      id = R.id.eBook_rcv;
      RecyclerView eBookRcv = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.eBook_rcv);
      if (eBookRcv == null) {
        break missingId;
      }

      id = R.id.ebookNoData;
      TextView ebookNoData = (TextView) ViewBindings.findChildViewById(rootView, R.id.ebookNoData);
      if (ebookNoData == null) {
        break missingId;
      }

      id = R.id.ebookNoInternet;
      TextView ebookNoInternet = (TextView) ViewBindings.findChildViewById(rootView, R.id.ebookNoInternet);
      if (ebookNoInternet == null) {
        break missingId;
      }

      id = R.id.ebookRefresh;
      SwipeRefreshLayout ebookRefresh = (SwipeRefreshLayout) ViewBindings.findChildViewById(rootView, R.id.ebookRefresh);
      if (ebookRefresh == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = (TextView) ViewBindings.findChildViewById(rootView, R.id.title);
      if (title == null) {
        break missingId;
      }

      // Resolves to the seven-argument overload that also fills the aliases. eBookRcv goes to
      // appBar and contentView, ebookNoData to contentScroll and titleView, ebookNoInternet to
      // header and footerView, ebookRefresh to mainContent and actionView, and title to
      // progressBar and extraView. Tag 15 is in getLinearLayout's list.
      return new TestScreenBinding((LinearLayout) rootView, eBookRcv, ebookNoData, ebookNoInternet, ebookRefresh, title, 15);
    }
    // id here is one of the five ids above, so the message points straight at the missing view in
    // studymycoursefragment.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
  /**
   * Inflates activity_test and walks it in a fixed order. It first finds main_layout and, inside
   * it, four section containers, main_layout_1 through main_layout_4, each holding one question
   * screen. Each section is wrapped in holder objects before the next section starts. The four
   * holders are then joined into one PlayerSettingsBinding, and the top-level container, nav,
   * no-connection layout and retry button are bound. The result is a variant-4 binding with the
   * joined holder in contentScroll.
   */
  public static TestScreenBinding inflateTestActivity(LayoutInflater inflater) {
    View rootView = inflater.inflate(R.layout.activity_test, null, false);
    int id;
    missingId: {
      id = R.id.main_layout;
      // Kept as a plain View and used only as the search root for the four sections. It is cast to
      // RelativeLayout when the joined holder is built, so a differently typed main_layout fails
      // only after every section has bound.
      View mainLayout = ViewBindings.findChildViewById(rootView, R.id.main_layout);
      if (mainLayout == null) {
        break missingId;
      }

      id = R.id.main_layout_1;
      // The same child ids recur in all four sections. Scoping each lookup to its own layout_N, or
      // to a child of it, gives each holder its own section's views; a lookup from rootView or
      // mainLayout would return the same match for every section.
      View layout_1 = ViewBindings.findChildViewById(mainLayout, R.id.main_layout_1);
      if (layout_1 == null) {
        break missingId;
      }

      id = R.id.bottomLayoutBtns;
      // Views directly inside the section are searched from layout_1. Views inside the marking
      // strip, tab strip, bottom bar and toolbar are searched from those containers instead.
      LinearLayout bottomLayoutBtns = (LinearLayout) ViewBindings.findChildViewById(layout_1, R.id.bottomLayoutBtns);
      if (bottomLayoutBtns == null) {
        break missingId;
      }

      id = R.id.et_answer;
      EditText etAnswer = (EditText) ViewBindings.findChildViewById(layout_1, R.id.et_answer);
      if (etAnswer == null) {
        break missingId;
      }

      id = R.id.lower_divider;
      View lowerDivider = ViewBindings.findChildViewById(layout_1, R.id.lower_divider);
      if (lowerDivider == null) {
        break missingId;
      }

      id = R.id.marking_layout;
      // Lookups for the marking strip run against markingLayout. test_report found here is
      // therefore the strip's icon, distinct from the toolbar's test_report later stored in
      // testReport_1.
      View markingLayout = ViewBindings.findChildViewById(layout_1, R.id.marking_layout);
      if (markingLayout == null) {
        break missingId;
      }

      id = R.id.cvrMarkings;
      // Every lookup in this strip is a hard requirement: a null from any of them aborts the whole
      // inflate, whatever the holder below keeps. Removing one of these ids from the section
      // layout makes inflateTestActivity throw.
      LinearLayout cvrMarkings = (LinearLayout) ViewBindings.findChildViewById(markingLayout, R.id.cvrMarkings);
      if (cvrMarkings == null) {
        break missingId;
      }

      id = R.id.cvrQuestionType;
      LinearLayout cvrQuestionType = (LinearLayout) ViewBindings.findChildViewById(markingLayout, R.id.cvrQuestionType);
      if (cvrQuestionType == null) {
        break missingId;
      }

      id = R.id.marked_for_review_icon;
      ImageView markedForReviewIcon = (ImageView) ViewBindings.findChildViewById(markingLayout, R.id.marked_for_review_icon);
      if (markedForReviewIcon == null) {
        break missingId;
      }

      id = R.id.questions_type;
      TextView questionsType = (TextView) ViewBindings.findChildViewById(markingLayout, R.id.questions_type);
      if (questionsType == null) {
        break missingId;
      }

      id = R.id.test_negative_marks;
      TextView testNegativeMarks = (TextView) ViewBindings.findChildViewById(markingLayout, R.id.test_negative_marks);
      if (testNegativeMarks == null) {
        break missingId;
      }

      id = R.id.test_negative_marks_old;
      TextView testNegativeMarksOld = (TextView) ViewBindings.findChildViewById(markingLayout, R.id.test_negative_marks_old);
      if (testNegativeMarksOld == null) {
        break missingId;
      }

      id = R.id.test_positive_marks;
      TextView testPositiveMarks = (TextView) ViewBindings.findChildViewById(markingLayout, R.id.test_positive_marks);
      if (testPositiveMarks == null) {
        break missingId;
      }

      id = R.id.test_positive_marks_old;
      TextView testPositiveMarksOld = (TextView) ViewBindings.findChildViewById(markingLayout, R.id.test_positive_marks_old);
      if (testPositiveMarksOld == null) {
        break missingId;
      }

      id = R.id.test_question_no;
      TextView testQuestionNo = (TextView) ViewBindings.findChildViewById(markingLayout, R.id.test_question_no);
      if (testQuestionNo == null) {
        break missingId;
      }

      id = R.id.test_question_timer;
      TextView testQuestionTimer = (TextView) ViewBindings.findChildViewById(markingLayout, R.id.test_question_timer);
      if (testQuestionTimer == null) {
        break missingId;
      }

      id = R.id.test_report;
      ImageView testReport = (ImageView) ViewBindings.findChildViewById(markingLayout, R.id.test_report);
      if (testReport == null) {
        break missingId;
      }

      id = R.id.view2;
      RelativeLayout view2 = (RelativeLayout) ViewBindings.findChildViewById(markingLayout, R.id.view2);
      if (view2 == null) {
        break missingId;
      }

      id = R.id.view3;
      View view3 = ViewBindings.findChildViewById(markingLayout, R.id.view3);
      if (view3 == null) {
        break missingId;
      }

      id = R.id.view_num_below_ques;
      View viewNumBelowQues = ViewBindings.findChildViewById(markingLayout, R.id.view_num_below_ques);
      if (viewNumBelowQues == null) {
        break missingId;
      }

      // MarkingBinding receives the strip root cast to LinearLayout, the review icon, the report
      // icon, view3 and view_num_below_ques, plus tag 0. The same class receives tag 1 for
      // main_layout_3.
      MarkingBinding markingLayoutBinding = new MarkingBinding((LinearLayout) markingLayout, markedForReviewIcon, testReport, view3, viewNumBelowQues, 0);
      id = R.id.nested_scroll;
      NestedScrollView nestedScroll = (NestedScrollView) ViewBindings.findChildViewById(layout_1, R.id.nested_scroll);
      if (nestedScroll == null) {
        break missingId;
      }

      id = R.id.section_layout;
      View sectionLayout = ViewBindings.findChildViewById(layout_1, R.id.section_layout);
      if (sectionLayout == null) {
        break missingId;
      }

      id = R.id.part_tabs;
      TabLayout partTabs = (TabLayout) ViewBindings.findChildViewById(sectionLayout, R.id.part_tabs);
      if (partTabs == null) {
        break missingId;
      }

      id = R.id.test_tabs;
      TabLayout testTabs = (TabLayout) ViewBindings.findChildViewById(sectionLayout, R.id.test_tabs);
      if (testTabs == null) {
        break missingId;
      }

      id = R.id.vie;
      View vie = ViewBindings.findChildViewById(sectionLayout, R.id.vie);
      if (vie == null) {
        break missingId;
      }

      id = R.id.view1;
      View view1 = ViewBindings.findChildViewById(sectionLayout, R.id.view1);
      if (view1 == null) {
        break missingId;
      }

      // In this section the tab strip root is cast to LinearLayout. In main_layout_2 the same id
      // is cast to RelativeLayout, so the two layouts must differ in their root types.
      SectionBinding sectionListLayoutBinding = new SectionBinding((LinearLayout) sectionLayout, vie, view1, 0);
      id = R.id.show_question;
      LinearLayout showQuestion = (LinearLayout) ViewBindings.findChildViewById(layout_1, R.id.show_question);
      if (showQuestion == null) {
        break missingId;
      }

      id = R.id.test_activity_layout;
      RelativeLayout testActivityLayout = (RelativeLayout) ViewBindings.findChildViewById(layout_1, R.id.test_activity_layout);
      if (testActivityLayout == null) {
        break missingId;
      }

      id = R.id.test_bottom;
      View testBottom = ViewBindings.findChildViewById(layout_1, R.id.test_bottom);
      if (testBottom == null) {
        break missingId;
      }

      id = R.id.clearResponse;
      TextView clearResponse = (TextView) ViewBindings.findChildViewById(testBottom, R.id.clearResponse);
      if (clearResponse == null) {
        break missingId;
      }

      id = R.id.markAndNext;
      TextView markAndNext = (TextView) ViewBindings.findChildViewById(testBottom, R.id.markAndNext);
      if (markAndNext == null) {
        break missingId;
      }

      id = R.id.previous;
      TextView previous = (TextView) ViewBindings.findChildViewById(testBottom, R.id.previous);
      if (previous == null) {
        break missingId;
      }

      id = R.id.saveAndNext;
      Button saveAndNext = (Button) ViewBindings.findChildViewById(testBottom, R.id.saveAndNext);
      if (saveAndNext == null) {
        break missingId;
      }

      // TypedLayoutHolder is given only the bottom bar root and tag 0. The four button lookups
      // before it still have to succeed.
      TypedLayoutHolder testBottomBinding = new TypedLayoutHolder((LinearLayout) testBottom, 0);
      id = R.id.test_image1;
      ImageView testImage1 = (ImageView) ViewBindings.findChildViewById(layout_1, R.id.test_image1);
      if (testImage1 == null) {
        break missingId;
      }

      id = R.id.test_image2;
      ImageView testImage2 = (ImageView) ViewBindings.findChildViewById(layout_1, R.id.test_image2);
      if (testImage2 == null) {
        break missingId;
      }

      id = R.id.test_image3;
      ImageView testImage3 = (ImageView) ViewBindings.findChildViewById(layout_1, R.id.test_image3);
      if (testImage3 == null) {
        break missingId;
      }

      id = R.id.test_option_list;
      RecyclerView testOptionList = (RecyclerView) ViewBindings.findChildViewById(layout_1, R.id.test_option_list);
      if (testOptionList == null) {
        break missingId;
      }

      id = R.id.test_question;
      AdvancedWebView testQuestion = (AdvancedWebView) ViewBindings.findChildViewById(layout_1, R.id.test_question);
      if (testQuestion == null) {
        break missingId;
      }

      id = R.id.test_question_maths;
      MathView testQuestionMaths = (MathView) ViewBindings.findChildViewById(layout_1, R.id.test_question_maths);
      if (testQuestionMaths == null) {
        break missingId;
      }

      id = R.id.test_textview;
      View testTextview = ViewBindings.findChildViewById(layout_1, R.id.test_textview);
      if (testTextview == null) {
        break missingId;
      }

      // test_textview is handed whole to DialogBinding2.bind rather than searched here. Any
      // exception from that call ends the inflate before the toolbar lookups.
      DialogBinding2 dialogSourceBinding = DialogBinding2.bind(testTextview);
      id = R.id.test_toolbar;
      View testToolbar = ViewBindings.findChildViewById(layout_1, R.id.test_toolbar);
      if (testToolbar == null) {
        break missingId;
      }

      id = R.id.calculatorIcon;
      ImageView calculatorIcon = (ImageView) ViewBindings.findChildViewById(testToolbar, R.id.calculatorIcon);
      if (calculatorIcon == null) {
        break missingId;
      }

      id = R.id.cvrMenus;
      LinearLayout cvrMenus = (LinearLayout) ViewBindings.findChildViewById(testToolbar, R.id.cvrMenus);
      if (cvrMenus == null) {
        break missingId;
      }

      id = R.id.cvrTestTimer;
      LinearLayout cvrTestTimer = (LinearLayout) ViewBindings.findChildViewById(testToolbar, R.id.cvrTestTimer);
      if (cvrTestTimer == null) {
        break missingId;
      }

      id = R.id.layout;
      RelativeLayout layout = (RelativeLayout) ViewBindings.findChildViewById(testToolbar, R.id.layout);
      if (layout == null) {
        break missingId;
      }

      id = R.id.test_nav_image;
      ImageView testNavImage = (ImageView) ViewBindings.findChildViewById(testToolbar, R.id.test_nav_image);
      if (testNavImage == null) {
        break missingId;
      }

      id = R.id.test_pause_image;
      ImageView testPauseImage = (ImageView) ViewBindings.findChildViewById(testToolbar, R.id.test_pause_image);
      if (testPauseImage == null) {
        break missingId;
      }

      id = R.id.test_progress;
      CircularProgressBar testProgress = (CircularProgressBar) ViewBindings.findChildViewById(testToolbar, R.id.test_progress);
      if (testProgress == null) {
        break missingId;
      }

      id = R.id.test_progress_layout;
      RelativeLayout testProgressLayout = (RelativeLayout) ViewBindings.findChildViewById(testToolbar, R.id.test_progress_layout);
      if (testProgressLayout == null) {
        break missingId;
      }

      id = R.id.test_report;
      // A separate local from the strip's testReport, because the same id is searched under a
      // different container. Reusing one variable would overwrite the strip icon before the
      // toolbar holder is built.
      ImageView testReport_1 = (ImageView) ViewBindings.findChildViewById(testToolbar, R.id.test_report);
      if (testReport_1 == null) {
        break missingId;
      }

      id = R.id.test_timer;
      TextView testTimer = (TextView) ViewBindings.findChildViewById(testToolbar, R.id.test_timer);
      if (testTimer == null) {
        break missingId;
      }

      id = R.id.test_title;
      TextView testTitle = (TextView) ViewBindings.findChildViewById(testToolbar, R.id.test_title);
      if (testTitle == null) {
        break missingId;
      }

      id = R.id.translate;
      ImageView translate = (ImageView) ViewBindings.findChildViewById(testToolbar, R.id.translate);
      if (translate == null) {
        break missingId;
      }

      // Built only after every main_layout_1 lookup has succeeded, from the current values of the
      // shared locals.
      ToolbarBinding testToolbarBinding = new ToolbarBinding((LinearLayout) testToolbar, calculatorIcon, testNavImage, testPauseImage, testReport_1, translate, 0);
      // Wraps main_layout_1 with tag 3. It must be created before the main_layout_2 lookups begin,
      // because those reassign the same locals. The tag sets it apart from the main_layout_3
      // holder of the same class, built with 4.
      CourseCardBinding courseCardBinding = new CourseCardBinding((ConstraintLayout) layout_1, bottomLayoutBtns, etAnswer, lowerDivider, markingLayoutBinding, nestedScroll, sectionListLayoutBinding, showQuestion, testActivityLayout, testBottomBinding, testImage1, testImage2, testImage3, testOptionList, testQuestion, testQuestionMaths, dialogSourceBinding, testToolbarBinding, 3);
      id = R.id.main_layout_2;
      // main_layout_2 is searched from mainLayout again, not from layout_1: the sections are
      // siblings inside main_layout in the lookup scheme used here.
      View layout_2 = ViewBindings.findChildViewById(mainLayout, R.id.main_layout_2);
      if (layout_2 == null) {
        break missingId;
      }

      id = R.id.bottomLayoutBtns;
      // Reassigns the locals declared for main_layout_1 instead of declaring new ones. The
      // main_layout_1 holders already keep their own references, so only the variables change.
      bottomLayoutBtns = (LinearLayout) ViewBindings.findChildViewById(layout_2, R.id.bottomLayoutBtns);
      if (bottomLayoutBtns == null) {
        break missingId;
      }

      id = R.id.et_answer;
      etAnswer = (EditText) ViewBindings.findChildViewById(layout_2, R.id.et_answer);
      if (etAnswer == null) {
        break missingId;
      }

      id = R.id.lower_divider;
      lowerDivider = ViewBindings.findChildViewById(layout_2, R.id.lower_divider);
      if (lowerDivider == null) {
        break missingId;
      }

      id = R.id.marking_layout;
      markingLayout = ViewBindings.findChildViewById(layout_2, R.id.marking_layout);
      if (markingLayout == null) {
        break missingId;
      }

      id = R.id.cvrMarkings;
      cvrMarkings = (LinearLayout) ViewBindings.findChildViewById(markingLayout, R.id.cvrMarkings);
      if (cvrMarkings == null) {
        break missingId;
      }

      id = R.id.cvrQuestionType;
      cvrQuestionType = (LinearLayout) ViewBindings.findChildViewById(markingLayout, R.id.cvrQuestionType);
      if (cvrQuestionType == null) {
        break missingId;
      }

      id = R.id.marked_for_review_icon;
      markedForReviewIcon = (ImageView) ViewBindings.findChildViewById(markingLayout, R.id.marked_for_review_icon);
      if (markedForReviewIcon == null) {
        break missingId;
      }

      id = R.id.questions_type;
      questionsType = (TextView) ViewBindings.findChildViewById(markingLayout, R.id.questions_type);
      if (questionsType == null) {
        break missingId;
      }

      id = R.id.test_negative_marks;
      testNegativeMarks = (TextView) ViewBindings.findChildViewById(markingLayout, R.id.test_negative_marks);
      if (testNegativeMarks == null) {
        break missingId;
      }

      id = R.id.test_negative_marks_old;
      testNegativeMarksOld = (TextView) ViewBindings.findChildViewById(markingLayout, R.id.test_negative_marks_old);
      if (testNegativeMarksOld == null) {
        break missingId;
      }

      id = R.id.test_positive_marks;
      testPositiveMarks = (TextView) ViewBindings.findChildViewById(markingLayout, R.id.test_positive_marks);
      if (testPositiveMarks == null) {
        break missingId;
      }

      id = R.id.test_positive_marks_old;
      testPositiveMarksOld = (TextView) ViewBindings.findChildViewById(markingLayout, R.id.test_positive_marks_old);
      if (testPositiveMarksOld == null) {
        break missingId;
      }

      id = R.id.test_question_no;
      testQuestionNo = (TextView) ViewBindings.findChildViewById(markingLayout, R.id.test_question_no);
      if (testQuestionNo == null) {
        break missingId;
      }

      id = R.id.test_question_timer;
      testQuestionTimer = (TextView) ViewBindings.findChildViewById(markingLayout, R.id.test_question_timer);
      if (testQuestionTimer == null) {
        break missingId;
      }

      id = R.id.test_report;
      testReport = (ImageView) ViewBindings.findChildViewById(markingLayout, R.id.test_report);
      if (testReport == null) {
        break missingId;
      }

      id = R.id.view2;
      view2 = (RelativeLayout) ViewBindings.findChildViewById(markingLayout, R.id.view2);
      if (view2 == null) {
        break missingId;
      }

      id = R.id.view3;
      view3 = ViewBindings.findChildViewById(markingLayout, R.id.view3);
      if (view3 == null) {
        break missingId;
      }

      id = R.id.view_num_below_ques;
      viewNumBelowQues = ViewBindings.findChildViewById(markingLayout, R.id.view_num_below_ques);
      if (viewNumBelowQues == null) {
        break missingId;
      }

      // MarkingsBinding is a different class from the MarkingBinding of sections 1 and 3. It takes
      // most of the strip's views directly and has no tag argument.
      MarkingsBinding markingsLayoutBinding = new MarkingsBinding((LinearLayout) markingLayout, cvrMarkings, cvrQuestionType, markedForReviewIcon, testNegativeMarks, testNegativeMarksOld, testPositiveMarks, testPositiveMarksOld, testQuestionNo, testQuestionTimer, testReport, view2, view3, viewNumBelowQues);
      id = R.id.nested_scroll;
      nestedScroll = (NestedScrollView) ViewBindings.findChildViewById(layout_2, R.id.nested_scroll);
      if (nestedScroll == null) {
        break missingId;
      }

      id = R.id.section_layout;
      sectionLayout = ViewBindings.findChildViewById(layout_2, R.id.section_layout);
      if (sectionLayout == null) {
        break missingId;
      }

      id = R.id.part_tabs;
      partTabs = (TabLayout) ViewBindings.findChildViewById(sectionLayout, R.id.part_tabs);
      if (partTabs == null) {
        break missingId;
      }

      id = R.id.question_progress;
      // question_progress is searched only in this section's tab strip. A layout missing it fails
      // here, while sections 1, 3 and 4 do not need it.
      TextView questionProgress = (TextView) ViewBindings.findChildViewById(sectionLayout, R.id.question_progress);
      if (questionProgress == null) {
        break missingId;
      }

      id = R.id.test_tabs;
      testTabs = (TabLayout) ViewBindings.findChildViewById(sectionLayout, R.id.test_tabs);
      if (testTabs == null) {
        break missingId;
      }

      id = R.id.vie;
      vie = ViewBindings.findChildViewById(sectionLayout, R.id.vie);
      if (vie == null) {
        break missingId;
      }

      id = R.id.view1;
      view1 = ViewBindings.findChildViewById(sectionLayout, R.id.view1);
      if (view1 == null) {
        break missingId;
      }

      // This section's tabs are held by a TestScreenBinding with tag 14. The call resolves to the
      // overload with a TextView third parameter, so partTabs goes to appBar, questionProgress to
      // contentScroll, testTabs to header, vie to mainContent and view1 to progressBar, and the
      // same five fill the alias fields. The root is cast to RelativeLayout, matching
      // getRelativeLayout's case 14.
      TestScreenBinding sectionTabsBinding = new TestScreenBinding((RelativeLayout) sectionLayout, partTabs, questionProgress, testTabs, vie, view1, 14);
      id = R.id.show_question;
      showQuestion = (LinearLayout) ViewBindings.findChildViewById(layout_2, R.id.show_question);
      if (showQuestion == null) {
        break missingId;
      }

      id = R.id.test_activity_layout;
      testActivityLayout = (RelativeLayout) ViewBindings.findChildViewById(layout_2, R.id.test_activity_layout);
      if (testActivityLayout == null) {
        break missingId;
      }

      id = R.id.test_bottom;
      testBottom = ViewBindings.findChildViewById(layout_2, R.id.test_bottom);
      if (testBottom == null) {
        break missingId;
      }

      id = R.id.clearResponse;
      clearResponse = (TextView) ViewBindings.findChildViewById(testBottom, R.id.clearResponse);
      if (clearResponse == null) {
        break missingId;
      }

      id = R.id.markAndNext;
      markAndNext = (TextView) ViewBindings.findChildViewById(testBottom, R.id.markAndNext);
      if (markAndNext == null) {
        break missingId;
      }

      id = R.id.previous;
      previous = (TextView) ViewBindings.findChildViewById(testBottom, R.id.previous);
      if (previous == null) {
        break missingId;
      }

      id = R.id.saveAndNext;
      saveAndNext = (Button) ViewBindings.findChildViewById(testBottom, R.id.saveAndNext);
      if (saveAndNext == null) {
        break missingId;
      }

      // Bottom bar of section 2: PlayerSettingsBinding with tag 21 receives the bar root and its
      // four controls. The same class receives tag 22 later for main_layout.
      PlayerSettingsBinding testBottomBinding2 = new PlayerSettingsBinding((LinearLayout) testBottom, clearResponse, markAndNext, previous, saveAndNext, 21);
      id = R.id.test_image1;
      testImage1 = (ImageView) ViewBindings.findChildViewById(layout_2, R.id.test_image1);
      if (testImage1 == null) {
        break missingId;
      }

      id = R.id.test_image2;
      testImage2 = (ImageView) ViewBindings.findChildViewById(layout_2, R.id.test_image2);
      if (testImage2 == null) {
        break missingId;
      }

      id = R.id.test_image3;
      testImage3 = (ImageView) ViewBindings.findChildViewById(layout_2, R.id.test_image3);
      if (testImage3 == null) {
        break missingId;
      }

      id = R.id.test_option_list;
      testOptionList = (RecyclerView) ViewBindings.findChildViewById(layout_2, R.id.test_option_list);
      if (testOptionList == null) {
        break missingId;
      }

      id = R.id.test_question;
      testQuestion = (AdvancedWebView) ViewBindings.findChildViewById(layout_2, R.id.test_question);
      if (testQuestion == null) {
        break missingId;
      }

      id = R.id.test_question_maths;
      testQuestionMaths = (MathView) ViewBindings.findChildViewById(layout_2, R.id.test_question_maths);
      if (testQuestionMaths == null) {
        break missingId;
      }

      id = R.id.test_textview;
      testTextview = ViewBindings.findChildViewById(layout_2, R.id.test_textview);
      if (testTextview == null) {
        break missingId;
      }

      DialogBinding2 dialogSourceBinding2 = DialogBinding2.bind(testTextview);
      id = R.id.test_toolbar;
      testToolbar = ViewBindings.findChildViewById(layout_2, R.id.test_toolbar);
      if (testToolbar == null) {
        break missingId;
      }

      id = R.id.calculatorIcon;
      calculatorIcon = (ImageView) ViewBindings.findChildViewById(testToolbar, R.id.calculatorIcon);
      if (calculatorIcon == null) {
        break missingId;
      }

      id = R.id.cvrMenus;
      cvrMenus = (LinearLayout) ViewBindings.findChildViewById(testToolbar, R.id.cvrMenus);
      if (cvrMenus == null) {
        break missingId;
      }

      id = R.id.cvrRightMenus;
      // cvrRightMenus is required only in main_layout_2's toolbar. The other three toolbars are
      // not searched for it.
      LinearLayout cvrRightMenus = (LinearLayout) ViewBindings.findChildViewById(testToolbar, R.id.cvrRightMenus);
      if (cvrRightMenus == null) {
        break missingId;
      }

      id = R.id.cvrTestTimer;
      cvrTestTimer = (LinearLayout) ViewBindings.findChildViewById(testToolbar, R.id.cvrTestTimer);
      if (cvrTestTimer == null) {
        break missingId;
      }

      id = R.id.layout;
      layout = (RelativeLayout) ViewBindings.findChildViewById(testToolbar, R.id.layout);
      if (layout == null) {
        break missingId;
      }

      id = R.id.test_nav_image;
      testNavImage = (ImageView) ViewBindings.findChildViewById(testToolbar, R.id.test_nav_image);
      if (testNavImage == null) {
        break missingId;
      }

      id = R.id.test_pause_image;
      testPauseImage = (ImageView) ViewBindings.findChildViewById(testToolbar, R.id.test_pause_image);
      if (testPauseImage == null) {
        break missingId;
      }

      id = R.id.test_progress;
      testProgress = (CircularProgressBar) ViewBindings.findChildViewById(testToolbar, R.id.test_progress);
      if (testProgress == null) {
        break missingId;
      }

      id = R.id.test_progress_layout;
      testProgressLayout = (RelativeLayout) ViewBindings.findChildViewById(testToolbar, R.id.test_progress_layout);
      if (testProgressLayout == null) {
        break missingId;
      }

      id = R.id.test_report;
      testReport_1 = (ImageView) ViewBindings.findChildViewById(testToolbar, R.id.test_report);
      if (testReport_1 == null) {
        break missingId;
      }

      id = R.id.test_timer;
      testTimer = (TextView) ViewBindings.findChildViewById(testToolbar, R.id.test_timer);
      if (testTimer == null) {
        break missingId;
      }

      id = R.id.test_title;
      testTitle = (TextView) ViewBindings.findChildViewById(testToolbar, R.id.test_title);
      if (testTitle == null) {
        break missingId;
      }

      id = R.id.translate;
      translate = (ImageView) ViewBindings.findChildViewById(testToolbar, R.id.translate);
      if (translate == null) {
        break missingId;
      }

      // ToolbarLayoutBinding takes the toolbar root cast to LinearLayout and all thirteen toolbar
      // children, with no tag.
      ToolbarLayoutBinding testToolbarLayoutBinding = new ToolbarLayoutBinding((LinearLayout) testToolbar, calculatorIcon, cvrMenus, cvrRightMenus, cvrTestTimer, layout, testNavImage, testPauseImage, testProgress, testProgressLayout, testReport_1, testTimer, testTitle, translate);
      // Wraps main_layout_2 with its root cast to ConstraintLayout. It must be built before the
      // main_layout_3 lookups reassign the shared locals.
      QuestionLayoutBinding questionLayoutBinding = new QuestionLayoutBinding((ConstraintLayout) layout_2, bottomLayoutBtns, etAnswer, lowerDivider, markingsLayoutBinding, nestedScroll, sectionTabsBinding, showQuestion, testActivityLayout, testBottomBinding2, testImage1, testImage2, testImage3, testQuestion, testQuestionMaths, dialogSourceBinding2, testToolbarLayoutBinding);
      id = R.id.main_layout_3;
      // main_layout_3 repeats main_layout_1's lookups and holder classes. The inner holders get
      // tag 1 and CourseCardBinding gets 4.
      View layout_3 = ViewBindings.findChildViewById(mainLayout, R.id.main_layout_3);
      if (layout_3 == null) {
        break missingId;
      }

      id = R.id.bottomLayoutBtns;
      bottomLayoutBtns = (LinearLayout) ViewBindings.findChildViewById(layout_3, R.id.bottomLayoutBtns);
      if (bottomLayoutBtns == null) {
        break missingId;
      }

      id = R.id.et_answer;
      etAnswer = (EditText) ViewBindings.findChildViewById(layout_3, R.id.et_answer);
      if (etAnswer == null) {
        break missingId;
      }

      id = R.id.lower_divider;
      lowerDivider = ViewBindings.findChildViewById(layout_3, R.id.lower_divider);
      if (lowerDivider == null) {
        break missingId;
      }

      id = R.id.marking_layout;
      markingLayout = ViewBindings.findChildViewById(layout_3, R.id.marking_layout);
      if (markingLayout == null) {
        break missingId;
      }

      id = R.id.cvrMarkings;
      cvrMarkings = (LinearLayout) ViewBindings.findChildViewById(markingLayout, R.id.cvrMarkings);
      if (cvrMarkings == null) {
        break missingId;
      }

      id = R.id.cvrQuestionType;
      cvrQuestionType = (LinearLayout) ViewBindings.findChildViewById(markingLayout, R.id.cvrQuestionType);
      if (cvrQuestionType == null) {
        break missingId;
      }

      id = R.id.marked_for_review_icon;
      markedForReviewIcon = (ImageView) ViewBindings.findChildViewById(markingLayout, R.id.marked_for_review_icon);
      if (markedForReviewIcon == null) {
        break missingId;
      }

      id = R.id.questions_type;
      questionsType = (TextView) ViewBindings.findChildViewById(markingLayout, R.id.questions_type);
      if (questionsType == null) {
        break missingId;
      }

      id = R.id.test_negative_marks;
      testNegativeMarks = (TextView) ViewBindings.findChildViewById(markingLayout, R.id.test_negative_marks);
      if (testNegativeMarks == null) {
        break missingId;
      }

      id = R.id.test_negative_marks_old;
      testNegativeMarksOld = (TextView) ViewBindings.findChildViewById(markingLayout, R.id.test_negative_marks_old);
      if (testNegativeMarksOld == null) {
        break missingId;
      }

      id = R.id.test_positive_marks;
      testPositiveMarks = (TextView) ViewBindings.findChildViewById(markingLayout, R.id.test_positive_marks);
      if (testPositiveMarks == null) {
        break missingId;
      }

      id = R.id.test_positive_marks_old;
      testPositiveMarksOld = (TextView) ViewBindings.findChildViewById(markingLayout, R.id.test_positive_marks_old);
      if (testPositiveMarksOld == null) {
        break missingId;
      }

      id = R.id.test_question_no;
      testQuestionNo = (TextView) ViewBindings.findChildViewById(markingLayout, R.id.test_question_no);
      if (testQuestionNo == null) {
        break missingId;
      }

      id = R.id.test_question_timer;
      testQuestionTimer = (TextView) ViewBindings.findChildViewById(markingLayout, R.id.test_question_timer);
      if (testQuestionTimer == null) {
        break missingId;
      }

      id = R.id.test_report;
      testReport = (ImageView) ViewBindings.findChildViewById(markingLayout, R.id.test_report);
      if (testReport == null) {
        break missingId;
      }

      id = R.id.view2;
      view2 = (RelativeLayout) ViewBindings.findChildViewById(markingLayout, R.id.view2);
      if (view2 == null) {
        break missingId;
      }

      id = R.id.view3;
      view3 = ViewBindings.findChildViewById(markingLayout, R.id.view3);
      if (view3 == null) {
        break missingId;
      }

      id = R.id.view_num_below_ques;
      viewNumBelowQues = ViewBindings.findChildViewById(markingLayout, R.id.view_num_below_ques);
      if (viewNumBelowQues == null) {
        break missingId;
      }

      // Tag 1 marks the section-3 copy of the strip holder, versus tag 0 for section 1.
      MarkingBinding markingLayoutBinding2 = new MarkingBinding((LinearLayout) markingLayout, markedForReviewIcon, testReport, view3, viewNumBelowQues, 1);
      id = R.id.nested_scroll;
      nestedScroll = (NestedScrollView) ViewBindings.findChildViewById(layout_3, R.id.nested_scroll);
      if (nestedScroll == null) {
        break missingId;
      }

      id = R.id.section_layout;
      sectionLayout = ViewBindings.findChildViewById(layout_3, R.id.section_layout);
      if (sectionLayout == null) {
        break missingId;
      }

      id = R.id.part_tabs;
      partTabs = (TabLayout) ViewBindings.findChildViewById(sectionLayout, R.id.part_tabs);
      if (partTabs == null) {
        break missingId;
      }

      id = R.id.test_tabs;
      testTabs = (TabLayout) ViewBindings.findChildViewById(sectionLayout, R.id.test_tabs);
      if (testTabs == null) {
        break missingId;
      }

      id = R.id.vie;
      vie = ViewBindings.findChildViewById(sectionLayout, R.id.vie);
      if (vie == null) {
        break missingId;
      }

      id = R.id.view1;
      view1 = ViewBindings.findChildViewById(sectionLayout, R.id.view1);
      if (view1 == null) {
        break missingId;
      }

      SectionBinding sectionListLayoutBinding2 = new SectionBinding((LinearLayout) sectionLayout, vie, view1, 1);
      id = R.id.show_question;
      showQuestion = (LinearLayout) ViewBindings.findChildViewById(layout_3, R.id.show_question);
      if (showQuestion == null) {
        break missingId;
      }

      id = R.id.test_activity_layout;
      testActivityLayout = (RelativeLayout) ViewBindings.findChildViewById(layout_3, R.id.test_activity_layout);
      if (testActivityLayout == null) {
        break missingId;
      }

      id = R.id.test_bottom;
      testBottom = ViewBindings.findChildViewById(layout_3, R.id.test_bottom);
      if (testBottom == null) {
        break missingId;
      }

      id = R.id.clearResponse;
      clearResponse = (TextView) ViewBindings.findChildViewById(testBottom, R.id.clearResponse);
      if (clearResponse == null) {
        break missingId;
      }

      id = R.id.markAndNext;
      markAndNext = (TextView) ViewBindings.findChildViewById(testBottom, R.id.markAndNext);
      if (markAndNext == null) {
        break missingId;
      }

      id = R.id.previous;
      previous = (TextView) ViewBindings.findChildViewById(testBottom, R.id.previous);
      if (previous == null) {
        break missingId;
      }

      id = R.id.saveAndNext;
      saveAndNext = (Button) ViewBindings.findChildViewById(testBottom, R.id.saveAndNext);
      if (saveAndNext == null) {
        break missingId;
      }

      TypedLayoutHolder testBottomBinding3 = new TypedLayoutHolder((LinearLayout) testBottom, 1);
      id = R.id.test_image1;
      testImage1 = (ImageView) ViewBindings.findChildViewById(layout_3, R.id.test_image1);
      if (testImage1 == null) {
        break missingId;
      }

      id = R.id.test_image2;
      testImage2 = (ImageView) ViewBindings.findChildViewById(layout_3, R.id.test_image2);
      if (testImage2 == null) {
        break missingId;
      }

      id = R.id.test_image3;
      testImage3 = (ImageView) ViewBindings.findChildViewById(layout_3, R.id.test_image3);
      if (testImage3 == null) {
        break missingId;
      }

      id = R.id.test_option_list;
      testOptionList = (RecyclerView) ViewBindings.findChildViewById(layout_3, R.id.test_option_list);
      if (testOptionList == null) {
        break missingId;
      }

      id = R.id.test_question;
      testQuestion = (AdvancedWebView) ViewBindings.findChildViewById(layout_3, R.id.test_question);
      if (testQuestion == null) {
        break missingId;
      }

      id = R.id.test_question_maths;
      testQuestionMaths = (MathView) ViewBindings.findChildViewById(layout_3, R.id.test_question_maths);
      if (testQuestionMaths == null) {
        break missingId;
      }

      id = R.id.test_textview;
      testTextview = ViewBindings.findChildViewById(layout_3, R.id.test_textview);
      if (testTextview == null) {
        break missingId;
      }

      DialogBinding2 dialogSourceBinding3 = DialogBinding2.bind(testTextview);
      id = R.id.test_toolbar;
      testToolbar = ViewBindings.findChildViewById(layout_3, R.id.test_toolbar);
      if (testToolbar == null) {
        break missingId;
      }

      id = R.id.calculatorIcon;
      calculatorIcon = (ImageView) ViewBindings.findChildViewById(testToolbar, R.id.calculatorIcon);
      if (calculatorIcon == null) {
        break missingId;
      }

      id = R.id.cvrMenus;
      cvrMenus = (LinearLayout) ViewBindings.findChildViewById(testToolbar, R.id.cvrMenus);
      if (cvrMenus == null) {
        break missingId;
      }

      id = R.id.cvrTestTimer;
      cvrTestTimer = (LinearLayout) ViewBindings.findChildViewById(testToolbar, R.id.cvrTestTimer);
      if (cvrTestTimer == null) {
        break missingId;
      }

      id = R.id.layout;
      layout = (RelativeLayout) ViewBindings.findChildViewById(testToolbar, R.id.layout);
      if (layout == null) {
        break missingId;
      }

      id = R.id.test_nav_image;
      testNavImage = (ImageView) ViewBindings.findChildViewById(testToolbar, R.id.test_nav_image);
      if (testNavImage == null) {
        break missingId;
      }

      id = R.id.test_pause_image;
      testPauseImage = (ImageView) ViewBindings.findChildViewById(testToolbar, R.id.test_pause_image);
      if (testPauseImage == null) {
        break missingId;
      }

      id = R.id.test_progress;
      testProgress = (CircularProgressBar) ViewBindings.findChildViewById(testToolbar, R.id.test_progress);
      if (testProgress == null) {
        break missingId;
      }

      id = R.id.test_progress_layout;
      testProgressLayout = (RelativeLayout) ViewBindings.findChildViewById(testToolbar, R.id.test_progress_layout);
      if (testProgressLayout == null) {
        break missingId;
      }

      id = R.id.test_report;
      testReport_1 = (ImageView) ViewBindings.findChildViewById(testToolbar, R.id.test_report);
      if (testReport_1 == null) {
        break missingId;
      }

      id = R.id.test_timer;
      testTimer = (TextView) ViewBindings.findChildViewById(testToolbar, R.id.test_timer);
      if (testTimer == null) {
        break missingId;
      }

      id = R.id.test_title;
      testTitle = (TextView) ViewBindings.findChildViewById(testToolbar, R.id.test_title);
      if (testTitle == null) {
        break missingId;
      }

      id = R.id.translate;
      translate = (ImageView) ViewBindings.findChildViewById(testToolbar, R.id.translate);
      if (translate == null) {
        break missingId;
      }

      ToolbarBinding testToolbarBinding2 = new ToolbarBinding((LinearLayout) testToolbar, calculatorIcon, testNavImage, testPauseImage, testReport_1, translate, 1);
      // Section 3 holder, tag 4. It captures the locals as they stand after the main_layout_3
      // lookups.
      CourseCardBinding courseCardBinding2 = new CourseCardBinding((ConstraintLayout) layout_3, bottomLayoutBtns, etAnswer, lowerDivider, markingLayoutBinding2, nestedScroll, sectionListLayoutBinding2, showQuestion, testActivityLayout, testBottomBinding3, testImage1, testImage2, testImage3, testOptionList, testQuestion, testQuestionMaths, dialogSourceBinding3, testToolbarBinding2, 4);
      id = R.id.main_layout_4;
      View layout_4 = ViewBindings.findChildViewById(mainLayout, R.id.main_layout_4);
      if (layout_4 == null) {
        break missingId;
      }

      id = R.id.bottomLayoutBtns;
      bottomLayoutBtns = (LinearLayout) ViewBindings.findChildViewById(layout_4, R.id.bottomLayoutBtns);
      if (bottomLayoutBtns == null) {
        break missingId;
      }

      id = R.id.et_answer;
      etAnswer = (EditText) ViewBindings.findChildViewById(layout_4, R.id.et_answer);
      if (etAnswer == null) {
        break missingId;
      }

      id = R.id.lower_divider;
      lowerDivider = ViewBindings.findChildViewById(layout_4, R.id.lower_divider);
      if (lowerDivider == null) {
        break missingId;
      }

      id = R.id.marking_layout;
      markingLayout = ViewBindings.findChildViewById(layout_4, R.id.marking_layout);
      if (markingLayout == null) {
        break missingId;
      }

      // Section 4's marking strip has its own set of views: it requires questionNo and does not
      // search the cvrMarkings, cvrQuestionType, questions_type or the two _old mark views
      // required in sections 1 to 3.
      id = R.id.marked_for_review_icon;
      markedForReviewIcon = (ImageView) ViewBindings.findChildViewById(markingLayout, R.id.marked_for_review_icon);
      if (markedForReviewIcon == null) {
        break missingId;
      }

      id = R.id.questionNo;
      TextView questionNo = (TextView) ViewBindings.findChildViewById(markingLayout, R.id.questionNo);
      if (questionNo == null) {
        break missingId;
      }

      id = R.id.test_negative_marks;
      testNegativeMarks = (TextView) ViewBindings.findChildViewById(markingLayout, R.id.test_negative_marks);
      if (testNegativeMarks == null) {
        break missingId;
      }

      id = R.id.test_positive_marks;
      testPositiveMarks = (TextView) ViewBindings.findChildViewById(markingLayout, R.id.test_positive_marks);
      if (testPositiveMarks == null) {
        break missingId;
      }

      id = R.id.test_question_no;
      testQuestionNo = (TextView) ViewBindings.findChildViewById(markingLayout, R.id.test_question_no);
      if (testQuestionNo == null) {
        break missingId;
      }

      id = R.id.test_question_timer;
      testQuestionTimer = (TextView) ViewBindings.findChildViewById(markingLayout, R.id.test_question_timer);
      if (testQuestionTimer == null) {
        break missingId;
      }

      id = R.id.test_report;
      testReport = (ImageView) ViewBindings.findChildViewById(markingLayout, R.id.test_report);
      if (testReport == null) {
        break missingId;
      }

      id = R.id.view2;
      view2 = (RelativeLayout) ViewBindings.findChildViewById(markingLayout, R.id.view2);
      if (view2 == null) {
        break missingId;
      }

      id = R.id.view3;
      view3 = ViewBindings.findChildViewById(markingLayout, R.id.view3);
      if (view3 == null) {
        break missingId;
      }

      id = R.id.view_num_below_ques;
      viewNumBelowQues = ViewBindings.findChildViewById(markingLayout, R.id.view_num_below_ques);
      if (viewNumBelowQues == null) {
        break missingId;
      }

      // QuestionMarkingBinding takes the strip root cast to LinearLayout and the ten children
      // found for this section, with no tag.
      QuestionMarkingBinding questionMarkingBinding = new QuestionMarkingBinding((LinearLayout) markingLayout, markedForReviewIcon, questionNo, testNegativeMarks, testPositiveMarks, testQuestionNo, testQuestionTimer, testReport, view2, view3, viewNumBelowQues);
      id = R.id.nested_scroll;
      nestedScroll = (NestedScrollView) ViewBindings.findChildViewById(layout_4, R.id.nested_scroll);
      if (nestedScroll == null) {
        break missingId;
      }

      id = R.id.numberingQuestion;
      // numberingQuestion is searched directly under layout_4. Only this section requires it.
      TextView numberingQuestion = (TextView) ViewBindings.findChildViewById(layout_4, R.id.numberingQuestion);
      if (numberingQuestion == null) {
        break missingId;
      }

      id = R.id.section_layout;
      sectionLayout = ViewBindings.findChildViewById(layout_4, R.id.section_layout);
      if (sectionLayout == null) {
        break missingId;
      }

      id = R.id.part_tabs;
      partTabs = (TabLayout) ViewBindings.findChildViewById(sectionLayout, R.id.part_tabs);
      if (partTabs == null) {
        break missingId;
      }

      id = R.id.test_tabs;
      testTabs = (TabLayout) ViewBindings.findChildViewById(sectionLayout, R.id.test_tabs);
      if (testTabs == null) {
        break missingId;
      }

      id = R.id.vie;
      vie = ViewBindings.findChildViewById(sectionLayout, R.id.vie);
      if (vie == null) {
        break missingId;
      }

      // Section 4's tab strip has no view1. TabsBinding gets the two tab layouts, vie and tag 27,
      // with the root cast to LinearLayout.
      TabsBinding sectionTabsBinding2 = new TabsBinding((LinearLayout) sectionLayout, partTabs, testTabs, vie, 27);
      id = R.id.show_question;
      showQuestion = (LinearLayout) ViewBindings.findChildViewById(layout_4, R.id.show_question);
      if (showQuestion == null) {
        break missingId;
      }

      id = R.id.test_activity_layout;
      testActivityLayout = (RelativeLayout) ViewBindings.findChildViewById(layout_4, R.id.test_activity_layout);
      if (testActivityLayout == null) {
        break missingId;
      }

      id = R.id.test_bottom;
      testBottom = ViewBindings.findChildViewById(layout_4, R.id.test_bottom);
      if (testBottom == null) {
        break missingId;
      }

      // This bottom bar also requires the two centre submit buttons, navigation_layout and a next
      // image. The other sections' bars do not.
      id = R.id.center_submit_section;
      Button centerSubmitSection = (Button) ViewBindings.findChildViewById(testBottom, R.id.center_submit_section);
      if (centerSubmitSection == null) {
        break missingId;
      }

      id = R.id.center_submit_test;
      Button centerSubmitTest = (Button) ViewBindings.findChildViewById(testBottom, R.id.center_submit_test);
      if (centerSubmitTest == null) {
        break missingId;
      }

      id = R.id.clearResponse;
      clearResponse = (TextView) ViewBindings.findChildViewById(testBottom, R.id.clearResponse);
      if (clearResponse == null) {
        break missingId;
      }

      id = R.id.markAndNext;
      markAndNext = (TextView) ViewBindings.findChildViewById(testBottom, R.id.markAndNext);
      if (markAndNext == null) {
        break missingId;
      }

      id = R.id.navigation_layout;
      FrameLayout navigationLayout = (FrameLayout) ViewBindings.findChildViewById(testBottom, R.id.navigation_layout);
      if (navigationLayout == null) {
        break missingId;
      }

      id = R.id.next;
      ImageView next = (ImageView) ViewBindings.findChildViewById(testBottom, R.id.next);
      if (next == null) {
        break missingId;
      }

      id = R.id.previous;
      // Here previous is cast to ImageView, while in the other three sections the same id is cast
      // to TextView. Each cast follows the widget type in its own section, so changing a widget in
      // the XML means changing the matching cast.
      ImageView previousImage = (ImageView) ViewBindings.findChildViewById(testBottom, R.id.previous);
      if (previousImage == null) {
        break missingId;
      }

      id = R.id.saveAndNext;
      saveAndNext = (Button) ViewBindings.findChildViewById(testBottom, R.id.saveAndNext);
      if (saveAndNext == null) {
        break missingId;
      }

      TestBottomBinding testBottomBinding4 = new TestBottomBinding((LinearLayout) testBottom, centerSubmitSection, centerSubmitTest, clearResponse, markAndNext, navigationLayout, next, previousImage, saveAndNext);
      id = R.id.test_image1;
      testImage1 = (ImageView) ViewBindings.findChildViewById(layout_4, R.id.test_image1);
      if (testImage1 == null) {
        break missingId;
      }

      id = R.id.test_image2;
      testImage2 = (ImageView) ViewBindings.findChildViewById(layout_4, R.id.test_image2);
      if (testImage2 == null) {
        break missingId;
      }

      id = R.id.test_image3;
      testImage3 = (ImageView) ViewBindings.findChildViewById(layout_4, R.id.test_image3);
      if (testImage3 == null) {
        break missingId;
      }

      id = R.id.test_option_list;
      testOptionList = (RecyclerView) ViewBindings.findChildViewById(layout_4, R.id.test_option_list);
      if (testOptionList == null) {
        break missingId;
      }

      id = R.id.test_question;
      testQuestion = (AdvancedWebView) ViewBindings.findChildViewById(layout_4, R.id.test_question);
      if (testQuestion == null) {
        break missingId;
      }

      id = R.id.test_questionLayout;
      // test_questionLayout is required only in section 4.
      RelativeLayout testQuestionLayout = (RelativeLayout) ViewBindings.findChildViewById(layout_4, R.id.test_questionLayout);
      if (testQuestionLayout == null) {
        break missingId;
      }

      id = R.id.test_question_maths;
      testQuestionMaths = (MathView) ViewBindings.findChildViewById(layout_4, R.id.test_question_maths);
      if (testQuestionMaths == null) {
        break missingId;
      }

      id = R.id.test_textview;
      testTextview = ViewBindings.findChildViewById(layout_4, R.id.test_textview);
      if (testTextview == null) {
        break missingId;
      }

      DialogBinding2 dialogSourceBinding4 = DialogBinding2.bind(testTextview);
      id = R.id.test_toolbar;
      testToolbar = ViewBindings.findChildViewById(layout_4, R.id.test_toolbar);
      if (testToolbar == null) {
        break missingId;
      }

      // Section 4's toolbar searches fewer children: cvrMenus, cvrTestTimer and test_report are
      // not required here.
      id = R.id.calculatorIcon;
      calculatorIcon = (ImageView) ViewBindings.findChildViewById(testToolbar, R.id.calculatorIcon);
      if (calculatorIcon == null) {
        break missingId;
      }

      id = R.id.layout;
      layout = (RelativeLayout) ViewBindings.findChildViewById(testToolbar, R.id.layout);
      if (layout == null) {
        break missingId;
      }

      id = R.id.test_nav_image;
      testNavImage = (ImageView) ViewBindings.findChildViewById(testToolbar, R.id.test_nav_image);
      if (testNavImage == null) {
        break missingId;
      }

      id = R.id.test_pause_image;
      testPauseImage = (ImageView) ViewBindings.findChildViewById(testToolbar, R.id.test_pause_image);
      if (testPauseImage == null) {
        break missingId;
      }

      id = R.id.test_progress;
      testProgress = (CircularProgressBar) ViewBindings.findChildViewById(testToolbar, R.id.test_progress);
      if (testProgress == null) {
        break missingId;
      }

      id = R.id.test_progress_layout;
      testProgressLayout = (RelativeLayout) ViewBindings.findChildViewById(testToolbar, R.id.test_progress_layout);
      if (testProgressLayout == null) {
        break missingId;
      }

      id = R.id.test_timer;
      testTimer = (TextView) ViewBindings.findChildViewById(testToolbar, R.id.test_timer);
      if (testTimer == null) {
        break missingId;
      }

      id = R.id.test_title;
      testTitle = (TextView) ViewBindings.findChildViewById(testToolbar, R.id.test_title);
      if (testTitle == null) {
        break missingId;
      }

      id = R.id.translate;
      translate = (ImageView) ViewBindings.findChildViewById(testToolbar, R.id.translate);
      if (translate == null) {
        break missingId;
      }

      // The toolbar root is cast to FrameLayout in this section, unlike the LinearLayout casts in
      // sections 1 to 3.
      TestToolbarBinding testToolbarBinding4 = new TestToolbarBinding((FrameLayout) testToolbar, calculatorIcon, layout, testNavImage, testPauseImage, testProgress, testProgressLayout, testTimer, testTitle, translate);
      // Wraps main_layout_4. Its argument list does not include etAnswer, nestedScroll or the
      // option list found above, but those lookups still had to succeed to reach this point.
      SectionQuestionBinding sectionQuestionBinding = new SectionQuestionBinding((ConstraintLayout) layout_4, lowerDivider, questionMarkingBinding, sectionTabsBinding2, testBottomBinding4, testImage1, testImage2, testImage3, dialogSourceBinding4, testToolbarBinding4);
      // Joins the four section holders in order 1, 2, 3, 4 under main_layout cast to
      // RelativeLayout, with tag 22. The result goes to contentScroll of the returned binding.
      PlayerSettingsBinding mainLayoutBinding = new PlayerSettingsBinding((RelativeLayout) mainLayout, courseCardBinding, questionLayoutBinding, courseCardBinding2, sectionQuestionBinding, 22);
      id = R.id.test_fragment_container;
      // The remaining lookups search from rootView again, outside the section containers.
      FrameLayout testFragmentContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, R.id.test_fragment_container);
      if (testFragmentContainer == null) {
        break missingId;
      }

      id = R.id.test_nav;
      View testNav = ViewBindings.findChildViewById(rootView, R.id.test_nav);
      if (testNav == null) {
        break missingId;
      }

      // test_nav is bound through ChapterListBinding.bind before the last two lookups. If that
      // call throws, the no-connection layout and retry button are never searched.
      ChapterListBinding testNavBinding = ChapterListBinding.bind(testNav);
      id = R.id.test_no_connection_layout;
      RelativeLayout testNoConnectionLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.test_no_connection_layout);
      if (testNoConnectionLayout == null) {
        break missingId;
      }

      id = R.id.testNoInternetRetry;
      Button testNoInternetRetry = (Button) ViewBindings.findChildViewById(rootView, R.id.testNoInternetRetry);
      if (testNoInternetRetry == null) {
        break missingId;
      }

      // Resolves to the variant-4 constructor. The root cast to RelativeLayout comes last, after
      // every child in every section has been found.
      return new TestScreenBinding((RelativeLayout) rootView, mainLayoutBinding, testFragmentContainer, testNavBinding, testNoConnectionLayout, testNoInternetRetry);
    }
    // Shared failure path for every lookup in this method. id holds the last id attempted, so when
    // an id recurs across sections, such as test_report or et_answer, the message alone does not
    // say which section or container was missing it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
