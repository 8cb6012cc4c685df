/*
 * Holds final references to the parts of a home-screen layout: list containers, a banner slider, a
 * scroll container, text labels and several objects of other binding-like classes for
 * sub-sections. The single constructor sets each field from the parameter of the same name, with
 * no lookups, null checks or casts. Whatever code creates the instance decides which views exist,
 * and a null argument simply becomes a null field. Nothing is computed or changed after
 * construction.
 */
package app.binding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.smarteist.autoimageslider.SliderView;

import app.common.BookmarkBinding;

import content.ContentLayoutBinding;

import lecture.NextLectureBinding;


public final class HomeScreenBinding {
  /**
   * Because this field has the BookmarkBinding type, views under the banner container are reached
   * through that object, not directly from this class.
   */
  public final BookmarkBinding bannerContainer;

  public final LinearLayout bteamTextLayout;

  /**
   * Declared as RecyclerView, like bttViewpager, discussionTitle, trantopTitle and
   * tranNewtivityText. Each needs an adapter and a layout manager from the caller before it shows
   * items.
   */
  public final RecyclerView bttTitle;

  public final RecyclerView bttViewpager;

  public final LinearLayout consults;

  public final RecyclerView contentList;

  public final LinearLayout discussionLayout;

  public final LinearLayout discussionTextLayout;

  public final RecyclerView discussionTitle;

  public final LinearLayout sectionLayout;

  public final RecyclerView sectionList;

  public final ImageView gigs;

  public final ContentLayoutBinding contentLayout;

  /**
   * mainscreenlayout and mainscreenlayout1 have unrelated types, RelativeLayout and CardView, so
   * they are always two distinct views.
   */
  public final RelativeLayout mainscreenlayout;

  public final CardView mainscreenlayout1;

  public final NestedScrollView nestedScrollView;

  public final LinearLayout nextCoclavTextLayout;

  public final RecyclerView nextcoclavViewpager;

  /**
   * Like contentLayout, socialSites and testimonialsLayout, this field holds an object of its own
   * class, and its inner views are reached through that object.
   */
  public final NextLectureBinding nextlecLayout;

  public final LinearLayout nextlecTextLayout;

  public final ImageView pdfManualLayout;

  /**
   * SliderView comes from the imported autoimageslider library, not from the platform.
   */
  public final SliderView sliderViewPager;

  public final LinearLayout songs;

  public final SocialsBinding socialSites;

  /**
   * sutil and tvig share the DownloadRegistry type but are set from separate parameters, so they
   * can refer to different objects.
   */
  public final DownloadRegistry sutil;

  public final TestimonialsMainBinding testimonialsLayout;

  public final RecyclerView testimonyContainer;

  public final RecyclerView testimonyPagerContainer;

  public final LinearLayout textLayButton;

  public final RecyclerView tranNewtivityText;

  public final LinearLayout transcreationcircleLayout;

  public final RecyclerView trantop;

  public final LinearLayout transcreationtextLayout;

  public final RecyclerView trantopTitle;

  public final DownloadRegistry tvig;

  public final TextView txt11;

  public final TextView txt2;

  /**
   * Arguments are matched purely by position. Swapping two neighbours of the same type, such as
   * the many RecyclerView or LinearLayout pairs, still compiles and binds the wrong view to each
   * field.
   */
  public HomeScreenBinding(LinearLayout rootView,
      BookmarkBinding bannerContainer, LinearLayout bteamTextLayout,
      RecyclerView bttTitle, RecyclerView bttViewpager,
      LinearLayout consults, RecyclerView contentList,
      LinearLayout discussionLayout, LinearLayout discussionTextLayout,
      RecyclerView discussionTitle, LinearLayout sectionLayout,
      RecyclerView sectionList, ImageView gigs,
      ContentLayoutBinding contentLayout, RelativeLayout mainscreenlayout,
      CardView mainscreenlayout1, NestedScrollView nestedScrollView,
      LinearLayout nextCoclavTextLayout, RecyclerView nextcoclavViewpager,
      NextLectureBinding nextlecLayout, LinearLayout nextlecTextLayout,
      ImageView pdfManualLayout, SliderView sliderViewPager,
      LinearLayout songs, SocialsBinding socialSites,
      DownloadRegistry sutil, TestimonialsMainBinding testimonialsLayout,
      RecyclerView testimonyContainer, RecyclerView testimonyPagerContainer,
      LinearLayout textLayButton, RecyclerView tranNewtivityText,
      LinearLayout transcreationcircleLayout, RecyclerView trantop,
      LinearLayout transcreationtextLayout, RecyclerView trantopTitle,
      DownloadRegistry tvig, TextView txt11, TextView txt2) {
    this.bannerContainer = bannerContainer;
    this.bteamTextLayout = bteamTextLayout;
    this.bttTitle = bttTitle;
    this.bttViewpager = bttViewpager;
    this.consults = consults;
    this.contentList = contentList;
    this.discussionLayout = discussionLayout;
    this.discussionTextLayout = discussionTextLayout;
    this.discussionTitle = discussionTitle;
    this.sectionLayout = sectionLayout;
    this.sectionList = sectionList;
    this.gigs = gigs;
    this.contentLayout = contentLayout;
    this.mainscreenlayout = mainscreenlayout;
    this.mainscreenlayout1 = mainscreenlayout1;
    this.nestedScrollView = nestedScrollView;
    this.nextCoclavTextLayout = nextCoclavTextLayout;
    this.nextcoclavViewpager = nextcoclavViewpager;
    this.nextlecLayout = nextlecLayout;
    this.nextlecTextLayout = nextlecTextLayout;
    this.pdfManualLayout = pdfManualLayout;
    this.sliderViewPager = sliderViewPager;
    this.songs = songs;
    this.socialSites = socialSites;
    this.sutil = sutil;
    this.testimonialsLayout = testimonialsLayout;
    this.testimonyContainer = testimonyContainer;
    this.testimonyPagerContainer = testimonyPagerContainer;
    this.textLayButton = textLayButton;
    this.tranNewtivityText = tranNewtivityText;
    this.transcreationcircleLayout = transcreationcircleLayout;
    this.trantop = trantop;
    this.transcreationtextLayout = transcreationtextLayout;
    this.trantopTitle = trantopTitle;
    this.tvig = tvig;
    this.txt11 = txt11;
    this.txt2 = txt2;
  }
}
