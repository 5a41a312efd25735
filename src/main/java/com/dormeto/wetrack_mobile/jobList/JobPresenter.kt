/*
 * Checks connectivity, loads jobs off the main thread and reports the result to the view.
 * getJobList checks for a connection first, then pings a public host and the backend base URL on
 * the IO dispatcher, and only then calls JobModel. A true callback means the delivery notes were
 * stored, and the view's onGetJobList is called; otherwise the message goes to onError.
 */
package com.dormeto.wetrack_mobile.jobList

import com.dormeto.wetrack_mobile.utils.Constants
import com.dormeto.wetrack_mobile.utils.NetworkUtils

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

import org.json.JSONObject

class JobPresenter(private val jobInterfaceView: JobInterface.View) : JobInterface.Presenter {

    private val jobModel = JobModel()
    override fun getJobList() {
        if (!NetworkUtils.isInternetConnected()) {
         jobInterfaceView.onError("No Internet Connection")
            return
        }
        GlobalScope.launch(Dispatchers.IO) {
            val baseUrl = Constants.BASE_URL
            val checkInternet = NetworkUtils.pingUrl("https://www.google.com")
            val checkWetrackBackEnd = NetworkUtils.pingUrl(baseUrl)

            // Both pings finish before either is checked, so a failed internet ping is reported
            // before a backend failure.
            if (checkInternet == false) {
                jobInterfaceView.onError("No internet connection available, please check internet connection")
                return@launch
            }
            if (checkWetrackBackEnd == false) {
                jobInterfaceView.onError("Wetrack server is not available, please contact Acme IT Department")
                return@launch
            }
            // On a non-200 result code the model passes an empty message.
            jobModel.jobObject { bool, errorString ->
                if (bool) {
                    jobInterfaceView.onGetJobList()
                } else {
                    jobInterfaceView.onError(errorString)
                }
            }
        }
    }

    override fun navigateToJobMenu(job: JSONObject) {
        jobInterfaceView.onNavigateToJobMenu(job)
    }
}
