package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.kiran.guruji.R;

/** The broker id dialog (broker_id_dialog): the id field and the submit button. */
public final class BrokerIdBinding {
    private final View view;
    public final EditText editText;
    /** The id field again, under the name the activity's broker dialog uses. */
    public final EditText brokerIdInput;
    public final Button submitButton;

    private BrokerIdBinding(View view) {
        this.view = view;
        this.editText = view.findViewById(R.id.edit_text);
        this.brokerIdInput = editText;
        this.submitButton = view.findViewById(R.id.submit_button);
    }

    public static BrokerIdBinding inflate(LayoutInflater inflater) {
        return new BrokerIdBinding(inflater.inflate(R.layout.broker_id_dialog, null, false));
    }

    public View getView() {
        return view;
    }

    public View getRoot() {
        return view;
    }
}
