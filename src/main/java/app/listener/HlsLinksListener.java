package app.listener;

/**
 * Takes the HLS links that VideoRecordViewModel fetches for a record.
 */
public interface HlsLinksListener {
}
