/*
 * Source-only IntDef for seven mode values, numbered in sequence from MODE_NONE as 1 to MODE_SIX
 * as 7.
 */
package widget;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
@IntDef({StateFlags.MODE_NONE, StateFlags.MODE_SINGLE, StateFlags.MODE_DOUBLE, StateFlags.MODE_TRIPLE, StateFlags.MODE_QUAD, StateFlags.MODE_FIVE
        , StateFlags.MODE_SIX})
public @interface StateFlags {
    // Numbering starts at 1, so 0 is not a valid value for annotated ints.
    int MODE_NONE = 1;
    int MODE_SINGLE = 2;
    int MODE_DOUBLE = 3;
    int MODE_TRIPLE = 4;
    int MODE_QUAD = 5;
    int MODE_FIVE = 6;
    int MODE_SIX = 7;
}
