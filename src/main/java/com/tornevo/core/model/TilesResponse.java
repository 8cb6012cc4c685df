/*
 * Wraps the app settings model under data.
 */
package com.tornevo.core.model;

public class TilesResponse {
    private TilesModel data;

    public TilesModel getData() {
        return data;
    }
}
