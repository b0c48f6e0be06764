/*
 * Reads this app's version name and version code from the Android PackageManager through the
 * application context held in DataModule, returning an empty string or 0 instead of throwing.
 */
package com.bridelor.consumers.domain.usecases

import com.bridelor.consumers.data.DataModule

class ApplicationInfoUseCase {

    fun getApplicationVersionName(): String {
        val packageManager = DataModule.appContext.packageManager
        // A null versionName gives the same empty string as a failed lookup.
        val versionName = try {
            // getPackageName() is the package of this application.
            packageManager.getPackageInfo(
                    DataModule.appContext.packageName, 0
            ).versionName

        } catch (e: Exception) {
            return ""
        } ?: return ""
        return versionName
    }

    fun getApplicationVersionCode(): Int {
        val packageManager = DataModule.appContext.packageManager

        try {
            // getPackageName() is the package of this application.
            return  packageManager.getPackageInfo(
                    DataModule.appContext.packageName, 0
            ).versionCode

        } catch (e: Exception) {
            // Any exception from the lookup gives 0.
            return 0
        }
    }
}
