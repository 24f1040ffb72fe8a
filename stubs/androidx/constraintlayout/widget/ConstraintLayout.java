/*
 * ConstraintLayout replacement (stubs/): the library is not served here. It lays its children out
 * plainly, as a FrameLayout does, with no constraints.
 */
package androidx.constraintlayout.widget;

import android.content.Context;
import android.widget.FrameLayout;

public class ConstraintLayout extends FrameLayout {
    public ConstraintLayout(Context context) {
        super(context);
    }

    public static class LayoutParams extends FrameLayout.LayoutParams {
        public LayoutParams(int width, int height) {
            super(width, height);
        }
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }
}
