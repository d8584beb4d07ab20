/*
 * Supplies the shape step b by calling shapePath.e and then shapePath.d, with values scaled by f2
 * * f.
 */
package shape;

import shape.l_2;

public final class ArcPath extends c3.g_2 {

    public final float sweepDirection;

    public ArcPath() {
        this.sweepDirection = -1.0f;
    }

    @Override
    public final void b(float f, float f2, l_2 shapePath) {
        shapePath.e(f2 * f, 180.0f, 90.0f);
        // sin(90°) is 1 and sin(0°) is 0, so the later call passes (f2 * f, 0). For example, f =
        // 0.5 and f2 = 10 give e(5, 180, 90) and then d(5, 0).
        double sin = Math.sin(Math.toRadians(90.0f));
        double d = f2;
        Double.isNaN(d);
        Double.isNaN(d);
        double d2 = f;
        Double.isNaN(d2);
        Double.isNaN(d2);
        double sin2 = Math.sin(Math.toRadians(0.0f));
        Double.isNaN(d);
        Double.isNaN(d);
        Double.isNaN(d2);
        Double.isNaN(d2);
        shapePath.d((float) (sin * d * d2), (float) (sin2 * d * d2));
    }
}
