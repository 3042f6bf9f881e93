package com.tallatra.skycastle.plugin.third

import android.app.Activity
import android.util.Log
import com.google.android.play.core.review.ReviewManagerFactory

object GoogleReViewUtil {

    val TAG = "Google reView"

    /**
     * callBack runs only after launchReviewFlow completes. If the request fails or returns no
     * ReviewInfo, it is never invoked and only a log line is written.
     */
    fun showReView(activity: Activity, callBack: (() -> Unit)? = null) {

        val reviewManager = ReviewManagerFactory.create(activity)
        val task = reviewManager.requestReviewFlow()

        // The listener is attached to task itself, so isSuccessful and result are read from the
        // same finished task.
        task.addOnCompleteListener {

            if (task.isSuccessful) {
                // We can get the ReviewInfo object
                val reviewInfo = task.result
                if (reviewInfo != null) {
                    reviewManager.launchReviewFlow(activity, reviewInfo)
                        .addOnCompleteListener {
                            // The flow has finished. The API does not indicate whether the user
                            // reviewed or not, or even whether the review dialog was shown. Thus, no
                            // matter the result, we continue our app flow.
                            callBack?.invoke()
                            Log.e(TAG, "OnComplete")
                        }.addOnFailureListener {
                            Log.e(TAG, "OnFailure ${it.message}")
                        }.addOnSuccessListener {
                            Log.e(TAG, "OnSuccess")
                        }
                } else
                    Log.e(TAG, "OnFailure")

            } else {
                // There was some problem, continue regardless of the result.
                Log.e(TAG, task.exception?.message.toString())
            }
        }
    }
}
