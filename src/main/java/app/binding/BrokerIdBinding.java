package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.kiran.guruji.R;

/** The broker id dialog (broker_id_dialog): the id field, the submit button and the open-an-account link. */
public final class BrokerIdBinding {
    private final View view;
    public final EditText editText;
    /** The id field again, under the name the activity's broker dialog uses. */
    public final EditText brokerIdInput;
    public final Button submitButton;
    /** The way to open a broker account (the configured broker url). */
    public final View redirectButton;

    private BrokerIdBinding(View view) {
        this.view = view;
        this.editText = view.findViewById(R.id.edit_text);
        this.brokerIdInput = editText;
        this.submitButton = view.findViewById(R.id.submit_button);
        this.redirectButton = view.findViewById(R.id.broker_redirect_button);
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
