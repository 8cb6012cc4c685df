/*
 * Gathers the views of several different layouts into one binding with shared slot names: one with
 * an icon, text and button children, one with a recycler, text box and send button, and one with a
 * PDFView and progress indicators. Each of the three static bind methods looks up its required
 * children by ID and fails on the first missing ID. It then passes the results to whichever
 * constructor their static types select, which fixes viewType and decides what each slot holds.
 * The other constructors each pair a distinct viewType with a different widget mix, and the
 * eight-argument one takes viewType from the caller. The three getters only cast iconView or
 * rootView, so they succeed only for matching instances.
 */
package app.binding;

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
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.github.barteksc.pdfviewer.PDFView;
import com.google.android.material.chip.Chip;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;
import com.kiran.guruji.R;

import pl.droidsonroids.gif.GifImageView;

import androidx.viewbinding.ViewBindings;

public final class VideoItemBinding {
  /**
   * Each seven-argument constructor sets its own constant: 0, 2 to 6, or 8 to 12. Values 1 and 7
   * can only come from a caller of the eight-argument constructor. Check this field before casting
   * any View or Object slot.
   */
  public final int viewType;
  public final View iconView;
  public final View rootView;
  public final View upcomingContainer;
  public final View upcomingText;
  public final View viewPdfButton;
  public final View youtubeTitleContainer;
  /**
   * Typed Object rather than View because the viewType 0 constructor stores an
   * IncludedLayoutBinding here. bindOverlay puts a Button here, bindPdfViewer a ProgressBar and
   * bindVideoItem a LinearLayout.
   */
  public final Object youtubeVideoButton;

  /**
   * The only constructor that takes viewType as an argument and accepts plain View parameters.
   * Nothing here constrains the widget classes, so the getters' casts depend entirely on what the
   * caller passed.
   */
  public VideoItemBinding(RelativeLayout rootView, View iconView, View upcomingText,
      View viewPdfButton, View upcomingContainer, ViewGroup youtubeTitleContainer, View youtubeVideoButton, int viewType) {
    this.viewType = viewType;
    this.rootView = rootView;
    this.iconView = iconView;
    this.upcomingText = upcomingText;
    this.viewPdfButton = viewPdfButton;
    this.upcomingContainer = upcomingContainer;
    this.youtubeTitleContainer = youtubeTitleContainer;
    this.youtubeVideoButton = youtubeVideoButton;
  }

  /**
   * Every branch performs the same cast. It succeeds when iconView is a LinearLayout, as with the
   * viewType 0, 2, 3, 8, 10 and 12 constructors, which include the results of bindPdfViewer and
   * bindVideoItem. Any other class throws ClassCastException.
   */
  public LinearLayout getContainerLayout() {
    if(viewType == 0) return (LinearLayout) iconView;
    if(viewType == 3) return (LinearLayout) iconView;
    if(viewType == 10) return (LinearLayout) iconView;
    return (LinearLayout) iconView;
  }

  /**
   * Returns rootView cast to RelativeLayout whatever viewType is. That holds for viewType 0, 4, 5
   * and 8, so it covers bindOverlay and bindPdfViewer results. Instances whose rootView has
   * another class throw ClassCastException.
   */
  public RelativeLayout getRootLayout() {
    if(viewType == 1) return (RelativeLayout) rootView;
    if(viewType == 4) return (RelativeLayout) rootView;
    if(viewType == 5) return (RelativeLayout) rootView;
    if(viewType == 7) return (RelativeLayout) rootView;
    return (RelativeLayout) rootView;
  }

  /**
   * Among the fixed-type constructors, iconView is a CardView only for viewType 6, 9 and 11. Every
   * branch returns the same cast.
   */
  public CardView getCardView() {
    if(viewType == 6) return (CardView) iconView;
    if(viewType == 9) return (CardView) iconView;
    return (CardView) iconView;
  }

  /**
   * Requires five children and calls the overload that sets viewType 4. close_overlay goes to
   * upcomingContainer, and the root goes to both rootView and iconView. overLay_recycler goes to
   * youtubeTitleContainer, the comment box layout to upcomingText, the edit text to viewPdfButton
   * and the send button to youtubeVideoButton.
   */
  public static VideoItemBinding bindOverlay(View rootView) {
    int id;
    missingId: {
      id = com.kiran.guruji.R.id.close_overlay;
      ImageView closeOverlay = (ImageView) ViewBindings.findChildViewById(rootView, com.kiran.guruji.R.id.close_overlay);
      if (closeOverlay == null) {
        break missingId;
      }

      // This cast runs only after close_overlay is found. A missing close icon is therefore
      // reported as a NullPointerException even when the root has the wrong class. Otherwise a
      // root that is not a RelativeLayout throws ClassCastException here.
      RelativeLayout overlay = (RelativeLayout) rootView;

      id = com.kiran.guruji.R.id.overLay_recycler;
      RecyclerView overlayRecycler = (RecyclerView) ViewBindings.findChildViewById(rootView,
          com.kiran.guruji.R.id.overLay_recycler);
      if (overlayRecycler == null) {
        break missingId;
      }

      id = com.kiran.guruji.R.id.overlay_comment_box_layout;
      RelativeLayout overlayCommentBoxLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView,
          com.kiran.guruji.R.id.overlay_comment_box_layout);
      if (overlayCommentBoxLayout == null) {
        break missingId;
      }

      id = com.kiran.guruji.R.id.overlay_edit_text;
      EditText overlayEditText = (EditText) ViewBindings.findChildViewById(rootView,
          com.kiran.guruji.R.id.overlay_edit_text);
      if (overlayEditText == null) {
        break missingId;
      }

      id = com.kiran.guruji.R.id.overlay_send_button;
      Button overlaySendButton = (Button) ViewBindings.findChildViewById(rootView,
          com.kiran.guruji.R.id.overlay_send_button);
      if (overlaySendButton == null) {
        break missingId;
      }

      return new VideoItemBinding(overlay, closeOverlay, overlay, overlayRecycler, overlayCommentBoxLayout,
          overlayEditText, overlaySendButton);
    }
    // id holds the last ID assigned before the break, which is the first lookup that returned
    // null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Requires six children and resolves to the overload that sets viewType 8. back goes to
   * upcomingContainer, fullscreen to viewPdfButton, loading to iconView, the PDFView to
   * youtubeTitleContainer, progress to youtubeVideoButton and progress_text to upcomingText.
   */
  public static VideoItemBinding bindPdfViewer(View rootView) {
    int id;
    missingId: {
      id = com.kiran.guruji.R.id.back;
      ImageView back = (ImageView) ViewBindings.findChildViewById(rootView, com.kiran.guruji.R.id.back);
      if (back == null) {
        break missingId;
      }

      id = com.kiran.guruji.R.id.fullscreen;
      ImageView fullscreen = (ImageView) ViewBindings.findChildViewById(rootView, com.kiran.guruji.R.id.fullscreen);
      if (fullscreen == null) {
        break missingId;
      }

      id = com.kiran.guruji.R.id.loading;
      LinearLayout loading = (LinearLayout) ViewBindings.findChildViewById(rootView, com.kiran.guruji.R.id.loading);
      if (loading == null) {
        break missingId;
      }

      id = com.kiran.guruji.R.id.pdf_view;
      PDFView pdfView = (PDFView) ViewBindings.findChildViewById(rootView, com.kiran.guruji.R.id.pdf_view);
      if (pdfView == null) {
        break missingId;
      }

      id = com.kiran.guruji.R.id.progress;
      ProgressBar progress = (ProgressBar) ViewBindings.findChildViewById(rootView, com.kiran.guruji.R.id.progress);
      if (progress == null) {
        break missingId;
      }

      id = com.kiran.guruji.R.id.progress_text;
      TextView progressText = (TextView) ViewBindings.findChildViewById(rootView,
          com.kiran.guruji.R.id.progress_text);
      if (progressText == null) {
        break missingId;
      }

      // Here the root is cast only after every lookup has passed. A root of the wrong class
      // therefore throws ClassCastException only when all six children exist.
      return new VideoItemBinding((RelativeLayout) rootView, back, fullscreen, loading, pdfView, progress,
          progressText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Needs five children besides the root and selects the overload that sets viewType 12. The
   * LinearLayout root is stored as both iconView and rootView, and icon goes to upcomingContainer.
   * upcomingtext goes to upcomingText, viewpdfbutton to viewPdfButton, youtubelive_title to
   * youtubeTitleContainer and youtubevideobutton to youtubeVideoButton.
   */
  public static VideoItemBinding bindVideoItem(View rootView) {
    int id;
    missingId: {
      id = R.id.icon;
      ImageView icon = (ImageView) ViewBindings.findChildViewById(rootView, R.id.icon);
      if (icon == null) {
        break missingId;
      }

      // This cast sits between the first and second lookups, so a missing icon is reported before
      // a root of the wrong class is detected.
      LinearLayout rootLayout = (LinearLayout) rootView;

      id = com.kiran.guruji.R.id.upcomingtext;
      TextView upcomingText = (TextView) ViewBindings.findChildViewById(rootView, com.kiran.guruji.R.id.upcomingtext);
      if (upcomingText == null) {
        break missingId;
      }

      id = com.kiran.guruji.R.id.viewpdfbutton;
      TextView viewPdfButton = (TextView) ViewBindings.findChildViewById(rootView,
          com.kiran.guruji.R.id.viewpdfbutton);
      if (viewPdfButton == null) {
        break missingId;
      }

      id = com.kiran.guruji.R.id.youtubelive_title;
      TextView youtubeLiveTitle = (TextView) ViewBindings.findChildViewById(rootView,
          com.kiran.guruji.R.id.youtubelive_title);
      if (youtubeLiveTitle == null) {
        break missingId;
      }

      id = com.kiran.guruji.R.id.youtubevideobutton;
      LinearLayout youtubeVideoButton = (LinearLayout) ViewBindings.findChildViewById(rootView,
          com.kiran.guruji.R.id.youtubevideobutton);
      if (youtubeVideoButton == null) {
        break missingId;
      }

      return new VideoItemBinding(rootLayout, icon, rootLayout, upcomingText, viewPdfButton, youtubeLiveTitle,
         youtubeVideoButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * viewType 12 is the target of bindVideoItem, where the same root object arrives as both
   * iconView and rootView.
   */
  public VideoItemBinding(LinearLayout iconView, ImageView upcomingContainer, LinearLayout rootView,
      TextView upcomingText, TextView viewPdfButton, TextView youtubeTitleContainer, LinearLayout youtubeVideoButton) {
    this.viewType = 12;
    this.iconView = iconView;
    this.upcomingContainer = upcomingContainer;
    this.rootView = rootView;
    this.upcomingText = upcomingText;
    this.viewPdfButton = viewPdfButton;
    this.youtubeTitleContainer = youtubeTitleContainer;
    this.youtubeVideoButton = youtubeVideoButton;
  }

  public VideoItemBinding(CardView iconView, TextView upcomingText, TextView viewPdfButton,
      ImageView upcomingContainer, TextView rootView, TextView youtubeTitleContainer, TextView youtubeVideoButton) {
    this.viewType = 11;
    this.iconView = iconView;
    this.upcomingText = upcomingText;
    this.viewPdfButton = viewPdfButton;
    this.upcomingContainer = upcomingContainer;
    this.rootView = rootView;
    this.youtubeTitleContainer = youtubeTitleContainer;
    this.youtubeVideoButton = youtubeVideoButton;
  }

  public VideoItemBinding(CardView iconView, CardView rootView, ImageView upcomingContainer,
      TextView upcomingText, TextView viewPdfButton, FrameLayout youtubeTitleContainer, TextView youtubeVideoButton) {
    this.viewType = 6;
    this.iconView = iconView;
    this.rootView = rootView;
    this.upcomingContainer = upcomingContainer;
    this.upcomingText = upcomingText;
    this.viewPdfButton = viewPdfButton;
    this.youtubeTitleContainer = youtubeTitleContainer;
    this.youtubeVideoButton = youtubeVideoButton;
  }

  public VideoItemBinding(CardView iconView, Chip rootView, CardView youtubeTitleContainer,
      ImageView upcomingContainer, TextView upcomingText, Button youtubeVideoButton, TextView viewPdfButton) {
    this.viewType = 9;
    this.iconView = iconView;
    this.rootView = rootView;
    this.youtubeTitleContainer = youtubeTitleContainer;
    this.upcomingContainer = upcomingContainer;
    this.upcomingText = upcomingText;
    this.youtubeVideoButton = youtubeVideoButton;
    this.viewPdfButton = viewPdfButton;
  }

  public VideoItemBinding(LinearLayout iconView, ImageView upcomingContainer, TextView upcomingText,
      LinearLayout rootView, TextView viewPdfButton, RecyclerView youtubeTitleContainer,
      SwipeRefreshLayout youtubeVideoButton) {
    this.viewType = 3;
    this.iconView = iconView;
    this.upcomingContainer = upcomingContainer;
    this.upcomingText = upcomingText;
    this.rootView = rootView;
    this.viewPdfButton = viewPdfButton;
    this.youtubeTitleContainer = youtubeTitleContainer;
    this.youtubeVideoButton = youtubeVideoButton;
  }

  /**
   * viewType 0 pairs a LinearLayout iconView with a RelativeLayout rootView, so both
   * getContainerLayout and getRootLayout succeed on it.
   */
  public VideoItemBinding(LinearLayout iconView, TextView upcomingText, ImageView upcomingContainer,
      RelativeLayout rootView, TextView viewPdfButton, RecyclerView youtubeTitleContainer,
      IncludedLayoutBinding youtubeVideoButton) {
    this.viewType = 0;
    this.iconView = iconView;
    this.upcomingText = upcomingText;
    this.upcomingContainer = upcomingContainer;
    this.rootView = rootView;
    this.viewPdfButton = viewPdfButton;
    this.youtubeTitleContainer = youtubeTitleContainer;
    this.youtubeVideoButton = youtubeVideoButton;
  }

  public VideoItemBinding(LinearLayout iconView, GifImageView rootView, Button youtubeTitleContainer,
      TextView upcomingText, LinearLayout youtubeVideoButton, ImageView upcomingContainer, TextView viewPdfButton) {
    this.viewType = 10;
    this.iconView = iconView;
    this.rootView = rootView;
    this.youtubeTitleContainer = youtubeTitleContainer;
    this.upcomingText = upcomingText;
    this.youtubeVideoButton = youtubeVideoButton;
    this.upcomingContainer = upcomingContainer;
    this.viewPdfButton = viewPdfButton;
  }

  /**
   * viewType 8 is the target of bindPdfViewer. Its LinearLayout iconView and RelativeLayout
   * rootView let both getContainerLayout and getRootLayout succeed.
   */
  public VideoItemBinding(RelativeLayout rootView, ImageView upcomingContainer, ImageView viewPdfButton,
      LinearLayout iconView, PDFView youtubeTitleContainer, ProgressBar youtubeVideoButton, TextView upcomingText) {
    this.viewType = 8;
    this.rootView = rootView;
    this.upcomingContainer = upcomingContainer;
    this.viewPdfButton = viewPdfButton;
    this.iconView = iconView;
    this.youtubeTitleContainer = youtubeTitleContainer;
    this.youtubeVideoButton = youtubeVideoButton;
    this.upcomingText = upcomingText;
  }

  /**
   * viewType 4 is the target of bindOverlay. iconView is a RelativeLayout here, so getRootLayout
   * succeeds while getContainerLayout and getCardView throw ClassCastException.
   */
  public VideoItemBinding(RelativeLayout rootView, ImageView upcomingContainer, RelativeLayout iconView,
      RecyclerView youtubeTitleContainer, RelativeLayout upcomingText, EditText viewPdfButton,
      Button youtubeVideoButton) {
    this.viewType = 4;
    this.rootView = rootView;
    this.upcomingContainer = upcomingContainer;
    this.iconView = iconView;
    this.youtubeTitleContainer = youtubeTitleContainer;
    this.upcomingText = upcomingText;
    this.viewPdfButton = viewPdfButton;
    this.youtubeVideoButton = youtubeVideoButton;
  }

  public VideoItemBinding(RelativeLayout rootView, FloatingActionButton iconView, TabLayout upcomingText,
      ViewPager viewPdfButton, RelativeLayout youtubeTitleContainer, ImageView upcomingContainer,
      FloatingActionButton youtubeVideoButton) {
    this.viewType = 5;
    this.rootView = rootView;
    this.iconView = iconView;
    this.upcomingText = upcomingText;
    this.viewPdfButton = viewPdfButton;
    this.youtubeTitleContainer = youtubeTitleContainer;
    this.upcomingContainer = upcomingContainer;
    this.youtubeVideoButton = youtubeVideoButton;
  }

  /**
   * viewType 2 stores an EditText in rootView and a NestedScrollView in upcomingContainer, so
   * getRootLayout throws ClassCastException for these instances.
   */
  public VideoItemBinding(NestedScrollView upcomingContainer, LinearLayout iconView, TextView upcomingText,
      TextView viewPdfButton, EditText rootView, Button youtubeTitleContainer, TextView youtubeVideoButton) {
    this.viewType = 2;
    this.upcomingContainer = upcomingContainer;
    this.iconView = iconView;
    this.upcomingText = upcomingText;
    this.viewPdfButton = viewPdfButton;
    this.rootView = rootView;
    this.youtubeTitleContainer = youtubeTitleContainer;
    this.youtubeVideoButton = youtubeVideoButton;
  }
}
