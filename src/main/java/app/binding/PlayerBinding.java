/*
 * Binds the web player screen of a recorded class. It looks up the web page, a nested controls
 * binding, two quality size labels, the PDF, quiz and send buttons and the comments list by id.
 * The comment input goes up to WebViewPlayerBinding. Building goes through bind only, which wraps
 * an already inflated root. All lookups use findViewById, which returns null for a missing id.
 */
package app.binding;

import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import binding.PlayerControlsBinding;
import com.kiran.guruji.R;

/**
 * The web player of a recorded class (activity_web_view_player): the page, the download controls
 * with their size labels, the PDF and quiz buttons and the comments.
 */
public final class PlayerBinding extends WebViewPlayerBinding {
    public final View root;
    public final WebView webView;
    public final PlayerControlsBinding controls;
    public final TextView highQualityText;
    public final TextView standardQualityText;
    public final Button pdfButton;
    public final Button quizButton;
    public final Button sendButton;
    public final RecyclerView commentsList;

    private PlayerBinding(View root) {
        // Java requires the superclass call first, so comment_input is looked up before root is
        // stored. The second argument is passed as null.
        super(root.findViewById(R.id.comment_input), null);
        this.root = root;
        webView = root.findViewById(R.id.web_view);
        // The controls child is found first and then handed to PlayerControlsBinding.bind,
        // whatever findViewById returned.
        controls = PlayerControlsBinding.bind(root.findViewById(R.id.controls));
        highQualityText = root.findViewById(R.id.high_quality_text);
        standardQualityText = root.findViewById(R.id.standard_quality_text);
        pdfButton = root.findViewById(R.id.pdf_button);
        quizButton = root.findViewById(R.id.quiz_button);
        sendButton = root.findViewById(R.id.send_button);
        commentsList = root.findViewById(R.id.comments_list);
    }

    public static PlayerBinding bind(View root) {
        return new PlayerBinding(root);
    }
}
