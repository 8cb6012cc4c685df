/*
 * Abstract data-binding base for a course list item, exposing its logo, name, description and four
 * action buttons as public final fields.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

public abstract class CourseItemBinding extends ViewDataBinding {
    public final MaterialButton btnCertificate;
    public final MaterialButton btnCourse;
    public final MaterialButton btnDownload;
    public final MaterialButton btnInvoice;
    public final ImageView ivItemLogo;
    public final MaterialTextView tvItemDesc;
    public final MaterialTextView tvItemName;
    /**
     * The button arguments are positional. The first becomes btnDownload, the second
     * btnCertificate, the third btnCourse and the fourth btnInvoice, and a subclass must pass them
     * in that order.
     */
    public CourseItemBinding(View view, MaterialButton materialButton, MaterialButton materialButton2, MaterialButton materialButton3, MaterialButton materialButton4, ImageView imageView, MaterialTextView materialTextView, MaterialTextView materialTextView2) {
        // Passes null as the binding component and 0 as the number of observed local fields, so
        // this binding tracks no observable variables.
        super(null, view, 0);
        this.btnDownload = materialButton;
        this.btnCertificate = materialButton2;
        this.btnCourse = materialButton3;
        this.btnInvoice = materialButton4;
        this.ivItemLogo = imageView;
        this.tvItemDesc = materialTextView;
        this.tvItemName = materialTextView2;
    }
}
