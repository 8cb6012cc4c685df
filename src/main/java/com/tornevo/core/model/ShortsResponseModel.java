/*
 * The shorts sit in the data field, and getData returns that list unchanged.
 */
package com.tornevo.core.model;

import java.util.List;

/** One page of shorts. */
public class ShortsResponseModel {
    private List<ShortsDataModel> data;

    public List<ShortsDataModel> getData() {
        return data;
    }
}
