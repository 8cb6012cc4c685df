package common;

import android.app.Activity;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.kiran.guruji.R;
import com.tornevo.core.model.SocialHelpModel;

import java.util.List;

import app.adapter.SocialHelpAdapter;
import app.ui.ClickDispatcher;

/** The help sheet: the help contacts, and a button to the help screen. */
public final class HelpDialog extends BottomSheetDialog {
    /** The ClickDispatcher case that dismisses this sheet and opens the help screen. */
    public static final int REQUEST_CODE = 8;

    public HelpDialog(Activity activity, List<SocialHelpModel> contacts) {
        super(activity);
        setContentView(R.layout.dialog_help);
        RecyclerView list = findViewById(R.id.recycler_view);
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(new SocialHelpAdapter(contacts));
        findViewById(R.id.help_button).setOnClickListener(new ClickDispatcher(this, activity, activity, REQUEST_CODE));
    }
}
