/*
 * Holds the slider banners in data, and getData returns that list as it is.
 */
package com.tornevo.core.model;

import java.util.List;

public class SliderResponse {
    private List<SliderModel> data;

    public List<SliderModel> getData() {
        return data;
    }
}
