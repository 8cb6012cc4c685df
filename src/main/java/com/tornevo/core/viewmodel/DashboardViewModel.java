package com.tornevo.core.viewmodel;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.provider.Settings;
import android.widget.Toast;

import androidx.lifecycle.ViewModel;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.tornevo.core.activity.ChangePasswordActivity;
import com.tornevo.core.activity.LoginOptionActivity;
import com.tornevo.core.activity.MainActivity;
import com.tornevo.core.model.CustomResponse;
import com.tornevo.core.model.FeaturedDiscountsResponseModel;
import com.tornevo.core.model.SliderModel;
import com.tornevo.core.model.SliderResponse;
import com.tornevo.core.model.SocialLinksModel;
import com.tornevo.core.model.StatusResponseModel;
import com.tornevo.core.model.TestimonialsDataModel;
import com.tornevo.core.model.TestimonialsResponseModel;
import com.tornevo.core.model.UpdateNameResponse;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.config.ApiCallback;
import app.config.ApiConfig;
import app.listener.TestimonialView;
import app.util.UserRepository;
import app.view.DiscountListener;
import listener.CategoryListener;

/**
 * The home screens' data (sliders, social links, testimonials), kept in the app's preferences so
 * a screen shows at once what the last fetch brought; course leads and featured discounts; the
 * password change, OTP request and profile completion of the sign-in screens; the teacher rating.
 */
public final class DashboardViewModel extends ViewModel {
    private static final String SLIDER_DATA = "SLIDER_DATA";
    private static final String SOCIAL_LINKS = "SOCIAL_LINKS";
    private static final String TESTIMONIALS = "TESTIMONIALS";
    private static final Gson GSON = new Gson();

    /** The sliders of the last fetch; fetchSliderData refreshes them. */
    public List<SliderModel> getSliderData() {
        return cached(SLIDER_DATA, new TypeToken<List<SliderModel>>() {
        }.getType());
    }

    /** Fetches the sliders, then has the screen show them (every caller passes refresh false; they are fetched either way). */
    public void fetchSliderData(CategoryListener listener, boolean refresh) {
        ApiConfig.getApi().getSlider2("0", parseId(UserRepository.getInstance().getUserId())).enqueue(new ApiCallback<SliderResponse>() {
            @Override
            protected void onSuccess(SliderResponse body) {
                cache(SLIDER_DATA, body.getData());
                listener.setupSlider();
            }

            @Override
            protected void onError(String message) {
            }
        });
    }

    /** The social links of the last fetch; each call fetches them again for the next showing. */
    public List<SocialLinksModel> getSocialLinks() {
        ApiConfig.getApi().getSocialLinks().enqueue(new ApiCallback<CustomResponse>() {
            @Override
            protected void onSuccess(CustomResponse body) {
                cache(SOCIAL_LINKS, body.getData());
            }

            @Override
            protected void onError(String message) {
            }
        });
        return cached(SOCIAL_LINKS, new TypeToken<List<SocialLinksModel>>() {
        }.getType());
    }

    public List<TestimonialsDataModel> getCachedTestimonials() {
        return cached(TESTIMONIALS, new TypeToken<List<TestimonialsDataModel>>() {
        }.getType());
    }

    /** The first page of approved testimonials; on a failure the view keeps the cached ones. */
    public void getTestimonials(TestimonialView view) {
        ApiConfig.getApi().getTestimonials("0").enqueue(new ApiCallback<TestimonialsResponseModel>() {
            @Override
            protected void onSuccess(TestimonialsResponseModel body) {
                cache(TESTIMONIALS, body.getData());
                view.showTestimonials(getCachedTestimonials());
            }

            @Override
            protected void onError(String message) {
                view.showTestimonials(getCachedTestimonials());
            }
        });
    }

    /** Records that the user looked at a course of the given item type from the given place. */
    public void postDemoLeads(String itemId, String itemType, String leadType) {
        JsonObject body = new JsonObject();
        body.addProperty("user_id", UserRepository.getInstance().getUserId());
        body.addProperty("item_id", itemId);
        body.addProperty("item_type", itemType);
        body.addProperty("lead_type", leadType);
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
    public void getFeaturedDiscountsByCourseId(DiscountListener listener, String courseId, boolean isFolderCourse) {
        ApiConfig.getApi().getFeaturedDiscounts(FAQViewModel.itemQuery(courseId, isFolderCourse, false))
                .enqueue(new ApiCallback<FeaturedDiscountsResponseModel>() {
                    @Override
                    protected void onSuccess(FeaturedDiscountsResponseModel body) {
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

    public void getOTP(String emailOrPhone, LoginOptionActivity activity) {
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

    /** Completes the profile after an OTP sign-up; then the home opens in place of the sign-up screens. */
    public void updateProfileThroughOTP(HashMap<String, String> params, Activity activity) {
        ApiConfig.getApi().updateProfile(params).enqueue(new ApiCallback<StatusResponseModel>() {
            @Override
            protected void onSuccess(StatusResponseModel body) {
                if (body.getStatus() != 200) {
                    Toast.makeText(activity, body.getMessage(), Toast.LENGTH_SHORT).show();
                    return;
                }
                PaymentViewModel.preferences().edit().putString("name", params.get("name"))
                        .putString("phone", params.get("phone")).putString("email", params.get("email")).apply();
                activity.startActivity(new Intent(activity, MainActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
                activity.finish();
            }

            @Override
            protected void onError(String message) {
                Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
            }
        });
    }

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

    private static void cache(String key, Object items) {
        PaymentViewModel.preferences().edit().putString(key, GSON.toJson(items == null ? new ArrayList<>() : items)).apply();
    }

    private static <T> List<T> cached(String key, Type type) {
        List<T> items = GSON.fromJson(PaymentViewModel.preferences().getString(key, "[]"), type);
        return items == null ? new ArrayList<>() : items;
    }

    private static int parseId(String id) {
        try {
            return Integer.parseInt(id);
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
