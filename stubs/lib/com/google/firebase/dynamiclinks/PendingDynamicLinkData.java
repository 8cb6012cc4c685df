/* Stand-in for Firebase Dynamic Links' PendingDynamicLinkData (not served here): a resolved link. */
package com.google.firebase.dynamiclinks;

import android.net.Uri;

public class PendingDynamicLinkData {
    private final String deepLink;

    public PendingDynamicLinkData(String deepLink, int minVersion, long clickTimestamp, Uri redirectUrl) {
        this.deepLink = deepLink;
    }

    public Uri getLink() {
        return deepLink == null ? null : Uri.parse(deepLink);
    }
}
