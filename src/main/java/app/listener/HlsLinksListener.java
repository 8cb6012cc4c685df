package app.listener;

import com.tornevo.core.model.QualityModel;

import java.util.List;

/**
 * Takes the HLS links that VideoRecordViewModel fetches for a record.
 */
public interface HlsLinksListener {
    void onHlsLinks(List<QualityModel> qualities);
}
