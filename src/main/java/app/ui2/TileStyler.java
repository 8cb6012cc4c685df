package app.ui2;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.tornevo.core.model.Tile;

import java.util.Locale;

import app.util.AppUtils;
import kotlin.jvm.internal.Intrinsics;
import logging.AppLogger;

public final class TileStyler {

    /**
     * tileId must not be null, because switching on a null String throws.
     */
    public static final int getTileColor(Context context, String tileType, String tileId) {
        switch (tileId) {
            case "t1":
                return ContextCompat.getColor(context, AppUtils.getColorResourceId(context, "t1_tile_color"));
            case "t2":
                return ContextCompat.getColor(context, AppUtils.getColorResourceId(context, "t2_tile_color"));
            case "t4":
                return ContextCompat.getColor(context, AppUtils.getColorResourceId(context, "t4_tile_color"));
            case "t7":
                return ContextCompat.getColor(context, AppUtils.getColorResourceId(context, "t7_tile_color"));
            case "t8":
                return ContextCompat.getColor(context, AppUtils.getColorResourceId(context, "t8_tile_color"));
            case "t16":
                return ContextCompat.getColor(context, AppUtils.getColorResourceId(context, "t16_tile_color"));
            // Other ids use "<type>_color_<id>"; for example, type "notes" and id "t3" give
            // "notes_color_t3". Any exception falls back to t1_tile_color.
            default:
                AppLogger.log(tileType + "_color_" + tileId);
                try {
                    return ContextCompat.getColor(context, AppUtils.getColorResourceId(context, tileType + "_color_" + tileId));
                } catch (Exception ignored) {
                }
                return ContextCompat.getColor(context, AppUtils.getColorResourceId(context, "t1_tile_color"));
        }

    }

    public static final int getGradientColor(
            Context context,
            String tileType,
            String tileId,
            boolean isStart
    ) {
        // Builds names like "live_start_color_t12" or "live_end_color_t12". A failed lookup falls
        // back to t1_tile_color, so if both lookups fail the gradient is a single colour.
        String name = tileType + '_' + (isStart ? "start" : "end") + "_color_" + tileId;
        AppLogger.log(name);
        try {
            return ContextCompat.getColor(context, AppUtils.getColorResourceId(context, tileType + '_' + (isStart ? "start" : "end") + "_color_" + tileId));
        } catch (Exception ignored) {
        }
        return ContextCompat.getColor(context, AppUtils.getColorResourceId(context, "t1_tile_color"));
    }

    /**
     * Styles the given CardView with a dynamic gradient, background color, radius, and stroke,
     * based on the provided Tile data object. This includes handling colors, angles, and drawing a shape.
     *
     * @param cardView the CardView to style
     * @param context  the context for accessing resources
     * @param tile     the Tile containing styling data and type
     * @param tileId   the tile id (eg. t1,t2,t3,t7 etc) according to the resources
     */
    public static final void applyTileStyle(
            CardView cardView,
            Context context,
            Tile tile,
            String tileId
    ) {
        // Styling takes the first match among: a gradient start colour, then a plain background
        // colour, then colours from resources. The card radius and the stroke steps below run in
        // every case.
        if (!AppUtils.isNullOrEmpty(tile.getGradientStartColor())) {
            String gStartColor, gEndColor, gAngle, backgroundRadius, strokeColor, strokeRadius;
            gStartColor = tile.getGradientStartColor();
            gEndColor = tile.getGradientEndColor();
            gAngle = tile.getGradientAngle() == null ? "" : tile.getGradientAngle();
            backgroundRadius = tile.getBackgroundRadius();
            strokeColor = tile.getStrokeColor();
            strokeRadius = tile.getStrokeRadius();

            // Create gradient drawable
            GradientDrawable drawable = new GradientDrawable();
            GradientDrawable.Orientation orientation = GradientDrawable.Orientation.RIGHT_LEFT;

            // gAngle must not be null here. Any value not listed keeps RIGHT_LEFT.
            switch (gAngle) {
                case "0":
                    orientation = GradientDrawable.Orientation.RIGHT_LEFT; // 0°
                    break;
                case "45":
                    orientation = GradientDrawable.Orientation.TR_BL; // 45°
                    break;
                case "90":
                    orientation = GradientDrawable.Orientation.TOP_BOTTOM; // 90°
                    break;
                case "135":
                    orientation = GradientDrawable.Orientation.TL_BR; // 135°
                    break;
                case "180":
                    orientation = GradientDrawable.Orientation.LEFT_RIGHT; // 180°
                    break;
                case "225":
                    orientation = GradientDrawable.Orientation.BL_TR; // 225°
                    break;
                case "270":
                    orientation = GradientDrawable.Orientation.BOTTOM_TOP; // 270°
                    break;
                case "315":
                    orientation = GradientDrawable.Orientation.BR_TL; // 315°
                    break;
            }

            drawable.setOrientation(orientation);

            // Set gradient colors
            if (!AppUtils.isNullOrEmpty(gStartColor) && !AppUtils.isNullOrEmpty(gEndColor)) {
                int[] colors = {
                        Color.parseColor(gStartColor),
                        Color.parseColor(gEndColor)
                };
                drawable.setColors(colors);
            }

            // Set corner radius
            if (AppUtils.isNullOrEmpty(backgroundRadius)) {
                // GradientDrawable takes radius and stroke width in pixels, so 12 and 7 do not
                // scale with screen density.
                drawable.setCornerRadius(12); // Default radius
            } else {
                // A non-numeric radius throws NumberFormatException.
                drawable.setCornerRadius(Float.parseFloat(backgroundRadius));
            }

            // Apply stroke if present
            if (!AppUtils.isNullOrEmpty(strokeColor)) {
                // A width that is missing, zero or negative falls back to 7 pixels.
                if (!AppUtils.isNullOrEmpty(strokeRadius) && Integer.parseInt(strokeRadius) > 0) {
                    drawable.setStroke(Integer.parseInt(strokeRadius), Color.parseColor(strokeColor));
                } else {
                    // Apply a default stroke width and color
                    drawable.setStroke(7, Color.parseColor(strokeColor));
                }
            }

            cardView.setBackground(drawable); // Apply drawable to CardView
        } else if (!AppUtils.isNullOrEmpty(tile.getBackgroundColor())) {
            // Solid background color
            cardView.setCardBackgroundColor(Color.parseColor(tile.getBackgroundColor()));
        } else {
            String tType = tile.getType().toLowerCase(Locale.ROOT);
            // Only t12 gets a vertical gradient from its start and end colour resources; other ids
            // get a flat colour.
            if (Intrinsics.areEqual(tileId, "t12")) {
                GradientDrawable gradientDrawable = new GradientDrawable();
                gradientDrawable.setOrientation(GradientDrawable.Orientation.TOP_BOTTOM);
                // Set colors based on tile type
                gradientDrawable.setColors(new int[]{
                        getGradientColor(
                                context,
                                tType,
                                tileId,
                                true
                        ),
                        getGradientColor(
                                context,
                                tType,
                                tileId,
                                false
                        )
                });
                // Set corner radius
                gradientDrawable.setCornerRadius(25f);

                cardView.setBackground(gradientDrawable);
            } else {
                cardView.setCardBackgroundColor(getTileColor(context, tType, tileId));
            }
        }

        // Set the radius of the tile card
        if (AppUtils.isNullOrEmpty(tile.getBackgroundRadius())) {
            switch (tileId) {
                case "t4":
                    cardView.setRadius(100f);
                    break;
                case "t7":
                    cardView.setRadius(20f);
                    break;
                case "t12":
                case "t16":
                    cardView.setRadius(25f);
                    break;
                default:
                    cardView.setRadius(10f);
                    break;
            }
        } else {
            cardView.setRadius(Float.parseFloat(tile.getBackgroundRadius()));
        }

        // The card background colour from the first step is replaced by this drawable, so the fill
        // colour is worked out again here.
        if (AppUtils.isNullOrEmpty(tile.getGradientStartColor())) {
            if (!AppUtils.isNullOrEmpty(tile.getStrokeColor())) {
                GradientDrawable drawable = new GradientDrawable();
                drawable.setShape(GradientDrawable.RECTANGLE);

                // Set background color if provided
                if (!AppUtils.isNullOrEmpty(tile.getBackgroundColor())) {
                    drawable.setColor(Color.parseColor(tile.getBackgroundColor()));
                } else {
                    String tType = tile.getType().toLowerCase(Locale.ROOT);
                    drawable.setColor(getTileColor(context, tType, tileId));
                }

                // Eight values set the x and y radius of each of the four corners, so the stroke
                // follows the card's rounded shape.
                drawable.setCornerRadii(new float[]{
                        cardView.getRadius(),
                        cardView.getRadius(),
                        cardView.getRadius(),
                        cardView.getRadius(),
                        cardView.getRadius(),
                        cardView.getRadius(),
                        cardView.getRadius(),
                        cardView.getRadius()
                });

                if (!AppUtils.isNullOrEmpty(tile.getStrokeRadius()) && Integer.parseInt(tile.getStrokeRadius()) > 0) {
                    drawable.setStroke(Integer.parseInt(tile.getStrokeRadius()), Color.parseColor(tile.getStrokeColor()));
                } else {
                    drawable.setStroke(7, Color.parseColor(tile.getStrokeColor()));
                }

                cardView.setBackground(drawable); // Apply drawable to CardView
            }
        }
    }

    /**
     * Loads the image for a given tile into the target ImageView using Glide.
     * If the Tile object contains a direct image URL, it is loaded as is.
     * Otherwise, the fallback image is determined based on the tile's type and ID
     * and loaded from app resources using the naming convention "ic_<type>_<id>"
     * ("ic_<type>" for t3), falling back to "ic_paid_courses".
     *
     * @param targetImageView the ImageView where the image will be loaded.
     * @param context         the context used to access resources and Glide.
     * @param tile            the Tile model containing metadata including image URL and type.
     * @param tileId          the tile ID (eg. t1,t2,t3,t7 etc) needed to resolve fallback icon resource.
     */
    public static final void loadTileImage(
            ImageView targetImageView,
            Context context,
            Tile tile,
            String tileId
    ) {
        if (AppUtils.isNullOrEmpty(tile.getImage())) {
            RequestManager requestBuilder = Glide.with(context);
            // For example, type "Notes" with id "t7" gives "ic_notes_t7", and with id "t3" gives
            // "ic_notes".
            String fallbackIconName = "ic_" + (tile.getType().toLowerCase(Locale.ROOT)) + (Intrinsics.areEqual(tileId, "t3") ? "" : '_' + tileId);
            AppLogger.log(fallbackIconName);
            Drawable img;

            try {

                int id = AppUtils.getResourceId(context, "ic_" + (tile.getType().toLowerCase(Locale.ROOT)) + (Intrinsics.areEqual(tileId, "t3") ? "" : '_' + tileId));
                img = ContextCompat.getDrawable(context, id);
            } catch (Exception e) {
                // Any exception while resolving the type-specific icon loads ic_paid_courses
                // instead.
                img = ContextCompat.getDrawable(context, AppUtils.getResourceId(context, "ic_paid_courses"));
            }
            requestBuilder.load(
                    img
            ).into(targetImageView);
        } else {
            ((RequestBuilder) Glide
                    .with(context)
                    .load(tile.getImage())
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE))
                    .into(targetImageView);
        }

        // The tint is applied to both local and remote images.
        if (!AppUtils.isNullOrEmpty(tile.getImageColor())) {
            targetImageView.setColorFilter(Color.parseColor(tile.getImageColor()));
        }
    }
}
