/*
 * Wraps a list of PopUpModel; the getter returns the stored list itself, not a copy.
 */
package com.tornevo.core.model;

import java.util.ArrayList;

public class PopUpResponseModel {
    private ArrayList<PopUpModel> popUpModelArrayList;

    public ArrayList<PopUpModel> getPopUpModelArrayList() {
        return popUpModelArrayList;
    }
}
