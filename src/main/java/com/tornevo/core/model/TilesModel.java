package com.tornevo.core.model;

import java.util.List;

/** The app settings (get/appsettings), stored as TILES_CONFIG. */
public class TilesModel {
    private List<BottomNavModel> bottomNav;

    public List<BottomNavModel> getBottomNav() {
        return bottomNav;
    }
}
