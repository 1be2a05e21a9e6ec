/*
 * Declares static hooks that show or append policy items on a view. Both bodies are empty, so
 * calls have no effect.
 */
package ralberex;

import com.dravator.basic.dao.wrapper.main.CqljPolicyWrapper;

import java.util.List;

public final class CqljPolicyViewBinder {
    public static void showPolicies(CqljPolicyWrapper.View view, List items) {
    }
    public static void appendPolicies(CqljPolicyWrapper.View view, List items) {
    }
}
