package app.listener;

/** A delivery address form; told whether its pincode is one the platform delivers to. */
public interface PincodeListener {
    void onPincodeVerified(boolean valid, String message);
}
