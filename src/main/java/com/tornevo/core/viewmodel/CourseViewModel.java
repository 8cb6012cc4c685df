/*
 * Wraps the course API calls and a small preferences cache for the screens. Catalogue calls hand
 * their results to view interfaces or LiveData from the request callback, with showNoNetwork or an
 * empty value on failure. Selected, broker and teacher courses, the categories and all courses are
 * stored as Gson JSON under fixed keys in PaymentViewModel.preferences(). Any later read, from
 * this or another instance, therefore sees the last value written. Cache readers get an empty
 * list, or null for single courses, until something has been saved.
 */
package com.tornevo.core.viewmodel;

import android.app.Dialog;
import android.widget.Toast;

import androidx.core.util.Consumer;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.tornevo.core.model.CourseCategoriesModel;
import com.tornevo.core.model.CourseCategoryItem;
import com.tornevo.core.model.CourseModel;
import com.tornevo.core.model.CourseSubCategoryResponse;
import com.tornevo.core.model.GoogleDriveCourseListResponse;
import com.tornevo.core.model.MyPurchaseResponse;
import com.tornevo.core.model.CourseResponseModel;
import com.tornevo.core.model.ItemAccessRequestModel;
import com.tornevo.core.model.PurchaseType;
import com.tornevo.core.model.RazorPayOrderModel;
import com.tornevo.core.model.SearchRequestModel;
import com.tornevo.core.model.SearchResponseModel;
import com.tornevo.core.model.StatusResponseModel;
import com.tornevo.core.model.TeacherPaidCourseModel;
import com.tornevo.core.model.TeacherPaidCourseResponseModel;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.callbacks.CouponView;
import app.config.ApiCallback;
import app.config.ApiConfig;
import app.listener.AllCoursesView;
import app.listener.StackListListener;
import app.ui.listeners.CourseDetailListener;
import app.util.UserRepository;
import app.view.TeacherCoursesView;
import retrofit2.Call;
import retrofit2.Callback;

/**
 * Courses: the catalogues, the categories and the featured courses, the selected course and
 * teacher course, access requests and the teacher course order. The categories and all courses
 * are cached in the preferences, where the category screens read them without waiting.
 */
public final class CourseViewModel extends ViewModel {
    /**
     * Preference keys; each holds one JSON value, which is overwritten on every save.
     */
    private static final String SELECTED_COURSE = "SELECTED_COURSE";
    private static final String BROKER_COURSE = "BROKER_COURSE";
    private static final String SELECTED_TEACHER_COURSE = "SELECTED_TEACHER_COURSE";
    private static final String COURSE_CATEGORIES = "COURSE_CATEGORIES";
    private static final String ALL_COURSES = "ALL_COURSES";

    /** The featured courses last loaded, shown at once while they refresh. */
    public List<CourseModel> featuredNormalCourses = new ArrayList<>();

    /** Refreshes the cached categories and, for the courses of each, all courses. */
    public void fetchCategories() {
        // The two requests are enqueued independently and each one saves on its own success, so
        // one can fail while the other still updates.
        ApiConfig.getApi().getCourseCategories().enqueue(new ApiCallback<CourseCategoriesModel>() {
            @Override
            protected void onSuccess(CourseCategoriesModel body) {
                // The data is saved as returned; null data is stored as JSON null, which load
                // later reads back as an empty list.
                save(COURSE_CATEGORIES, body.getData());
            }

            @Override
            protected void onError(String message) {
                // the cached categories stay
            }
        });
        ApiConfig.getApi().getAllCourses().enqueue(new ApiCallback<CourseResponseModel>() {
            @Override
            protected void onSuccess(CourseResponseModel body) {
                save(ALL_COURSES, body.getData());
            }

            @Override
            protected void onError(String message) {
                // the cached courses stay
            }
        });
    }

    /**
     * Reads ALL_COURSES, which both fetchCategories and fetchAllCourses overwrite.
     */
    public List<CourseModel> getAllCourse() {
        // The anonymous TypeToken subclass keeps the generic element type, so Gson builds
        // CourseModel objects rather than maps.
        return load(ALL_COURSES, new TypeToken<List<CourseModel>>() { }.getType());
    }

    public List<CourseCategoryItem> getCourseCategoriesFromCache() {
        return load(COURSE_CATEGORIES, new TypeToken<List<CourseCategoryItem>>() { }.getType());
    }

    /**
     * Filters the cached courses, not the server. category must not be null, since
     * equalsIgnoreCase is called on it. Case is ignored, so "maths" matches a course whose exam
     * category is "MATHS".
     */
    public List<CourseModel> getCategoryCourses(String category) {
        List<CourseModel> courses = new ArrayList<>();
        for (CourseModel course : getAllCourse()) {
            if (category.equalsIgnoreCase(course.getExamCategory())) {
                courses.add(course);
            }
        }
        return courses;
    }

    /** Whether the server lists a "My Courses" category, which it does once the user owns a course. */
    public boolean isMyCoursePresent() {
        // Reads only the cached categories, so it answers false until fetchCategories has saved
        // them.
        for (CourseCategoryItem category : getCourseCategoriesFromCache()) {
            if ("My Courses".equalsIgnoreCase(category.getExamCategory())) {
                return true;
            }
        }
        return false;
    }

    public void fetchAllCourses(AllCoursesView view) {
        // Only this full list is cached, so ALL_COURSES always holds the last complete catalogue,
        // not a filtered one.
        show(ApiConfig.getApi().getAllCourses(), view, true);
    }

    public void fetchAllCoursesByClass(String courseClass, AllCoursesView view) {
        // Sends a single class=courseClass query parameter; the result is not cached.
        show(ApiConfig.getApi().getCourseListByQuery(Collections.singletonMap("class", courseClass)), view, false);
    }

    public void fetchFilteredCourses(AllCoursesView view, String filter) {
        // Uses the same query endpoint, filtered by exam_id; like the class filter, it leaves the
        // cache alone.
        show(ApiConfig.getApi().getCourseListByQuery(Collections.singletonMap("exam_id", filter)), view, false);
    }

    public void fetchFreeCourseList(AllCoursesView view) {
        show(ApiConfig.getApi().getFreeCourseList(), view, false);
    }

    /** The subscription courses, the folder ones or the others. */
    public void fetchSubscriptionCourses(AllCoursesView view, boolean folderCourses) {
        // The flag is sent as the text "1" for folder courses and "0" otherwise.
        show(ApiConfig.getApi().getCoursesSubscription(folderCourses ? "1" : "0"), view, false);
    }

    /**
     * Shared path for the catalogue calls. Null data becomes an empty list, and any failure calls
     * showNoNetwork. With cache set, the list also replaces ALL_COURSES.
     */
    private void show(Call<CourseResponseModel> call, AllCoursesView view, boolean cache) {
        call.enqueue(new ApiCallback<CourseResponseModel>() {
            @Override
            protected void onSuccess(CourseResponseModel body) {
                List<CourseModel> courses = body.getData() == null ? new ArrayList<>() : body.getData();
                if (cache) {
                    // The cache is saved before showCourses, so anything the view reads from the
                    // cache already sees this list.
                    save(ALL_COURSES, courses);
                }
                view.showCourses(courses);
            }

            @Override
            protected void onError(String message) {
                view.showNoNetwork();
            }
        });
    }

    public void getFeaturedNormalCourses(AllCoursesView view) {
        ApiConfig.getApi().getFeaturedCourses("0").enqueue(new ApiCallback<CourseResponseModel>() {
            @Override
            protected void onSuccess(CourseResponseModel body) {
                // The field is replaced only on success; after a failure it keeps the last list.
                featuredNormalCourses = body.getData() == null ? new ArrayList<>() : body.getData();
                view.showFeaturedCourses(featuredNormalCourses);
            }

            @Override
            protected void onError(String message) {
                view.showNoNetwork();
            }
        });
    }

    /** The user's own courses with their expiry dates; nothing is handed on when the request fails. */
    public void getMyCourses(String userId, Consumer<List<CourseModel>> onLoaded) {
        ApiConfig.getApi().getMyCourses(userId).enqueue(new ApiCallback<CourseResponseModel>() {
            @Override
            protected void onSuccess(CourseResponseModel body) {
                // Null data becomes an empty list, so onLoaded never gets null.
                onLoaded.accept(body.getData() == null ? new ArrayList<>() : body.getData());
            }

            // onLoaded runs only on success, so a caller waiting for it keeps its loading state
            // after a failure.
            @Override
            protected void onError(String message) {
            }
        });
    }

    /**
     * The intersection bound lets one view handle both the teacher courses and the no-network
     * state.
     */
    public <V extends AllCoursesView & TeacherCoursesView> void fetchAllCoursesByTeacherId(V view, String teacherId) {
        showTeacherCourses(ApiConfig.getApi().getPaidCoursesByTeacherId(teacherId), view);
    }

    public <V extends AllCoursesView & TeacherCoursesView> void fetchAllCoursesByParam(V view, String endpoint) {
        // The endpoint string picks which server list is fetched; results are handled the same way
        // as by teacher id.
        showTeacherCourses(ApiConfig.getApi().getPaidCoursesByEndPoint(endpoint), view);
    }

    private <V extends AllCoursesView & TeacherCoursesView> void showTeacherCourses(Call<TeacherPaidCourseResponseModel> call, V view) {
        call.enqueue(new ApiCallback<TeacherPaidCourseResponseModel>() {
            @Override
            protected void onSuccess(TeacherPaidCourseResponseModel body) {
                // Null data becomes an empty list; a failure shows the no-network state.
                view.showTeacherPaidCourses(body.getData() == null ? new ArrayList<>() : body.getData());
            }

            @Override
            protected void onError(String message) {
                view.showNoNetwork();
            }
        });
    }

    /** The categories of a study pass, from the pass's own API. */
    public void fetchStackedCategories(String apiUrl, StackListListener listener) {
        // The path is appended to apiUrl as is, so a base of "base/" gives
        // "base/get/coursecategories"; the base must end with its separator.
        ApiConfig.getApi().getCourseCategoriesByUrl(apiUrl + "get/coursecategories").enqueue(new ApiCallback<CourseCategoriesModel>() {
            @Override
            protected void onSuccess(CourseCategoriesModel body) {
                listener.onStackCategoriesLoaded(body.getData() == null ? new ArrayList<>() : body.getData());
            }

            @Override
            protected void onError(String message) {
                // To the listener, a failure and empty data look the same: an empty list.
                listener.onStackCategoriesLoaded(new ArrayList<>());
            }
        });
    }

    /** Loads the user's purchases; the callback handles the list, the empty state and the ended session. */
    public void getAllPurchases(Callback<MyPurchaseResponse> callback) {
        // The caller's Callback gets the raw response, error statuses included, since ApiCallback
        // is not used here.
        ApiConfig.getApi().getAllPurchases(UserRepository.getInstance().getUserId()).enqueue(callback);
    }

    /** The courses of the my-courses list, of one class and batch; empty when the request fails. */
    public final MutableLiveData<List<CourseModel>> myCourses = new MutableLiveData<>();
    /** The course types of an exam, for the course and drive-course type tabs. */
    public final MutableLiveData<CourseSubCategoryResponse> subCategories = new MutableLiveData<>();
    /** The Google Drive courses; null when the request fails. */
    public final MutableLiveData<GoogleDriveCourseListResponse> googleDriveCourses = new MutableLiveData<>();

    public void fetchMyCoursesByClass(String courseClass, String batchId) {
        Map<String, String> query = new HashMap<>();
        query.put("class", courseClass);
        query.put("batch_id", batchId);
        // Sends both class and batch_id as query parameters, to the same endpoint as
        // fetchAllCoursesByClass.
        ApiConfig.getApi().getCourseListByQuery(query).enqueue(new ApiCallback<CourseResponseModel>() {
            @Override
            protected void onSuccess(CourseResponseModel body) {
                myCourses.setValue(body.getData() == null ? new ArrayList<>() : body.getData());
            }

            @Override
            protected void onError(String message) {
                // A failure clears the list to empty rather than keeping the last one.
                myCourses.setValue(new ArrayList<>());
            }
        });
    }

    /**
     * One LiveData serves both tabs. The flag picks the drive endpoint or the course endpoint, and
     * a failure posts null, which observers have to handle.
     */
    public void getSubCategories(String exam, boolean googleDrive) {
        (googleDrive ? ApiConfig.getApi().getGDCoursesSubCategoriesByExam(exam) : ApiConfig.getApi().getCategyByExam(exam))
                .enqueue(new ApiCallback<CourseSubCategoryResponse>() {
                    @Override
                    protected void onSuccess(CourseSubCategoryResponse body) {
                        // The response is posted whole, so observers read its list and status
                        // themselves.
                        subCategories.setValue(body);
                    }

                    @Override
                    protected void onError(String message) {
                        subCategories.setValue(null);
                    }
                });
    }

    /** Loads the drive courses; refresh is set when the user pulled the list down. */
    public void getAllGDCourses(boolean refresh) {
        ApiConfig.getApi().getGoogleDriveCourseList().enqueue(new ApiCallback<GoogleDriveCourseListResponse>() {
            @Override
            protected void onSuccess(GoogleDriveCourseListResponse body) {
                // The whole response goes to observers, not just its list.
                googleDriveCourses.setValue(body);
            }

            @Override
            protected void onError(String message) {
                googleDriveCourses.setValue(null);
            }
        });
    }

    public void setSelectedCourse(CourseModel course) {
        // The course is stored as JSON in the shared preferences, so the selection outlives this
        // view model and is visible to new instances.
        PaymentViewModel.preferences().edit().putString(SELECTED_COURSE, new Gson().toJson(course)).apply();
    }

    /** The course last selected, or null. */
    public CourseModel getSelectedCourse() {
        return new Gson().fromJson(PaymentViewModel.preferences().getString(SELECTED_COURSE, null), CourseModel.class);
    }

    /** The course being bought through a broker (BaseFragment.startBrokerPurchase). */
    public void setBrokerCourseModel(CourseModel course) {
        // Uses the same JSON storage as the selected course under its own key, so the two never
        // overwrite each other.
        PaymentViewModel.preferences().edit().putString(BROKER_COURSE, new Gson().toJson(course)).apply();
    }

    /** The course last bought through a broker, or null; the home view model reads it too. */
    public static CourseModel brokerCourse() {
        // Static, so it needs no CourseViewModel instance.
        return new Gson().fromJson(PaymentViewModel.preferences().getString(BROKER_COURSE, null), CourseModel.class);
    }

    public CourseModel getBrokerCourseModel() {
        // Instance form of brokerCourse, reading the same key.
        return brokerCourse();
    }

    /**
     * Hands the stored course to the listener at once, null included, instead of asynchronously.
     */
    public void getSelectedCourse(CourseDetailListener view) {
        view.onCourseLoaded(new Gson().fromJson(PaymentViewModel.preferences().getString(SELECTED_COURSE, null), CourseModel.class));
    }

    public void setSelectedTeacherCourse(TeacherPaidCourseModel course) {
        // Overwrites any teacher course selected before.
        PaymentViewModel.preferences().edit().putString(SELECTED_TEACHER_COURSE, new Gson().toJson(course)).apply();
    }

    public void getSelectedTeacherCourse(CouponView view) {
        // The course is null when no teacher course has been selected yet.
        view.showCourse(new Gson().fromJson(PaymentViewModel.preferences().getString(SELECTED_TEACHER_COURSE, null), TeacherPaidCourseModel.class));
    }

    /** Asks for access to a course that is given on request (price "-15"). */
    public void itemAccessRequests(CourseDetailListener view, CourseModel course) {
        // The request carries the user id, the course id and the course purchase-type key.
        ItemAccessRequestModel request = new ItemAccessRequestModel(UserRepository.getInstance().getUserId(), course.getId(), PurchaseType.Course.getKey());
        ApiConfig.getApi().requestItemAccess(request).enqueue(new ApiCallback<StatusResponseModel>() {
            @Override
            protected void onSuccess(StatusResponseModel body) {
                // The toast text is fixed; the response body is not read.
                view.showToast("Access requested");
            }

            @Override
            protected void onError(String message) {
                // A failure shows the message that ApiCallback passes on.
                view.showToast(message);
            }
        });
    }

    /** Asks for a demo of the teacher's course on the given phone; a sent request closes the demo dialog. */
    public void requestDemo(Dialog demoDialog, String courseId, String phone) {
        ApiConfig.getApi().postRequestDemo(UserRepository.getInstance().getUserId(), courseId, String.valueOf(PurchaseType.Course.getKey()), phone)
                .enqueue(new ApiCallback<StatusResponseModel>() {
                    @Override
                    protected void onSuccess(StatusResponseModel body) {
                        // On success the dialog closes and the server's message is toasted. On
                        // failure only the toast shows and the dialog stays open.
                        demoDialog.dismiss();
                        Toast.makeText(demoDialog.getContext(), body.getMessage(), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    protected void onError(String message) {
                        Toast.makeText(demoDialog.getContext(), message, Toast.LENGTH_SHORT).show();
                    }
                });
    }

    /** Orders the teacher's course (with the study material, book and extension flags) and opens the checkout. */
    public void callPaymentApi(CouponView view, TeacherPaidCourseModel course, int studyMaterial, int book, int extended) {
        // parseInt throws NumberFormatException if the course id is not numeric, which happens
        // before any progress is shown.
        int itemId = Integer.parseInt(course.getId());
        int itemType = PurchaseType.Course.getKey();
        view.showProgress();
        // The coupon and the price plan come from PaymentViewModel's stored state for this item.
        // The literal "0" and the three flags are sent as text.
        ApiConfig.getApi().getOrderId(UserRepository.getInstance().getUserId(), itemId, itemType, PaymentViewModel.couponFor(itemType, itemId),
                "0", String.valueOf(studyMaterial), String.valueOf(book), String.valueOf(extended), PaymentViewModel.pricePlanId())
                .enqueue(new CustomPaymentViewModel.OrderCallback(view, course.getCourseName()) {
                    @Override
                    protected void onSuccess(RazorPayOrderModel body) {
                        view.dismissProgress();
                        super.onSuccess(body);
                    }

                    @Override
                    protected void onError(String message) {
                        view.dismissProgress();
                        super.onError(message);
                    }
                });
    }

    private static void save(String key, Object value) {
        // Gson serialises the value whole, so each save of the course list rewrites the entire
        // list.
        PaymentViewModel.preferences().edit().putString(key, new Gson().toJson(value)).apply();
    }

    private static <T> List<T> load(String key, Type type) {
        // A missing key gives a null string, which Gson turns into null. Both that and a stored
        // JSON null become a fresh empty list.
        List<T> list = new Gson().fromJson(PaymentViewModel.preferences().getString(key, null), type);
        return list == null ? new ArrayList<>() : list;
    }

    /** The items found for a search from offset start; none when the search fails. */
    public void search(String search, int start, Consumer<List<SearchResponseModel.Item>> onFound) {
        // start is the offset sent with the search text, for paging through the results.
        ApiConfig.getApi().getSearchResponse(new SearchRequestModel(search, start)).enqueue(new ApiCallback<SearchResponseModel>() {
            @Override
            protected void onSuccess(SearchResponseModel body) {
                onFound.accept(body.getData() == null ? new ArrayList<>() : body.getData());
            }

            @Override
            protected void onError(String message) {
                // A failure gives an empty list, which a paging caller cannot tell apart from
                // having no more results.
                onFound.accept(new ArrayList<>());
            }
        });
    }
}
