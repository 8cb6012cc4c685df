/*
 * Sets up the main screen: a toolbar and drawer, a drawer list and bottom navigation built from
 * the TILES_CONFIG settings, and a content area whose fragment each tab or drawer entry replaces.
 * Bottom tabs go through an ActionRouter into the openBottomNav methods, and drawer entries call
 * the methods that take a LinearLayout. Each of those closes the drawer first, then loads a
 * fragment or starts an activity. onCreate also starts background work: the FCM token request,
 * Pushy registration when enabled, the unread-count read for the notification badge, and tasks
 * posted to the main looper. Pop-ups arrive through showPopUps and are shown one at a time in
 * popUpDialog.
 */
package com.tornevo.core.activity;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.MenuItem;
import android.content.SharedPreferences;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.collection.ArrayMap;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.badge.BadgeDrawable;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.gson.Gson;
import com.kiran.guruji.R;
import com.tornevo.core.Appx;
import com.tornevo.core.model.BottomNavModel;
import com.tornevo.core.model.BottomNavType;
import com.tornevo.core.model.CourseModel;
import com.tornevo.core.model.CustomOrderModel;
import com.tornevo.core.model.StoreOrderModel;
import com.tornevo.core.model.NavDrawerModel;
import com.tornevo.core.model.NavDrawerType;
import com.tornevo.core.model.PopUpModel;
import com.tornevo.core.model.SocialHelpModel;
import com.tornevo.core.model.SocialLinksModel;
import com.tornevo.core.model.TilesModel;
import com.tornevo.core.viewmodel.CourseViewModel;
import com.tornevo.core.viewmodel.CustomPaymentViewModel;
import com.tornevo.core.viewmodel.DashboardViewModel;
import com.tornevo.core.viewmodel.PopUpViewModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.adapter.NavDrawerAdapter;
import common.HelpDialog;
import app.firebase.FirebaseRefs;
import app.task.MultiTaskRunnable;
import app.router.ActionRouter;
import app.tasks2.StartupTask;
import app.ui.AboutFragment;
import app.ui.HomeFragment;
import app.ui.HomeFragment2;
import app.ui.listeners.AppUpdateStateListener;
import app.ui.listeners.BaseActivity;
import app.ui.listeners.ClickDispatcher;
import app.ui.listeners.DispatchClickListener;
import app.ui.listeners.FailureListener;
import app.ui.listeners.MainActivityTask;
import app.ui.listeners.MultiCaseSuccessListener;
import app.ui.listeners.ToolbarDrawerToggle;
import app.ui.listeners.TokenCompleteListener;
import app.ui2.AppConfig;
import app.ui2.BottomNavMenuBuilder;
import app.ui2.CourseExpiryScheduler;
import app.ui2.NavDrawerPositionComparator;
import app.ui2.TopicSubscriptionManager;
import app.util.AppUtils;
import app.util.UserRepository;
import logging.AppLogger;
import ui.FeedFragment;
import ui.MyCourseFragment;
import ui.TimeTableFragment;
import v3.BadgeCountCallback;

/**
 * The shell of the app: toolbar, drawer and the bottom navigation from the app settings, the
 * screen each tab and drawer entry opens, and the start-up work that runs behind it (FCM token,
 * Pushy, pop-ups, update check, notification badge).
 */
public class MainActivity extends CoursePurchaseActivity implements BadgeCountCallback {
    public static final int DEFAULT_INDEX = 0;
    public static final int STATIC_INDEX = 0;
    public static final int staticCode = 0;

    public BottomNavigationView bottomNavigation;
    public DrawerLayout drawerLayout;
    public Fragment currentFragment;
    public FragmentTransaction fragmentTransaction;
    public UserRepository loginManager;
    /**
     * settingsManager and appConfigModel are the same HelpContact instance.
     */
    public HelpContact settingsManager;
    public HelpContact appConfigModel;
    public String codeEditorUrl;
    public String codeFixerUrl;
    public String newCourseFilter;
    /**
     * Looks up the notifications tab's badge on demand; the unread-count handlers use it.
     */
    public NotificationTab notificationTab;
    public DrawerController drawerController;
    public PopUpViewModel popUpViewModel;
    public boolean canShowPopUps = true;
    public boolean continuousPopUps;
    public Dialog popUpDialog;
    public AppUpdateManager appUpdateManager;
    /** Updates from the store are offered inside the app (MainActivityTask). */
    public boolean inAppUpdateEnabled = true;
    /** The drawer's entries as configured; the tutorial entry carries the tutorial's address. */
    public List<NavDrawerModel> drawerEntries;
    public AppUpdateStateListener installStateListener;
    /**
     * True when any configured bottom tab has the MY_DOUBTS type; openBottomNavHome uses it to
     * choose the home fragment.
     */
    private boolean hasDiscussion;
    /**
     * Handed to the first completion listener on the FCM token request.
     */
    public final MutableLiveData<String> fcmToken = new MutableLiveData<>();

    /**
     * Gives activity_main to the parent class as this screen's layout; onCreate never calls
     * setContentView itself, yet finds its views right after super.onCreate.
     */
    @Override
    protected int contentLayout() {
        return R.layout.activity_main;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        loginManager = new UserRepository(this);
        settingsManager = new HelpContact();
        appConfigModel = settingsManager;
        newCourseFilter = AppConfig.getCourseFilterKey();
        ViewModelProvider provider = new ViewModelProvider(this);
        popUpViewModel = provider.get(PopUpViewModel.class);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        drawerLayout = findViewById(R.id.drawer_layout);
        drawerController = new DrawerController();
        ToolbarDrawerToggle toggle = new ToolbarDrawerToggle(this, drawerLayout, toolbar);
        drawerLayout.addDrawerListener(toggle);
        toggle.syncState();

        // A missing TILES_CONFIG passes null to Gson, which returns null, so both the drawer list
        // and the bottom navigation list stay empty.
        TilesModel settings = new Gson().fromJson(sharedPreferences.getString("TILES_CONFIG", null), TilesModel.class);
        drawerEntries = new ArrayList<>();
        List<BottomNavModel> entries = new ArrayList<>();
        if (settings != null) {
            if (settings.getNavDrawer() != null) drawerEntries.addAll(settings.getNavDrawer());
            if (settings.getBottomNav() != null) entries.addAll(settings.getBottomNav());
        }
        // The drawer entries are sorted by NavDrawerPositionComparator before the adapter receives
        // the list.
        Collections.sort(drawerEntries, new NavDrawerPositionComparator());
        RecyclerView drawerList = findViewById(R.id.nav_drawer_recycler);
        drawerList.setLayoutManager(new LinearLayoutManager(this));
        drawerList.setAdapter(new NavDrawerAdapter(this, drawerEntries, this));

        bottomNavigation = findViewById(R.id.bottom_navigation);
        notificationTab = new NotificationTab();
        for (BottomNavModel entry : entries) {
            // The OR-assignment keeps the flag true once any entry matches; later entries cannot
            // clear it.
            hasDiscussion |= BottomNavType.MY_DOUBTS.getValue().equals(entry.getType());
        }
        new BottomNavMenuBuilder(this).populateMenu(bottomNavigation, entries);
        // The listener is set before the home item is selected, so selecting it runs the listener
        // and loads the home tab.
        bottomNavigation.setOnItemSelectedListener(new ActionRouter(this, 0));
        bottomNavigation.setSelectedItemId(R.id.navigation_home);

        // Both completion listeners are attached to the same token task: one is given the
        // LiveData, the other this activity.
        FirebaseMessaging.getInstance().getToken()
                .addOnCompleteListener(new TokenCompleteListener(fcmToken, 1))
                .addOnCompleteListener(new TokenCompleteListener(this, 0));
        if (AppConfig.isEnablePushy()) {
            // Pushy start-up runs on its own thread, off the main thread.
            new Thread(new StartupTask(this, 1)).start();
        }
        // Reads the user's unread count once; the success and failure results go to listener cases
        // that hold this activity.
        FirebaseRefs.forApp(Appx.instance).child(loginManager.getUserId()).child("user/unread").get()
                .addOnSuccessListener(new MultiCaseSuccessListener(this, 2))
                .addOnFailureListener(new FailureListener(this, 1));
        // Both tasks run after onCreate returns, in the order they were posted: case 2, then case
        // 0.
        new Handler(Looper.getMainLooper()).post(new MainActivityTask(this, 2));
        new Handler(Looper.getMainLooper()).post(new MainActivityTask(this, 0));
        // The user's courses, with their expiry dates, keep the expiry reminders in step.
        provider.get(CourseViewModel.class).getMyCourses(loginManager.getUserId(),
                courses -> new CourseExpiryScheduler(this).syncExpiryNotifications(courses));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Case 1 runs again on every resume, not only on the first start.
        new Handler(Looper.getMainLooper()).post(new MainActivityTask(this, 1));
    }

    /** Firebase has answered the token request; the token itself is stored by its own listener. */
    public void onTaskCompleted() {
        AppLogger.log("FCM token request completed");
    }

    /** The unread count could not be read: the badge stays hidden. */
    public void handleFailure() {
        notificationTab.getOrCreateBadge().setVisible(false);
    }

    /**
     * Unlike showTab, this adds the transaction to the back stack, so Back returns to the screen
     * shown before.
     */
    public void loadFragment(Fragment fragment) {
        currentFragment = fragment;
        fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragmentTransaction.replace(R.id.content, fragment, fragment.getClass().getSimpleName());
        fragmentTransaction.addToBackStack(null);
        fragmentTransaction.commit();
    }

    /**
     * The matching bottom item is checked and the fragment replaces the content without a back
     * stack entry, so switching tabs does not pile up history.
     */
    private void showTab(MenuItem item, Fragment fragment) {
        bottomNavigation.getMenu().findItem(item.getItemId()).setChecked(true);
        currentFragment = fragment;
        fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragmentTransaction.replace(R.id.content, fragment, fragment.getClass().getSimpleName());
        fragmentTransaction.commit();
    }

    /**
     * The home tab: the dashboard with the doubts feed (HomeFragment2) when the app's navigation
     * has a discussion tab, else the plain dashboard.
     */
    public void openBottomNavHome(MenuItem item) {
        showTab(item, hasDiscussion ? new HomeFragment2() : new HomeFragment());
    }

    public void openBottomNavMyCourses(MenuItem item) {
        showTab(item, new MyCourseFragment());
    }

    /**
     * Downloads and Zone open their own activities, so the tab shown in the content area does not
     * change.
     */
    public void openBottomNavDownloads(MenuItem item) {
        startActivity(new Intent(this, VideoDownloadActivity.class));
    }

    public void openBottomNavZone(MenuItem item) {
        startActivity(new Intent(this, ZoneActivity.class));
    }

    public void openBottomNavSubscriptions(MenuItem item) {
        showTab(item, new app.ui.StudyPassFragment());
    }

    /** Goes back to the home tab. */
    public void openMainScreen() {
        // Selecting from code goes through the bottom navigation's item listener, just as a tap
        // does.
        bottomNavigation.setSelectedItemId(R.id.navigation_home);
    }

    public void navigateToMainPage() {
        openMainScreen();
    }

    public void openBrowseCourses() {
        startActivity(new Intent(this, CourseActivity.class));
    }

    public void openMainMenu() {
        drawerController.setDrawerOpen(true);
    }

    public void openDrawer() {
        openMainMenu();
    }

    public void openMenu() {
        openMainMenu();
    }

    public void openCourseItem(CourseModel courseModel, int studyMaterialSelected, int bookSelected, StoreOrderModel bookUser) {
        openCourse(courseModel, studyMaterialSelected, bookSelected, bookUser);
    }

    /** A course bought from the payment sheet opens its contents. */
    public void Y6(CourseModel courseModel) {
        Z6(courseModel);
    }

    public void openPricing(CourseModel courseModel, String pricingPlanId) {
        // The chosen plan id is saved before any sheet appears. When offerUpSells reports that it
        // showed nothing, the payment dialog opens directly with 0, 0 and no store order.
        sharedPreferences.edit().putString("COURSE_SELECTED_PRICE_PLAN_ID", pricingPlanId).apply();
        if (!offerUpSells(courseModel, new DispatchClickListener(this, courseModel, 7))) {
            showPaymentDialog(courseModel, 0, 0, null);
        }
    }

    public void openPricingPlans(CourseModel courseModel) {
        // The course is set on the view model before the detail screen is started.
        courseViewModel.setSelectedCourse(courseModel);
        startActivity(new Intent(this, CourseDetailActivity.class));
    }

    public void showCustomOrder(FragmentActivity activity, CustomOrderModel orderModel) {
        handleCustomOrder(activity, orderModel);
    }

    /** Shows the pop-ups the server sent: the first, or a random one in continuous mode. */
    public void showPopUps(List<PopUpModel> popUps) {
        new Handler(Looper.getMainLooper()).post(new MultiTaskRunnable(this, popUps, 5));
    }

    /** Shows one pop-up's image in a dialog; a tap opens what the pop-up points at. */
    public void showPopUp(PopUpModel popUpModel) {
        // The dialog is kept in a field so the close listener can dismiss it.
        popUpDialog = new Dialog(this);
        popUpDialog.setContentView(R.layout.dialog_pop_up);
        ImageView image = popUpDialog.findViewById(R.id.pop_up_image);
        AppUtils.loadImage(this, image, popUpModel.getImageLink());
        image.setOnClickListener(new ClickDispatcher(this, popUpModel, 8));
        popUpDialog.findViewById(R.id.pop_up_close).setOnClickListener(view -> popUpDialog.dismiss());
        popUpDialog.show();
    }

    // Drawer entries
    public void openHome(LinearLayout layout) {
        drawerController.setDrawerOpen(false);
        openMainScreen();
    }

    public void openAppTutorial(LinearLayout layout) {
        drawerController.setDrawerOpen(false);
        // Only the first APP_TUTORIAL entry is used; with no such entry the drawer closes and
        // nothing opens.
        for (NavDrawerModel entry : drawerEntries) {
            if (NavDrawerType.APP_TUTORIAL.getType().equals(entry.getType())) {
                startActivity(new Intent(this, WebViewActivity.class).putExtra("title", "App Tutorial")
                        .putExtra("url", entry.getUrl()));
                return;
            }
        }
    }

    public void openPreference(LinearLayout layout) {
        drawerController.setDrawerOpen(false);
        startActivity(new Intent(this, PreferenceCategoryActivity.class));
    }

    public void openDownloads(LinearLayout layout) {
        drawerController.setDrawerOpen(false);
        startActivity(new Intent(this, VideoDownloadActivity.class));
    }

    public void openMyPurchase(LinearLayout layout) {
        drawerController.setDrawerOpen(false);
        startActivity(new Intent(this, MyPurchaseActivity.class));
    }

    public void openMyDoubts(LinearLayout layout) {
        drawerController.setDrawerOpen(false);
        startActivity(new Intent(this, DoubtActivity.class).putExtra("isMyDoubt", true));
    }

    public void openMytimetable(LinearLayout layout) {
        drawerController.setDrawerOpen(false);
        loadFragment(new TimeTableFragment());
    }

    public void openStudentProgressReport(LinearLayout layout) {
        drawerController.setDrawerOpen(false);
        loadFragment(new app.report.ReportFragment());
    }

    public void openTestimonials(LinearLayout layout) {
        drawerController.setDrawerOpen(false);
        startActivity(new Intent(this, TestimonialActivity.class));
    }

    public void openEligibilityCalculator(LinearLayout layout) {
        drawerController.setDrawerOpen(false);
        startActivity(new Intent(this, EligibilityCalculatorActivity.class));
    }

    public void openHelp(LinearLayout layout) {
        drawerController.setDrawerOpen(false);
        startActivity(new Intent(this, HelpActivity.class));
    }

    public void openSettings(LinearLayout layout) {
        drawerController.setDrawerOpen(false);
        startActivity(new Intent(this, SettingActivity.class));
    }

    public void openMyBooks(LinearLayout layout) {
        drawerController.setDrawerOpen(false);
        startActivity(new Intent(this, MyPurchaseActivity.class).putExtra("isBook", true));
    }

    public void rateApp(LinearLayout layout) {
        drawerController.setDrawerOpen(false);
        try {
            // The market URI opens the store app; if no app handles it, ActivityNotFoundException
            // is caught and the web store page opens instead.
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName())));
        } catch (android.content.ActivityNotFoundException e) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName())));
        }
    }

    public void shareApp(LinearLayout layout) {
        drawerController.setDrawerOpen(false);
        // The shared text is the localized "download the" string followed by the store link for
        // this package.
        AppUtils.shareText(this, getString(R.string.download_the) + " https://play.google.com/store/apps/details?id=" + getPackageName());
    }

    public void openReferAndEarn(LinearLayout layout) {
        drawerController.setDrawerOpen(false);
        startActivity(new Intent(this, ReferralActivity.class));
    }

    /** The help contacts (the social links as mail, phone or web links), with the way to the help screen. */
    public void openSocialHelp(LinearLayout layout) {
        drawerController.setDrawerOpen(false);
        List<SocialHelpModel> contacts = new ArrayList<>();
        List<SocialLinksModel> links = new ViewModelProvider(this).get(DashboardViewModel.class).getSocialLinks();
        if (links != null) {
            for (SocialLinksModel link : links) {
                // A null URL counts as "" and so becomes a LINK; "mailto:" makes an EMAIL, "tel:"
                // a PHONE, and any other URL a LINK.
                String url = link.getUrl() == null ? "" : link.getUrl();
                contacts.add(new SocialHelpModel(url.startsWith("mailto:") ? SocialHelpModel.Type.EMAIL
                        : url.startsWith("tel:") ? SocialHelpModel.Type.PHONE : SocialHelpModel.Type.LINK, url));
            }
        }
        // The dialog opens even when there are no social links, with an empty contact list.
        new HelpDialog(this, contacts).show();
    }

    public void openAbout(LinearLayout layout) {
        drawerController.setDrawerOpen(false);
        loadFragment(new AboutFragment());
    }

    public void openFeed(LinearLayout layout) {
        drawerController.setDrawerOpen(false);
        loadFragment(new FeedFragment());
    }

    public void openSyllabus(LinearLayout layout) {
        drawerController.setDrawerOpen(false);
        startActivity(new Intent(this, SyllabusActivity.class));
    }

    public void openHelpChat(LinearLayout layout) {
        drawerController.setDrawerOpen(false);
        startActivity(new Intent(this, AdminUserChatActivity.class));
    }

    public void LogOut(LinearLayout layout) {
        drawerController.setDrawerOpen(false);
        // The user is logged out and every topic subscription is removed before leaving.
        loginManager.logout();
        new TopicSubscriptionManager(this).unsubscribeAll(true);
        Toast.makeText(this, "Logged out", Toast.LENGTH_SHORT).show();
        // CLEAR_TASK together with NEW_TASK empties the task, so Back cannot return to the
        // signed-in screens.
        startActivity(new Intent(this, OpeningActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK));
        finish();
    }

    /** The help number that the help tab and the call entry use: the phone or WhatsApp social link. */
    public final class HelpContact {
        public String getSocialLinks() {
            List<SocialLinksModel> links = new ViewModelProvider(MainActivity.this).get(DashboardViewModel.class).getSocialLinks();
            if (links != null) {
                for (SocialLinksModel link : links) {
                    String url = link.getUrl() == null ? "" : link.getUrl();
                    if (url.startsWith("tel:") || url.contains("wa.me/")) {
                        // The first "tel:" or "wa.me/" link wins, and every non-digit is stripped:
                        // "tel:+12 345" becomes "12345". With no such link the result is "".
                        return url.replaceAll("\\D", "");
                    }
                }
            }
            return "";
        }
    }

    /** Opens and closes the drawer. */
    public final class DrawerController {
        public void setDrawerOpen(boolean open) {
            if (open) {
                drawerLayout.openDrawer(GravityCompat.START);
            } else {
                drawerLayout.closeDrawer(GravityCompat.START);
            }
        }
    }

    /** The notifications tab of the bottom navigation, which carries the unread badge. */
    public final class NotificationTab {
        public BadgeDrawable getOrCreateBadge() {
            // The badge is created on first use and returned on later calls.
            return bottomNavigation.getOrCreateBadge(R.id.navigation_notifications);
        }
    }
}
