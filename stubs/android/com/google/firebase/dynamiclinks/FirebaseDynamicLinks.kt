// Stand-in for Firebase Dynamic Links (service shut down, no Google servers here): only long links on
// *.page.link with a "link" parameter resolve, locally; any other intent gives null.
package com.google.firebase.dynamiclinks

import android.content.Intent
import android.net.Uri
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

class FirebaseDynamicLinks internal constructor() {

    fun getDynamicLink(intent: Intent): Task<PendingDynamicLinkData?> {
        val data = intent.data
        val link = if (data != null && data.isHierarchical && data.host.orEmpty().endsWith(".page.link"))
            data.getQueryParameter("link") else null
        return Tasks.forResult(link?.let { PendingDynamicLinkData(Uri.parse(it)) })
    }
}
