/*
 * Backs the home, content and sign-in screens with asynchronous API calls whose results go to the
 * listener, consumer or activity passed in. Sliders, social links, testimonials and the first page
 * of study passes are stored as JSON in PaymentViewModel's preferences by cache and read back by
 * cached. cached gives an empty list for a missing or null entry, so a getter can show the
 * previous fetch while a new one runs. The list screens go through load, which turns a null list
 * or a failed call into an empty list. The OTP calls send the device's ANDROID_ID, and profile
 * completion stores name, phone and email before restarting at MainActivity.
 */
package com.tornevo.core.viewmodel;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.provider.Settings;
import android.widget.Toast;

import androidx.arch.core.util.Function;
import androidx.core.util.Consumer;
import androidx.lifecycle.ViewModel;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.tornevo.core.activity.ChangePasswordActivity;
import com.tornevo.core.model.CourseModel;
import com.tornevo.core.model.GenericModel;
import com.tornevo.core.model.PurchaseType;
import com.tornevo.core.model.RequestFormPostModel;
import com.tornevo.core.activity.LoginOptionActivity;
import com.tornevo.core.activity.MainActivity;
import com.tornevo.core.activity.QuickLinksActivity;
import com.tornevo.core.model.AllRecordModel;
import com.tornevo.core.model.CaModel;
import com.tornevo.core.model.CaResponse;
import com.tornevo.core.model.CustomResponse;
import com.tornevo.core.model.FeaturedDiscountsResponseModel;
import com.tornevo.core.model.HelpResponseModel;
import com.tornevo.core.model.JobNotification;
import com.tornevo.core.model.JobNotificationResponse;
import com.tornevo.core.model.OfflineCentersResponse;
import com.tornevo.core.model.QuickLinkResponseModel;
import com.tornevo.core.model.SliderModel;
import com.tornevo.core.model.SliderResponse;
import com.tornevo.core.model.SocialLinksModel;
import com.tornevo.core.model.StatusResponseModel;
import com.tornevo.core.model.StudyPassDataModel;
import com.tornevo.core.model.StudyPassResponse;
import com.tornevo.core.model.TestimonialsDataModel;
import com.tornevo.core.model.TestimonialsResponseModel;
import com.tornevo.core.model.TimeTableResponse;
import com.tornevo.core.model.UpdateNameResponse;
import com.tornevo.core.model.OTPSignInResponse;

import java.lang.reflect.Type;

import app.listener.StackListListener;
import listener.SliderDataListener;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.config.ApiCallback;
import app.config.ApiConfig;
import app.listener.TestimonialView;
import app.ui.OtpFragment;
import app.util.AppUtils;
import app.util.UserRepository;
import app.view.DiscountListener;
import listener.CategoryListener;
import retrofit2.Call;

/**
 * The home screens' data (sliders, social links, testimonials), kept in the app's preferences so
 * a screen shows at once what the last fetch brought; course leads and featured discounts; the
 * password change, OTP request and profile completion of the sign-in screens; the teacher rating;
 * the content screens' lists (current affairs, blogs, bytes, jobs, centres, quick links,
 * timetable) and the help request.
 */
public final class DashboardViewModel extends ViewModel {
    /**
     * Preference keys for the cached lists; each holds a JSON array written by cache and read by
     * cached.
     */
    private static final String SLIDER_DATA = "SLIDER_DATA";
    private static final String SOCIAL_LINKS = "SOCIAL_LINKS";
    private static final String TESTIMONIALS = "TESTIMONIALS";
    private static final String STUDY_PASS_STACK = "STUDY_PASS_STACK";
    /**
     * One Gson instance shared by every cache read and write in this class.
     */
    private static final Gson GSON = new Gson();

    /** The sliders of the last fetch; fetchSliderData refreshes them. */
    public List<SliderModel> getSliderData() {
        // The anonymous TypeToken subclass keeps the element type at runtime, so Gson builds
        // SliderModel objects rather than generic maps.
        return cached(SLIDER_DATA, new TypeToken<List<SliderModel>>() {
        }.getType());
    }

    /** Fetches the sliders, then has the screen show them (every caller passes refresh false; they are fetched either way). */
    public void fetchSliderData(CategoryListener listener, boolean refresh) {
        // The user id goes through parseId, so a missing or non-numeric id is sent as 0 instead of
        // throwing; for example "12" is sent as 12 and "12a" as 0.
        ApiConfig.getApi().getSlider2("0", parseId(UserRepository.getInstance().getUserId())).enqueue(new ApiCallback<SliderResponse>() {
            @Override
            protected void onSuccess(SliderResponse body) {
                // The cache is written before setupSlider runs, so the listener can read the new
                // sliders back through getSliderData.
                cache(SLIDER_DATA, body.getData());
                listener.setupSlider();
            }

            // A failed fetch leaves the cached sliders and the shown slider unchanged.
            @Override
            protected void onError(String message) {
            }
        });
    }

    /** Fetches the study pass slider and has the screen show it. */
    public void fetchStudyPassSlider(SliderDataListener listener, boolean refresh) {
        ApiConfig.getApi().getStudyPassSlider("0", parseId(UserRepository.getInstance().getUserId())).enqueue(new ApiCallback<SliderResponse>() {
            @Override
            protected void onSuccess(SliderResponse body) {
                // Unlike the main slider, the study pass sliders go straight to the listener and
                // are never cached.
                listener.showSliders(body.getData());
            }

            @Override
            protected void onError(String message) {
            }
        });
    }

    /** The first page of study passes of the last fetch. */
    public List<StudyPassDataModel> getCachedStackList() {
        // Typed as ArrayList to match what getStackList stores; a missing entry gives an empty
        // list.
        return cached(STUDY_PASS_STACK, new TypeToken<ArrayList<StudyPassDataModel>>() {
        }.getType());
    }

    /** A page of the study passes; the first is kept for the next showing, a failure gives none. */
    public void getStackList(StackListListener listener, int page) {
        // page is sent as its decimal text.
        ApiConfig.getApi().getTeacherListv2(String.valueOf(page)).enqueue(new ApiCallback<StudyPassResponse>() {
            @Override
            protected void onSuccess(StudyPassResponse body) {
                // A null data field becomes an empty list, and the data is copied into an
                // ArrayList, so the list cached and the list delivered are the same kind.
                ArrayList<StudyPassDataModel> stacks = body.getData() == null ? new ArrayList<>() : new ArrayList<>(body.getData());
                // Only page 0 is cached, so loading later pages never replaces what the screen
                // shows first next time.
                if (page == 0) {
                    cache(STUDY_PASS_STACK, stacks);
                }
                listener.onStackListLoaded(stacks);
            }

            @Override
            protected void onError(String message) {
                // A failure gives an empty list and leaves the cache untouched.
                listener.onStackListLoaded(new ArrayList<>());
            }
        });
    }

    /** The social links of the last fetch; each call fetches them again for the next showing. */
    public List<SocialLinksModel> getSocialLinks() {
        // The refresh runs with a do-nothing callback and finishes later, so this call returns the
        // links of an earlier fetch, which is an empty list on the very first run.
        fetchSocialLinks(() -> {
        });
        return cached(SOCIAL_LINKS, new TypeToken<List<SocialLinksModel>>() {
        }.getType());
    }

    /** Fetches the social links, then has the screen show them (it reads them with getSocialLinks). */
    public void fetchSocialLinks(Runnable showSocialLinks) {
        ApiConfig.getApi().getSocialLinks().enqueue(new ApiCallback<CustomResponse>() {
            @Override
            protected void onSuccess(CustomResponse body) {
                // The raw data is stored as it came and is parsed into SocialLinksModel only when
                // cached reads it.
                cache(SOCIAL_LINKS, body.getData());
                showSocialLinks.run();
            }

            @Override
            protected void onError(String message) {
            }
        });
    }

    public List<TestimonialsDataModel> getCachedTestimonials() {
        // Reads back whatever getTestimonials last stored, or an empty list.
        return cached(TESTIMONIALS, new TypeToken<List<TestimonialsDataModel>>() {
        }.getType());
    }

    /** The first page of approved testimonials; on a failure the view keeps the cached ones. */
    public void getTestimonials(TestimonialView view) {
        ApiConfig.getApi().getTestimonials("0").enqueue(new ApiCallback<TestimonialsResponseModel>() {
            @Override
            protected void onSuccess(TestimonialsResponseModel body) {
                // The view gets the list read back from the cache rather than body.getData(), so a
                // null data field shows as an empty list.
                cache(TESTIMONIALS, body.getData());
                view.showTestimonials(getCachedTestimonials());
            }

            @Override
            protected void onError(String message) {
                // If nothing was ever stored, the view gets an empty list.
                view.showTestimonials(getCachedTestimonials());
            }
        });
    }

    /** Sends the user's testimonial; a sent one closes the screen. */
    public void postTestimonial(String userId, int rating, String review, Activity activity) {
        // The activity serves both the toast and finish, so only a success closes the screen; an
        // error leaves the user on the form.
        ApiConfig.getApi().postTestimonial(userId, rating, review).enqueue(new ApiCallback<CustomResponse>() {
            @Override
            protected void onSuccess(CustomResponse body) {
                Toast.makeText(activity, body.getMessage(), Toast.LENGTH_SHORT).show();
                activity.finish();
            }

            @Override
            protected void onError(String message) {
                Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /** Records that the user looked at a course of the given item type from the given place. */
    public void postDemoLeads(String itemId, String itemType, String leadType) {
        // One JSON body with the current user id and the three values exactly as given.
        JsonObject body = new JsonObject();
        body.addProperty("user_id", UserRepository.getInstance().getUserId());
        body.addProperty("item_id", itemId);
        body.addProperty("item_type", itemType);
        body.addProperty("lead_type", leadType);
        // The answer is ignored either way; a lead that fails to send is neither retried nor
        // reported.
        ApiConfig.getApi().postDemoLead(body).enqueue(new ApiCallback<CustomResponse>() {
            @Override
            protected void onSuccess(CustomResponse response) {
            }

            @Override
            protected void onError(String message) {
            }
        });
    }

    /** The course's featured discounts; none (also on a failure) hides the offers. */
    /** Sends a revision class request; the listener gets the server's answer, or the error. */
    public void postRequest(Consumer<String> listener, RequestFormPostModel request) {
        // The listener gets the fixed text "Request submitted" on success, not the server's
        // message, and the error text on failure, both through the same consumer.
        ApiConfig.getApi().revisionClass(request).enqueue(new ApiCallback<GenericModel>() {
            @Override
            protected void onSuccess(GenericModel body) {
                listener.accept("Request submitted");
            }

            @Override
            protected void onError(String message) {
                listener.accept(message);
            }
        });
    }

    /** Checks the code sent for a course's demo; the listener gets the server's message, or the error. */
    public void requestDemoVerification(Consumer<String> listener, String courseId, String demoCode) {
        // The item type sent is PurchaseType.Course's key as text, so this check is always made
        // for a course.
        ApiConfig.getApi().verifyDemoRequest(UserRepository.getInstance().getUserId(), courseId, String.valueOf(PurchaseType.Course.getKey()), demoCode)
                .enqueue(new ApiCallback<StatusResponseModel>() {
                    @Override
                    protected void onSuccess(StatusResponseModel body) {
                        listener.accept(body.getMessage());
                    }

                    @Override
                    protected void onError(String message) {
                        listener.accept(message);
                    }
                });
    }

    public void getFeaturedDiscountsByCourseId(DiscountListener listener, String courseId, boolean isFolderCourse) {
        // The query is built by FAQViewModel.itemQuery from the course id and the folder flag,
        // with its third argument fixed to false.
        ApiConfig.getApi().getFeaturedDiscounts(FAQViewModel.itemQuery(courseId, isFolderCourse, false))
                .enqueue(new ApiCallback<FeaturedDiscountsResponseModel>() {
                    @Override
                    protected void onSuccess(FeaturedDiscountsResponseModel body) {
                        // A null data field becomes an empty list, the same as a failure.
                        listener.showFeaturedDiscounts(body.getData() == null ? new ArrayList<>() : body.getData());
                    }

                    @Override
                    protected void onError(String message) {
                        listener.showFeaturedDiscounts(new ArrayList<>());
                    }
                });
    }

    public void changePassword(String emailOrPhone, String password, String otp, ChangePasswordActivity activity) {
        ApiConfig.getApi().changePasswordWithEmailAndOtp(emailOrPhone, password, otp).enqueue(new ApiCallback<UpdateNameResponse>() {
            @Override
            protected void onSuccess(UpdateNameResponse body) {
                // Only status 200 in the body reaches onPasswordChanged; any other status, like a
                // failed call, goes to showMessage.
                if (body.getStatus() == 200) {
                    activity.onPasswordChanged(body.getMessage());
                } else {
                    activity.showMessage(body.getMessage());
                }
            }

            @Override
            protected void onError(String message) {
                activity.showMessage(message);
            }
        });
    }

    /**
     * Makes the same request as sendOtp, but both the server's message and the error go to the
     * activity's showMessage.
     */
    public void getOTP(String emailOrPhone, LoginOptionActivity activity) {
        // ANDROID_ID is read from the activity's content resolver and sent along with the phone or
        // email.
        String deviceId = Settings.Secure.getString(activity.getContentResolver(), Settings.Secure.ANDROID_ID);
        ApiConfig.getApi().sendOtp(emailOrPhone, deviceId).enqueue(new ApiCallback<StatusResponseModel>() {
            @Override
            protected void onSuccess(StatusResponseModel body) {
                activity.showMessage(body.getMessage());
            }

            @Override
            protected void onError(String message) {
                activity.showMessage(message);
            }
        });
    }

    /** Sends an OTP to the phone or email (password reset, OTP sign-up); onSent gets the server's message. */
    public void sendOtp(String emailOrPhone, Activity activity, Consumer<String> onSent, Consumer<String> onError) {
        // The activity only provides the content resolver for ANDROID_ID; the outcome goes to the
        // two consumers.
        String deviceId = Settings.Secure.getString(activity.getContentResolver(), Settings.Secure.ANDROID_ID);
        ApiConfig.getApi().sendOtp(emailOrPhone, deviceId).enqueue(new ApiCallback<StatusResponseModel>() {
            @Override
            protected void onSuccess(StatusResponseModel body) {
                onSent.accept(body.getMessage());
            }

            @Override
            protected void onError(String message) {
                onError.accept(message);
            }
        });
    }

    /** Sends an OTP to the new phone number of a profile change. */
    public void getOTPV2(String phone, OtpFragment fragment) {
        // requireContext throws if the fragment is not attached, so this must be called while the
        // fragment has a context.
        String deviceId = Settings.Secure.getString(fragment.requireContext().getContentResolver(), Settings.Secure.ANDROID_ID);
        ApiConfig.getApi().sendOtpV2(phone, deviceId).enqueue(new ApiCallback<StatusResponseModel>() {
            @Override
            protected void onSuccess(StatusResponseModel body) {
                fragment.onOtpSent(body.getMessage());
            }

            @Override
            protected void onError(String message) {
                fragment.showMessage(message);
            }
        });
    }

    /** Checks the OTP sent to the new phone number; status 200 confirms it. */
    public void verifyOTPV2(String phone, String otp, OtpFragment fragment) {
        String deviceId = Settings.Secure.getString(fragment.requireContext().getContentResolver(), Settings.Secure.ANDROID_ID);
        // Sends the same ANDROID_ID that getOTPV2 sent, so both calls name the same device to the
        // server.
        ApiConfig.getApi().otpVerifyWithoutUser(phone, otp, deviceId, "").enqueue(new ApiCallback<OTPSignInResponse>() {
            @Override
            protected void onSuccess(OTPSignInResponse body) {
                if (body.getStatus() == 200) fragment.onOtpVerified();
                else fragment.showMessage(body.getMessage());
            }

            @Override
            protected void onError(String message) {
                fragment.showMessage(message);
            }
        });
    }

    /** Completes the profile after an OTP sign-up; then the home opens in place of the sign-up screens. */
    public void updateProfileThroughOTP(HashMap<String, String> params, Activity activity) {
        ApiConfig.getApi().updateProfile(params).enqueue(new ApiCallback<StatusResponseModel>() {
            @Override
            protected void onSuccess(StatusResponseModel body) {
                // A body status other than 200 counts as a failure even though the call succeeded,
                // and nothing is saved.
                if (body.getStatus() != 200) {
                    Toast.makeText(activity, body.getMessage(), Toast.LENGTH_SHORT).show();
                    return;
                }
                // The stored values come from the params that were sent, not from the server's
                // answer; a key absent from params gives null.
                PaymentViewModel.preferences().edit().putString("name", params.get("name"))
                        .putString("phone", params.get("phone")).putString("email", params.get("email")).apply();
                // NEW_TASK with CLEAR_TASK clears the existing task, so Back from the home screen
                // cannot return to the sign-up screens.
                activity.startActivity(new Intent(activity, MainActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
                activity.finish();
            }

            @Override
            protected void onError(String message) {
                Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Gathers the rating fields and the current user id into one JSON body; postRating is static
     * and package-visible, so it can also send a body built elsewhere.
     */
    public void rateTeacher(Context context, String courseId, String videoId, String ytFlag, String rating, String feedback) {
        JsonObject body = new JsonObject();
        body.addProperty("user_id", UserRepository.getInstance().getUserId());
        body.addProperty("course_id", courseId);
        body.addProperty("video_id", videoId);
        body.addProperty("ytFlag", ytFlag);
        body.addProperty("rating", rating);
        body.addProperty("feedback", feedback);
        postRating(context, body);
    }

    /** Sends a teacher rating and shows the server's answer. */
    static void postRating(Context context, JsonObject body) {
        // Either the server's message or the error text is toasted through the given context;
        // nothing else is reported.
        ApiConfig.getApi().rateTeacher(body).enqueue(new ApiCallback<CustomResponse>() {
            @Override
            protected void onSuccess(CustomResponse response) {
                Toast.makeText(context, response.getMessage(), Toast.LENGTH_SHORT).show();
            }

            @Override
            protected void onError(String message) {
                Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /** The content screens' pages; a failed page counts as empty. */
    public void getCurrentAffairs(int start, Consumer<List<CaModel>> onLoaded) {
        // start is sent as its decimal text; load supplies the empty list for a null page or a
        // failure.
        load(ApiConfig.getApi().getCurrentAffairResponse(String.valueOf(start)), CaResponse::getData, onLoaded);
    }

    public void getBlogs(int start, Consumer<List<CaModel>> onLoaded) {
        load(ApiConfig.getApi().getNewBlogList(String.valueOf(start)), CaResponse::getData, onLoaded);
    }

    public void getCurrentAffairBytes(int start, String language, Consumer<List<CaModel>> onLoaded) {
        // Here start stays an int and is sent together with the language.
        load(ApiConfig.getApi().getCurrentAffairBytes(start, language), CaResponse::getData, onLoaded);
    }

    public void getJobNotifications(int start, int category, Consumer<List<JobNotification>> onLoaded) {
        // The category is passed to the server as an int alongside the page start.
        load(ApiConfig.getApi().getJobNotifications(start, category), JobNotificationResponse::getData, onLoaded);
    }

    public void getOfflineCenters(Consumer<List<OfflineCentersResponse.Center>> onLoaded) {
        load(ApiConfig.getApi().getOfflineCenters(), OfflineCentersResponse::getData, onLoaded);
    }

    public void getQuickLinks(QuickLinksActivity activity, int start) {
        // The method reference activity::showQuickLinks receives the list, so the activity gets an
        // empty list on failure as well.
        load(ApiConfig.getApi().getQuickLinks(start), QuickLinkResponseModel::getData, activity::showQuickLinks);
    }

    public void getTimeTable(Consumer<List<AllRecordModel>> onLoaded) {
        HashMap<String, String> query = new HashMap<>();
        // The user id is taken through AppUtils.getUserId rather than straight from the
        // repository.
        query.put("userid", AppUtils.getUserId(UserRepository.getInstance()));
        load(ApiConfig.getApi().getTimeTable(query), TimeTableResponse::getData, onLoaded);
    }

    /** Sends a help request; the answer's message, or the failure, is shown. */
    public void sendHelp(Context context, String email, String reason, String phone, String issue, String userName, String photo) {
        // All six fields go to the server as given; the context shows either the answer's message
        // or the error as a toast.
        ApiConfig.getApi().getHelp(email, reason, phone, issue, userName, photo).enqueue(new ApiCallback<HelpResponseModel>() {
            @Override
            protected void onSuccess(HelpResponseModel response) {
                Toast.makeText(context, response.getMessage(), Toast.LENGTH_SHORT).show();
            }

            @Override
            protected void onError(String message) {
                Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Enqueues the call once; data pulls the list out of the response body, and onLoaded always
     * gets a non-null list, a new empty ArrayList when the list is null or the call fails.
     */
    private static <R, T> void load(Call<R> call, Function<R, List<T>> data, Consumer<List<T>> onLoaded) {
        call.enqueue(new ApiCallback<R>() {
            @Override
            protected void onSuccess(R body) {
                List<T> items = data.apply(body);
                onLoaded.accept(items == null ? new ArrayList<>() : items);
            }

            @Override
            protected void onError(String message) {
                onLoaded.accept(new ArrayList<>());
            }
        });
    }

    private static void cache(String key, Object items) {
        // A null list is stored as an empty JSON array, so later reads give an empty list rather
        // than null.
        PaymentViewModel.preferences().edit().putString(key, GSON.toJson(items == null ? new ArrayList<>() : items)).apply();
    }

    private static <T> List<T> cached(String key, Type type) {
        // A missing key falls back to "[]", and a stored JSON null parses to null, which the next
        // line turns into an empty list.
        List<T> items = GSON.fromJson(PaymentViewModel.preferences().getString(key, "[]"), type);
        return items == null ? new ArrayList<>() : items;
    }

    /**
     * Returns 0 when the id is null or not a whole number; Integer.parseInt throws
     * NumberFormatException in both cases.
     */
    private static int parseId(String id) {
        try {
            return Integer.parseInt(id);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** The course last bought through a broker (CourseViewModel keeps it), or null. */
    public CourseModel getBrokerCourseModel() {
        // Delegates to CourseViewModel.brokerCourse, so this ViewModel keeps no copy of its own.
        return CourseViewModel.brokerCourse();
    }
}
