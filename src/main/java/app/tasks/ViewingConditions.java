/*
 * Builds, once at class load, a default set of CAM16 viewing-condition values from the D65 white
 * point and a background lightness of 50, and keeps them in DEFAULT; the constructor only stores
 * the ten values it is given.
 */
package app.tasks;

import com.google.android.material.color.utilities.Cam16;
import com.google.android.material.color.utilities.ColorUtils;

public final class ViewingConditions {

    public static final ViewingConditions DEFAULT;
    public final float aw;
    public final float nbb;
    public final float nc;
    public final float n;
    public final float ncb;
    public final float c;
    public final float fl;
    public final float z;
    public final float[] rgbD;
    public final float fLRoot;

    static {
        float[] white = ColorUtils.whitePointD65();
        float adaptingLuminance = (float) (ColorUtils.yFromLstar(50.0) * 63.66197723675813 / 100.0);

        float[][] m = Cam16.XYZ_TO_CAM16RGB;
        // Each of rZ, gZ and bZ adds up the white point's three components, each weighted by one
        // row of the matrix, giving the white's response in that channel.
        float rW = white[0] * m[0][0];
        float rY = white[1] * m[0][1]+rW;
        float rZ = white[2] * m[0][2]+rY;
        float gW = white[0] * m[1][0];
        float gY = white[1] * m[1][1]+gW;
        float gZ = white[2] * m[1][2]+gY;
        float bW = white[0] * m[2][0];
        float bY = white[1] * m[2][1]+bW;
        float bZ = white[2] * m[2][2]+bY;
        // The test compares two constants and is always true, so c is always 0.69.
        float c = 1.0f >= 0.9 ? 0.69f : 0.655f;
        float d = (1.0f - ((float) Math.exp((-adaptingLuminance - 42.0f) / 92.0f)) * 0.2777778f) * 1.0f;
        // Clamping d to the range 0 to 1 keeps each rgbD factor a blend between 1 and 100 divided
        // by the white's channel response.
        if (((double) d) > 1.0d) {
            d = 1.0f;
        } else if (((double) d) < 0.0d) {
            d = 0.0f;
        }
        float[] rgbD = {(100.0f / rZ) * d + 1.0f - d, (100.0f / gZ) * d + 1.0f - d, (100.0f / bZ) * d + 1.0f - d};
        float k = 1.0f / ((5.0f * adaptingLuminance) + 1.0f);
        float k4 = k * k * k * k;
        float k4F = 1.0f - k4;
        float fl = 0.1f * k4F * k4F * ((float) Math.cbrt(adaptingLuminance * 5.0)) + (k4 * adaptingLuminance);
        float n = ColorUtils.yFromLstar(50.0) / white[1];
        float z = ((float) Math.sqrt((double) n)) + 1.48f;
        float nbb = 0.725f / ((float) Math.pow((double) n, 0.2d));
        float[] rgbAFactors = {(float) Math.pow(rgbD[0] * fl * rZ / 100.0d, 0.42d), (float) Math.pow(rgbD[1] * fl * gZ / 100.0d, 0.42d), (float) Math.pow(rgbD[2] * fl * bZ / 100.0d, 0.42d)};
        float aw = (((((rgbAFactors[0] * 400.0f) / (rgbAFactors[0] + 27.13f)) * 2.0f) + ((rgbAFactors[1] * 400.0f) / (rgbAFactors[1] + 27.13f))) + (((rgbAFactors[2] * 400.0f) / (rgbAFactors[2] + 27.13f)) * 0.05f)) * nbb;
        // The arguments follow the constructor's order, not the field order: nbb is passed for
        // both nbb and ncb, nc is 1, and fLRoot is the fourth root of fl.
        DEFAULT = new ViewingConditions(n, aw, nbb, nbb, c, 1.0f, rgbD, fl, (float) Math.pow((double) fl, 0.25d), z);
    }

    public ViewingConditions(float n, float aw, float nbb, float ncb, float c, float nc, float[] rgbD, float fl, float fLRoot, float z) {
        this.n = n;
        this.aw = aw;
        this.nbb = nbb;
        this.ncb = ncb;
        this.c = c;
        this.nc = nc;
        this.rgbD = rgbD;
        this.fl = fl;
        this.fLRoot = fLRoot;
        this.z = z;
    }
}
