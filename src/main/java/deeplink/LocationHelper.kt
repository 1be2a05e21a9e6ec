/*
 * Gets the device position through LocationManager2 and hands latitude and longitude to a
 * callback, passing 0.0, 0.0 when there is no address or no permission. When the manager asks for
 * permission, an explanatory dialog is shown while RxPermissions requests both location
 * permissions. If they are granted, locate is called again from the start. If they are denied, the
 * caller is answered, a toast is shown and the manager is told.
 */
package deeplink

import android.app.Activity
import android.location.Address
import androidx.fragment.app.FragmentActivity
import com.dravator.basic.common.location.LocationManager2
import com.dravator.luck.picture.lib.dialog.PermissionApplyInformDialog
import com.tbruyelle.rxpermissions2.RxPermissions
import io.reactivex.android.schedulers.AndroidSchedulers
import app.download.ToastUtils2

/**
 * 定位辅助类（基于 LocationManager2，支持权限申请对话框）
 */
class LocationHelper {
    companion object {

        /**
         * 获取当前地理位置（自动处理权限）
         * @param activity  当前 Activity
         * @param callback  回调：latitude, longitude
         */
        fun locate(activity: Activity, callback: (latitude: Double, longitude: Double) -> Unit) {
            LocationManager2
                .getInstance()
                .requestLocation(
                    activity,
                    LocationCallbackAdapter(callback, activity)
                )
        }

        private class LocationCallbackAdapter(
            private val callback: (latitude: Double, longitude: Double
            ) -> Unit,
            private val activity: Activity
        ) : LocationManager2.LocationCallback {

            /**
             * The activity must be a FragmentActivity, or the cast throws ClassCastException, and
             * the result is delivered on the main thread so the dialog can be dismissed there.
             */
            override fun showPermissionDialog() {
                val permissionDialog = PermissionApplyInformDialog(activity, "应用权限使用说明", "应用获取您的位置权限用于获取定位信息")
                permissionDialog.show()
                val permissions = arrayOf(
                    "android.permission.ACCESS_COARSE_LOCATION",
                    "android.permission.ACCESS_FINE_LOCATION"
                )
                val permissionCallback = PermissionCallback(permissionDialog, activity, callback)
                RxPermissions(activity as FragmentActivity)
                    .request(*permissions)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe { granted -> permissionCallback.onPermissionResult(granted) }
            }

            override fun onAddressResult(address: Address?) {
                if (address != null) {
                    callback(address.latitude, address.longitude)
                } else {
                    callback(0.0, 0.0)
                }
            }

        }

        private class PermissionCallback(
            private val permissionDialog: PermissionApplyInformDialog,
            private val activity: Activity,
            private val callback: (latitude: Double, longitude: Double) -> Unit
        ) {
            /**
             * The granted flag is true only when both permissions were granted, because
             * RxPermissions combines the results of a request for several permissions.
             */
            fun onPermissionResult(granted: Boolean) {
                permissionDialog.dismiss()
                if (granted) {
                    // Restarts the whole request so LocationManager2 runs again now that
                    // permission is held.
                    locate(activity, callback)
                } else {
                    callback(0.0, 0.0)
                    ToastUtils2.show("暂无定位权限")
                    LocationManager2.getInstance().onPermissionDenied(activity)
                }
            }
        }
    }
}
