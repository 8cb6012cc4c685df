/*
 * Groups the widgets of a form-style layout under one set of field names, filled by either of two
 * constructors that pass different widget classes. No field records which constructor ran. Code
 * that reads inputField, cancelButton, separatorView, actionRow or extraData must already know the
 * source layout before casting.
 */
package app.binding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

public final class FormBinding {
  public final TextView titleText;
  public final View inputField;
  public final TextView subtitleText;
  public final TextView detailText;
  public final ViewGroup headerLayout;
  public final Button saveButton;
  public final View cancelButton;
  public final TextView statusText;
  public final ViewGroup footerLayout;
  public final ImageView iconView;
  public final TextView labelText;
  public final View separatorView;
  public final TextView hintText;
  public final View actionRow;
  /**
   * Typed Object because the first constructor stores an IncludedLayoutBinding here and the second
   * stores a TextView.
   */
  public final Object extraData;

  /**
   * The Button passed as statusText fits the TextView field because Button extends TextView.
   */
  public FormBinding(LinearLayout rootView, TextView titleText, EditText inputField, TextView subtitleText,
      TextView detailText, LinearLayout headerLayout, Button saveButton, Button cancelButton,
      Button statusText, LinearLayout footerLayout, ImageView iconView, TextView labelText,
      IncludedLayoutBinding extraData, ImageView separatorView, TextView hintText, LinearLayout actionRow) {
    this.titleText = titleText;
    this.inputField = inputField;
    this.subtitleText = subtitleText;
    this.detailText = detailText;
    this.headerLayout = headerLayout;
    this.saveButton = saveButton;
    this.cancelButton = cancelButton;
    this.statusText = statusText;
    this.footerLayout = footerLayout;
    this.iconView = iconView;
    this.labelText = labelText;
    this.extraData = extraData;
    this.separatorView = separatorView;
    this.hintText = hintText;
    this.actionRow = actionRow;
  }

  /**
   * Stores the RelativeLayout root as headerLayout and a Spinner as footerLayout, both of which
   * are ViewGroup types. Spinners also land in inputField and cancelButton, and plain TextViews
   * land in actionRow, separatorView and statusText.
   */
  public FormBinding(RelativeLayout rootView, Button actionSave, TextView btn1,
      TextView btn2, TextView btn3, Spinner spinner, TextView text,
      ImageView image, TextView title, TextView bookmarkTextViewCount,
      Spinner spinner2, Spinner spinner3, TextView toolbarText, TextView counterText,
      TextView upcomingButtonText1, LinearLayout searchTextLayout) {
    this.headerLayout = rootView;
    this.saveButton = actionSave;
    this.titleText = btn1;
    this.subtitleText = btn2;
    this.detailText = btn3;
    this.footerLayout = spinner;
    this.labelText = text;
    this.iconView = image;
    this.hintText = title;
    this.actionRow = bookmarkTextViewCount;
    this.inputField = spinner2;
    this.cancelButton = spinner3;
    this.statusText = toolbarText;
    this.separatorView = counterText;
    this.extraData = upcomingButtonText1;
  }
}
