package com.tornevo.core.model;

/** The details of one share. */
public class ShareDetailResponseModel {
    private AllShareModel data;

    public AllShareModel getData() {
        return data;
    }
}
