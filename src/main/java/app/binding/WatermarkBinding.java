package app.binding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.kiran.guruji.R;

/** The moving watermark over a player (watermark, included by the player's layout). */
public final class WatermarkBinding {
    public final RelativeLayout root;
    public final TextView watermarkView;

    private WatermarkBinding(RelativeLayout root) {
        this.root = root;
        watermarkView = root.findViewById(R.id.watermark_view);
    }

    public static WatermarkBinding bind(View root) {
        return new WatermarkBinding((RelativeLayout) root);
    }
}
