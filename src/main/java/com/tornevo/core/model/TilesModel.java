package com.tornevo.core.model;

import java.util.List;

/**
 * The app settings (get/appsettings), stored as TILES_CONFIG: the bottom navigation, the drawer
 * entries and the home tiles, used when active is 1, laid out tileSpan to a row in the given theme
 * (both numeric strings).
 */
public class TilesModel {
    private List<BottomNavModel> bottomNav;
    private List<NavDrawerModel> navDrawer;
    private List<Tile> tiles;
    private int active;
    private String tileSpan;
    private String theme;

    public List<BottomNavModel> getBottomNav() {
        return bottomNav;
    }

    public List<NavDrawerModel> getNavDrawer() {
        return navDrawer;
    }

    public List<Tile> getTiles() {
        return tiles;
    }

    public int isActive() {
        return active;
    }

    public String getTileSpan() {
        return tileSpan;
    }

    public String getTheme() {
        return theme;
    }
}
