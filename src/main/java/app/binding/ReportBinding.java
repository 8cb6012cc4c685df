/*
 * Holds the views of two layouts in one field set and extends WebViewPlayerBinding. One
 * constructor serves a screen built around a NestedScrollView with a bar chart, a pie chart, a
 * RecyclerView, a card and a listener. The other takes layout views, a media PlayerView, a
 * progress bar, a web-view player view and several nested bindings. Fields typed Object, View or
 * ViewGroup carry different classes depending on which constructor ran, so each use needs a cast
 * matching that constructor. Neither constructor sets videoItem, so it starts as null.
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

import com.tornevo.core.view.WebViewPlayerView;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.PieChart;
import com.google.android.exoplayer2.ui.PlayerView;
import app.ui.listeners.MainActivityUpdateListener;

public final class ReportBinding extends WebViewPlayerBinding {
    /** The PDF viewer's views, where the binding serves the web-view player. */
    public Object videoItem;
    public final LinearLayout footerLayout;
    public final Button submitButton;
    public final ImageView iconImage;
    public final ImageView avatarImage;
    public final View dividerTop;
    public final NestedScrollView scrollView;
    public final TextView titleText;
    /**
     * chartBar, chartPie, extraA and extraB are Object because one constructor passes views and
     * the other passes nested bindings or a listener. chartBar gets a TextView or a
     * SectionBinding, and chartPie gets a MainActivityUpdateListener or a VideoItemBinding.
     */
    public final Object chartBar;
    public final View dividerA;
    public final Button cancelButton;
    public final View dividerB;
    public final LinearLayout contentLayout;
    public final LinearLayout leftLayout;
    public final View dividerC;
    public final LinearLayout rightLayout;
    public final TextView labelText;
    public final Object chartPie;
    public final FrameLayout frameLayout;
    public final View dividerD;
    public final View dividerE;
    public final Object extraA;
    public final View dividerF;
    public final View dividerG;
    public final View dividerH;
    public final TextView valueText;
    /**
     * rootGroup receives a RecyclerView from the first constructor and a RelativeLayout from the
     * second. groupLayout receives the BarChart or a LinearLayout.
     */
    public final ViewGroup rootGroup;
    public final ViewGroup groupLayout;
    public final TextView summaryText;
    public final LinearLayout headerLayout;
    public final Object extraB;

    /**
     * The charts do not land in fields named for them: the BarChart goes into groupLayout and the
     * PieChart into dividerB, while chartBar gets a TextView and chartPie the listener. The
     * CardView fills frameLayout, and TextViews fill the remaining divider, extraA and extraB
     * fields.
     */
    public ReportBinding(NestedScrollView scrollView, TextView labelText, ImageView iconImage, TextView summaryText, BarChart groupLayout, PieChart dividerB, TextView valueText, TextView dividerA, TextView dividerC, TextView dividerF, TextView dividerG, LinearLayout footerLayout, TextView dividerTop, LinearLayout headerLayout, TextView dividerD, LinearLayout contentLayout, LinearLayout leftLayout, RecyclerView rootGroup, TextView titleText, LinearLayout rightLayout, ImageView avatarImage, TextView chartBar, MainActivityUpdateListener chartPie, CardView frameLayout, TextView dividerEArg, TextView extraAArg, TextView extraBArg, Button submitButton, Button cancelButton, TextView dividerHArg) {
        this.scrollView = scrollView;
        this.labelText = labelText;
        this.iconImage = iconImage;
        this.summaryText = summaryText;
        this.groupLayout = groupLayout;
        this.dividerB = dividerB;
        this.valueText = valueText;
        this.dividerA = dividerA;
        this.dividerC = dividerC;
        this.dividerF = dividerF;
        this.dividerG = dividerG;
        this.footerLayout = footerLayout;
        this.dividerTop = dividerTop;
        this.headerLayout = headerLayout;
        this.dividerD = dividerD;
        this.contentLayout = contentLayout;
        this.leftLayout = leftLayout;
        this.rootGroup = rootGroup;
        this.titleText = titleText;
        this.rightLayout = rightLayout;
        this.avatarImage = avatarImage;
        this.chartBar = chartBar;
        this.chartPie = chartPie;
        this.frameLayout = frameLayout;
        this.dividerE = dividerEArg;
        this.extraA = extraAArg;
        this.extraB = extraBArg;
        this.submitButton = submitButton;
        this.cancelButton = cancelButton;
        this.dividerH = dividerHArg;
    }
    /**
     * The PlayerView goes into frameLayout, the ProgressBar into dividerE, a Button into valueText
     * and the WebViewPlayerView into dividerH. The ToolbarBinding and DialogBinding2 fill extraA
     * and extraB. An EditText fills titleText, which is allowed because EditText is a TextView
     * subclass.
     */
    public ReportBinding(LinearLayout footerLayout, Button submitButton, ImageView iconImage, ImageView avatarImage, LinearLayout headerLayout, RelativeLayout dividerTop, NestedScrollView scrollView, EditText titleText, SectionBinding chartBar, ImageView dividerA, Button cancelButton, Button dividerB, LinearLayout contentLayout, ImageView dividerC, LinearLayout leftLayout, LinearLayout rightLayout, TextView labelText, VideoItemBinding chartPie, RelativeLayout dividerD, PlayerView frameLayout, ProgressBar dividerEArg, RelativeLayout rootGroup, Button valueText, TextView summaryText, LinearLayout groupLayout, ToolbarBinding extraAArg, ImageView dividerF, ImageView dividerG, DialogBinding2 extraBArg, WebViewPlayerView dividerHArg) {
        this.footerLayout = footerLayout;
        this.submitButton = submitButton;
        this.iconImage = iconImage;
        this.avatarImage = avatarImage;
        this.headerLayout = headerLayout;
        this.dividerTop = dividerTop;
        this.scrollView = scrollView;
        this.titleText = titleText;
        this.chartBar = chartBar;
        this.dividerA = dividerA;
        this.cancelButton = cancelButton;
        this.dividerB = dividerB;
        this.contentLayout = contentLayout;
        this.dividerC = dividerC;
        this.leftLayout = leftLayout;
        this.rightLayout = rightLayout;
        this.labelText = labelText;
        this.chartPie = chartPie;
        this.dividerD = dividerD;
        this.frameLayout = frameLayout;
        this.dividerE = dividerEArg;
        this.rootGroup = rootGroup;
        this.valueText = valueText;
        this.summaryText = summaryText;
        this.groupLayout = groupLayout;
        this.extraA = extraAArg;
        this.dividerF = dividerF;
        this.dividerG = dividerG;
        this.extraB = extraBArg;
        this.dividerH = dividerHArg;
    }
}
