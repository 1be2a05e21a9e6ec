/*
 * Wraps Android runtime permission checks and requests as extensions on the activity base, a page
 * host, plain contexts and fragments. Check functions read the current state with
 * ContextCompat.checkSelfPermission and either return a Boolean or call back at once with a
 * one-entry map whose value is true only when every checked permission is granted. Request
 * functions first store the caller's callback in the receiver's pmsCallBack and then launch
 * pmsLauncher with a permission array, so the answer comes back later through that launcher rather
 * than from the call itself. Because pmsCallBack is a single field, starting a new request before
 * the previous one answers replaces the earlier callback. App-op lookup, location-provider state
 * and opening the location settings screen complete the set.
 */
package app.base

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.location.LocationManager
import android.os.Binder
import android.os.Build
import android.provider.Settings
import androidx.activity.result.ActivityResult
import androidx.core.app.AppOpsManagerCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.dravator.basic.core.base.BaseActivityKt

/**
 * Passes to the launcher only those permissions that are not granted yet.
 */
fun BaseActivityKt.requestAppPermissions(granted: (Map<String, Boolean>) -> Unit) {
    // The request covers location, camera, audio and storage only; Bluetooth is not part of this
    // list on any API level.
    val permissions = arrayOf(
        Manifest.permission.ACCESS_FINE_LOCATION,
        Manifest.permission.ACCESS_COARSE_LOCATION,
        Manifest.permission.CAMERA,
        Manifest.permission.RECORD_AUDIO,
        Manifest.permission.WRITE_EXTERNAL_STORAGE,
        Manifest.permission.READ_EXTERNAL_STORAGE
    )
    val requestList = ArrayList<String>()
    permissions.forEach {
        // checkSelfPermission returns either GRANTED or DENIED, so both conditions agree, and a
        // permission is added exactly when it is not yet granted. For example, with camera and
        // audio granted, the list ends up with the two location and two storage entries, in the
        // order shown.
        if (ContextCompat.checkSelfPermission(
                this@requestAppPermissions,
                it
            ) != PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(
                this@requestAppPermissions,
                it
            ) == PackageManager.PERMISSION_DENIED
        ) {
            requestList.add(it)
        }
    }
    // The callback is stored before launch so it is already in place when the result is delivered;
    // the map it receives comes from the launcher, not from the list built here.
    pmsCallBack = granted
    // If all of the listed permissions are already granted, this launches with an empty array.
    pmsLauncher.launch(requestList.toTypedArray())
}

/**
 * Nothing is requested here; the callback runs synchronously with true only when fine and coarse
 * location are both granted. For example, fine granted and coarse not gives false.
 */
fun BaseActivityKt.checkLocationGranted(granted: (Map<String, Boolean>) -> Unit) {
    val deniedList = ArrayList<String>().apply {
        if (ContextCompat.checkSelfPermission(
                this@checkLocationGranted,
                Manifest.permission.ACCESS_FINE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            add(Manifest.permission.ACCESS_FINE_LOCATION)
        }
        if (ContextCompat.checkSelfPermission(
                this@checkLocationGranted,
                Manifest.permission.ACCESS_COARSE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            add(Manifest.permission.ACCESS_COARSE_LOCATION)
        }
    }
    if (deniedList.isEmpty()) {
        granted.invoke(mapOf("" to true))
    } else {
        granted.invoke(mapOf("" to false))
    }
}

/**
 * Always asks for both location permissions, even if they are already granted, so the prompt state
 * is left to the system.
 */
fun BaseActivityKt.requestLocation(granted: (Map<String, Boolean>) -> Unit) {
    pmsCallBack = granted
    pmsLauncher.launch(
        arrayOf(
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION
        )
    )
}

/**
 * Same request as the activity version, but it goes through the page host's own pmsCallBack and
 * pmsLauncher.
 */
fun PageHost.requestLocation(granted: (Map<String, Boolean>) -> Unit) {
    pmsCallBack = granted
    pmsLauncher.launch(
        arrayOf(
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION
        )
    )
}

/**
 * Applies the same two-permission test as checkLocationGranted but returns the result directly,
 * which lets other checks such as checkStorageAndLocationGranted combine it with further
 * conditions.
 */
fun BaseActivityKt.isLocationGranted(): Boolean {
    val deniedList = ArrayList<String>().apply {
        if (ContextCompat.checkSelfPermission(
                this@isLocationGranted,
                Manifest.permission.ACCESS_FINE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            add(Manifest.permission.ACCESS_FINE_LOCATION)
        }
        if (ContextCompat.checkSelfPermission(
                this@isLocationGranted,
                Manifest.permission.ACCESS_COARSE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            add(Manifest.permission.ACCESS_COARSE_LOCATION)
        }
    }
    return deniedList.isEmpty()
}

/**
 * Works from any Context and answers synchronously; the result is true only if both camera and
 * record-audio are granted.
 */
fun Context.checkCameraAndAudioGranted(granted: (Map<String, Boolean>) -> Unit) {
    val deniedList = ArrayList<String>().apply {
        if (ContextCompat.checkSelfPermission(
                this@checkCameraAndAudioGranted,
                Manifest.permission.CAMERA
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            add(Manifest.permission.CAMERA)
        }
        if (ContextCompat.checkSelfPermission(
                this@checkCameraAndAudioGranted,
                Manifest.permission.RECORD_AUDIO
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            add(Manifest.permission.RECORD_AUDIO)
        }
    }
    if (deniedList.isEmpty()) {
        granted.invoke(mapOf("" to true))
    } else {
        granted.invoke(mapOf("" to false))
    }
}
fun BaseActivityKt.requestCameraAudioBluetooth(granted: (Map<String, Boolean>) -> Unit) {
    pmsCallBack = granted
    pmsLauncher.launch(
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.S) {
            arrayOf(
                Manifest.permission.CAMERA,
                Manifest.permission.RECORD_AUDIO,Manifest.permission.BLUETOOTH_CONNECT
            )
        } else {
            arrayOf(
                Manifest.permission.CAMERA,
                Manifest.permission.RECORD_AUDIO
            )
        }
    )
}

/**
 * Identical version split to the activity variant, routed through the page host's launcher and
 * callback field.
 */
fun PageHost.requestCameraAudioBluetooth(granted: (Map<String, Boolean>) -> Unit) {
    pmsCallBack = granted
    pmsLauncher.launch(
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.S) {
            arrayOf(
                Manifest.permission.CAMERA,
                Manifest.permission.RECORD_AUDIO,Manifest.permission.BLUETOOTH_CONNECT
            )
        } else {
            arrayOf(
                Manifest.permission.CAMERA,
                Manifest.permission.RECORD_AUDIO
            )
        }
    )
}

fun BaseActivityKt.requestAudioPermissions(granted: (Map<String, Boolean>) -> Unit) {
    // Same API 31 split as requestCameraAudioBluetooth, without the camera; below S only
    // record-audio is requested.
    val permissions = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
        arrayOf(
            Manifest.permission.RECORD_AUDIO,
            Manifest.permission.BLUETOOTH_CONNECT
        )
    } else {
        arrayOf(Manifest.permission.RECORD_AUDIO)
    }

    pmsCallBack = granted
    pmsLauncher.launch(permissions)
}

/**
 * Requests record-audio alone on every API level, with no Bluetooth entry.
 */
fun BaseActivityKt.requestRecordAudio(granted: (Map<String, Boolean>) -> Unit) {
    pmsCallBack = granted
    pmsLauncher.launch(arrayOf(Manifest.permission.RECORD_AUDIO))
}

/**
 * The only function that both checks and requests: it asks only for what is missing, and when
 * nothing is missing it never touches pmsCallBack or the launcher.
 */
fun PageHost.checkAndRequestAudioAndCamera(granted: (Map<String, Boolean>) -> Unit) {
    val deniedList = ArrayList<String>().apply {
        if (ContextCompat.checkSelfPermission(
                requireContext(),
                Manifest.permission.RECORD_AUDIO
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            add(Manifest.permission.RECORD_AUDIO)
        }
        if (ContextCompat.checkSelfPermission(
                requireContext(),
                Manifest.permission.CAMERA
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            add(Manifest.permission.CAMERA)
        }
    }
    // With both already granted, the callback fires immediately with true instead of waiting for a
    // launcher result.
    if (deniedList.isEmpty()) {
        granted.invoke(mapOf("" to true))
    } else {
        // Only the missing names are launched; for example, audio granted and camera not gives a
        // launch of just CAMERA, so the result map holds that single entry.
        pmsCallBack = granted
        pmsLauncher.launch(deniedList.toTypedArray())
    }
}

fun BaseActivityKt.requestCameraAndAudio(granted: (Map<String, Boolean>) -> Unit) {
    pmsCallBack = granted
    pmsLauncher.launch(
        arrayOf(
            Manifest.permission.CAMERA,
            Manifest.permission.RECORD_AUDIO
        )
    )
}

/**
 * requireContext() throws if the fragment is not attached, so this must be called while the
 * fragment has a context.
 */
fun Fragment.checkCameraAndAudioGranted(granted: (Map<String, Boolean>) -> Unit) {
    val deniedList = ArrayList<String>().apply {
        if (ContextCompat.checkSelfPermission(
                requireContext(),
                Manifest.permission.CAMERA
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            add(Manifest.permission.CAMERA)
        }
        if (ContextCompat.checkSelfPermission(
                requireContext(),
                Manifest.permission.RECORD_AUDIO
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            add(Manifest.permission.RECORD_AUDIO)
        }
    }
    if (deniedList.isEmpty()) {
        granted.invoke(mapOf("" to true))
    } else {
        granted.invoke(mapOf("" to false))
    }
}

/**
 * Always launches a camera-only request, whatever the current grant state.
 */
fun PageHost.requestCamera(granted: (Map<String, Boolean>) -> Unit) {
    pmsCallBack = granted
    pmsLauncher.launch(
        arrayOf(
            Manifest.permission.CAMERA
        )
    )
}


/* 请求相机权限 */
fun BaseActivityKt.requestCamera(granted: (Map<String, Boolean>) -> Unit) {
    // Activity counterpart of the page-host camera request, sharing the same single-callback rule.
    pmsCallBack = granted
    pmsLauncher.launch(
        arrayOf(
            Manifest.permission.CAMERA
        )
    )
}

/**
 * Answers synchronously with true only when record-audio is granted; no prompt is shown.
 */
fun Context.checkAudioGranted(granted: (Map<String, Boolean>) -> Unit) {
    val deniedList = ArrayList<String>().apply {
        if (ContextCompat.checkSelfPermission(
                this@checkAudioGranted,
                Manifest.permission.RECORD_AUDIO
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            add(Manifest.permission.RECORD_AUDIO)
        }
    }

    if (deniedList.isEmpty()) {
        granted.invoke(mapOf("" to true))
    } else {
        granted.invoke(mapOf("" to false))
    }
}

/**
 * Checks read-contacts only and reports through the callback right away; it never requests.
 */
fun BaseActivityKt.checkContactsGranted(granted: (Map<String, Boolean>) -> Unit) {
    val deniedList = ArrayList<String>().apply {
        if (ContextCompat.checkSelfPermission(
                this@checkContactsGranted,
                Manifest.permission.READ_CONTACTS
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            add(Manifest.permission.READ_CONTACTS)
        }
    }

    if (deniedList.isEmpty()) {
        granted.invoke(mapOf("" to true))
    } else {
        granted.invoke(mapOf("" to false))
    }
}

/**
 * Requests read-contacts unconditionally; the result reaches the callback through the launcher.
 */
fun BaseActivityKt.requestContacts(granted: (Map<String, Boolean>) -> Unit) {
    pmsCallBack = granted
    pmsLauncher.launch(arrayOf(Manifest.permission.READ_CONTACTS))
}

/**
 * Same contacts request, routed through the page host's fields.
 */
fun PageHost.requestContacts(granted: (Map<String, Boolean>) -> Unit) {
    pmsCallBack = granted
    pmsLauncher.launch(arrayOf(Manifest.permission.READ_CONTACTS))
}


/**
 * Reports whether read-phone-state is granted; no matching request function exists among these
 * extensions.
 */
fun BaseActivityKt.checkPhoneStateGranted(granted: (Map<String, Boolean>) -> Unit) {
    val deniedList = ArrayList<String>().apply {
        if (ContextCompat.checkSelfPermission(
                this@checkPhoneStateGranted,
                Manifest.permission.READ_PHONE_STATE
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            add(Manifest.permission.READ_PHONE_STATE)
        }
    }

    if (deniedList.isEmpty()) {
        granted.invoke(mapOf("" to true))
    } else {
        granted.invoke(mapOf("" to false))
    }
}

/**
 * Write-storage is not part of this test; only camera and read-storage decide the result.
 */
fun Fragment.checkCameraAndStorageGranted(): Boolean {
    val deniedList = ArrayList<String>().apply {
        if (ContextCompat.checkSelfPermission(
                requireContext(),
                Manifest.permission.CAMERA
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            add(Manifest.permission.CAMERA)
        }

        if (ContextCompat.checkSelfPermission(
                requireContext(),
                Manifest.permission.READ_EXTERNAL_STORAGE
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            add(Manifest.permission.READ_EXTERNAL_STORAGE)
        }
    }

    return if (deniedList.isEmpty()) true else false
}

/**
 * Launches all three names together, so the result map can hold up to three entries, one per
 * permission.
 */
fun PageHost.requestCameraAndStorage(granted: (Map<String, Boolean>) -> Unit) {
    pmsCallBack = granted
    pmsLauncher.launch(
        arrayOf(

            Manifest.permission.CAMERA,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE
        )
    )
}

/**
 * Activity counterpart of the page-host camera-and-storage request.
 */
fun BaseActivityKt.requestCameraAndStorage(granted: (Map<String, Boolean>) -> Unit) {
    pmsCallBack = granted
    pmsLauncher.launch(
        arrayOf(

            Manifest.permission.CAMERA,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE
        )
    )
}

/**
 * True only when both write and read external storage are granted; the callback is invoked before
 * this function returns.
 */
fun Context.checkStorageGranted(granted: (Map<String, Boolean>) -> Unit) {
    val deniedList = ArrayList<String>().apply {
        if (ContextCompat.checkSelfPermission(
                this@checkStorageGranted,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            add(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        }

        if (ContextCompat.checkSelfPermission(
                this@checkStorageGranted,
                Manifest.permission.READ_EXTERNAL_STORAGE
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            add(Manifest.permission.READ_EXTERNAL_STORAGE)
        }
    }
    if (deniedList.isEmpty()) {
        granted.invoke(mapOf("" to true))
    } else {
        granted.invoke(mapOf("" to false))
    }
}

/**
 * @param granted 权限请求是否被允许的标识
 * */
fun BaseActivityKt.checkStorageGrantedFlag(granted: (Map<String, Boolean>) -> Unit) {
    // Same two storage checks as checkStorageGranted, limited to the activity base.
    val deniedList = ArrayList<String>().apply {
        if (ContextCompat.checkSelfPermission(
                this@checkStorageGrantedFlag,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            add(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        }

        if (ContextCompat.checkSelfPermission(
                this@checkStorageGrantedFlag,
                Manifest.permission.READ_EXTERNAL_STORAGE
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            add(Manifest.permission.READ_EXTERNAL_STORAGE)
        }
    }
    if (deniedList.isEmpty()) {
        granted.invoke(mapOf("" to true))
    } else {
        granted.invoke(mapOf("" to false))
    }
}


/**
 * Requests both storage permissions together, with no API-level split.
 */
fun BaseActivityKt.requestStorage(granted: (Map<String, Boolean>) -> Unit) {
    pmsCallBack = granted
    pmsLauncher.launch(
        arrayOf(
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE
        )
    )
}

/**
 * Page-host counterpart of requestStorage.
 */
fun PageHost.requestStorage(granted: (Map<String, Boolean>) -> Unit) {
    pmsCallBack = granted
    pmsLauncher.launch(
        arrayOf(
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE
        )
    )
}

/**
 * Only whether the denied list is empty matters for the result, not which names it holds.
 */
fun BaseActivityKt.checkStorageAndLocationGranted(granted: (Map<String, Boolean>) -> Unit) {
    val deniedList = ArrayList<String>().apply {
        if (ContextCompat.checkSelfPermission(
                this@checkStorageAndLocationGranted,
                Manifest.permission.READ_EXTERNAL_STORAGE
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            add(Manifest.permission.ACCESS_FINE_LOCATION)
        }

        // This is the second storage check; the result is true only when both storage permissions
        // and both location permissions are granted.
        if (ContextCompat.checkSelfPermission(
                this@checkStorageAndLocationGranted,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            add(Manifest.permission.ACCESS_COARSE_LOCATION)
        }
        // Reuses isLocationGranted, so any missing fine or coarse location permission makes the
        // overall result false.
        if (!this@checkStorageAndLocationGranted.isLocationGranted()) {
            add(Manifest.permission.ACCESS_FINE_LOCATION)
        }
    }
    if (deniedList.isEmpty()) {
        granted.invoke(mapOf("" to true))
    } else {
        granted.invoke(mapOf("" to false))
    }
}

/**
 * Calls AppOpsManager.checkOp through reflection; on failure falls back to noteOp.
 */
fun Context.checkAppOpPermission(op: Int, permission: String?): Int {
    // The !! on the next line throws if the system returns no app-ops service for this context.
    val appOpsMgr = getSystemService(Context.APP_OPS_SERVICE)
    val clazz = appOpsMgr!!.javaClass
    return try {
        // checkOp is looked up by name with an int op, an int uid and a package-name string; if
        // the runtime class does not declare it, or the call fails, the catch branch runs.
        val checkOp = clazz.getDeclaredMethod(
            "checkOp",
            Int::class.java,
            Int::class.java,
            String::class.java
        )
        // Outside a binder transaction getCallingUid returns this process's own uid; the returned
        // mode is cast to Int and passed back unchanged.
        val mode = checkOp.invoke(appOpsMgr, op, Binder.getCallingUid(), packageName) as Int
        mode
    } catch (e: Exception) {
        e.printStackTrace()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // permission must be non-null whenever this fallback runs, because the !! throws
            // otherwise. Below API 23 the function returns -1 instead.
            AppOpsManagerCompat.noteOp(this, permission!!, applicationInfo.uid, packageName)
        }else
            -1
    }
}

/**
 * True when either the GPS or the network provider is enabled, so a device with only network
 * location on still counts as enabled.
 */
fun Context.isLocationProviderEnabled(): Boolean {
    val manager = this.getSystemService(Context.LOCATION_SERVICE) as LocationManager
    val gpsIsOpen = manager.isProviderEnabled(LocationManager.GPS_PROVIDER)
    val networkIsOpen = manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
    val isOpen = gpsIsOpen || networkIsOpen
    return isOpen
}

/**
 * Opens the system location-source settings screen; the callback receives the ActivityResult once
 * the user returns.
 */
fun PageHost.openLocationSettings(granted: (ActivityResult) -> Unit) {
    val intent = Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)
    // Set before launch so the result handler finds this callback; like pmsCallBack, a later call
    // replaces it.
    startActivityBack = granted
    startActivityLauncher.launch(intent)
}
