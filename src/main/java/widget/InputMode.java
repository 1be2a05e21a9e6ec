/*
 * Source-only IntDef that restricts annotated ints to FIRST (1) or SECOND (2), checked by lint.
 */
package widget;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
@IntDef({InputMode.FIRST, InputMode.SECOND
})
public @interface InputMode {
    int FIRST = 1;
    int SECOND = 2;
}
