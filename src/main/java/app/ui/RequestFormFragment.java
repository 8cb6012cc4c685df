/*
 * A form screen whose view holds four text fields and a submit button, gathered once into a
 * Binding when the view is inflated. After the view exists, onViewCreated gets a fragment-scoped
 * DashboardViewModel, reads the exam name argument and hands the submit click to
 * ActionClickListener case 12 with this fragment. showError and accept both show the given message
 * as a short toast.
 */
package app.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.util.Consumer;
import androidx.lifecycle.ViewModelProvider;

import com.kiran.guruji.R;
import com.tornevo.core.viewmodel.DashboardViewModel;

/** The revision class request form: exam, subject, topic and comment, sent for the signed-in user. */
public class RequestFormFragment extends BaseFragment implements Consumer<String> {
    /**
     * Null until onCreateView runs; onViewCreated and the click handler depend on it being set.
     */
    public Binding binding;
    public DashboardViewModel viewModel;
    public String examName;

    /** The views of fragment_request_form. */
    public static final class Binding {
        public final EditText exam;
        public final EditText subject;
        public final EditText topic;
        public final EditText comment;
        public final View submit;

        /**
         * Each field is looked up once here; findViewById gives null for an id missing from the
         * inflated layout.
         */
        Binding(View view) {
            exam = view.findViewById(R.id.exam);
            subject = view.findViewById(R.id.subject);
            topic = view.findViewById(R.id.topic);
            comment = view.findViewById(R.id.comment);
            submit = view.findViewById(R.id.submit);
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_request_form, container, false);
        binding = new Binding(view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Scoped to this fragment, so the instance lives as long as the fragment does.
        viewModel = new ViewModelProvider(this).get(DashboardViewModel.class);
        // Falls back to an empty string when there are no arguments or no examName entry, so
        // readers never get null.
        examName = getArguments() != null ? getArguments().getString("examName", "") : "";
        // Set last, so viewModel and examName are already filled when a click arrives.
        binding.submit.setOnClickListener(new ActionClickListener(this, 12));
    }

    public void showError(String message) {
        Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show();
    }

    /** The server's answer to the request. */
    @Override
    public void accept(String message) {
        Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show();
    }
}
