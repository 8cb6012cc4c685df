package app.text;

import android.text.Spanned;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.core.text.HtmlCompat;

/**
 * Shows an HTML course description. Up to the limit it is shown whole in the text view. A longer
 * one goes to the web view when there is one; otherwise the text view shows its first characters
 * with "Read More", and a tap switches between the short and the whole text.
 */
public final class HtmlFormatter {
    private HtmlFormatter() {
    }

    public static void setHtml(String html, TextView textView, int limit, WebView webView) {
        Spanned text = HtmlCompat.fromHtml(html == null ? "" : html, HtmlCompat.FROM_HTML_MODE_LEGACY);
        if (text.length() <= limit) {
            textView.setText(text);
            return;
        }
        if (webView != null) {
            textView.setVisibility(View.GONE);
            webView.setVisibility(View.VISIBLE);
            webView.loadDataWithBaseURL(null, html, "text/html", "UTF-8", null);
            return;
        }
        CharSequence collapsed = text.subSequence(0, limit) + "... Read More";
        boolean[] expanded = {false};
        textView.setText(collapsed);
        textView.setOnClickListener(v -> {
            expanded[0] = !expanded[0];
            textView.setText(expanded[0] ? text : collapsed);
        });
    }
}
