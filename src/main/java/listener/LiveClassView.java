package listener;

import com.tornevo.core.model.NavigationLiveClassDataModel;

import java.util.List;

/**
 * The live class list screen, as its view model reports to it.
 */
public interface LiveClassView {
    void setLoading(boolean loading);

    void showLiveClasses(List<NavigationLiveClassDataModel> liveClasses);

    void showNoNetwork();
}
