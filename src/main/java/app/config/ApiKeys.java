package app.config;

/** The preference keys under which ApiVersionStore keeps the data version of each API. */
public final class ApiKeys {
    public static final String[] KEYS = {"POPUP_API_VERSION"};

    private ApiKeys() {
    }
}
