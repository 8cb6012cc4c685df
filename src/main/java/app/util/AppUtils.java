package app.util;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.DownloadManager;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.webkit.MimeTypeMap;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.tornevo.core.Appx;
import com.tornevo.core.model.AllRecordModel;
import com.tornevo.core.model.CourseModel;
import com.tornevo.core.model.CoursePricingPlansModel;
import com.tornevo.core.model.PaymentDetailsModel;
import com.tornevo.core.model.PurchaseNotificationModel;
import com.tornevo.core.model.SocialLinksModel;
import com.tornevo.core.model.StudyPassDataModel;
import com.tornevo.core.model.Tile;

import java.io.File;
import java.io.IOException;
import java.text.NumberFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import app.binding.PaymentsBinding;
import app.config.ApiConfig;
import app.ui2.AppConfig;
import app.ui2.NotificationScheduler;
import network.NetworkUtils;

/** Shared helpers of the app. */
public final class AppUtils {
    /** The app's own preferences file. */
    public static final String PREFERENCES = "guruji";
    /** Where the record a player screen opens is kept as JSON. */
    private static final String RECORD_JSON = "ALL_RECORD_MODEL";
    private static final Pattern YOUTUBE_ID = Pattern.compile("(?:youtu\\.be/|youtube\\.com/(?:watch\\?(?:.*&)?v=|embed/|shorts/|live/))([\\w-]{11})");

    private AppUtils() {
    }

    // ---- Preferences and resources

    public static SharedPreferences getSharedPreferences(Context context) {
        return context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
    }

    public static SharedPreferences getAppPreferences(Context context) {
        return getSharedPreferences(context);
    }

    public static SharedPreferences getPreferences(Context context) {
        return getSharedPreferences(context);
    }

    public static SharedPreferences getPrefs(Context context) {
        return getSharedPreferences(context);
    }

    /** The id of the drawable (else the layout) with this name, or 0 when there is none. */
    public static int getResourceId(Context context, String name) {
        int drawable = context.getResources().getIdentifier(name, "drawable", context.getPackageName());
        // The test screens resolve their layouts by name through here too.
        return drawable != 0 ? drawable : context.getResources().getIdentifier(name, "layout", context.getPackageName());
    }

    /** The id of the colour with this name, or 0 when there is none. */
    public static int getColorResourceId(Context context, String name) {
        return context.getResources().getIdentifier(name, "color", context.getPackageName());
    }

    public static String getString(int id) {
        return Appx.context.getString(id);
    }




    public static String getStringWithArgs(int id, Object... args) {
        return Appx.context.getString(id, args);
    }

    // ---- Empty checks: null counts as empty

    /** True for null, and for an empty text, collection or map. */
    public static boolean isEmpty(Object value) {
        if (value instanceof CharSequence) {
            return ((CharSequence) value).length() == 0;
        }
        if (value instanceof Collection) {
            return ((Collection<?>) value).isEmpty();
        }
        if (value instanceof Map) {
            return ((Map<?, ?>) value).isEmpty();
        }
        return value == null;
    }

    public static boolean isNullOrEmpty(Object value) {
        return isEmpty(value);
    }

    public static boolean isEmptyList(Collection<?> list) {
        return isEmpty(list);
    }

    public static boolean isListEmpty(Collection<?> list) {
        return isEmpty(list);
    }

    public static boolean isNullOrEmptyList(Collection<?> list) {
        return isEmpty(list);
    }


    public static boolean isEmptyString(CharSequence text) {
        return isEmpty(text);
    }

    public static boolean isEmptyText(CharSequence text) {
        return isEmpty(text);
    }

    public static boolean isTextEmpty(CharSequence text) {
        return isEmpty(text);
    }

    public static boolean isEmptyOtp(CharSequence text) {
        return isEmpty(text);
    }

    /** True for null and for text of white space only. */
    public static boolean isBlank(CharSequence text) {
        return text == null || text.toString().trim().isEmpty();
    }

    public static boolean isNullOrBlank(CharSequence text) {
        return isBlank(text);
    }

    // ---- Text

    /** A title on one line: line breaks (tiles show titles on two lines) become spaces. */
    public static String formatTitle(String title) {
        return title.replaceAll("\\s*\\n\\s*", " ").trim();
    }

    public static String normalizeTitle(String title) {
        return formatTitle(title);
    }

    /** The user's name with each word capitalised: "ravi kumar" gives "Ravi Kumar". */
    public static String formatUserName(String name) {
        StringBuilder builder = new StringBuilder();
        for (String word : name.trim().split("\\s+")) {
            if (!word.isEmpty()) {
                builder.append(builder.length() == 0 ? "" : " ")
                        .append(word.substring(0, 1).toUpperCase(Locale.ROOT)).append(word.substring(1));
            }
        }
        return builder.toString();
    }

    public static int countOccurrences(String text, char character) {
        int count = 0;
        for (int i = 0; i < text.length(); i++) {
            if (text.charAt(i) == character) {
                count++;
            }
        }
        return count;
    }

    /** Seconds as minutes and seconds: 75 gives "01:15". */
    public static String formatSeconds(int seconds) {
        return String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60);
    }

    /** An amount with the rupee sign, whole amounts without decimals: "₹ 499", "₹ 448.5". */
    public static String formatPrice(double amount) {
        return formatPrice(plainAmount(amount));
    }

    /** An amount as the API writes prices, whole amounts without decimals: "499", "448.5". */
    public static String plainAmount(double amount) {
        return amount == Math.rint(amount) ? String.valueOf((long) amount) : String.valueOf(amount);
    }

    public static String formatPrice(String amount) {
        return "\u20b9 " + amount;
    }

    /**
     * Fills the payment sheet with the item's name, image and price details, and the total (kept
     * for a coupon to act on): the price, plus the test pass when testPassSelected is 1.
     */
    public static void setupPaymentViews(PaymentsBinding binding, PaymentDetailsModel details, String title, double price, int testPassSelected) {
        binding.itemName.setText(title);
        binding.priceWithoutGst.setText(isBlank(details.getPriceWithoutGst()) ? "" : "Price without GST: " + formatPrice(details.getPriceWithoutGst()));
        binding.priceKicker.setText(details.getPriceKicker());
        Glide.with(binding.itemImage).load(details.getImage()).into(binding.itemImage);
        binding.total = testPassSelected == 1 ? price + Double.parseDouble(AppConfig.testPassPrice()) : price;
        binding.totalAmount.setText(formatPrice(binding.total));
    }

    /** The course's price under the plan chosen for it (COURSE_SELECTED_PRICE_PLAN_MODEL, when one of its plans), else its own. */
    public static String planPrice(CourseModel course) {
        CoursePricingPlansModel plan = new Gson().fromJson(getSharedPreferences(Appx.context).getString("COURSE_SELECTED_PRICE_PLAN_MODEL", null), CoursePricingPlansModel.class);
        for (CoursePricingPlansModel own : plan == null || course.getPricingPlans() == null ? List.<CoursePricingPlansModel>of() : course.getPricingPlans()) {
            if (own.getId().equals(plan.getId())) {
                return own.getPrice();
            }
        }
        return course.getPrice();
    }

    /** The saving of price against mrp in percent: mrp "1000", price "750" gives "25% off". */
    public static String calculateDiscount(String mrp, String price) {
        double full = Double.parseDouble(mrp);
        return Math.round((full - Double.parseDouble(price)) * 100 / full) + "% off";
    }

    /**
     * The price a course page shows: without GST when GST is hidden and that price is set, else the
     * full price; whole amounts grouped ("1,499") for display, plain ("1499") for sums.
     */
    public static String getPriceText(String price, String priceWithoutGst, boolean formatted) {
        String shown = isGstHidden() && !isBlank(priceWithoutGst) ? priceWithoutGst : price;
        return formatted && shown.matches("\\d+") ? NumberFormat.getIntegerInstance(Locale.US).format(Long.parseLong(shown)) : shown;
    }

    /** What a course costs, GST included; the "EMI - " marker of an instalment price is dropped. */
    public static String getPriceWithGst(CourseModel course) {
        return course.getPrice().replace("EMI - ", "");
    }



    public static boolean isYoutubeUrl(String url) {
        return url != null && YOUTUBE_ID.matcher(url).find();
    }

    /** The video id of a YouTube link; anything else (a bare id) stays as it is. */
    public static String getYoutubeVideoId(String url) {
        Matcher matcher = YOUTUBE_ID.matcher(url == null ? "" : url);
        return matcher.find() ? matcher.group(1) : url;
    }

    /** A YouTube video link becomes its thumbnail image; any other link stays as it is. */
    public static String convertUrl(String url) {
        Matcher matcher = YOUTUBE_ID.matcher(url == null ? "" : url);
        return matcher.find() ? "https://img.youtube.com/vi/" + matcher.group(1) + "/0.jpg" : url;
    }

    // ---- Courses

    public static boolean hasStudyMaterial(CourseModel course) {
        return course.getStudyMaterial() != null;
    }

    public static boolean hasBook(CourseModel course) {
        return course.getBookModel() != null;
    }

    // ---- Dates

    /** A "yyyy-MM-dd" date as "05 Mar 2025"; text that is no such date is returned unchanged. */
    public static String formatDate(String date) {
        try {
            return new SimpleDateFormat("dd MMM yyyy", Locale.US).format(new SimpleDateFormat("yyyy-MM-dd", Locale.US).parse(date));
        } catch (ParseException e) {
            return date;
        }
    }

    /** True when the "yyyy-MM-dd HH:mm:ss" date time has passed; false when it does not parse. */
    public static boolean isPastDate(String dateTime) {
        long millis = toMillis(dateTime, new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US));
        return millis != 0 && millis < System.currentTimeMillis();
    }

    public static boolean isDateInFormat(String date, String pattern) {
        return toMillis(date, new SimpleDateFormat(pattern, Locale.US)) != 0;
    }

    /** True when no date is set: empty, or the server's zero date "0000-00-00 …". */
    public static boolean isDateUnset(String dateTime) {
        return isBlank(dateTime) || dateTime.startsWith("0000-00-00");
    }

    /** The date in epoch milliseconds, or 0 when there is none or it does not parse. */
    public static long toMillis(String date, SimpleDateFormat format) {
        try {
            return date == null ? 0 : format.parse(date).getTime();
        } catch (ParseException e) {
            return 0;
        }
    }

    public static long parseDateMillis(String date, SimpleDateFormat format) {
        return toMillis(date, format);
    }

    /** Keeps the course as an offer for seven days and schedules its reminder notifications. */
    public static void savePurchaseNotification(Context context, PurchaseNotificationModel model) {
        NotificationScheduler scheduler = new NotificationScheduler(context);
        scheduler.saveMarketingNotification(model.toMarketingNotification(scheduler.withDelayMinutes(0),
                System.currentTimeMillis() + TimeUnit.DAYS.toMillis(7)));
        scheduler.scheduleMarketingNotifications();
    }

    // ---- Settings of this app build (the configuration has no flag for them)

    public static boolean isPlayBillingEnabled() {
        return false;
    }

    public static boolean isPaymentGatewayDisabled() {
        return false;
    }

    public static boolean isGstHidden() {
        return false;
    }

    public static boolean isCouponEnabled() {
        return true;
    }

    public static boolean isHideCoupon() {
        return !isCouponEnabled();
    }

    public static boolean isStackPurchaseEnabled() {
        return false;
    }

    public static boolean isTestSearchEnabled() {
        return true;
    }

    public static boolean isTestSeriesMode() {
        return false;
    }

    /** The player fits the video into the screen in full screen. */
    public static int getFullScreenResizeMode() {
        return AspectRatioFrameLayout.RESIZE_MODE_FIT;
    }

    public static List<String> getPlaybackSpeeds() {
        return new ArrayList<>(Arrays.asList("0.5x", "0.75x", "1x", "1.25x", "1.5x", "1.75x", "2x"));
    }

    // ---- Session, addresses and the study pass

    /** True when the signed-in user has bought a course: the app keeps their courses' topics. */
    public static boolean isPaidCourseUser() {
        String topics = getSharedPreferences(Appx.context).getString("FIREBASE_MY_COURSES", null);
        return !isEmpty(new Gson().fromJson(topics, List.class));
    }

    public static String getUserToken() {
        return UserRepository.getInstance().getToken();
    }

    public static String getUserId(UserRepository session) {
        return session.getUserId();
    }

    /** The API's base URL, which the web pages the app opens call back. */
    public static String getBaseUrl() {
        return ApiConfig.baseUrl;
    }


    /** Where the web test pages live: the website, or the platform's own host when none is set. */
    public static String getWebBaseUrl() {
        String website = AppConfig.websiteDomainUrl();
        return website.isEmpty() ? getBaseUrl() : website.endsWith("/") ? website : website + "/";
    }


    /** The study pass the user is browsing (another app's courses), or null. */
    public static StudyPassDataModel getStudyPassData() {
        return new Gson().fromJson(getSharedPreferences(Appx.context).getString("SELECTED_STUDYPASS", null), StudyPassDataModel.class);
    }

    /** The folder course last opened, or null. */
    public static CourseModel getLinkedCourse() {
        return new Gson().fromJson(getSharedPreferences(Appx.context).getString("SELECTED_FOLDER_COURSE", null), CourseModel.class);
    }

    /** A course of a study pass is linked: its contents come from the study pass app's API. */
    public static boolean hasLinkedCourse() {
        return getStudyPassData() != null && getLinkedCourse() != null;
    }

    public static String getLinkedCourseApiUrl() {
        return getStudyPassData().getApiUrl();
    }

    // ---- Home tiles

    public static List<Tile> toThemeTiles(List<Tile> tiles) {
        return new ArrayList<>(tiles);
    }


    // ---- Payments

    // ---- Records

    /** Adds the record's id to the map of completed records kept under the given preference. */
    public static void markAsCompleted(AllRecordModel record, Context context, String preferenceKey) {
        SharedPreferences preferences = getSharedPreferences(context);
        HashMap<String, String> completed = new Gson().fromJson(preferences.getString(preferenceKey, null),
                new TypeToken<HashMap<String, String>>() { }.getType());
        if (completed == null) {
            completed = new HashMap<>();
        }
        completed.put(record.getId(), "1");
        preferences.edit().putString(preferenceKey, new Gson().toJson(completed)).apply();
    }

    public static void saveRecordJson(Context context, String json) {
        getSharedPreferences(context).edit().putString(RECORD_JSON, json).apply();
    }

    /** The record that saveRecordJson kept for the player screens, or null. */
    public static AllRecordModel getSavedRecord(Context context) {
        return new Gson().fromJson(getSharedPreferences(context).getString(RECORD_JSON, null), AllRecordModel.class);
    }

    // ---- Device

    public static boolean isOnline(Context context) {
        return NetworkUtils.isConnected(context);
    }

    public static boolean isOnline() {
        return isOnline(Appx.context);
    }


    public static boolean isTablet(Context context) {
        return (context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK)
                >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }

    public static void hideKeyboard(Activity activity) {
        View focus = activity.getCurrentFocus();
        if (focus != null) {
            ((InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(focus.getWindowToken(), 0);
        }
    }

    public static boolean isAppInstalled(Context context, String packageName) {
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /** True when the list cannot scroll further down. */
    public static boolean isAtBottom(RecyclerView recyclerView) {
        return !recyclerView.canScrollVertically(1);
    }

    /** Runs loadMore whenever the list is scrolled (or laid out) to its end, as the store loads its pages. */
    public static void onScrolledToEnd(RecyclerView recyclerView, Runnable loadMore) {
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView list, int dx, int dy) {
                if (isAtBottom(list)) {
                    loadMore.run();
                }
            }
        });
    }


    // ---- Permissions

    private static String storagePermission() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU ? Manifest.permission.READ_MEDIA_IMAGES
                : Manifest.permission.READ_EXTERNAL_STORAGE;
    }

    public static boolean hasCameraPermission(Context context) {
        return ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED;
    }

    /** Whether images can be picked from the device's storage. */
    public static boolean hasStoragePermission(Context context) {
        return ContextCompat.checkSelfPermission(context, storagePermission()) == PackageManager.PERMISSION_GRANTED;
    }

    /** Asks for storage access through a RequestPermission launcher. */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public static void requestStoragePermission(ActivityResultLauncher launcher) {
        launcher.launch(storagePermission());
    }

    @SuppressWarnings("rawtypes")

    // ---- Files

    /** A new, empty JPEG file in the app's pictures folder for the camera to write to. */
    public static File createImageFile(Context context) throws IOException {
        String stamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(new Date());
        return File.createTempFile("JPEG_" + stamp + "_", ".jpg", context.getExternalFilesDir(Environment.DIRECTORY_PICTURES));
    }

    /** The extension of the picked file ("pdf", "jpg"), from its type, or null when unknown. */
    public static String getFileExtension(Context context, Uri uri) {
        if ("content".equals(uri.getScheme())) {
            return MimeTypeMap.getSingleton().getExtensionFromMimeType(context.getContentResolver().getType(uri));
        }
        return MimeTypeMap.getFileExtensionFromUrl(uri.toString());
    }

    /** Downloads the image into the app's pictures folder through the system's download manager. */
    public static void downloadImage(Context context, String url) {
        download(context, url, Environment.DIRECTORY_PICTURES);
    }

    /** Saves a PDF (a full link) into the app's downloads folder the same way. */
    public static void savePdf(Context context, String url) {
        download(context, url, Environment.DIRECTORY_DOWNLOADS);
    }

    private static void download(Context context, String url, String directory) {
        Uri uri = Uri.parse(url);
        DownloadManager.Request request = new DownloadManager.Request(uri)
                .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
                .setDestinationInExternalFilesDir(context, directory, uri.getLastPathSegment());
        ((DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE)).enqueue(request);
        Toast.makeText(context, "Downloading...", Toast.LENGTH_SHORT).show();
    }

    /** A link relative to the server's base URL (or a full one) as a full link. */
    public static String fullUrl(String url) {
        return okhttp3.HttpUrl.get(app.config.ApiConfig.baseUrl).resolve(url).toString();
    }

    /**
     * Downloads url (a link relative to the server's base URL, or a full one) into the app's cache
     * as fileName on a background thread; progress, the saved file or the failure reach the
     * callback on the main thread.
     */
    public static void downloadFile(Context context, String url, String fileName, download.DownloadCallback callback) {
        Handler main = new Handler(Looper.getMainLooper());
        File file = new File(context.getCacheDir(), fileName);
        new Thread(() -> {
            try (okhttp3.Response response = new okhttp3.OkHttpClient().newCall(new okhttp3.Request.Builder().url(fullUrl(url)).build()).execute()) {
                if (!response.isSuccessful()) {
                    throw new IOException("HTTP " + response.code());
                }
                int total = (int) response.body().contentLength();
                try (java.io.InputStream in = response.body().byteStream(); java.io.OutputStream out = new java.io.FileOutputStream(file)) {
                    byte[] buffer = new byte[8192];
                    int downloaded = 0;
                    for (int read = in.read(buffer); read != -1; read = in.read(buffer)) {
                        out.write(buffer, 0, read);
                        downloaded += read;
                        int done = downloaded;
                        main.post(() -> callback.onProgress(done, total > 0 ? total : done));
                    }
                }
                main.post(() -> callback.onDownloaded(url, file));
            } catch (IOException | RuntimeException e) {
                main.post(() -> callback.onFailure(e));
            }
        }).start();
    }

    public static void loadImage(Context context, ImageView view, String url) {
        Glide.with(context).load(url).into(view);
    }

    // ---- Other apps

    private static void start(Context context, Intent intent) {
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(context, "No app can open this", Toast.LENGTH_SHORT).show();
        }
    }

    public static void shareText(Context context, String text) {
        Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text);
        start(context, Intent.createChooser(send, null));
    }

    public static void openLink(Context context, String url) {
        start(context, new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    public static void openTelegramLink(String link, Context context) {
        openLink(context, link);
    }

    public static void openContactLink(String link, Context context) {
        openLink(context, link);
    }

    /** Opens WhatsApp with the message written out. */
    public static void openContactWithMessage(Context context, String message) {
        openLink(context, "https://wa.me/?text=" + Uri.encode(message));
    }

    /** Opens the phone's dialer. */
    public static void openContact(Context context) {
        start(context, new Intent(Intent.ACTION_DIAL));
    }

    /** Opens a WhatsApp chat with the help number; only its digits count ("+91 98765 43210"). */
    public static void openWhatsAppHelp(Context context, String number) {
        openLink(context, "https://wa.me/" + number.replaceAll("\\D", ""));
    }

    /** Opens the dialer with the number to call. */
    public static void showCallOptions(Context context, String number) {
        start(context, new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + number)));
    }

    /** Lists the social links by title; the chosen one opens. */
    public static void openSocialLinks(Activity activity, List<SocialLinksModel> links) {
        String[] titles = new String[links.size()];
        for (int i = 0; i < titles.length; i++) {
            titles[i] = links.get(i).getTitle();
        }
        new AlertDialog.Builder(activity).setItems(titles, (dialog, which) -> openLink(activity, links.get(which).getUrl())).show();
    }

    /** Shows the message in a dialog that closes itself after two seconds. */
    public static void showSelfDismissingMessage(Activity activity, String message) {
        AlertDialog dialog = new AlertDialog.Builder(activity).setMessage(message).show();
        new Handler(Looper.getMainLooper()).postDelayed(dialog::dismiss, 2000);
    }
}
