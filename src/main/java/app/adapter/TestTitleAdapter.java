package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.ItemTestTitleBinding;
import app.ui.listeners.ClickActionHandler;
import app.util.AppUtils;

import com.tornevo.core.listener.TestPdfListener;
import com.tornevo.core.model.TestSeriesModel;
import com.tornevo.core.model.TestTitleModel;
import com.tornevo.core.viewmodel.TestSeriesViewModel;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * The tests of a series, a page at a time: a null item is the loading row at the end. A tap goes
 * through ClickActionHandler case 28 (date mode, purchase and test-window checks); a row is
 * activated unless an earlier test whose attempt is mandatory is still unfinished. A completed
 * test offers a reattempt while attempts are left, else its result dialog.
 */
public class TestTitleAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int ITEM = 0;
    private static final int LOADING = 1;

    /**
     * Told when a test row is tapped, so the list reloads once the test screen closes, and given
     * the adapter's messages.
     */
    public interface TestTitleListener {
        void onTestClicked();

        void showToast(String message);
    }

    /**
     * The test series screen's listener, which also opens a test's result once its attempt is
     * fetched.
     */
    public interface Listener extends TestTitleListener {
        void onTestResultOpen(boolean openResult, TestTitleModel testTitle);
    }

    public final Context context;
    public final TestTitleListener clickListener;
    public final TestSeriesModel testSeries;
    public final TestPdfListener listener;
    /** The series' purchase status: null or "0" is not bought. */
    public final String isPurchased;
    public final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
    public List<TestTitleModel> items = new ArrayList<>();
    public TestSeriesViewModel testSeriesViewModel;
    /** The time server's clock, 0 until it answers; the device clock stands in until then. */
    public long serverTime;
    public long currentTime = System.currentTimeMillis();

    public TestTitleAdapter(Context context, TestTitleListener clickListener, TestSeriesModel testSeries,
                            TestPdfListener listener, String isPurchased) {
        this.context = context;
        this.clickListener = clickListener;
        this.testSeries = testSeries;
        this.listener = listener;
        this.isPurchased = isPurchased;
    }

    public void initialize() {
        testSeriesViewModel = new ViewModelProvider((FragmentActivity) context).get(TestSeriesViewModel.class);
        if (clickListener instanceof Listener) {
            testSeriesViewModel.testListener = (Listener) clickListener;
        }
    }

    public void load() {
        initialize();
    }

    public void submitList(List<TestTitleModel> list) {
        items = new ArrayList<>(list);
        notifyDataSetChanged();
    }

    public void submitItems(List<TestTitleModel> list) {
        submitList(list);
    }

    public void addItems(List<TestTitleModel> list) {
        int start = items.size();
        items.addAll(list);
        notifyItemRangeInserted(start, list.size());
    }

    @Override
    public int getItemViewType(int position) {
        return items.get(position) == null ? LOADING : ITEM;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == LOADING) {
            return new RecyclerView.ViewHolder(new ProgressBar(parent.getContext())) { };
        }
        return new ViewHolder(ItemTestTitleBinding.inflate(LayoutInflater.from(context), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        TestTitleModel title = items.get(position);
        if (title == null) return;
        ViewHolder viewHolder = (ViewHolder) holder;
        currentTime = serverTime > 0 ? serverTime : System.currentTimeMillis();
        viewHolder.binding.title.setText(title.getTitle());
        viewHolder.binding.details.setText(AppUtils.isDateUnset(title.getDateTime()) ? "" : title.getDateTime());
        viewHolder.binding.testLayout.setActivated(isOpen(position));
        boolean completed = title.isCompleted() || testSeriesViewModel.isTestAttemptPresent(title) && testSeriesViewModel.getTestAttemptPresent(title).isCompleted();
        viewHolder.binding.reattempt.setVisibility(completed ? View.VISIBLE : View.GONE);
        viewHolder.binding.reattempt.setOnClickListener(v -> listener.fetchAttemptsCount(title, true));
        if (!AppUtils.isEmpty(title.getPdfUrl()) && AppUtils.isEmpty(title.getTestQuestionUrl())) {
            viewHolder.itemView.setOnClickListener(new ActionClickListener(this, title, 2));
        } else {
            viewHolder.itemView.setOnClickListener(new ClickActionHandler(this, title, viewHolder, 28));
        }
    }

    private boolean isOpen(int position) {
        for (int i = 0; i < position; i++) {
            TestTitleModel before = items.get(i);
            if (before != null && "1".equals(before.getAttemptMandatory()) && !before.isCompleted()
                    && !(testSeriesViewModel.isTestAttemptPresent(before) && testSeriesViewModel.getTestAttemptPresent(before).isCompleted())) {
                return false;
            }
        }
        return true;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static final class ViewHolder extends RecyclerView.ViewHolder {
        public final ItemTestTitleBinding binding;

        public ViewHolder(ItemTestTitleBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
