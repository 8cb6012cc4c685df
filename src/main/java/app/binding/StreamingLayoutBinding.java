/*
 * One holder type carries two disjoint sets of fields, filled by two private constructors. bind
 * fills the player, quality, comment, action, content, mark-complete and PDF fields; bindSignUp
 * fills the sign-up inputs, spinner, check box and button. Each leaves every field of the other
 * set null, and progressBar is the only field both constructors look up. Many fields are typed
 * Object or View, so readers cast them to the widget type they expect.
 */
package app.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;

import com.google.android.exoplayer2.ui.PlayerView;
import com.kiran.guruji.R;

/**
 * Serves two layouts: the recorded-class player (activity_new_streaming, bind) and the sign-up
 * form with extra fields. Fields of the other layout stay null; the sign-up form's are cast by
 * their readers.
 */
public final class StreamingLayoutBinding {
    public final RelativeLayout rootLayout;
    public final PlayerView playerView;
    public final View qualitySpinner;
    public final EditText commentInput;
    public final View actionLayout;
    public final View contentLayout;
    public final View markCompleteButton;
    /** The PDF shown under the player (VideoItemBinding.bindPdfViewer), read under both names. */
    public final Object videoItem;
    public final Object videoItemLayout;
    public final Object progressBar;
    public final Object nameInput;
    public final Object phoneInput;
    public final Object emailInput;
    public final Object passwordInput;
    public final EditText districtInput;
    public final Object extraDetailsInput;
    public final Object firstOptionalInput;
    public final Object secondOptionalInput;
    public final Object stateSpinner;
    public final Object termsCheckBox;
    public final View signUpButton;

    /**
     * bind reaches this constructor because root has static type View, yet the cast on the first
     * line still requires a RelativeLayout at run time. findViewById searches the whole subtree
     * and returns null for an absent id, and nothing here checks it.
     */
    private StreamingLayoutBinding(View root) {
        rootLayout = (RelativeLayout) root;
        playerView = root.findViewById(R.id.player_view);
        qualitySpinner = root.findViewById(R.id.quality_spinner);
        commentInput = root.findViewById(R.id.comment_input);
        actionLayout = root.findViewById(R.id.action_layout);
        contentLayout = root.findViewById(R.id.content_layout);
        markCompleteButton = root.findViewById(R.id.mark_complete_button);
        // The PDF area's lookup result goes straight to VideoItemBinding.bindPdfViewer, and
        // videoItemLayout keeps the same reference, so both names always refer to one object.
        videoItem = VideoItemBinding.bindPdfViewer(root.findViewById(R.id.pdf_layout));
        videoItemLayout = videoItem;
        progressBar = root.findViewById(R.id.progress_bar);
        nameInput = null;
        phoneInput = null;
        emailInput = null;
        passwordInput = null;
        districtInput = null;
        extraDetailsInput = null;
        firstOptionalInput = null;
        secondOptionalInput = null;
        stateSpinner = null;
        termsCheckBox = null;
        signUpButton = null;
    }

    /** The sign-up form with extra fields (activity_sign_up_with_extra_fields). */
    private StreamingLayoutBinding(RelativeLayout root) {
        rootLayout = root;
        playerView = null;
        qualitySpinner = null;
        commentInput = null;
        actionLayout = null;
        contentLayout = null;
        markCompleteButton = null;
        videoItem = null;
        videoItemLayout = null;
        progressBar = root.findViewById(R.id.progress_bar);
        nameInput = root.findViewById(R.id.name_input);
        phoneInput = root.findViewById(R.id.phone_input);
        emailInput = root.findViewById(R.id.email_input);
        passwordInput = root.findViewById(R.id.password_input);
        districtInput = root.findViewById(R.id.district_input);
        extraDetailsInput = root.findViewById(R.id.extra_details_input);
        firstOptionalInput = root.findViewById(R.id.first_optional_input);
        secondOptionalInput = root.findViewById(R.id.second_optional_input);
        stateSpinner = root.findViewById(R.id.state_spinner);
        termsCheckBox = root.findViewById(R.id.terms_check_box);
        signUpButton = root.findViewById(R.id.sign_up_button);
    }

    public static StreamingLayoutBinding bind(View root) {
        return new StreamingLayoutBinding(root);
    }

    public static StreamingLayoutBinding bindSignUp(View root) {
        return new StreamingLayoutBinding((RelativeLayout) root);
    }
}
