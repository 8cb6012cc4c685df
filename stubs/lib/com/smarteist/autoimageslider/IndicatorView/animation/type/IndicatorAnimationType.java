/*
 * Stand-in for autoimageslider's IndicatorAnimationType (not served): how the page indicator
 * moves; the stand-in slider draws no indicator.
 */
package com.smarteist.autoimageslider.IndicatorView.animation.type;

public enum IndicatorAnimationType {
    WORM
}
