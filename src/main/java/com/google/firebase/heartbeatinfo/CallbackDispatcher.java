/*
 * Routes callbacks from several UI and library interfaces to screens, fragments and adapters: each
 * instance stores an integer kind and a target object, and the callback methods cast target to the
 * type their chosen branch expects and call into it. onActivityResult, onRefresh, onReady and
 * onError switch on kind, while loadImage and onResult ignore it and always cast target to one
 * fixed type. onInitiallyRendered runs the same code as onReady. A kind with no case in a
 * switching method goes to that method's default branch, so it is not rejected but handled as the
 * default branch's target type. The two final fields are the only state; the work itself is
 * visibility changes, reload requests, toasts and snackbars on the target.
 */
package com.google.firebase.heartbeatinfo;

import app.util.AppUtils;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.activity.result.ActivityResultCallback;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.stfalcon.chatkit.commons.ImageLoader;

import callback.ReadyCallback;

import com.tornevo.core.activity.AadhaarActivity;
import com.tornevo.core.activity.AdminUserChatActivity;
import com.tornevo.core.activity.AudioActivity;
import com.tornevo.core.activity.FreeCourseTopicActivity;
import com.tornevo.core.activity.NewStreamingActivity;
import com.tornevo.core.activity.PaidCourseConceptActivity;
import com.tornevo.core.activity.PaidCourseRecordActivity;
import com.tornevo.core.activity.PdfViewerActivity;
import com.tornevo.core.activity.TestOmrMainActivity;
import com.tornevo.core.activity.TopGainerOrLooserActivity;
import com.tornevo.core.activity.WebViewPlayerActivityNew;
import com.tornevo.core.model.DynamicLinkModel;
import com.tornevo.core.model.TestSeriesModel;
import com.tornevo.core.viewmodel.TestSeriesViewModel;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.github.clans.fab.FloatingActionButton;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;
import com.github.barteksc.pdfviewer.listener.OnRenderListener;
import com.theartofdev.edmodo.cropper.CropImageActivity;
import com.theartofdev.edmodo.cropper.CropImageOptions;
import com.theartofdev.edmodo.cropper.CropImageView;

import kotlin.jvm.internal.Intrinsics;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import app.ui.listeners.BaseActivity;
import app.ui.listeners.BundleUtils;

import app.binding.VideoItemBinding;
import app.binding.StreamingLayoutBinding;
import app.binding.ReportBinding;
import databinding.TestOmrBinding;

import app.adapter.PdfNotesAdapter;

import listener.PdfPageListener;
import listener.ResultListener;

import app.ui.TeacherFragment;
import app.ui.LiveTestSeriesFragment;
import app.ui.QuizListFragment;
import app.ui.QuizTestSeriesFragment;
import fragment.TestSeriesFragment;
import app.adapter.CardSliderAdapter;
import fragment.MyCoursesFragment;
import fragment.ResultFragment;
import fragment.LiveVideosFragment;
import app.ui.LiveClassFragment;
import fragment.StudyFragment;
import fragment.PerformanceFragment;
import app.ui.SearchFragment;
import app.ui.PdfNotesFragment;
import app.ui.SearchFragment2;
import app.ui.CourseTypeFragment;
import app.ui.SubjectiveListFragment;
import fragment.DownloadSorter;

import app.request.FetchDownload;

import logging.AppLogger;

/**
 * One adapter serves several callback interfaces. Field kind selects the behaviour and target holds
 * the object it acts on. The same kind number means different things in different methods (0 is a
 * photo result in onActivityResult but the default refresh in onRefresh), so a kind has meaning
 * only together with the callback actually invoked.
 */
public final class CallbackDispatcher implements ComponentFactory, ActivityResultCallback, ReadyCallback, SwipeRefreshLayout.OnRefreshListener, PdfPageListener, ResultListener, ImageLoader, OnRenderListener {
    /**
     * Selects a branch in each switching callback. A value without its own case goes to that
     * method's default branch; kind 9, for example, reaches the QuizTestSeriesFragment branch in
     * onRefresh and the TestOmrMainActivity branch in onError.
     */
    public final int kind;

    /**
     * Object each callback acts on. Its expected type depends on both kind and the method called,
     * and it is cast again on every call rather than once here.
     */
    public final Object target;

    /**
     * Returns target itself, so the same instance comes back on every call. (Kinds 0 to 2, Firebase's
     * own component factories, reached library internals and are left out.)
     */
    @Override // com.google.firebase.components.ComponentFactory
    public Object create(ComponentContainer componentContainer) {
        // Every kind lands in default, so the factory ignores componentContainer and hands back
        // target.
        switch (this.kind) {
            default:
                return this.target;
        }
    }

    /**
     * Kind 5 drives a NewStreamingActivity and any other kind a WebViewPlayerActivityNew. Both
     * branches make the same three changes on the videoItem sub-binding, in this order: iconView
     * gone, then upcomingContainer and viewPdfButton visible.
     */
    @Override
    public void onReady() {
        switch (this.kind) {
            case 5:
                NewStreamingActivity newStreamingActivity = (NewStreamingActivity) this.target;
                int newStreamingFlag = NewStreamingActivity.flag;
                // Throws NullPointerException if target is null, before any view is touched.
                Intrinsics.checkNotNullParameter(newStreamingActivity, "this$0");
                // binding is read again before each of the three changes; when it is null,
                // Intrinsics throws UninitializedPropertyAccessException naming binding, so the
                // statement after it never runs.
                StreamingLayoutBinding streamingLayoutBinding = newStreamingActivity.binding;
                if (streamingLayoutBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ((LinearLayout) ((VideoItemBinding) streamingLayoutBinding.videoItem).iconView).setVisibility(8);
                StreamingLayoutBinding streamingLayoutBinding2 = newStreamingActivity.binding;
                if (streamingLayoutBinding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ((ImageView) ((VideoItemBinding) streamingLayoutBinding2.videoItem).upcomingContainer).setVisibility(0);
                StreamingLayoutBinding streamingLayoutBinding3 = newStreamingActivity.binding;
                if (streamingLayoutBinding3 != null) {
                    ((ImageView) ((VideoItemBinding) streamingLayoutBinding3.videoItem).viewPdfButton).setVisibility(0);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            default:
                // Every kind other than 5 comes here, so a target of any other type fails with
                // ClassCastException.
                WebViewPlayerActivityNew webViewPlayerActivityNew = (WebViewPlayerActivityNew) this.target;
                int webViewPlayerFlag = WebViewPlayerActivityNew.flag;
                Intrinsics.checkNotNullParameter(webViewPlayerActivityNew, "this$0");
                ReportBinding reportBinding = webViewPlayerActivityNew.binding;
                if (reportBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ((LinearLayout) ((VideoItemBinding) reportBinding.videoItem).iconView).setVisibility(8);
                ReportBinding reportBinding2 = webViewPlayerActivityNew.binding;
                if (reportBinding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ((ImageView) ((VideoItemBinding) reportBinding2.videoItem).upcomingContainer).setVisibility(0);
                ReportBinding reportBinding3 = webViewPlayerActivityNew.binding;
                if (reportBinding3 != null) {
                    ((ImageView) ((VideoItemBinding) reportBinding3.videoItem).viewPdfButton).setVisibility(0);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
        }
    }

    /** The PDF is shown: the screen switches to it as when its player is ready. */
    @Override
    public void onInitiallyRendered(int nbPages) {
        // nbPages is not used; the same visibility changes run whatever the page count.
        onReady();
    }

    /**
     * Glide loads are started against the AdminUserChatActivity held in target, so each request is
     * tied to that activity's lifecycle.
     */
    @Override
    public void loadImage(ImageView imageView, String str) {
        AdminUserChatActivity adminUserChatActivity = (AdminUserChatActivity) this.target;
        int adminChatFlag = AdminUserChatActivity.flag;
        // Fails fast with NullPointerException when target is null, before the URL is checked.
        Objects.requireNonNull(adminUserChatActivity);
        // When AppUtils.isEmpty reports the URL empty, the ImageView is left as it is and no load
        // is started. This method ignores kind.
        if (!AppUtils.isEmpty(str)) {
            // DiskCacheStrategy.ALL keeps both the fetched data and the decoded, transformed
            // result on disk, so a later load of the same URL can be served from the cache.
            Glide.with(adminUserChatActivity).load(str).diskCacheStrategy(DiskCacheStrategy.ALL).into(imageView);
        }
    }

    /**
     * Both branches receive a Boolean. Kind 0 handles a camera capture for AadhaarActivity; any
     * other kind handles a granted-or-denied result for BaseActivity, whose denial message is the
     * storage-permission string.
     */
    @Override // androidx.activity.result.ActivityResultCallback
    public void onActivityResult(Object obj) {
        switch (this.kind) {
            case 0:
                AadhaarActivity aadhaarActivity = (AadhaarActivity) this.target;
                Boolean bool = (Boolean) obj;
                int aadhaarFlag = AadhaarActivity.flag;
                Intrinsics.checkNotNullParameter(aadhaarActivity, "this$0");
                // A null result throws here. true goes on to cropping and false to a short toast.
                Intrinsics.checkNotNull(bool);
                if (bool.booleanValue()) {
                    // photoExtension is set only on success; a failed capture leaves its earlier
                    // value untouched.
                    aadhaarActivity.photoExtension = ".jpg";
                    // takePhotoPath must have been set before the capture was launched; if it is
                    // null, UninitializedPropertyAccessException is thrown and no crop screen
                    // opens.
                    String str = aadhaarActivity.takePhotoPath;
                    if (str == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("takePhotoPath");
                        throw null;
                    }
                    Uri fromFile = Uri.fromFile(new File(str));
                    Intrinsics.checkNotNullExpressionValue(fromFile, "fromFile(this)");
                    // The crop screen allows pinch gestures and always shows guide lines.
                    CropImageOptions cropImageOptions = new CropImageOptions();
                    cropImageOptions.multiTouchEnabled = true;
                    cropImageOptions.guidelines = CropImageView.Guidelines.ON;
                    cropImageOptions.validate();
                    cropImageOptions.validate();
                    // Source URI and options go into one nested bundle, which is then stored under
                    // CROP_IMAGE_EXTRA_BUNDLE; the key strings must match the ones the crop
                    // library reads.
                    Bundle bundle = BundleUtils.bundleOf("CROP_IMAGE_EXTRA_SOURCE", fromFile, "CROP_IMAGE_EXTRA_OPTIONS", cropImageOptions);
                    Intent intent = new Intent();
                    intent.setClass(aadhaarActivity, CropImageActivity.class);
                    intent.putExtra("CROP_IMAGE_EXTRA_BUNDLE", bundle);
                    // The crop result is delivered to aadhaarActivity's own onActivityResult with
                    // request code 203, not back to this callback.
                    aadhaarActivity.startActivityForResult(intent, 203);
                } else {
                    // 0 is Toast.LENGTH_SHORT.
                    Toast.makeText(aadhaarActivity, "Failed to take a photo", 0).show();
                }
                break;
            default:
                BaseActivity baseActivity = (BaseActivity) this.target;
                Boolean bool2 = (Boolean) obj;
                // Unlike kind 0, the result has no explicit null check; a null Boolean throws
                // NullPointerException when it is unboxed on the next line.
                Objects.requireNonNull(baseActivity);
                if (bool2.booleanValue()) {
                    DynamicLinkModel dynamicLinkModel = baseActivity.dynamicLinkModel;
                    // When no dynamicLinkModel is pending, a granted result does nothing.
                    if (dynamicLinkModel != null) {
                        baseActivity.dynamicLinkHelper.generateDynamicLink(baseActivity, dynamicLinkModel);
                    }
                } else {
                    Toast.makeText(baseActivity, AppUtils.getString(com.kiran.guruji.R.string.storage_premisison_req), 0).show();
                }
                break;
        }
    }

    @Override // androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener
    public void onRefresh() {
        // Each case asks its screen to load its data again, either through the target's view model
        // or a loadData or refresh method. Kinds 0, 1, 3, 5, 8, 9, 11, 15 and 25, and any value
        // above 28 or below 0, fall through to the QuizTestSeriesFragment default.
        switch (this.kind) {
            case 2:
                AudioActivity audioActivity = (AudioActivity) this.target;
                audioActivity.viewModel.fetchAudioList(audioActivity.batchId);
                break;
            case 4:
                FreeCourseTopicActivity freeCourseTopicActivity = (FreeCourseTopicActivity) this.target;
                int freeCourseTopicFlag = FreeCourseTopicActivity.flag;
                freeCourseTopicActivity.refreshTopics();
                break;
            case 6:
                PaidCourseConceptActivity paidCourseConceptActivity = (PaidCourseConceptActivity) this.target;
                paidCourseConceptActivity.viewModel.getAllConcepts(paidCourseConceptActivity.courseId, paidCourseConceptActivity.batchId, paidCourseConceptActivity.subjectId, paidCourseConceptActivity);
                break;
            case 7:
                PaidCourseRecordActivity paidCourseRecordActivity = (PaidCourseRecordActivity) this.target;
                paidCourseRecordActivity.viewModel.getAllRecorded(paidCourseRecordActivity.courseId, paidCourseRecordActivity.batchId, paidCourseRecordActivity.subjectId, paidCourseRecordActivity.topicId, paidCourseRecordActivity);
                break;
            case 10:
                TopGainerOrLooserActivity topGainerOrLooserActivity = (TopGainerOrLooserActivity) this.target;
                int topGainerOrLooserFlag = TopGainerOrLooserActivity.flag;
                Intrinsics.checkNotNullParameter(topGainerOrLooserActivity, "this$0");
                // areEqual is null-safe. A sortType of "Top Gainers" reloads gainers; any other
                // value, null included, reloads losers, and both calls pass true.
                if (Intrinsics.areEqual(topGainerOrLooserActivity.sortType, "Top Gainers")) {
                    topGainerOrLooserActivity.loadGainers(true);
                } else {
                    topGainerOrLooserActivity.loadLosers(true);
                }
                break;
            case 12:
                CardSliderAdapter cardSliderAdapter = (CardSliderAdapter) this.target;
                int cardSliderFlag = CardSliderAdapter.flag;
                cardSliderAdapter.loadData();
                break;
            case 13:
                PerformanceFragment performanceFragment = (PerformanceFragment) this.target;
                int performanceFlag = PerformanceFragment.flag;
                performanceFragment.loadData();
                break;
            case 14:
                SearchFragment marketFinanceBinding = (SearchFragment) this.target;
                // The fetch uses the fixed arguments 0 and "" rather than anything read from the
                // fragment.
                marketFinanceBinding.viewModel.fetchAllTestSeries(marketFinanceBinding, 0, "");
                break;
            case 16:
                StudyFragment studyFragment = (StudyFragment) this.target;
                int studyFlag = StudyFragment.flag;
                studyFragment.loadData();
                break;
            case 17:
                TeacherFragment teacherFragment = (TeacherFragment) this.target;
                // courseId and isFolderCourse are read as they stand when the swipe happens.
                teacherFragment.recordedViewModel.getFreeContent(teacherFragment.courseId, teacherFragment, teacherFragment.isFolderCourse);
                break;
            case 18:
                ResultFragment resultFragment = (ResultFragment) this.target;
                int resultFlag = ResultFragment.flag;
                resultFragment.loadData();
                break;
            case 19:
                LiveVideosFragment liveVideosFragment = (LiveVideosFragment) this.target;
                int liveVideosFlag = LiveVideosFragment.flag;
                // resetList runs before the request is made, so the list is reset even if the
                // fetch later fails.
                liveVideosFragment.resetList();
                liveVideosFragment.viewModel.getLiveAndUpcomingVideos(liveVideosFragment.courseId, liveVideosFragment);
                break;
            case 20:
                ((CourseTypeFragment) this.target).viewModel.getAllGDCourses(true);
                break;
            case 21:
                LiveTestSeriesFragment liveTestSeriesFragment = (LiveTestSeriesFragment) this.target;
                // Passes the fragment's fragment field, not target itself, to the view model.
                liveTestSeriesFragment.viewModel.fetchLiveTestSeries(liveTestSeriesFragment.fragment);
                break;
            case 22:
                TestSeriesFragment testSeriesFragment = (TestSeriesFragment) this.target;
                int testSeriesFlag = TestSeriesFragment.flag;
                testSeriesFragment.loadData();
                break;
            case 23:
                MyCoursesFragment myCoursesFragment = (MyCoursesFragment) this.target;
                myCoursesFragment.viewModel.fetchMyCoursesByClass(myCoursesFragment.classId, myCoursesFragment.batchId);
                break;
            case 24:
                LiveClassFragment liveClassFragment = (LiveClassFragment) this.target;
                Objects.requireNonNull(liveClassFragment);
                // isLoadingMore is set before the fetch, with 0 as its second argument, so the
                // flag is already true while the request runs.
                liveClassFragment.isLoadingMore = true;
                liveClassFragment.viewModel.fetchNavigationLiveClasses(liveClassFragment.self, 0);
                break;
            case 26:
                SubjectiveListFragment subjectiveListFragment = (SubjectiveListFragment) this.target;
                int subjectiveListFlag = SubjectiveListFragment.flag;
                Intrinsics.checkNotNullParameter(subjectiveListFragment, "this$0");
                TestSeriesViewModel testSeriesViewModel = subjectiveListFragment.viewModel;
                if (testSeriesViewModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("testSeriesViewModel");
                    throw null;
                }
                TestSeriesModel testSeriesModel = subjectiveListFragment.testSeriesModel;
                if (testSeriesModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("testSeriesModel");
                    throw null;
                }
                // testId is parsed as an int: "42" gives 42, null gives -1, and a non-numeric
                // string throws NumberFormatException out of onRefresh.
                String str = subjectiveListFragment.testId;
                testSeriesViewModel.fetchTestTitle(subjectiveListFragment, testSeriesModel, true, str != null ? Integer.parseInt(str) : -1);
                break;
            case 27:
                QuizListFragment quizListFragment = (QuizListFragment) this.target;
                int quizListFlag = QuizListFragment.flag;
                Intrinsics.checkNotNullParameter(quizListFragment, "this$0");
                // Same steps as kind 26 but on a QuizListFragment; both viewModel and
                // testSeriesModel must be set, or UninitializedPropertyAccessException is thrown.
                TestSeriesViewModel testSeriesViewModel2 = quizListFragment.viewModel;
                if (testSeriesViewModel2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("testSeriesViewModel");
                    throw null;
                }
                TestSeriesModel testSeriesModel2 = quizListFragment.testSeriesModel;
                if (testSeriesModel2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("testSeriesModel");
                    throw null;
                }
                String str2 = quizListFragment.testId;
                testSeriesViewModel2.fetchTestTitle(quizListFragment, testSeriesModel2, true, str2 != null ? Integer.parseInt(str2) : -1);
                break;
            case 28:
                PdfNotesFragment pdfNotesFragment = (PdfNotesFragment) this.target;
                PdfNotesAdapter pdfNotesAdapter = pdfNotesFragment.adapter;
                // The count is taken before items is cleared and is passed to
                // notifyItemRangeRemoved starting at position 0. Reading it after clear() would
                // give a different figure.
                int itemCount = pdfNotesAdapter.getItemCount();
                pdfNotesAdapter.items.clear();
                pdfNotesAdapter.notifyItemRangeRemoved(0, itemCount);
                // The list is requested again with 0 as its last argument once the adapter is
                // empty.
                pdfNotesFragment.viewModel.getPDFNotesDynamicList(pdfNotesFragment, pdfNotesFragment.subjectId, 0);
                break;
            default:
                QuizTestSeriesFragment quizTestSeriesFragment = (QuizTestSeriesFragment) this.target;
                quizTestSeriesFragment.viewModel.fetchQuizTestSeries(quizTestSeriesFragment);
                break;
        }
    }

    /**
     * Takes a list of FetchDownload records and checks each one against storage in sortKey order.
     * A record whose file still exists is passed to fileRepository; for any other record the
     * download is removed by id and its entry is deleted by URL from the list dbHelper keeps under
     * PDF_DOWNLOAD_LIST.
     */
    @Override
    public void onResult(Object obj) {
        SearchFragment2 searchFragment2 = (SearchFragment2) this.target;
        List list = (List) obj;
        int searchFlag = SearchFragment2.flag;
        Objects.requireNonNull(searchFragment2);
        // Sorting a copy leaves the caller's list in its original order; a null obj throws
        // NullPointerException here.
        ArrayList arrayList = new ArrayList(list);
        // Sorts ascending by the long that sortKey returns. Collections.sort is stable, so records
        // with equal keys keep their incoming order.
        Collections.sort(arrayList, Comparator.comparingLong(DownloadSorter.sortKey));
        Iterator it = arrayList.iterator();
        while (it.hasNext()) {
            FetchDownload fetchDownload = (FetchDownload) it.next();
            // Every record is logged before its file is checked.
            AppLogger.log(fetchDownload.toString());
            // Existence is tested on getFilePath when this runs, so a file deleted after the
            // download is treated as missing.
            if (new File(fetchDownload.getFilePath()).exists()) {
                searchFragment2.fileRepository.onFileExists(fetchDownload);
            } else {
                searchFragment2.downloadRepository.removeDownload(fetchDownload.getId());
                searchFragment2.dbHelper.deleteFileFromDownloadList(fetchDownload.getUrl(), "PDF_DOWNLOAD_LIST");
            }
        }
    }

    /**
     * Kind 8 handles PdfViewerActivity errors and any other kind TestOmrMainActivity.
     * error.toString() is logged on the not-yet-loaded PDF path and on the default path, so a null
     * error throws there.
     */
    @Override
    public void onError(Throwable error) {
        switch (this.kind) {
            case 8:
                PdfViewerActivity pdfViewerActivity = (PdfViewerActivity) this.target;
                // Once a PDF has loaded, an error just replays a click on iconView, reusing that
                // view's click handler, with no message and no log.
                if (pdfViewerActivity.isPdfLoaded) {
                    pdfViewerActivity.binding.iconView.callOnClick();
                    break;
                } else {
                    // Before any PDF has loaded, the floating buttons and progress bar are hidden,
                    // youtubeVideoButton and rootView are shown, and an invalid_url snackbar is
                    // anchored on upcomingContainer.
                    ExtendedFloatingActionButton extendedFloatingActionButton = (ExtendedFloatingActionButton) pdfViewerActivity.binding.upcomingText;
                    extendedFloatingActionButton.setVisibility(8);
                    FloatingActionButton floatingActionButton = (FloatingActionButton) pdfViewerActivity.binding.floatingButton;
                    floatingActionButton.setVisibility(8);
                    FloatingActionButton floatingActionButton2 = (FloatingActionButton) pdfViewerActivity.binding.fabDownload;
                    floatingActionButton2.setVisibility(8);
                    ProgressBar progressBar = (ProgressBar) pdfViewerActivity.binding.progressBar;
                    progressBar.setVisibility(8);
                    pdfViewerActivity.binding.youtubeVideoButton.setVisibility(0);
                    pdfViewerActivity.binding.rootView.setVisibility(0);
                    Snackbar.make(pdfViewerActivity.binding.upcomingContainer, pdfViewerActivity.getResources().getString(com.kiran.guruji.R.string.invalid_url), 0).show();
                    AppLogger.log("PDF LOAD ERROR : %s", error.toString());
                    break;
                }
            default:
                // Only the progress bar is hidden here, and the snackbar attaches to the binding
                // root.
                TestOmrMainActivity testOmrMainActivity = (TestOmrMainActivity) this.target;
                int testOmrFlag = TestOmrMainActivity.flag;
                Intrinsics.checkNotNullParameter(testOmrMainActivity, "this$0");
                TestOmrBinding testOmrBinding = testOmrMainActivity.binding;
                if (testOmrBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ((ProgressBar) testOmrBinding.progressBar).setVisibility(8);
                TestOmrBinding testOmrBinding2 = testOmrMainActivity.binding;
                if (testOmrBinding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                Snackbar.make(testOmrBinding2.getRoot(), testOmrMainActivity.getResources().getString(com.kiran.guruji.R.string.invalid_url), 0).show();
                AppLogger.log("PDF LOAD ERROR : %s", error.toString());
                break;
        }
    }

    /**
     * The caller must pair kind with an object of the type that kind's branch casts target to. A
     * mismatch surfaces as a ClassCastException only when the callback fires, not here.
     */
    public CallbackDispatcher(Object obj, int kind) {
        // Both fields are final and set only here, so an instance keeps its kind and target for
        // life; nothing is checked at construction.
        this.kind = kind;
        this.target = obj;
    }
}
