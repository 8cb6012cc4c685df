package binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.kiran.guruji.R;

/**
 * A player's download controls (player_controls): the progress shown while the sizes load, then
 * the two download icons.
 */
public final class PlayerControlsBinding {
    public final View root;
    public final LinearLayout loadingContainer;
    public final ImageView leftIcon;
    public final ImageView rightIcon;

    private PlayerControlsBinding(View root) {
        this.root = root;
        loadingContainer = root.findViewById(R.id.loading_container);
        leftIcon = root.findViewById(R.id.left_icon);
        rightIcon = root.findViewById(R.id.right_icon);
    }

    public static PlayerControlsBinding bind(View root) {
        return new PlayerControlsBinding(root);
    }
}
