/*
 * Wraps the posted doubts in one list, which getData returns as stored.
 */
package com.tornevo.core.model;

import java.util.List;

/** The posted doubts. */
public class DoubtListResponseModel {
    private List<DoubtListDataModel> data;

    public List<DoubtListDataModel> getData() {
        return data;
    }
}
