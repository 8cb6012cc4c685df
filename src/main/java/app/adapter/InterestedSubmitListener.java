/*
 * Handles the submit button of three dialogs from one class, chosen by kind. Each public
 * constructor takes the typed arguments of one dialog and passes them to the private one, which
 * stores them untyped as owner, model and field. onClick casts them back by kind, so the kind must
 * match the constructor used, or the casts throw ClassCastException. Kinds 1 and 2 have their own
 * branches; any other value takes the lead branch.
 */
package app.adapter;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.JsonObject;
import com.kiran.guruji.R;
import com.tornevo.core.model.DialogPaymentModel;
import com.tornevo.core.model.InterestedPaymentModel;
import com.tornevo.core.model.ReportQuizQuestionBodyModel;
import com.tornevo.core.model.TestTitleModel;

import app.binding.ChapterListBinding;
import app.binding.FragmentPdfNotesBinding;
import app.config.ApiConfig;
import app.ui.QuizResultFragment;
import app.ui.TestTitleFragment;
import app.ui2.InterestedPaymentHelper;
import app.util.UserRepository;

/**
 * The submit button of three dialogs; kind picks it. 1: a test's password, which opens the test
 * when it matches. 2: a question report, sent once a reason is chosen. 3: the interested-payment
 * lead, sent with the user's phone instead of a payment.
 */
public final class InterestedSubmitListener implements View.OnClickListener {
    /**
     * The fragment or payment helper that acts on submit.
     */
    public final Object owner;
    /**
     * The test, the one-element reason flag, or the payment details.
     */
    public final Object model;
    /**
     * The password dialog's binding, the report details EditText, or the payment dialog's binding.
     */
    public final Object field;
    public final Dialog dialog;
    public final int kind;

    public InterestedSubmitListener(ChapterListBinding binding, TestTitleModel test, Dialog dialog, TestTitleFragment fragment, int kind) {
        this(kind, fragment, test, binding, dialog);
    }

    public InterestedSubmitListener(QuizResultFragment fragment, Boolean[] reasonChosen, EditText details, Dialog dialog, int kind) {
        this(kind, fragment, reasonChosen, details, dialog);
    }

    public InterestedSubmitListener(FragmentPdfNotesBinding binding, InterestedPaymentModel details, InterestedPaymentHelper helper, Dialog dialog, int kind) {
        this(kind, helper, details, binding, dialog);
    }

    /**
     * Argument order differs from the public constructors, which reorder their parameters into
     * owner, model and field.
     */
    private InterestedSubmitListener(int kind, Object owner, Object model, Object field, Dialog dialog) {
        this.owner = owner;
        this.model = model;
        this.field = field;
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 1: {
                TestTitleModel test = (TestTitleModel) model;
                // The password is read from the dialog at click time. equals is exact:
                // case-sensitive and untrimmed. A null test password never matches, because
                // String.equals(null) is false.
                EditText password = dialog.findViewById(R.id.password_et);
                if (!password.getText().toString().equals(test.getPassword())) {
                    Toast.makeText(view.getContext(), "Incorrect password", Toast.LENGTH_SHORT).show();
                    return;
                }
                // The dialog closes before the test opens; a wrong password leaves it open for
                // another try.
                dialog.dismiss();
                ((TestTitleFragment) owner).openTest(test);
                return;
            }
            case 2:
                // The reason flag is a one-element array set by other code. It is unboxed here, so
                // it must not hold null.
                if (!((Boolean[]) model)[0]) {
                    Toast.makeText(view.getContext(), "Choose what is wrong first", Toast.LENGTH_SHORT).show();
                    return;
                }
                dialog.dismiss();
                QuizResultFragment quiz = (QuizResultFragment) owner;
                // If no option is selected, reason stays "".
                String reason = "";
                // Options are checked in this order, and the last selected one wins. For example,
                // if both format and other are selected, the other option's text is sent.
                for (int id : new int[]{R.id.test_report_wrong_ques, R.id.test_report_format, R.id.test_report_other}) {
                    if (dialog.findViewById(id).isSelected()) {
                        reason = ((TextView) dialog.findViewById(id)).getText().toString();
                    }
                }
                // The user id, quiz id and current question id come from the user repository and
                // the fragment; the free-text details come from the EditText.
                quiz.quizViewModel.reportQuestion(new ReportQuizQuestionBodyModel(UserRepository.getInstance().getUserId(), quiz.quizId,
                        quiz.quizQuestionsModel.getId(), reason, ((EditText) field).getText().toString()));
                return;
            default: {
                InterestedPaymentHelper helper = (InterestedPaymentHelper) owner;
                DialogPaymentModel item = ((InterestedPaymentModel) model).getPaymentModel();
                // The phone number is looked up under the binding's root view and sent exactly as
                // typed.
                EditText phone = ((FragmentPdfNotesBinding) field).rootView.findViewById(R.id.phone_number);
                JsonObject lead = new JsonObject();
                lead.addProperty("user_id", UserRepository.getInstance().getUserId());
                lead.addProperty("item_id", item.getItemId());
                // The item type goes as its key string, not as the enum itself.
                lead.addProperty("item_type", item.getItemType().getKey());
                lead.addProperty("phone", phone.getText().toString());
                lead.addProperty("pricing_plan_id", ((InterestedPaymentModel) model).getPricingPlanId());
                // The dialog closes before the request is queued. enqueue runs it asynchronously,
                // and ConfirmationCallback reports the result through the helper.
                dialog.dismiss();
                ApiConfig.getApi().postDemoLead(lead).enqueue(new InterestedPaymentHelper.ConfirmationCallback(helper));
            }
        }
    }
}
