/*
 * Requests runtime permissions through a shared launcher and callback slot on an AbsBaseFragment.
 * Each method first stores the caller's callback in pmsCallBack and then launches the request, so
 * the result reaches that callback. A later request on the same fragment overwrites an earlier
 * callback that has not yet fired. Results arrive as a map from permission name to whether it was
 * granted.
 */
package com.dravator.client

import android.Manifest.permission
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import com.dravator.client.ui.fragment.AbsBaseFragment

object MediaPermissionUtils {
    fun requestGalleryPermission(absBaseFragment: AbsBaseFragment, pmsCallBack: (Map<String, Boolean>) -> Unit) {

        absBaseFragment.pmsCallBack = pmsCallBack
        // The gallery permission set comes from GalleryPermissions.permissions().
        absBaseFragment.pmsLauncher.launch(GalleryPermissions.permissions())
    }

    fun requestCameraPermission(absBaseFragment: AbsBaseFragment, pmsCallBack: (Map<String, Boolean>) -> Unit) {
        absBaseFragment.pmsCallBack = pmsCallBack
        absBaseFragment.pmsLauncher.launch(arrayOf(permission.CAMERA))
    }

    /**
     * Only the permissions among RECORD_AUDIO and CAMERA that are not already granted get
     * requested. For example, if only CAMERA is missing, the launcher asks for CAMERA alone.
     */
    fun requestCameraAndAudioPermission(absBaseFragment: AbsBaseFragment, pmsCallBack: (Map<String, Boolean>) -> Unit) {
        val pmsList = arrayListOf<String>()
        if (ContextCompat.checkSelfPermission(
                absBaseFragment.requireContext(),
                permission.RECORD_AUDIO
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            pmsList.add(permission.RECORD_AUDIO)
        }
        if (ContextCompat.checkSelfPermission(
                absBaseFragment.requireContext(),
                permission.CAMERA
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            pmsList.add(permission.CAMERA)
        }
        // When both permissions are already held, the launcher is skipped and the callback runs at
        // once with a one-entry map whose value is true. Callers that test containsValue(false)
        // therefore carry on as if the request had been granted.
        if (pmsList.isEmpty()) {
            val permissionMap = mapOf("" to true)
            pmsCallBack(
                permissionMap
            )
        } else {
            absBaseFragment.pmsCallBack = pmsCallBack
            absBaseFragment.pmsLauncher.launch(pmsList.toTypedArray())
        }
    }
}
