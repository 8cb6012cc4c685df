package com.tornevo.core.model;

import java.util.List;

/** The currency rates of the market screen. */
public class CurrenciesResponseModel {
    private List<CurrencyModel> data;

    public List<CurrencyModel> getData() {
        return data;
    }
}
