// Stand-in for Lottie's GradientColor (library role): stop positions and their ARGB colors.
package gradient;

public final class GradientColor {
    public final float[] positions;
    public final int[] colors;

    public GradientColor(float[] positions, int[] colors) {
        this.positions = positions;
        this.colors = colors;
    }
}
