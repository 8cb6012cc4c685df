/*
 * Binds the user's MyPurchaseModel list into purchase_item cards through CourseItemBindingImpl.
 * Every card shows a validity line from getEnddatetime and an invoice button that starts
 * ViewInvoiceActivity with the whole purchase serialized to JSON by Gson under "purchase". Only
 * the first course of a purchase is shown. A purchase with no course hides the course button and
 * shows its item id instead. The host fragment is a public field, so handlers built with this
 * adapter can reach it.
 */
package app.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.kiran.guruji.R;
import com.tornevo.core.activity.ViewInvoiceActivity;
import com.tornevo.core.model.MyPurchaseModel;
import com.tornevo.core.model.PurchasedCourseModel;

import java.util.ArrayList;

import app.binding.CourseItemBinding;
import app.binding.CourseItemBindingImpl;
import app.ui.MyPurchaseFragment;
import app.ui.listeners.ClickActionHandler;

/**
 * The user's purchases, one card each: the course opens, or its validity is extended, through
 * ClickActionHandler kind 19; the invoice opens in ViewInvoiceActivity.
 */
public final class PurchaseAdapter extends RecyclerView.Adapter<PurchaseAdapter.ViewHolder> {
    public final Context context;
    public final MyPurchaseFragment listener;
    /**
     * Public and mutable; the host fills or replaces it and notifies the adapter.
     */
    public ArrayList<MyPurchaseModel> purchaseModelList = new ArrayList<>();

    public PurchaseAdapter(Context context, MyPurchaseFragment listener) {
        this.context = context;
        this.listener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates with the stored context rather than the parent's, so rows take that context's
        // theme.
        return new ViewHolder(new CourseItemBindingImpl(LayoutInflater.from(context).inflate(R.layout.purchase_item, parent, false)));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        MyPurchaseModel purchase = purchaseModelList.get(position);
        CourseItemBinding binding = holder.binding;
        // The end date is shown as it comes, after "Valid till ", with no formatting.
        binding.tvItemDesc.setText("Valid till " + purchase.getEnddatetime());
        // Gson serializes the purchase's fields at tap time, so the invoice screen receives a JSON
        // string.
        binding.btnInvoice.setOnClickListener(view -> context.startActivity(
                new Intent(context, ViewInvoiceActivity.class).putExtra("purchase", new Gson().toJson(purchase))));
        // A purchase that holds no course (a test series, a pass) has nothing to open.
        boolean hasCourse = !purchase.getCourse().isEmpty();
        // Visibility is set on every bind, so a recycled card that showed the button for a course
        // hides it here, and the other way round.
        binding.btnCourse.setVisibility(hasCourse ? View.VISIBLE : View.GONE);
        if (!hasCourse) {
            // For example, item id 42 with no course reads "Item 42".
            binding.tvItemName.setText("Item " + purchase.getItemid());
            return;
        }
        // Only the first course is shown, even when the purchase holds several.
        PurchasedCourseModel course = purchase.getCourse().get(0);
        binding.tvItemName.setText(course.getCourseName());
        Glide.with(context).load(course.getCourseThumbnail()).into(binding.ivItemLogo);
        // The kind 19 handler gets this adapter, the course and the whole purchase.
        binding.btnCourse.setOnClickListener(new ClickActionHandler(this, course, purchase, 19));
    }

    @Override
    public int getItemCount() {
        return purchaseModelList.size();
    }

    public static final class ViewHolder extends RecyclerView.ViewHolder {
        public final CourseItemBinding binding;

        public ViewHolder(CourseItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
