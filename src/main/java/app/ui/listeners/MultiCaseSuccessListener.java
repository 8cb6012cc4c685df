/*
 * Sends a successful task result to one of three handlers chosen by caseId, casting the stored
 * target to the type that handler needs: a DynamicLinksActivity for pending link data, an
 * OTPAuthenticationActivity once SMS retrieval has started, or a badge callback that is a
 * MainActivity for a database snapshot. The link handler extracts a type and an id from the link
 * and posts a delayed runnable, or falls back to the splash screen. The badge handler shows or
 * hides the notification tab's badge from the stored count.
 */
package app.ui.listeners;

import android.content.Intent;
import android.net.Uri;
import android.os.Handler;

import com.tornevo.core.activity.DynamicLinksActivity;
import com.tornevo.core.activity.MainActivity;
import com.tornevo.core.activity.OTPAuthenticationActivity;
import com.tornevo.core.activity.SplashActivity;
import com.tornevo.core.receiver.AutoReadOTPReceiver;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.material.badge.BadgeDrawable;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.dynamiclinks.PendingDynamicLinkData;

import java.util.List;

import app.util.AppUtils;
import timber.log.Timber;

public final class MultiCaseSuccessListener implements OnSuccessListener {
    public final int caseId;
    public final Object target;

    public MultiCaseSuccessListener(Object obj, int caseId) {
        this.caseId = caseId;
        this.target = obj;
    }

    @Override
    public final void onSuccess(Object obj) {
        // The caseId and the target's type must match; case 0 with a MainActivity target fails
        // with ClassCastException. Other ids ignore the result.
        switch (this.caseId) {
            case 0:
                onDynamicLink(this.target, (PendingDynamicLinkData) obj);
                return;
            case 1:
                onSmsRetrieverStarted(this.target, (Void) obj);
                return;
            case 2:
                onBadgeCount(this.target, (DataSnapshot) obj);
                return;
            default:
                return;
        }
    }

    private final void onDynamicLink(Object obj, PendingDynamicLinkData pendingDynamicLinkData) {
        DynamicLinksActivity dynamicLinksActivity = (DynamicLinksActivity) obj;
        Timber.d("DeepLink:dynamic link caught");
        Uri link = null;
        // Link data from the task takes priority; the activity's intent data is used only when the
        // task yields null.
        if (pendingDynamicLinkData != null) {
            // deep link held in the library's link data
            link = pendingDynamicLinkData.getLink();
        } else if (dynamicLinksActivity.getIntent().getData() != null) {
            link = dynamicLinksActivity.getIntent().getData();
        }
        if (link != null) {
            Timber.d("DeepLink:URL:" + link);
            List<String> pathSegments = link.getPathSegments();
            String queryParameter = link.getQueryParameter("type");
            if (!AppUtils.isEmptyList(pathSegments) || AppUtils.isNullOrEmpty(queryParameter)) {
                queryParameter = pathSegments.size() > 0 ? pathSegments.get(0) : null;
            }
            // The id is the query parameter named by the type, or else the second path segment;
            // both examples above give "42".
            String queryValue = queryParameter == null ? null : link.getQueryParameter(queryParameter);
            String pathSegment = AppUtils.isNullOrEmpty(queryValue)
                    ? (pathSegments.size() > 1 ? pathSegments.get(1) : null) : queryValue;
            // With an id, the runnable is posted after 1000 ms on a Handler bound to the calling
            // thread's Looper and the activity stays open; with no link or no id, the splash
            // screen starts and this activity finishes.
            if (pathSegment != null) {
                Handler handler = new Handler();
                handler.postDelayed(new androidx.emoji2.text.ShareLinkOpener(dynamicLinksActivity, pathSegment, queryParameter, 1), 1000L);
                return;
            }
        }
        dynamicLinksActivity.startActivity(new Intent(dynamicLinksActivity, SplashActivity.class));
        dynamicLinksActivity.finish();
    }

    private final void onSmsRetrieverStarted(Object obj, Void voidR) {
        OTPAuthenticationActivity oTPAuthenticationActivity = (OTPAuthenticationActivity) obj;
        // otpListener is static, so the last activity whose retrieval started replaces any earlier
        // listener.
        AutoReadOTPReceiver.otpListener = new OTPAuthenticationActivity.OtpSmsListener(oTPAuthenticationActivity);
    }

    private final void onBadgeCount(Object obj, DataSnapshot dataSnapshot) {
        v3.BadgeCountCallback badgeCountCallback = (v3.BadgeCountCallback) obj;
        // A snapshot that does not exist leaves the badge unchanged.
        if (dataSnapshot.exists()) {
            Long l = (Long) dataSnapshot.getValue();
            MainActivity mainActivity = (MainActivity) badgeCountCallback;
            try {
                BadgeDrawable badgeDrawable = mainActivity.notificationTab.getOrCreateBadge();
                // A positive count shows the badge with that number, so 5 shows 5; null, 0 or a
                // negative value hides the badge.
                if (l != null && l > 0L) {
                    badgeDrawable.setVisible(true);
                    long value = l;
                    int count = (int) value;
                    // the count must fit into an int
                    if (value != count) {
                        // A count such as 3000000000 throws here; the catch below swallows it,
                        // leaving the badge visible with its previous number.
                        throw new ArithmeticException();
                    }
                    int number = Math.max(0, count);
                    badgeDrawable.setNumber(number);
                } else {
                    badgeDrawable.setVisible(false);
                    if (badgeDrawable.hasNumber()) {
                        // The number is cleared only when the badge has one.
                        badgeDrawable.clearNumber();
                    }
                }
            } catch (Exception ignored) {
            }
        }
    }
}
