package app.adapter;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.kiran.guruji.R;
import com.tornevo.core.Appx;
import com.tornevo.core.model.CourseModel;
import com.tornevo.core.model.DynamicLinkModel;

import java.util.ArrayList;
import java.util.List;

import app.binding.CourseCardBinding;
import app.interfaces.CourseListener;
import app.ui.listeners.PdfOptionClickListener;
import app.ui.listeners.ClickActionHandler;
import app.ui2.AppConfig;
import app.util.DynamicLinkHelper;

/**
 * The folder course list: a course card per course, and a null item for the loading row at the
 * end while the next page comes in. A card tap goes to the host's onCourseClick (unless payment is
 * disabled), the button opens a bought course or goes to the host's onBuyClicked, and the title
 * opens the course's explore page.
 */
public class CourseAdapter2 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int LOADING = 1;
    public final CourseClickListener handler;
    /** The row actions of CourseClickListener and the buy button, handed on to the host. */
    public final CourseListener listener;
    public final boolean fullWidth;
    public final boolean dynamicLinkEnabled = AppConfig.isCourseDynamicLinkSharing();
    public final List<CourseModel> items = new ArrayList<>();
    public final List<CourseModel> courseList = items;

    public CourseAdapter2(CourseClickListener handler, boolean fullWidth) {
        this.handler = handler;
        this.fullWidth = fullWidth;
        this.listener = new CourseListener() {
            @Override
            public void onCourseClick(CourseModel course) {
                handler.onCourseItemClick(course);
            }

            @Override
            public void onCourseOptionClick(CourseModel course) {
                handler.openFolderCourseExplore(course);
            }

            @Override
            public void onCourseSelected(CourseModel course) {
                handler.onCourseSelected(course);
            }

            @Override
            public void shareCourse(String courseName) {
                share(courseName);
            }

            @Override
            public void shareLink(DynamicLinkModel dynamicLink) {
                if (handler instanceof androidx.fragment.app.Fragment) {
                    new DynamicLinkHelper().generateDynamicLink(((androidx.fragment.app.Fragment) handler).requireActivity(), dynamicLink);
                }
            }

            @Override
            public void buyCourse(CourseModel course, String courseId, String itemType) {
                // Payment disabled for the course refuses the buy, as on the card.
                if ("0".equals(course.getAllowPayment())) {
                    Toast.makeText(Appx.context, "Payment is disabled for this Course", Toast.LENGTH_SHORT).show();
                } else {
                    handler.onBuyClicked(course);
                }
            }
        };
    }

    private void share(String text) {
        if (!(handler instanceof androidx.fragment.app.Fragment)) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text);
        ((androidx.fragment.app.Fragment) handler).startActivity(Intent.createChooser(intent, null));
    }

    public void addItems(List<? extends CourseModel> courses) {
        int start = items.size();
        items.addAll(courses);
        notifyItemRangeInserted(start, courses.size());
    }

    public void addCourses(List<? extends CourseModel> courses) {
        addItems(courses);
    }

    public void setItems(List<? extends CourseModel> courses) {
        items.clear();
        items.addAll(courses);
        notifyDataSetChanged();
    }

    public void setCourseList(List<? extends CourseModel> courses) {
        setItems(courses);
    }

    public void submit(List<? extends CourseModel> courses) {
        setItems(courses);
    }

    public void updateCourses(List<? extends CourseModel> courses) {
        setItems(courses);
    }

    @Override
    public int getItemViewType(int position) {
        return items.get(position) == null ? LOADING : 0;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == LOADING) {
            return new RecyclerView.ViewHolder(new ProgressBar(parent.getContext())) {
            };
        }
        CourseCardBinding binding = CourseCardBinding.bind(LayoutInflater.from(parent.getContext()).inflate(R.layout.course_card_item, parent, false));
        if (!fullWidth) {
            binding.getRoot().getLayoutParams().width = parent.getResources().getDisplayMetrics().widthPixels * 3 / 4;
        }
        return new CourseAdapter3.ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        CourseModel course = items.get(position);
        if (course != null) {
            bind(((CourseAdapter3.ViewHolder) holder).binding, course);
        }
    }

    /** Fills a card and wires its taps. */
    protected void bind(CourseCardBinding binding, CourseModel course) {
        CourseAdapter3.bindCard(binding, course);
        binding.cardView.setOnClickListener(new PdfOptionClickListener(course, binding, this, 20));
        binding.title.setOnClickListener(new app.adapter.CourseClickListener(this, course, 1));
        binding.actionButton.setText("1".equals(course.getIsPaid()) ? "Open" : "Buy Now");
        if ("1".equals(course.getIsPaid())) {
            binding.actionButton.setOnClickListener(new app.adapter.CourseClickListener(this, course, 0));
        } else {
            binding.actionButton.setOnClickListener(new ClickActionHandler(binding, course, this));
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * The screen hosting a folder course list: a tap on a course, its contents tabs, its explore
     * or detail screen, the course chosen, and the open or buy button.
     */
    public interface CourseClickListener extends NewCourseAdapter.NewCourseClickListener {
        void onCourseItemClick(CourseModel course);

        void openFolderCourseTabs(CourseModel course);

        void openFolderCourseExplore(CourseModel course);

        void onCourseSelected(CourseModel course);

        /** A card tap: a host without its own opens the course. */
        default void onCourseClick(CourseModel course) {
            onCourseItemClick(course);
        }

        /** Buy Now: a host without a buy path of its own handles it as a card tap. */
        @Override
        default void onBuyClicked(CourseModel course) {
            onCourseClick(course);
        }
    }
}
