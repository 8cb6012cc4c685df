package com.tornevo.core.model;

/**
 * One tile of the default home grid: its title, icon, background, a count (0 on every default
 * tile) and the position code that the tile launcher matches.
 */
public class GridModel {
    private String title;
    private int icon;
    private int background;
    private int count;
    private int position;

    public GridModel(String title, int icon, int background, int count, int position) {
        this.title = title;
        this.icon = icon;
        this.background = background;
        this.count = count;
        this.position = position;
    }

    public String getTitle() {
        return title;
    }

    public int getIcon() {
        return icon;
    }

    public int getBackground() {
        return background;
    }

    public int getPosition() {
        return position;
    }
}
