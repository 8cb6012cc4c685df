package listener;

import com.tornevo.core.model.SliderModel;

import java.util.List;

/**
 * Gets the study pass slider the repository fetched.
 */
public interface SliderDataListener {
    default void showSliders(List<SliderModel> sliders) {
    }
}
