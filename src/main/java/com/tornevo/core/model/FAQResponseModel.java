/*
 * Wraps a list of FAQDataModel entries, which getData returns as held.
 */
package com.tornevo.core.model;

import java.util.List;

/** A course's FAQs. */
public class FAQResponseModel {
    private List<FAQDataModel> data;

    public List<FAQDataModel> getData() {
        return data;
    }
}
