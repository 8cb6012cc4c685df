/*
 * Shows the contents of one video course inside a fragment, either its folders and recorded items
 * or, for free combo courses, its sub courses. onCreateView checks that every required child view
 * exists and builds the binding, then onViewCreated gets the view models, picks the course id and
 * requests the first data set. Results come back through the listener callbacks
 * (showFolderContents, onParentContentsLoaded, showSubCourses), which update currentFolderId and
 * currentParentId and may issue another request before anything is shown. Item actions from the
 * adapters are passed on to view models or open other activities, and played markers are read from
 * shared preferences.
 */
package app.ui;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import app.adapter.CourseActionHolderTwo;
import app.adapter.ImageAdapter;
import app.binding.DialogBinding2;
import app.binding.Exo2Binding;
import app.ui2.AppConfig;
import app.layout.EmptyStateBinding;
import app.ui.listeners.TestResultClickListener;
import listeners.FolderContentsListener;
import app.listener.HlsLinksListener;
import app.listener.RecordListener;
import listeners.ScreenshotListener;
import listeners.TestListener;
import app.listener.VideoDetailsListener;
import app.util.AppUtils;
import app.util.UserRepository;

import com.tornevo.core.activity.FolderCoursesContentsActivity;
import com.tornevo.core.activity.TestActivity;
import com.tornevo.core.activity.TestResultActivity;
import com.tornevo.core.activity.TestSectionActivity;
import com.tornevo.core.activity.VideoQuizAttemptActivity;
import com.tornevo.core.activity.WebViewActivity;
import com.tornevo.core.model.AllRecordModel;
import com.tornevo.core.model.CourseModel;
import com.tornevo.core.model.FolderCourseContentsModel;
import com.tornevo.core.model.QuizTitleModel;
import com.tornevo.core.model.TestPaperModel;
import com.tornevo.core.model.TestTitleModel;
import com.tornevo.core.model.TestUiTypes;
import com.tornevo.core.viewmodel.FolderCourseViewModel;
import com.tornevo.core.viewmodel.TestSeriesViewModel;
import com.tornevo.core.viewmodel.VideoQuizViewModel;
import com.tornevo.core.viewmodel.VideoRecordViewModel;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.kiran.guruji.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public final class FolderCourseContentsFragment extends BaseFragment implements FolderContentsListener, ImageAdapter.ItemListener, RecordListener, TestListener, CourseActionHolderTwo.CourseActionListener, ScreenshotListener {
    public static final int DEFAULT_MODE = 0;

    /**
     * Stays null until the first folder result arrives; showFolderContents uses null to mean
     * "still on the top level, descend into the first folder" and non-null to mean "show this
     * list".
     */
    public String currentParentId;

    /**
     * Starts at "-1", which is the folder id sent with the first contents request; it is later
     * replaced by the id of the first folder returned.
     */
    public String currentFolderId = "-1";
    public FolderCourseViewModel folderCourseViewModel;
    public VideoRecordViewModel videoRecordViewModel;
    public TestSeriesViewModel testSeriesViewModel;
    public ImageAdapter contentsAdapter;
    public CourseActionHolderTwo subCourseAdapter;
    public VideoQuizViewModel videoQuizViewModel;
    public CourseModel currentCourse;
    public Exo2Binding binding;
    /**
     * Filled from the "vod_course_id" argument, or from the selected course's id when that
     * argument is missing or empty.
     */
    public String vodCourseId = "";

    /**
     * Kept so onResume can re-apply played markers to the list that is on screen.
     */
    public List<? extends AllRecordModel> contentList = new ArrayList<>();
    /**
     * Adapter position that onResume refreshes; it is set by the adapter through setScrollPosition
     * and starts at 0.
     */
    public Integer scrollPosition = 0;

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        this.folderCourseViewModel = new ViewModelProvider(this).get(FolderCourseViewModel.class);
        this.videoRecordViewModel = new ViewModelProvider(this).get(VideoRecordViewModel.class);
        this.videoQuizViewModel = new ViewModelProvider(this).get(VideoQuizViewModel.class);
        this.testSeriesViewModel = new ViewModelProvider(this).get(TestSeriesViewModel.class);

        // The course comes from the view model, not the arguments, and is used below without a
        // null check, so one must already be selected before this fragment is shown.
        this.currentCourse = this.folderCourseViewModel.getSelectedCourse();
        Bundle arguments = getArguments();
        this.vodCourseId = arguments != null ? arguments.getString("vod_course_id", "") : "";
        if (AppUtils.isTextEmpty(this.vodCourseId)) {
            this.vodCourseId = this.currentCourse.getId();
        }

        TextView title = this.binding.title;
        title.setText(this.currentCourse.getCourseName());
        Context context = this.context;
        Dialog dialog = new Dialog(context);
        Context context1 = this.context;
        String isPaid = this.currentCourse.getIsPaid();
        // isPaid must parse as an integer; only the value 1 makes the adapter treat the course as
        // paid.
        int paidFlag = Integer.parseInt(isPaid);
        FragmentActivity activity = requireActivity();
        this.contentsAdapter = new ImageAdapter(this, dialog, context1, paidFlag == 1, this, this, activity);

        RecyclerView recordedRecycler = this.binding.recordedRecycler;
        recordedRecycler.setLayoutManager(new LinearLayoutManager(this.context));
        RecyclerView recordedRecyclerView = this.binding.recordedRecycler;
        recordedRecyclerView.setAdapter(this.contentsAdapter);

        this.subCourseAdapter = new CourseActionHolderTwo(this);
        RecyclerView subCoursesRecycler = this.binding.subCoursesRecycler;
        subCoursesRecycler.setLayoutManager(new LinearLayoutManager(this.context));
        RecyclerView subCoursesRecyclerView = this.binding.subCoursesRecycler;
        subCoursesRecyclerView.setAdapter(this.subCourseAdapter);

        // Free combo courses list their sub courses instead of folder contents
        boolean isFreeCombo = false;
        // A free course ("0") whose combo flag is 1 shows sub courses; any other mix, such as paid
        // combo or free non-combo, shows folder contents.
        if (this.currentCourse.getIsPaid().equals("0")) {
            if (this.currentCourse.getIsCombo() == 1) {
                isFreeCombo = true;
            }
        }

        if (isFreeCombo) {
            this.binding.recordedRecycler.setVisibility(View.GONE);
            this.binding.subCoursesRecycler.setVisibility(View.VISIBLE);
            this.folderCourseViewModel.getSubFolderCourses(this.vodCourseId, this);
        } else {
            this.binding.recordedRecycler.setVisibility(View.VISIBLE);
            this.binding.subCoursesRecycler.setVisibility(View.GONE);
            // The first request uses mode 0 and folder "-1"; the result lands in
            // showFolderContents, which then asks for the first folder's contents.
            this.folderCourseViewModel.getFolderCoursesContentsV2(this, 0, this.vodCourseId, this.currentFolderId, null);
        }

        if ("0".equals(this.currentCourse.getIsPaid())) {
            // Only free courses send this call, with the resolved course id.
            this.dashboardViewModel.postDemoLeads(this.vodCourseId, "10", "2");
        }

        FrameLayout contentSearch = this.binding.contentSearch;
        // The search box is shown or hidden for every course according to the app setting.
        int visibility = AppConfig.isContentSearchInFolderCourses() ? View.VISIBLE : View.GONE;
        contentSearch.setVisibility(visibility);

        EditText searchText = this.binding.searchText;
        searchText.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Swaps the icon inside the search button: an empty box shows the search icon, any
                // text shows the clear icon.
                if (AppUtils.isTextEmpty(String.valueOf(s))) {
                    RequestBuilder<Drawable> request = Glide.with(FolderCourseContentsFragment.this).load(R.drawable.ic_search);
                    Exo2Binding currentBinding = FolderCourseContentsFragment.this.binding;
                    request.into((ImageView) currentBinding.searchIcon);
                } else {
                    RequestBuilder<Drawable> request = Glide.with(FolderCourseContentsFragment.this).load(R.drawable.ic_clear_grey);
                    Exo2Binding currentBinding = FolderCourseContentsFragment.this.binding;
                    request.into((ImageView) currentBinding.searchIcon);
                }
            }
        });

        FrameLayout searchBtn = this.binding.search;
        searchBtn.setOnClickListener(new ActionClickListener(this, 1));

        EditText searchEditText = this.binding.searchText;
        searchEditText.setOnEditorActionListener(new EditorActionListener(this, 0));
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without a parent, so the container's layout params are not applied to the root
        // view.
        View view = inflater.inflate(R.layout.fragment_folder_course_contents_layout, null, false);
        // missingId is moved forward before each lookup, so the exception names the first required
        // view that is absent; for example, if the no_data view is missing the message ends with
        // its resource name.
        int missingId = R.id.content_search;
        FrameLayout contentSearch = (FrameLayout) ViewBindings.findChildViewById(view, R.id.content_search);
        if (contentSearch != null) {
            missingId = R.id.no_data;
            View noDataView = ViewBindings.findChildViewById(view, R.id.no_data);
            if (noDataView != null) {
                EmptyStateBinding noData = EmptyStateBinding.bind(noDataView);
                missingId = R.id.recorded_recycler;
                RecyclerView recordedRecycler = (RecyclerView) ViewBindings.findChildViewById(view, R.id.recorded_recycler);
                if (recordedRecycler != null) {
                    missingId = R.id.search;
                    FrameLayout search = (FrameLayout) ViewBindings.findChildViewById(view, R.id.search);
                    if (search != null) {
                        missingId = R.id.search_icon;
                        ImageView searchIcon = (ImageView) ViewBindings.findChildViewById(view, R.id.search_icon);
                        if (searchIcon != null) {
                            missingId = R.id.search_text;
                            EditText searchText = (EditText) ViewBindings.findChildViewById(view, R.id.search_text);
                            if (searchText != null) {
                                missingId = R.id.sub_courses_recycler;
                                RecyclerView subCoursesRecycler = (RecyclerView) ViewBindings.findChildViewById(view, R.id.sub_courses_recycler);
                                if (subCoursesRecycler != null) {
                                    missingId = R.id.title;
                                    // The title id, like the others above, comes from the
                                    // app's R class.
                                    TextView title = (TextView) ViewBindings.findChildViewById(view, R.id.title);
                                    if (title != null) {
                                        // Built only after all eight child views were found; the
                                        // root must be a LinearLayout or this cast fails.
                                        this.binding = new Exo2Binding((LinearLayout) view, contentSearch, noData, recordedRecycler,
                                                search, searchIcon, searchText, subCoursesRecycler, title, 7);
                                        LinearLayout root = this.binding.getRoot();
                                        return root;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when one of the lookups returned null.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public final void loadFolderContents() {
        // Uses mode -1, unlike the 0 of the first request, and the folder id chosen from the last
        // result.
        this.folderCourseViewModel.getFolderCoursesContentsV2(this, -1, this.vodCourseId, this.currentFolderId, null);
    }

    @Override
    public final void onContentsReceived(List<FolderCourseContentsModel> contentList, String parentId) {
    }

    @Override
    public final void onParentContentsLoaded(List<FolderCourseContentsModel> parentContentList) {
        // A non-empty parent list moves into its first entry and reloads; an empty list clears
        // currentParentId, so the next folder result is treated as top level again.
        if (!AppUtils.isListEmpty(parentContentList)) {
            this.currentFolderId = parentContentList.get(0).getId();
            this.loadFolderContents();
        } else if (this.currentParentId != null) {
            this.currentParentId = null;
        }
    }

    @Override
    public final void showFolderContents(List<? extends AllRecordModel> folderCourseContentsModels, String parentId) {
        if (!AppUtils.isListEmpty(folderCourseContentsModels)) {
            // First result: the top-level list is not shown, the first entry becomes the folder
            // and its contents are requested, so the screen opens inside that folder.
            if (this.currentParentId == null) {
                this.currentFolderId = folderCourseContentsModels.get(0).getId();
                this.loadFolderContents();
            } else {
                // Later results replace the adapter's items with a copy of the list and refresh
                // the whole list, after played markers are set.
                this.binding.recordedRecycler.setVisibility(View.VISIBLE);
                ((EmptyStateBinding) this.binding.noData).getRoot().setVisibility(View.GONE);
                this.contentList = folderCourseContentsModels;
                this.markPlayedVideos(folderCourseContentsModels);
                ImageAdapter adapter = this.contentsAdapter;
                // The new ArrayList copies only the references, so the played flags set just above
                // are the ones the adapter shows.
                adapter.items = new ArrayList<>(folderCourseContentsModels);
                adapter.notifyDataSetChanged();
            }

            // Runs on both branches, so after the first result currentParentId holds the first
            // item's parent id.
            this.currentParentId = folderCourseContentsModels.get(0).getParentId();
        } else {
            // An empty result keeps the parent id that came with the call and shows the "No
            // Contents" state in place of the list.
            this.currentParentId = parentId;
            ((EmptyStateBinding) this.binding.noData).getRoot().setVisibility(View.VISIBLE);
            ((EmptyStateBinding) this.binding.noData).noDataText.setText("No Contents");
            this.binding.recordedRecycler.setVisibility(View.GONE);
        }
    }

    @Override
    public final void showSubCourses(List<? extends CourseModel> courseList) {
        if (!AppUtils.isListEmpty(courseList)) {
            this.binding.subCoursesRecycler.setVisibility(View.VISIBLE);
            ((EmptyStateBinding) this.binding.noData).getRoot().setVisibility(View.GONE);
            // The differ compares the new list with the old one, so only changed rows are redrawn.
            this.subCourseAdapter.differ.submitList((List<CourseModel>) courseList);
        } else {
            // The sub course list stays visible even when empty, with the no-data text shown as
            // well.
            this.binding.subCoursesRecycler.setVisibility(View.VISIBLE);
            ((EmptyStateBinding) this.binding.noData).getRoot().setVisibility(View.VISIBLE);
            ((EmptyStateBinding) this.binding.noData).noDataText.setText("No Sub Courses");
        }
    }

    @Override
    public final void openFolder(AllRecordModel allRecordModel) {
        // Opens a new contents screen for the tapped folder; its id is sent as both the current
        // and the go-back folder, with "-1" as the parent and the same course id.
        Intent intent = new Intent(requireActivity(), FolderCoursesContentsActivity.class);
        intent.putExtra("currentFolderId", allRecordModel.getId());
        intent.putExtra("goBackId", allRecordModel.getId());
        intent.putExtra("parentFolderId", "-1");
        intent.putExtra("vod_course_id", this.vodCourseId);
        startActivity(intent);
    }

    @Override
    public final void openCourse(CourseModel courseModel) {
        // The chosen sub course is stored in the view model before launch; only the current folder
        // id travels in the intent.
        this.folderCourseViewModel.setSelectedCourse(courseModel);
        Intent intent = new Intent(requireActivity(), FolderCoursesContentsActivity.class);
        intent.putExtra("currentFolderId", this.currentFolderId);
        startActivity(intent);
    }

    @Override
    public final void selectRecordVideo(AllRecordModel allRecordModel) {
        this.videoRecordViewModel.setSelectedRecordVideo(allRecordModel);
    }

    @Override
    public final void onTestTitleClick(TestTitleModel testTitleModel) {
        // The selected test is stored in the view model first so the screen opened below can read
        // it.
        this.testSeriesViewModel.setSelectedTestTitle(testTitleModel);
        dismissProgress();
        TestUiTypes defaultType = TestUiTypes.DEFAULT;
        String uiType = testTitleModel.getUiType();

        // A non-empty ui type that matches no TestUiTypes value is opened in the web view
        boolean launchWebView = false;
        // Example: an empty ui type opens a native screen; a ui type equal, ignoring case, to one
        // of the TestUiTypes values also does; any other text, such as an unknown type name, goes
        // to the web view.
        if (!AppUtils.isTextEmpty(uiType)) {
            launchWebView = true;
            for (TestUiTypes type : TestUiTypes.values()) {
                if (uiType.equalsIgnoreCase(type.getValue())) {
                    launchWebView = false;
                    break;
                }
            }
        }

        Intent intent;
        if (launchWebView) {
            intent = new Intent(getContext(), WebViewActivity.class);
            // The URL carries the test series and test ids, the ui type, the user id, the token
            // and the API base URL, plus the linked course URL and id only when a linked course
            // exists.
            intent.putExtra("url", new StringBuilder().append(AppUtils.getWebBaseUrl()).append("test-attempt?testSeriesId=")
                    .append(testTitleModel.getTestSeriesId()).append("&testId=").append(testTitleModel.getId()).append("&uiType=")
                    .append(testTitleModel.getUiType()).append("&userId=").append(UserRepository.getInstance().getUserId()).append("&token=")
                    .append(UserRepository.getInstance().getToken()).append("&baseUrl=").append(AppUtils.getBaseUrl())
                    .append(AppUtils.hasLinkedCourse()
                            ? new StringBuilder("&lc_app_api_url=").append(AppUtils.getLinkedCourseApiUrl()).append("&linked_course_id=")
                            .append(AppUtils.getLinkedCourse().getId()).toString() : "").toString());
            intent.putExtra("is_notification", false);
            intent.putExtra("rotate", false);
            intent.putExtra("hideToolbar", true);
            intent.putExtra("goBack", true);
        } else {
            // The section picker opens only when the test asks for it ("1") and the test mode is
            // 1; that path returns early, skipping the intent at the end.
            if ("1".equals(testTitleModel.getShowSectionSelector())) {
                if (this.testSeriesViewModel.getTestMode() == 1) {
                    intent = new Intent(getContext(), TestSectionActivity.class);
                    startActivity(intent);
                    return;
                }
            }

            // Mode 3 opens the result screen; every other mode opens the test screen.
            if (this.testSeriesViewModel.getTestMode() == 3) {
                intent = new Intent(this.context, TestResultActivity.class);
            } else {
                intent = new Intent(this.context, TestActivity.class);
            }
        }

        startActivity(intent);
    }

    @Override
    public final void onTestTitleClicked(TestTitleModel testTitleModel, boolean isStart) {
        String isPaid = this.currentCourse.getIsPaid();
        // Any isPaid other than 1, such as "0" or "2", is sent as "0".
        String paidType = Integer.parseInt(isPaid) == 1 ? "1" : "0";
        this.videoQuizViewModel.setTestTitleClick(this, testTitleModel, paidType, isStart);
    }

    @Override
    public final void openQuizAttempt(QuizTitleModel quizTitleModel) {
        Intent intent = new Intent(requireActivity(), VideoQuizAttemptActivity.class);
        intent.putExtra("quizTitleModel", quizTitleModel);
        startActivity(intent);
    }

    @Override
    public final void showTestDialog(TestTitleModel title, boolean isStart) {
        Dialog dialog = new Dialog(requireActivity());
        // Feature 1 is Window.FEATURE_NO_TITLE and must be requested before setContentView; the
        // transparent ColorDrawable lets the dialog layout's own background show instead of the
        // window frame.
        dialog.requestWindowFeature(1);
        Window window = dialog.getWindow();
        window.setBackgroundDrawable(new ColorDrawable(0));
        DialogBinding2 dialogBinding = DialogBinding2.inflate(getLayoutInflater());
        dialog.setContentView(dialogBinding.getRoot());
        // The listener gets the dialog, the test and the start flag, so the button's action is
        // defined outside this fragment.
        dialogBinding.startButton.setOnClickListener(new TestResultClickListener(title, this, isStart, dialog, 3));
        dialog.show();
    }

    @Override
    public final boolean showScreenshotWarning() {
        // Read from the activity's current window, so a secure flag set by the activity counts
        // here.
        int flags = requireActivity().getWindow().getAttributes().flags;
        // 0x2000 is WindowManager.LayoutParams.FLAG_SECURE
        if (!this.sharedPreferences.getBoolean("ACTIVATE_SCREENSHOT", false) && (flags & 0x2000) == 0) {
            Toast.makeText(getContext(), AppUtils.getString(R.string.please_disable_screenshot), 0).show();
            return true;
        }
        return false;
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Played markers may have changed while another screen was open, so they are re-read on
        // every resume.
        List<? extends AllRecordModel> list = this.contentList;
        if (list != null) {
            this.markPlayedVideos(list);
            Integer position = this.scrollPosition;
            if (position != null) {
                int thePos = position;
                RecyclerView.Adapter<?> adapter = this.contentsAdapter;
                // Only the row at scrollPosition is redrawn, not the whole list; the flags of
                // other rows change in memory but show only when those rows are bound again.
                adapter.notifyItemChanged(thePos);
            }
        }
    }

    @Override
    public final void setScrollPosition(int thePos) {
        // Boxed into the Integer field, so onResume's null check always passes once a position is
        // set.
        this.scrollPosition = thePos;
    }

    /**
     * Sets each item's is_played flag in place: "1" if its id is a key in the saved map, otherwise
     * "0".
     */
    public final void markPlayedVideos(List<? extends AllRecordModel> contentList) {
        Gson playedVideosMapString = new Gson();
        // Skipped when the fragment is not attached, because requireActivity would throw then.
        if (isAdded()) {
            SharedPreferences sharedPreferences = AppUtils.getPreferences(requireActivity());
            if (sharedPreferences != null) {
                // The map is stored as JSON under FOLDER_PLAYED_VIDEO; with nothing saved the
                // default is an empty string, which Gson parses to null, so every item is marked
                // "0".
                HashMap<String, Object> playedVideosMap = playedVideosMapString.fromJson(
                        sharedPreferences.getString("FOLDER_PLAYED_VIDEO", ""),
                        new TypeToken<HashMap<String, Object>>() {}.getType());
                Iterator<? extends AllRecordModel> allRecordModel = contentList.iterator();

                while (allRecordModel.hasNext()) {
                    AllRecordModel next = allRecordModel.next();
                    // Only the presence of the id counts; the value stored for it is ignored.
                    if (playedVideosMap != null && playedVideosMap.containsKey(next.getId())) {
                        next.setIs_played("1");
                    } else {
                        next.setIs_played("0");
                    }
                }
            } else {
                // Shown only when the preferences object itself is null; no flags are changed
                // then.
                Toast.makeText(requireActivity(), "local data is null", 0).show();
            }
        }
    }

    @Override
    public final void loadQuiz(String quizTitleId) {
        // The fragment passes itself as the listener, so the result returns through this
        // fragment's callbacks such as openQuizAttempt.
        this.videoQuizViewModel.fetchQuizByTitleId(this, quizTitleId);
    }

    @Override
    public final void updateVideoViews(String id, int views) {
        // The fragment passes itself along with the id and view count.
        this.videoRecordViewModel.updateVideoViews(this, id, views);
    }

    @Override
    public final void fetchTestByTitle(String testTitleId, boolean isMock) {
        // isMock is passed through unchanged; the result comes back through the test callbacks.
        this.videoQuizViewModel.fetchTestByTitleId(this, testTitleId, isMock);
    }

    @Override
    public final void setLoading(boolean isLoading) {
        // Maps the loading flag onto the base fragment's progress display.
        if (isLoading) {
            showProgress();
        } else {
            dismissProgress();
        }
    }

    @Override
    public final void fetchHlsLinks(String id, HlsLinksListener listener) {
        // The caller's listener receives the links; this fragment is passed as well.
        this.videoRecordViewModel.getHlsLinks(id, listener, this);
    }

    @Override
    public final TestPaperModel getTestPaper(String testTitleId) {
        // Answers from the view model's store, with no network call here.
        return this.videoQuizViewModel.getTestPaperPresent(testTitleId);
    }

    @Override
    public final boolean hasTestPaper(String testTitleId) {
        // Checks the same store that getTestPaper reads.
        return this.videoQuizViewModel.isTestPaperPresent(testTitleId);
    }

    @Override
    public final void fetchVideoDetails(VideoDetailsListener videoDetailsListener, String packageId, String ytFlag, String videoId) {
        // The final true is always passed; the other three arguments come from the caller
        // unchanged.
        this.videoRecordViewModel.getVideoDetailsById(videoDetailsListener, packageId, ytFlag, videoId, true);
    }
}
