package app.cache;

import com.tornevo.core.Appx;

/** The data the shorts screens share for the life of the process; kept on Appx.dataCache. */
public final class DataCache {
    public DataCache(Appx application) {
    }
}
