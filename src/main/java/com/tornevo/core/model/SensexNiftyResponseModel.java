package com.tornevo.core.model;

import java.util.ArrayList;

/** The Sensex and Nifty tickers; the API answers with a plain JSON array of them. */
public class SensexNiftyResponseModel extends ArrayList<SensexNiftyResponseModelItem> {
}
