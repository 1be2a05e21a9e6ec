package app.helper;

import androidx.fragment.app.Fragment;

import com.dravator.basic.dao.model.response.rtf.VodProgramBean;
import com.dravator.basic.dao.wrapper.rtf.RftProgramVodListWrapper;

/**
 * Hands a VOD snippet's detail that a child page received on to the page that hosts it (its
 * parent fragment, else its activity), when that page shows VOD details.
 */
public final class VodSnippetHelper {

    private VodSnippetHelper() {
    }

    public static void bind(Fragment fragment, VodProgramBean snippet) {
        if (fragment == null || snippet == null) {
            return;
        }
        Object host = fragment.getParentFragment() != null ? fragment.getParentFragment() : fragment.getActivity();
        if (host instanceof RftProgramVodListWrapper.View && host != fragment) {
            ((RftProgramVodListWrapper.View) host).handleVodSnippetData(snippet);
        }
    }
}
