/*
 * Sends callbacks from Android UI components to one host object kept in target: bottom navigation,
 * swipe-to-refresh, activity results, a spinner, loading indicators, keyboard content commits and
 * a chat image loader. Each instance pairs a host with an integer kind. The methods that serve
 * several host types switch on kind to choose the cast and the action. The navigation,
 * audio-permission and commit-content handlers ignore kind and assume a single host type. A wrong
 * kind and target pairing only shows up as a ClassCastException when the callback fires, because
 * most branches reach straight into the host's public fields and view models.
 */
package app.router;

import android.Manifest;
import android.content.ClipData;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputContentInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.activity.result.ActivityResultCallback;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.view.ContentInfoCompat;
import androidx.core.view.ViewCompat;
import androidx.core.view.inputmethod.InputConnectionCompat;
import androidx.core.view.inputmethod.InputContentInfoCompat;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.tornevo.core.activity.AadhaarActivity;
import com.tornevo.core.activity.AdminUserChatActivity;
import com.tornevo.core.activity.BroadcastActivity;
import com.tornevo.core.activity.ExoLiveActivity;
import com.tornevo.core.activity.FolderCourseChatActivity;
import com.tornevo.core.activity.FolderLevelCoursesActivity;
import com.tornevo.core.activity.FreeCourseRecordActivity;
import com.tornevo.core.activity.MainActivity;
import com.tornevo.core.activity.NewStreamingActivity;
import com.tornevo.core.activity.PaidCourseTopicActivity;
import com.tornevo.core.activity.PreviousLiveActivity;
import com.tornevo.core.activity.QuickLinksActivity;
import com.tornevo.core.activity.TestOmrMainActivity;
import com.tornevo.core.activity.TestPassActivity;
import com.tornevo.core.activity.TestSectionActivity;
import com.tornevo.core.activity.VideoDownloadActivity;
import com.tornevo.core.activity.WebViewPlayerActivity;
import com.tornevo.core.fragment.MarketFragmentFinance;
import com.tornevo.core.model.DynamicLinkModel;
import com.bumptech.glide.Glide;
import com.github.barteksc.pdfviewer.PDFView;
import com.google.android.material.navigation.NavigationBarView;
import com.jaredrummler.materialspinner.MaterialSpinner;
import com.kiran.guruji.R;
import com.theartofdev.edmodo.cropper.CropImageActivity;
import com.theartofdev.edmodo.cropper.CropImageOptions;
import com.theartofdev.edmodo.cropper.CropImageView;

import binding.PlayerControlsBinding;

import app.util.AppUtils;

import app.ui2.AppConfig;

import app.ui.listeners.BundleUtils;

import flags.SecurityFlags;

import com.stfalcon.chatkit.commons.ImageLoader;

import loading.LoadingStateListener;

import recording.RecordPermissionChecker;

import com.github.barteksc.pdfviewer.source.UriDocumentSource;

import app.ui.AllUpCoursesFragment;
import app.ui.BaseFragment;
import app.ui.BroadcastChatFragment;
import ui.ContentListFragment;
import app.ui.CourseFreePaidFragment;
import app.ui.CourseListFragment2;
import ui.CourseTestSeriesFragment;
import app.ui.CustomDoubtsFragment;
import ui.DanceLiveClassesFragment;
import ui.FeedFragment;
import app.ui.FolderAllCoursesFragment;
import app.ui.FolderCourseSubscriptionFragment;
import ui.FreeCourseFragment;
import ui.FreeTestSeriesFragment;
import ui.HelpFragment;
import ui.JobAlertsFragment;
import ui.MyCourseFragment;
import app.ui.MyPurchaseFragment;
import ui.NotificationFragment;
import ui.ProfileFragment;
import app.ui.SearchFragment;
import app.ui.ShortsFragment;
import ui.TimeTableFragment;
import app.ui.WebViewFragment;

import java.util.Objects;

/**
 * Implements eight listener interfaces so that one small object can be registered with any of
 * these components in place of a lambda. Only the methods that match the host passed in are meant
 * to be called on a given instance.
 */
public final class ActionRouter implements InputConnectionCompat.OnCommitContentListener, ActivityResultCallback, RecordPermissionChecker, LoadingStateListener, MaterialSpinner.OnItemSelectedListener,
        SwipeRefreshLayout.OnRefreshListener, NavigationBarView.OnItemSelectedListener, ImageLoader {
    /**
     * Chooses the branch in onRefresh, onActivityResult, onItemSelected, hideLoadingState and
     * loadImage. Any value without a matching case falls to that method's default host type. For
     * example, kind 3 passed to onRefresh casts target to FreeTestSeriesFragment.
     */
    public final int kind;
    /**
     * The host activity, fragment or view. It is cast on every callback and never checked for
     * null.
     */
    public final Object target;

    /**
     * The arguments come in the order target then kind, the reverse of the field declarations.
     */
    public ActionRouter(Object target, int kind) { this.kind = kind; this.target = target; }

    /**
     * Compares the item id with each destination in turn and stops at the first match. Most
     * branches mark the item as checked, store a new fragment in currentFragment and swap it into
     * R.id.content with a fresh transaction. Returning true lets NavigationBarView show the item
     * as selected.
     */
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        MainActivity activity = (MainActivity) target;
        // The home tab is handled by a helper on the host instead of an inline fragment swap.
        if (item.getItemId() == R.id.navigation_home) {
            activity.openBottomNavHome( item);
            return true;
        }
        if (item.getItemId() == R.id.navigation_shorts) {
            // The menu item is looked up again by its own id and checked before the fragment swap.
            activity.bottomNavigation.getMenu().findItem(item.getItemId()).setChecked(true);
            activity.currentFragment = new ShortsFragment();
            activity.fragmentTransaction = activity.getSupportFragmentManager().beginTransaction();
            // The tag is the class's simple name, so a later findFragmentByTag needs the same
            // string. Other branches use literal tags instead.
            activity.fragmentTransaction.replace(R.id.content, activity.currentFragment, ShortsFragment.class.getSimpleName());
            activity.fragmentTransaction.commit();
            return true;
        }
        if (item.getItemId() == R.id.navigation_feed) {
            activity.bottomNavigation.getMenu().findItem(item.getItemId()).setChecked(true);
            activity.currentFragment = new FeedFragment();
            activity.fragmentTransaction = activity.getSupportFragmentManager().beginTransaction();
            activity.fragmentTransaction.replace(R.id.content, activity.currentFragment, "FeedFragment");
            activity.fragmentTransaction.commit();
            return true;
        }
        if (item.getItemId() == R.id.navigation_special_classes) {
            activity.bottomNavigation.getMenu().findItem(item.getItemId()).setChecked(true);
            activity.currentFragment = new MyCourseFragment();
            activity.fragmentTransaction = activity.getSupportFragmentManager().beginTransaction();
            activity.fragmentTransaction.replace(R.id.content, activity.currentFragment, "MyCourseFragment");
            activity.fragmentTransaction.commit();
            return true;
        }
        if (item.getItemId() == R.id.navigation_my_courses) {
            activity.openBottomNavMyCourses( item);
            return true;
        }
        if (item.getItemId() == R.id.navigation_purchases) {
            activity.bottomNavigation.getMenu().findItem(item.getItemId()).setChecked(true);
            activity.currentFragment = new MyPurchaseFragment();
            activity.fragmentTransaction = activity.getSupportFragmentManager().beginTransaction();
            activity.fragmentTransaction.replace(R.id.content, activity.currentFragment, "MyPurchases");
            activity.fragmentTransaction.commit();
            return true;
        }
        if (item.getItemId() == R.id.navigation_profile) {
            activity.bottomNavigation.getMenu().findItem(item.getItemId()).setChecked(true);
            // The fragment receives the id of the container it is placed in through its arguments
            // bundle.
            Bundle bundle = new Bundle();
            bundle.putInt("container", R.id.content);
            activity.currentFragment = new ProfileFragment();
            activity.currentFragment.setArguments(bundle);
            activity.fragmentTransaction = activity.getSupportFragmentManager().beginTransaction();
            // The fragment is not yet added at this point, so getTag() returns null and the
            // fragment is put in without a tag.
            activity.fragmentTransaction.replace(R.id.content, activity.currentFragment, activity.currentFragment.getTag());
            activity.fragmentTransaction.commit();
            return true;
        }
        if (item.getItemId() == R.id.navigation_markets) {
            activity.bottomNavigation.getMenu().findItem(item.getItemId()).setChecked(true);
            activity.currentFragment = new MarketFragmentFinance();
            activity.fragmentTransaction = activity.getSupportFragmentManager().beginTransaction();
            activity.fragmentTransaction.replace(R.id.content, activity.currentFragment, "MyPurchases");
            activity.fragmentTransaction.commit();
            return true;
        }
        if (item.getItemId() == R.id.navigation_downloads) {
            activity.openBottomNavDownloads( item);
            return true;
        }
        if (item.getItemId() == R.id.navigation_free_course) {
            activity.bottomNavigation.getMenu().findItem(item.getItemId()).setChecked(true);
            activity.currentFragment = new FreeCourseFragment();
            activity.fragmentTransaction = activity.getSupportFragmentManager().beginTransaction();
            activity.fragmentTransaction.replace(R.id.content, activity.currentFragment, FreeCourseFragment.class.getSimpleName());
            activity.fragmentTransaction.commit();
            return true;
        }
        if (item.getItemId() == R.id.navigation_zone) {
            activity.openBottomNavZone( item);
            return true;
        }
        if (item.getItemId() == R.id.navigation_notifications) {
            activity.bottomNavigation.getMenu().findItem(item.getItemId()).setChecked(true);
            activity.currentFragment = new NotificationFragment();
            activity.fragmentTransaction = activity.getSupportFragmentManager().beginTransaction();
            activity.fragmentTransaction.replace(R.id.content, activity.currentFragment, "NotificationFragment");
            activity.fragmentTransaction.commit();
            return true;
        }
        if (item.getItemId() == R.id.navigation_subscriptions) {
            activity.openBottomNavSubscriptions( item);
            return true;
        }
        if (item.getItemId() == R.id.navigation_folder_subscriptions) {
            // Unlike the nearby branches, this one does not update currentFragment, so it keeps
            // pointing to the fragment shown before.
            activity.bottomNavigation.getMenu().findItem(item.getItemId()).setChecked(true);
            activity.fragmentTransaction = activity.getSupportFragmentManager().beginTransaction();
            activity.fragmentTransaction.replace(R.id.content, new FolderCourseSubscriptionFragment(), FolderCourseSubscriptionFragment.class.getSimpleName());
            activity.fragmentTransaction.commit();
            return true;
        }
        if (item.getItemId() == R.id.navigation_help) {
            activity.bottomNavigation.getMenu().findItem(item.getItemId()).setChecked(true);
            activity.currentFragment = new HelpFragment();
            activity.fragmentTransaction = activity.getSupportFragmentManager().beginTransaction();
            activity.fragmentTransaction.replace(R.id.content, activity.currentFragment, "HelpFragment");
            activity.fragmentTransaction.commit();
            return true;
        }
        if (item.getItemId() == R.id.navigation_whatsapp_help) {
            activity.bottomNavigation.getMenu().findItem(item.getItemId()).setChecked(true);
            // This entry checks the item but leaves the content container as it is. The value read
            // from the settings' social links is passed to AppUtils to open the help chat.
            String nmbr = activity.settingsManager.getSocialLinks();
            AppUtils.openWhatsAppHelp(activity, nmbr);
            return true;
        }
        if (item.getItemId() == R.id.navigation_chat) {
            // Opens a separate screen instead of swapping the content container, and does not
            // check the item first.
            activity.startActivity(new Intent(activity, AdminUserChatActivity.class));
            return true;
        }
        if (item.getItemId() == R.id.navigation_timetable) {
            activity.bottomNavigation.getMenu().findItem(item.getItemId()).setChecked(true);
            activity.currentFragment = new TimeTableFragment();
            activity.fragmentTransaction = activity.getSupportFragmentManager().beginTransaction();
            activity.fragmentTransaction.replace(R.id.content, activity.currentFragment, TimeTableFragment.class.getSimpleName());
            activity.fragmentTransaction.commit();
            // 8192 is WindowManager.LayoutParams.FLAG_SECURE
            if (SecurityFlags.blockScreenshots || SecurityFlags.blockScreenRecording) {
                // The flag is only set when screenshots or screen recording are blocked. No branch
                // in this method clears it when the user switches to another tab.
                activity.getWindow().setFlags(8192, 8192);
            }
            return true;
        }
        if (item.getItemId() == R.id.navigation_discuss) {
            activity.bottomNavigation.getMenu().findItem(item.getItemId()).setChecked(true);
            activity.currentFragment = new CustomDoubtsFragment().newInstance(false, false, false, "-1");
            activity.fragmentTransaction = activity.getSupportFragmentManager().beginTransaction();
            activity.fragmentTransaction.replace(R.id.content, activity.currentFragment, CustomDoubtsFragment.class.getSimpleName());
            activity.fragmentTransaction.commit();
            return true;
        }
        if (item.getItemId() == R.id.navigation_code_lab) {
            activity.bottomNavigation.getMenu().findItem(item.getItemId()).setChecked(true);
            // Uses a fixed fallback address when codeEditorUrl is null or empty. Otherwise the
            // host's configured value is used.
            activity.currentFragment = WebViewFragment.newInstance(AppUtils.isNullOrEmpty(activity.codeEditorUrl) ? "https://codeeditor.example/code-editor123" : activity.codeEditorUrl);
            activity.fragmentTransaction = activity.getSupportFragmentManager().beginTransaction();
            activity.fragmentTransaction.replace(R.id.content, activity.currentFragment, "WebViewFragment");
            activity.fragmentTransaction.commit();           return true;
        }
        if (item.getItemId() == R.id.navigation_code_help) {
            activity.bottomNavigation.getMenu().findItem(item.getItemId()).setChecked(true);
            // Same pattern as the code-lab entry, but reads codeFixerUrl and has its own fallback
            // address.
            activity.currentFragment = WebViewFragment.newInstance(AppUtils.isNullOrEmpty(activity.codeFixerUrl) ? "https://codeeditor.example/code-fixer123" : activity.codeFixerUrl);
            activity.fragmentTransaction = activity.getSupportFragmentManager().beginTransaction();
            activity.fragmentTransaction.replace(R.id.content, activity.currentFragment, "WebViewFragment");
            activity.fragmentTransaction.commit();        return true;
        }
        if (item.getItemId() == R.id.navigation_broadcast) {
            activity.startActivity(new Intent(activity, BroadcastActivity.class));
            return true;
        }
        if (item.getItemId() == R.id.navigation_folder_filter) {
            // Stores the current newCourseFilter with apply(), which writes in the background,
            // before the folder fragment is created.
            activity.sharedPreferences.edit().putString("NEW_COURSE_FILTER", activity.newCourseFilter).apply();
            activity.bottomNavigation.getMenu().findItem(item.getItemId()).setChecked(true);
            activity.currentFragment = new FolderAllCoursesFragment();
            activity.fragmentTransaction = activity.getSupportFragmentManager().beginTransaction();
            activity.fragmentTransaction.replace(R.id.content, activity.currentFragment, FolderAllCoursesFragment.class.getSimpleName());
            activity.fragmentTransaction.commit();
            return true;
        }
        if (item.getItemId() == R.id.navigation_folder_level) {
            activity.bottomNavigation.getMenu().findItem(item.getItemId()).setChecked(true);
            // Checks the item and then opens another activity. The content container keeps its
            // current fragment.
            activity.startActivity(new Intent(activity, FolderLevelCoursesActivity.class));
            return true;
        }
        if (item.getItemId() == R.id.navigation_job_alerts) {
            activity.bottomNavigation.getMenu().findItem(item.getItemId()).setChecked(true);
            activity.currentFragment = new JobAlertsFragment();
            activity.fragmentTransaction = activity.getSupportFragmentManager().beginTransaction();
            activity.fragmentTransaction.replace(R.id.content, activity.currentFragment, JobAlertsFragment.class.getSimpleName());
            activity.fragmentTransaction.commit();
            return true;
        }
        // Any id not listed above returns false, so the navigation bar does not move its
        // selection.
        return false;
    }

    /**
     * Each case asks the host's view model for its list again. Several cases first empty the
     * adapter so old rows disappear before the new data arrives. Any kind not listed here falls to
     * the free-test-series default.
     */
    @Override public void onRefresh() {
        switch (kind) {
            case 6: { FreeCourseRecordActivity activity = (FreeCourseRecordActivity) target; activity.loadRecords(); break; }
            case 9: { PaidCourseTopicActivity activity = (PaidCourseTopicActivity) target; activity.topicViewModel.getAllTopics(activity.courseId, activity.sectionId, activity); break; }
            // The adapter may not exist yet, so it is null-checked before clearing. isLoading is
            // reset so paging can start again. When AppConfig hides previous lives, the list is
            // cleared but no fetch is sent, so the list stays empty.
            case 10: { PreviousLiveActivity activity = (PreviousLiveActivity) target; if (activity.adapter != null) { activity.adapter.items.clear(); activity.adapter.notifyDataSetChanged(); } activity.isLoading = false; if (!AppConfig.isHidePreviousLive()) { activity.liveUpcomingViewModel.getPreviousLiveVideos(activity.courseId, activity.folderId, activity, "0"); } break; }
            // Clears the links, then asks for them again starting from index 0.
            case 11: { QuickLinksActivity activity = (QuickLinksActivity) target; activity.quickLinksAdapter.items.clear(); activity.quickLinksAdapter.notifyDataSetChanged(); activity.viewModel.getQuickLinks(activity, 0); break; }
            case 13: { TestPassActivity activity = (TestPassActivity) target; activity.testPassViewModel.getTestPassSubscription(activity); break; }
            case 14: { TestSectionActivity activity = (TestSectionActivity) target; activity.viewModel.fetchTestSectionList(activity.testId); break; }
            // Resets the paging listener and the query, then fetches page 0 with an empty query.
            // The search box text and clear icon are only reset when test search is enabled.
            case 17: { SearchFragment fragment = (SearchFragment) target; fragment.loadMoreListener.reset(); fragment.searchQuery = ""; if (AppUtils.isTestSearchEnabled()) { fragment.binding.searchEditText.setText(""); fragment.binding.clearSearchIcon.setVisibility(View.GONE); } fragment.testSeriesViewModel.fetchAllTestSeries(fragment, 0, ""); break; }
            // teacherId set and filterParam null fetches by teacher. teacherId set and filterParam
            // "x" fetches by parameter. An empty filterParam or a null teacherId fetches nothing.
            case 18: { AllUpCoursesFragment fragment = (AllUpCoursesFragment) target; String teacherId = fragment.teacherId; if (teacherId != null && fragment.filterParam == null) { fragment.courseViewModel.fetchAllCoursesByTeacherId(fragment, teacherId); } else if (teacherId != null) { String param = fragment.filterParam; if (param != null && !param.isEmpty()) { fragment.courseViewModel.fetchAllCoursesByParam(fragment, fragment.filterParam); } } break; }
            case 20: { CourseListFragment2 fragment = (CourseListFragment2) target; fragment.courseViewModel.fetchAllCourses(fragment); break; }
            case 21: { CourseFreePaidFragment fragment = (CourseFreePaidFragment) target; fragment.courseViewModel.fetchFreeCourseList(fragment); break; }
            case 22: { CourseTestSeriesFragment fragment = (CourseTestSeriesFragment) target; fragment.viewModel.fetchTestSeriesByCourseID(fragment, fragment.courseId, fragment.testSeriesType); break; }
            case 23: { ContentListFragment fragment = (ContentListFragment) target; fragment.refreshList(); break; }
            case 25: { DanceLiveClassesFragment fragment = (DanceLiveClassesFragment) target; fragment.liveViewModel.fetchDanceLiveClasses(fragment, 0, fragment.categoryId); break; }
            // An empty or null courseId becomes "-1" and the boolean argument becomes true. For
            // example, courseId "" gives getFeed("-1", fragment, true, 0, feedType).
            case 26: { FeedFragment fragment = (FeedFragment) target; fragment.feedAdapter.items.clear(); fragment.feedAdapter.notifyDataSetChanged(); fragment.feedViewModel.getFeed(AppUtils.isNullOrEmpty(fragment.courseId) ? "-1" : fragment.courseId, fragment, AppUtils.isNullOrEmpty(fragment.courseId), 0, fragment.feedType); break; }
            // currentPage goes back to 0 before the fetch. Only the adapter for the active layout
            // is cleared, and the grid layout is checked before the new UI.
            case 28: { FolderAllCoursesFragment fragment = (FolderAllCoursesFragment) target; fragment.currentPage = 0; if (fragment.useGridLayout) { fragment.gridCourseAdapter.items.clear(); fragment.gridCourseAdapter.notifyDataSetChanged(); } else if (fragment.useNewUI) { fragment.newUICourseAdapter.items.clear(); fragment.newUICourseAdapter.notifyDataSetChanged(); } else { fragment.courseAdapter.items.clear(); fragment.courseAdapter.notifyDataSetChanged(); } fragment.folderCourseViewModel.getFolderCourses(fragment, 0); break; }
            default: { FreeTestSeriesFragment fragment = (FreeTestSeriesFragment) target; fragment.testSeriesViewModel.fetchFreeTestSeries(fragment); break; }
        }
    }

    /**
     * The result type depends on kind. Case 1 expects a Uri and every other kind expects a Boolean
     * permission result.
     */
    @Override public void onActivityResult(Object result) {
        switch (kind) {
            // The extension decides the path. "png" and "jpg" open the crop screen for a result.
            // "pdf" shows the PDF container, hides the upload area and image preview, keeps the
            // Uri in pdfUri and renders it. The string match is case-sensitive, so "JPG" gets the
            // unsupported-type message. A null Uri shows the failure message.
            case 1: { AadhaarActivity activity = (AadhaarActivity) target; Uri uri = (Uri) result; if (uri != null) { activity.fileExtension = AppUtils.getFileExtension(activity, uri); String extension = activity.fileExtension; switch (extension) { case "png": case "jpg": CropImageOptions options = new CropImageOptions(); options.multiTouchEnabled = true; options.guidelines = CropImageView.Guidelines.ON; options.validate(); options.validate(); Intent intent = new Intent(); intent.setClass(activity, CropImageActivity.class); intent.putExtra("CROP_IMAGE_EXTRA_BUNDLE", BundleUtils.bundleOf("CROP_IMAGE_EXTRA_SOURCE", uri, "CROP_IMAGE_EXTRA_OPTIONS", options)); activity.startActivityForResult(intent, 203); break; case "pdf": ((RelativeLayout) activity.binding.pdfContainer).setVisibility(View.VISIBLE); ((LinearLayout) activity.binding.uploadLayout).setVisibility(View.GONE); activity.binding.imagePreview.setVisibility(View.GONE); ((PDFView) activity.binding.pdfView).setVisibility(View.VISIBLE); activity.pdfUri = uri; PDFView pdfView = (PDFView) activity.binding.pdfView; pdfView.fromSource(new UriDocumentSource(uri)).load(); break; default: Toast.makeText(activity, "Unsupported file type", Toast.LENGTH_SHORT).show(); } } else { Toast.makeText(activity, "Failed to get the file", Toast.LENGTH_SHORT).show(); } break; }
            // The Boolean is unboxed directly. A denied result shows the storage message and a
            // granted one does nothing else.
            case 5: { FolderCourseChatActivity activity = (FolderCourseChatActivity) target; Boolean isGranted = (Boolean) result; if (!isGranted) { Toast.makeText(activity, AppUtils.getString(R.string.storage_permission_text), Toast.LENGTH_SHORT).show(); } break; }
            // Once permission is granted, a link is generated only when the fragment already holds
            // a dynamicLinkModel. If the model is null, nothing happens.
            default: { BaseFragment fragment = (BaseFragment) target; Boolean isGranted = (Boolean) result; if (isGranted) { DynamicLinkModel model = fragment.dynamicLinkModel; if (model != null) { fragment.dynamicLinkViewModel.generateDynamicLink(fragment.hostActivity, model); } } else { Toast.makeText(fragment.getContext(), AppUtils.getString(R.string.storage_premisison_req), Toast.LENGTH_SHORT).show(); } break; }
        }
    }

    /**
     * Returns true only when recording permission is already granted. Otherwise it sends the
     * system request with request code 0 and returns false. The answer goes to the activity's
     * permission-result callback, so the caller has to retry after that.
     */
    @Override
    public boolean requestRecordAudioPermission() {
        AdminUserChatActivity activity = (AdminUserChatActivity) target;
        boolean flag = ContextCompat.checkSelfPermission(activity, Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED;
        if (!flag) {
            ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.RECORD_AUDIO}, 0);
            return false;
        }
        return true;
    }

    /**
     * i is the selected position. Case 4 lets the activity map that position to a quality level.
     */
    @Override
    public void onItemSelected(MaterialSpinner spinner, int i, long ind, Object item) {
        switch (kind) {
            case 4: { ExoLiveActivity activity = (ExoLiveActivity) target; activity.changeVideoQuality(activity.getVideoQuality(i)); break; }
            // The label at position i picks the stream. "Low Quality" plays url and any other
            // label plays url2. Both calls pass true.
            default: NewStreamingActivity activity = (NewStreamingActivity) target; if (Objects.equals(activity.videoQualities.get(i), "Low Quality")) { activity.playVideo(activity.url, true); } else { activity.playVideo(activity.url2, true); } }
    }

    @Override
    public void hideLoadingState() {
        switch (kind) {
            case 12: { TestOmrMainActivity activity = (TestOmrMainActivity) target; ((ProgressBar) activity.binding.progressBar).setVisibility(View.GONE); break; }
            case 15: { VideoDownloadActivity activity = (VideoDownloadActivity) target; activity.binding.controls.loadingContainer.setVisibility(View.GONE); activity.binding.controls.leftIcon.setVisibility(View.VISIBLE); activity.binding.controls.rightIcon.setVisibility(View.VISIBLE); break; }
            default: { WebViewPlayerActivity activity = (WebViewPlayerActivity) target; activity.binding.controls.loadingContainer.setVisibility(View.GONE); activity.binding.controls.leftIcon.setVisibility(View.VISIBLE); activity.binding.controls.rightIcon.setVisibility(View.VISIBLE); break; }
        }
    }

    /**
     * Passes content that the keyboard inserts into the View's receive-content pipeline, so the
     * view's registered receiver decides whether to accept it.
     */
    @Override public boolean onCommitContent(InputContentInfoCompat inputContentInfo, int flags, Bundle opts) {
        View view = (View) target;
        int sdkInt = Build.VERSION.SDK_INT;
        // On API 25 and above, when bit 1 of flags is set, read access to the content URI is
        // requested first. If that request throws, the commit is rejected by returning false.
        if (sdkInt >= 25 && (flags & 1) != 0) {
            try {
                inputContentInfo.requestPermission();
            } catch (Exception e) {
                return false;
            }
            // The framework object is unwrapped and stored in the extras under the key that
            // ContentInfoCompat receivers look for.
            InputContentInfo info = (InputContentInfo) inputContentInfo.unwrap();

            // Copies the caller's bundle before adding to it, so the original opts is never
            // changed. A null opts starts a new bundle.
            opts = opts == null ? new Bundle() : new Bundle(opts);
            opts.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", info);
        }

        // Wraps the content URI and its description in a ClipData, the form performReceiveContent
        // expects.
        ClipData clip = new ClipData(inputContentInfo.getDescription(), new ClipData.Item(inputContentInfo.getContentUri()));
        ContentInfoCompat.Builder payload;
        if (sdkInt >= 31) {
            payload = new ContentInfoCompat.Builder(clip, 2);
        } else {
            payload = new ContentInfoCompat.Builder(clip, 2);
        }

        // The link URI may be null when the keyboard gives none. It is passed on as it is,
        // together with the extras.
        payload.setLinkUri(inputContentInfo.getLinkUri());
        payload.setExtras(opts);
        // performReceiveContent returns the part of the content that was not consumed. Null means
        // everything was handled, so this returns true only then.
        return ViewCompat.performReceiveContent(view, payload.build()) == null;
    }

    /**
     * A null or empty url leaves the ImageView as it was. Glide is bound to the activity (kind 3)
     * or to the fragment (default), so the request follows that host's lifecycle.
     */
    @Override public void loadImage(ImageView imageView, String url) {
        switch (kind) {
            case 3: { BroadcastActivity activity = (BroadcastActivity) target; if (!AppUtils.isNullOrEmpty(url)) {Glide.with(activity).load(url).into(imageView);} break; }
            default: BroadcastChatFragment fragment = (BroadcastChatFragment)target; if (!AppUtils.isNullOrEmpty(url)) {Glide.with(fragment).load(url).into(imageView);} break; }
    }
}
