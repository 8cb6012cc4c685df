/*
 * Describes one home tile as read-only strings. The type picks what the tile opens, and examId and
 * folderId carry its filter. The remaining fields set its look, from the image and its colour to
 * the background, gradient and stroke.
 */
package com.tornevo.core.model;

/** A home tile of the app settings: its type (what it opens), its look and the filter it carries. */
public class Tile {
    private String title;
    /**
     * The same kind of string that TileType.getTileActivity maps to a screen; a string it doesn't
     * know opens MainActivity.
     */
    private String type;
    private String link;
    private String image;
    private String imageColor;
    private String examId;
    private String folderId;
    /**
     * The colours, radii and angle are unparsed strings, so the drawing code must convert them.
     */
    private String backgroundColor;
    private String backgroundRadius;
    private String gradientStartColor;
    private String gradientEndColor;
    private String gradientAngle;
    private String strokeColor;
    private String strokeRadius;

    public String getTitle() {
        return title;
    }

    public String getType() {
        return type;
    }

    public String getLink() {
        return link;
    }

    public String getImage() {
        return image;
    }

    public String getImageColor() {
        return imageColor;
    }

    public String getExamId() {
        return examId;
    }

    public String getFolderId() {
        return folderId;
    }

    public String getBackgroundColor() {
        return backgroundColor;
    }

    public String getBackgroundRadius() {
        return backgroundRadius;
    }

    public String getGradientStartColor() {
        return gradientStartColor;
    }

    public String getGradientEndColor() {
        return gradientEndColor;
    }

    public String getGradientAngle() {
        return gradientAngle;
    }

    public String getStrokeColor() {
        return strokeColor;
    }

    public String getStrokeRadius() {
        return strokeRadius;
    }
}
