package news;

import static start.Screens.shows;

import android.view.View;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The policy library (J-news-24): one tab per institution, the first institution's policies listed. */
@RunWith(RobolectricTestRunner.class)
public class PolicyLibraryTest extends NewsScreenTest {

    @Test
    public void policyLibraryListsTheFirstInstitutionsPolicies() throws Exception {
        View root = showPage("/news/fragment/CqljPolicyFragment", null).getView();
        shows(root, "市住建局 Housing bureau");
        shows(root, "关于支持小微企业发展的若干措施");
    }
}
