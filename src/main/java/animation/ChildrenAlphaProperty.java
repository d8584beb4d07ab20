/*
 * Exposes the alpha of a ViewGroup's children as one animatable float. The last value is kept in a
 * view tag and is pushed to every current child on each set.
 */
package animation;

import android.util.Property;
import android.view.ViewGroup;

public final class ChildrenAlphaProperty extends Property<ViewGroup, Float> {
    public static final ChildrenAlphaProperty INSTANCE = new ChildrenAlphaProperty();

    public ChildrenAlphaProperty() {
        super(Float.class, "childrenAlpha");
    }

    @Override
    public Float get(ViewGroup object) {
        // A missing tag means no value has been set yet, so 1 (fully opaque) is reported as the
        // starting value.
        Float o = (Float) object.getTag(R.id.children_alpha_animator_tag);

        if (o == null)
            return 1f;
        else
            return o;
    }

    @Override
    public void set(ViewGroup object, Float value) {
        float alpha = value;
        object.setTag(R.id.children_alpha_animator_tag, alpha);

        // Only the children present at this moment are updated. Views added later keep their own
        // alpha until the next set.
        for (int i = 0, l = object.getChildCount(); i < l; i++)
            object.getChildAt(i).setAlpha(alpha);
    }
}
