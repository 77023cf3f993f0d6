/*
 * Constant indices into styleable attribute arrays for three custom views. Each index names a
 * position in the matching int array; for example, DashView_lineColor is 2, the third entry of
 * DashView.
 */
package app.callbacks;

public abstract class ViewAttributes {
    public static final int DashView_dashOrientation = 0;
    public static final int DashView_dashWidth = 1;
    public static final int DashView_lineColor = 2;
    public static final int DashView_lineHeight = 3;
    public static final int DashView_lineWidth = 4;
    public static final int GradientTextView_endColor = 0;
    public static final int GradientTextView_startColor = 1;
    public static final int RadiusCardView_rcv_bottomLeftRadiu = 0;
    public static final int RadiusCardView_rcv_bottomRightRadiu = 1;
    public static final int RadiusCardView_rcv_topLeftRadiu = 2;
    public static final int RadiusCardView_rcv_topRightRadiu = 3;
    /**
     * Entries must stay in the same order as the index constants above; reordering either side
     * makes attribute lookups read the wrong value.
     */
    public static final int[] DashView = {2130968915, 2130968916, 2130969237, 2130969238, 2130969240};
    public static final int[] GradientTextView = {2130968968, 2130969635};
    public static final int[] RadiusCardView = {2130969524, 2130969525, 2130969526, 2130969527};
}
