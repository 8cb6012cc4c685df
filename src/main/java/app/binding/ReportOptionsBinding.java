package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.kiran.guruji.R;

/**
 * The live players' report dialog (dialog_report_options): two issues to pick from and the report
 * button. The handlers read the options as firstOption/secondOption or as optionOne/optionTwo;
 * both name the same two views.
 */
public final class ReportOptionsBinding {
    public final View root;
    public final TextView firstOption;
    public final TextView secondOption;
    public final TextView optionOne;
    public final TextView optionTwo;
    public final Button submitButton;

    private ReportOptionsBinding(View root) {
        this.root = root;
        firstOption = root.findViewById(R.id.first_option);
        secondOption = root.findViewById(R.id.second_option);
        optionOne = firstOption;
        optionTwo = secondOption;
        submitButton = root.findViewById(R.id.submit_button);
    }

    public static ReportOptionsBinding inflate(LayoutInflater inflater) {
        return new ReportOptionsBinding(inflater.inflate(R.layout.dialog_report_options, null, false));
    }

    /** The same two issues and button in another report dialog's layout (dialog_layout). */
    public static ReportOptionsBinding bind(View root) {
        return new ReportOptionsBinding(root);
    }

    public View getRoot() {
        return root;
    }
}
