/*
 * Stand-in for autoimageslider's SliderAnimations (not served): how a page turns; the stand-in
 * slider slides plainly.
 */
package com.smarteist.autoimageslider;

public enum SliderAnimations {
    SIMPLETRANSFORMATION
}
