/*
 * Source-only IntDef for three alignments, ALIGN_START 1, ALIGN_CENTER 2 and ALIGN_END 3, checked
 * only by lint.
 */
package widget;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
@IntDef({ViewFlags.ALIGN_START, ViewFlags.ALIGN_CENTER, ViewFlags.ALIGN_END
})
public @interface ViewFlags {
    int ALIGN_START = 1;
    int ALIGN_CENTER = 2;
    int ALIGN_END = 3;
}
