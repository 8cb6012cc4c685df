/*
 * Collects the child views of an inflated content-item layout into one object whose field names
 * stay the same across many different layouts. Each constructor takes its own mix of widget
 * classes, assigns them to the shared slots and records a fixed viewType code, and that code is
 * the only way to tell which class sits in each loosely typed field. bindContentItem, the one
 * static factory, finds each required child by ID, fails on the first missing ID, and goes through
 * the RelativeLayout constructor. The two getters only cast rootLayout, so whether they succeed
 * depends on which constructor built the instance.
 */
package app.binding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.kiran.guruji.R;
import com.smarteist.autoimageslider.SliderView;

import de.hdodenhof.circleimageview.CircleImageView;

import app.common.BookmarkBinding;

import androidx.viewbinding.ViewBindings;

public final class ContentItemBinding {
  /**
   * Each value from 0 to 9 is set by exactly one constructor. It is the only record of which
   * parameter types filled the View and Object fields below, so check it before casting any of
   * them.
   */
  public final int viewType;
  /**
   * Declared as ViewGroup because constructors pass a CardView, LinearLayout, RelativeLayout,
   * ScrollView or ConstraintLayout here, depending on viewType.
   */
  public final ViewGroup rootLayout;
  public final View enterIcon;
  /**
   * Typed Object rather than View because the viewType 5 constructor stores a BookmarkBinding
   * here. The others store a CardView, LinearLayout, ConstraintLayout or CircleImageView.
   */
  public final Object contentContainer;
  public final View freeContentIcon;
  public final TextView contentText;
  public final View lockIcon;
  public final View viewText;
  public final View titleText;
  public final View mainLayout;

  /**
   * Sets viewType 0 with a CardView in both rootLayout and contentContainer. getCardRoot works on
   * these instances, and getMainLayout throws ClassCastException on them.
   */
  public ContentItemBinding(CardView rootLayout, ImageView enterIcon,
      ImageView freeContentIcon, TextView contentText, TextView titleText,
      TextView mainLayout, ImageView lockIcon,
      CardView contentContainer, TextView viewText) {
    this.viewType = 0;
    this.rootLayout = rootLayout;
    this.enterIcon = enterIcon;
    this.freeContentIcon = freeContentIcon;
    this.contentText = contentText;
    this.titleText = titleText;
    this.mainLayout = mainLayout;
    this.lockIcon = lockIcon;
    this.contentContainer = contentContainer;
    this.viewText = viewText;
  }

  /**
   * Every branch returns the same cast, so viewType does not change the result. The cast succeeds
   * only when rootLayout is a LinearLayout, which the viewType 4, 5, 7 and 9 constructors supply.
   * Any other root throws ClassCastException.
   */
  public LinearLayout getMainLayout() {
    if(viewType == 4) return (LinearLayout) rootLayout;
    if(viewType == 5) return (LinearLayout) rootLayout;
    if(viewType == 7) return (LinearLayout) rootLayout;
    return (LinearLayout) rootLayout;
  }

  /**
   * Works like getMainLayout. rootLayout is a CardView only for viewType 0, 1 and 6, so any other
   * instance makes this cast throw ClassCastException.
   */
  public CardView getCardRoot() {
    if(viewType == 0) return (CardView) rootLayout;
    return (CardView) rootLayout;
  }

  /**
   * Looks up eight required children with ViewBindings.findChildViewById. A null lookup breaks out
   * of the labeled block, so the method never returns a partial binding.
   */
  public static ContentItemBinding bindContentItem(View rootView) {
    // Assigned just before each lookup, so after a break it still holds the ID that was not found.
    // For example, if enter is present but free_content is absent, id ends as R.id.free_content
    // and that name goes into the message.
    int id;
    missingId: {
      id = R.id.contents;
      // Assumes the contents child is a TextView. A view of another class under that ID throws
      // ClassCastException here rather than the missing-view NullPointerException.
      TextView contents = (TextView) ViewBindings.findChildViewById(rootView, R.id.contents);
      if (contents == null) {
        break missingId;
      }

      id = R.id.enter;
      ImageView enter = (ImageView) ViewBindings.findChildViewById(rootView, R.id.enter);
      if (enter == null) {
        break missingId;
      }

      id = R.id.free_content;
      TextView freeContent = (TextView) ViewBindings.findChildViewById(rootView, R.id.free_content);
      if (freeContent == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = (ImageView) ViewBindings.findChildViewById(rootView, R.id.icon);
      if (icon == null) {
        break missingId;
      }

      id = R.id.lock;
      ImageView lock = (ImageView) ViewBindings.findChildViewById(rootView, R.id.lock);
      if (lock == null) {
        break missingId;
      }

      id = R.id.main_layout;
      LinearLayout mainLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.main_layout);
      if (mainLayout == null) {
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

      // The static argument types select the RelativeLayout overload, which sets viewType 2 and
      // assigns by position. contents goes to contentText, free_content to titleText, icon to
      // freeContentIcon, main_layout to contentContainer, title to mainLayout and view to
      // viewText. A root that is not a RelativeLayout throws ClassCastException here.
      return new ContentItemBinding((RelativeLayout) rootView, contents, enter, freeContent, icon, lock, mainLayout,
          title, view);
    }
    // getResourceName turns the numeric ID into its full resource name, so the exception names the
    // view in readable form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public ContentItemBinding(LinearLayout rootLayout, ImageView enterIcon, LinearLayout contentContainer,
      LinearLayout freeContentIcon, TextView contentText, ImageButton lockIcon, LinearLayout viewText,
      TextView titleText, TextView mainLayout) {
    this.viewType = 7;
    this.rootLayout = rootLayout;
    this.enterIcon = enterIcon;
    this.contentContainer = contentContainer;
    this.freeContentIcon = freeContentIcon;
    this.contentText = contentText;
    this.lockIcon = lockIcon;
    this.viewText = viewText;
    this.titleText = titleText;
    this.mainLayout = mainLayout;
  }

  public ContentItemBinding(LinearLayout rootLayout, ImageView enterIcon, TextView contentText,
      LinearLayout contentContainer, TextView titleText, ImageView freeContentIcon, TextView mainLayout,
      LinearLayout lockIcon, TextView viewText) {
    this.viewType = 9;
    this.rootLayout = rootLayout;
    this.enterIcon = enterIcon;
    this.contentText = contentText;
    this.contentContainer = contentContainer;
    this.titleText = titleText;
    this.freeContentIcon = freeContentIcon;
    this.mainLayout = mainLayout;
    this.lockIcon = lockIcon;
    this.viewText = viewText;
  }

  public ContentItemBinding(RelativeLayout rootLayout, TextView contentText, ImageView enterIcon,
      TextView titleText, ImageView freeContentIcon, ImageView lockIcon, LinearLayout contentContainer,
      TextView mainLayout, TextView viewText) {
    this.viewType = 2;
    this.rootLayout = rootLayout;
    this.contentText = contentText;
    this.enterIcon = enterIcon;
    this.titleText = titleText;
    this.freeContentIcon = freeContentIcon;
    this.lockIcon = lockIcon;
    this.contentContainer = contentContainer;
    this.mainLayout = mainLayout;
    this.viewText = viewText;
  }

  public ContentItemBinding(CardView rootLayout, CardView contentContainer, ImageView enterIcon,
      ImageView freeContentIcon, RelativeLayout lockIcon, TextView contentText, TextView titleText,
      TextView mainLayout, View viewText) {
    this.viewType = 6;
    this.rootLayout = rootLayout;
    this.contentContainer = contentContainer;
    this.enterIcon = enterIcon;
    this.freeContentIcon = freeContentIcon;
    this.lockIcon = lockIcon;
    this.contentText = contentText;
    this.titleText = titleText;
    this.mainLayout = mainLayout;
    this.viewText = viewText;
  }

  public ContentItemBinding(CardView rootLayout, CardView contentContainer, TextView contentText,
      ImageView enterIcon, ImageView freeContentIcon, LinearLayout lockIcon, TextView titleText,
      TextView mainLayout, Button viewText) {
    this.viewType = 1;
    this.rootLayout = rootLayout;
    this.contentContainer = contentContainer;
    this.contentText = contentText;
    this.enterIcon = enterIcon;
    this.freeContentIcon = freeContentIcon;
    this.lockIcon = lockIcon;
    this.titleText = titleText;
    this.mainLayout = mainLayout;
    this.viewText = viewText;
  }

  /**
   * viewType 8 puts EditText widgets into freeContentIcon, lockIcon, contentText and titleText,
   * and a CircleImageView into contentContainer. Cast those slots accordingly.
   */
  public ContentItemBinding(ScrollView rootLayout, ImageView enterIcon, CircleImageView contentContainer,
      EditText freeContentIcon, EditText lockIcon, EditText contentText, EditText titleText,
      LinearLayout mainLayout, LinearLayout viewText) {
    this.viewType = 8;
    this.rootLayout = rootLayout;
    this.enterIcon = enterIcon;
    this.contentContainer = contentContainer;
    this.freeContentIcon = freeContentIcon;
    this.lockIcon = lockIcon;
    this.contentText = contentText;
    this.titleText = titleText;
    this.mainLayout = mainLayout;
    this.viewText = viewText;
  }

  public ContentItemBinding(ConstraintLayout rootLayout, TextView contentText, ConstraintLayout contentContainer,
      RecyclerView freeContentIcon, SwipeRefreshLayout lockIcon, ImageView enterIcon, LinearLayout mainLayout,
      LinearLayout viewText, TextView titleText) {
    this.viewType = 3;
    this.rootLayout = rootLayout;
    this.contentText = contentText;
    this.contentContainer = contentContainer;
    this.freeContentIcon = freeContentIcon;
    this.lockIcon = lockIcon;
    this.enterIcon = enterIcon;
    this.mainLayout = mainLayout;
    this.viewText = viewText;
    this.titleText = titleText;
  }

  public ContentItemBinding(LinearLayout rootLayout, LinearLayout contentContainer, SwitchCompat freeContentIcon,
      TextView contentText, LinearLayout lockIcon, RecyclerView titleText, FrameLayout mainLayout,
      ImageView enterIcon, EditText viewText) {
    this.viewType = 4;
    this.rootLayout = rootLayout;
    this.contentContainer = contentContainer;
    this.freeContentIcon = freeContentIcon;
    this.contentText = contentText;
    this.lockIcon = lockIcon;
    this.titleText = titleText;
    this.mainLayout = mainLayout;
    this.enterIcon = enterIcon;
    this.viewText = viewText;
  }

  /**
   * viewType 5 stores a BookmarkBinding in contentContainer, a SliderView in mainLayout and a
   * RecyclerView in viewText.
   */
  public ContentItemBinding(LinearLayout rootLayout, BookmarkBinding contentContainer, RelativeLayout enterIcon,
      NestedScrollView freeContentIcon, FrameLayout lockIcon, SliderView mainLayout, RecyclerView viewText,
      TextView contentText, TextView titleText) {
    this.viewType = 5;
    this.rootLayout = rootLayout;
    this.contentContainer = contentContainer;
    this.enterIcon = enterIcon;
    this.freeContentIcon = freeContentIcon;
    this.lockIcon = lockIcon;
    this.mainLayout = mainLayout;
    this.viewText = viewText;
    this.contentText = contentText;
    this.titleText = titleText;
  }
}
