package manager

import android.content.Context
import android.content.pm.ApplicationInfo
import java.util.concurrent.ConcurrentHashMap

/** The packages installed on the device with their version names, read from the package manager. */
class DownloadCache private constructor() {

    private val versions = ConcurrentHashMap<String, String>()

    /** Reads every package installed by the user (system packages left out) afresh. */
    fun reload(context: Context) {
        versions.clear()
        for (info in context.packageManager.getInstalledPackages(0)) {
            val flags = info.applicationInfo?.flags ?: 0
            if (flags and ApplicationInfo.FLAG_SYSTEM == 0) {
                versions[info.packageName] = info.versionName ?: ""
            }
        }
    }

    fun isInstalled(context: Context, pkgName: String): Boolean {
        if (versions.containsKey(pkgName)) {
            return true
        }
        return try {
            updateVersion(pkgName, context.packageManager.getPackageInfo(pkgName, 0).versionName)
            true
        } catch (e: Exception) {
            false
        }
    }

    /** The installed version of the package; null when it is not installed. */
    fun getVersion(pkgName: String): String? = versions[pkgName]

    fun updateVersion(pkgName: String, versionName: String?) {
        versions[pkgName] = versionName ?: ""
    }

    fun remove(pkgName: String) {
        versions.remove(pkgName)
    }

    /** Every installed package with its version name. */
    fun getVersions(): Map<String, String> = HashMap(versions)

    companion object {
        private val instance = DownloadCache()

        @JvmStatic
        fun getInstance(): DownloadCache = instance
    }
}
