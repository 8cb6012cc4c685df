/*
 * Shows one store product from the "product" argument, with its title, price, image and two
 * spinners for colour and size. Each spinner is filled from a comma-separated string and writes
 * the picked value into the public colors or sizes field. The Buy button's ActionClickListener is
 * given this fragment, so it can read those fields together with the product, price and status.
 */
package app.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.kiran.guruji.R;
import com.tornevo.core.model.ProductDataItem;

import app.util.AppUtils;

/**
 * One store product (argument "product") and the colour and size to order it in; Buy goes on to
 * the delivery address (ActionClickListener kind 9).
 */
public final class ProductOrderFragment extends BaseFragment {
    public ProductDataItem product;
    /**
     * Stays "" when the product has no colour choices or none has been picked.
     */
    public String colors = "";
    public String sizes = "";
    /**
     * Copied from the product in onCreateView, along with status.
     */
    public String price;
    public String status;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_product_order, container, false);
        product = (ProductDataItem) requireArguments().getSerializable("product");
        price = product.getPrice();
        status = product.getStatus();
        ((TextView) view.findViewById(R.id.product_title)).setText(product.getTitle());
        ((TextView) view.findViewById(R.id.product_price)).setText(AppUtils.formatPrice(price));
        // Glide loads the image off the main thread and is tied to this fragment's lifecycle.
        Glide.with(this).load(product.getImage()).into((ImageView) view.findViewById(R.id.product_image));
        bindChoices(view.findViewById(R.id.color_spinner), product.getColors(), true);
        bindChoices(view.findViewById(R.id.size_spinner), product.getSizes(), false);
        view.findViewById(R.id.buy_button).setOnClickListener(new ActionClickListener(this, 9));
        return view;
    }

    /** The product's comma-separated choices; the spinner is hidden when it has none. */
    private void bindChoices(Spinner spinner, String choices, boolean isColor) {
        // With a blank string the spinner is hidden and the field keeps its "" value.
        if (AppUtils.isBlank(choices)) {
            spinner.setVisibility(View.GONE);
            return;
        }
        // For example, "Red, Blue" splits into "Red" and " Blue"; the trim on selection turns the
        // second into "Blue".
        spinner.setAdapter(new ArrayAdapter<>(requireContext(), android.R.layout.simple_spinner_dropdown_item, choices.split(",")));
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View item, int position, long id) {
                String choice = parent.getItemAtPosition(position).toString().trim();
                // One listener class serves both spinners; isColor decides which field it fills.
                if (isColor) {
                    colors = choice;
                } else {
                    sizes = choice;
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }
}
