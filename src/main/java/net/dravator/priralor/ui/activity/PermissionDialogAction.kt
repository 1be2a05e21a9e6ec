package net.dravator.priralor.ui.activity

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import dialog.PermissionDialogHolder

/**
 * Buttons of the location permission dialog: confirm opens this app's system settings page (where
 * the permission can be granted), cancel closes the dialog.
 */
class PermissionDialogAction(
    private val activity: Activity,
    private val dialog: PermissionDialogHolder,
) : PermissionDialogHolder.OnButtonClickListener {

    override fun onConfirm(dialog: PermissionDialogHolder) {
        dialog.dismiss()
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
        intent.data = Uri.fromParts("package", activity.packageName, null)
        activity.startActivity(intent)
    }

    override fun onCancel(dialog: PermissionDialogHolder) {
        dialog.dismiss()
    }
}
