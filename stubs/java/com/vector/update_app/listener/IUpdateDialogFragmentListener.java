// Stand-in for update-app (com.qianwen:update-app 3.5.x, app fork with a version-check call), not served by any registry: only the members the app calls.
package com.vector.update_app.listener;

import com.vector.update_app.UpdateAppBean;

public interface IUpdateDialogFragmentListener {
    void onUpdateNotifyDialogCancel(UpdateAppBean updateApp);
}
