/*
 * Stand-in for chatkit's ImageLoader (chatkit is not served): the app's own image loading, handed
 * to the message list for its holders.
 */
package com.stfalcon.chatkit.commons;

import android.widget.ImageView;

public interface ImageLoader {
    void loadImage(ImageView imageView, String url);
}
