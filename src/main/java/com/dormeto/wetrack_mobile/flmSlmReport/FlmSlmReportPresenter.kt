/*
 * Relays the report screen's requests to a FlmSlmReportModel and turns each model callback into
 * one of the view's success or failure calls. The error code lookup passes the array to the view
 * on success and the message on failure. The job completion passes only the message, and only on
 * failure.
 */
package com.dormeto.wetrack_mobile.flmSlmReport

class FlmSlmReportPresenter(private val flmSlmReportInterfaceView: FlmSlmReportInterface.View):
    FlmSlmReportInterface.Presenter {

    /**
     * The presenter creates and owns its model, so the view reaches the backend only through these
     * methods.
     */
    private val flmSlmReportModel = FlmSlmReportModel()

    override fun getJob(flmSlmId: String, userId: String, callbackApiResult: (Boolean, String) -> Unit) {
        TODO("Not yet implemented")
    }

    override fun getErrorCode(jobId: String) {
        // On success the message argument is ignored, because the model sends an empty string in
        // that case.
        flmSlmReportModel.getErrorCode(jobId) { statusGetErrorCode, dataGetErrorCode, errorCodeArray ->
            if(statusGetErrorCode){
                flmSlmReportInterfaceView.onGetErrorCodeSuccess(errorCodeArray)
            }else{
                flmSlmReportInterfaceView.onGetErrorCodeNotSuccess(dataGetErrorCode)
            }
        }
    }

    override fun completeJob(
        jobId: String,
        userId: String,
        resolveDetail: String,
        resolveRemark: String,
        isResolve: Boolean,
        serialNumber: String,
        teBagNumber: String,
        deno100: String,
        deno50: String,
        deno20: String,
        deno10: String,
        deno5: String,
        deno2: String,
        deno1: String
    ) {
        // Named arguments keep the fourteen values, thirteen of them strings, matched to the right
        // model parameters regardless of order.
        flmSlmReportModel.completeJob(
            jobId = jobId,
            userId = userId,
            resolveDetail = resolveDetail,
            resolveRemark = resolveRemark,
            isResolve = isResolve,
            serialNumber = serialNumber,
            teBagNumber = teBagNumber,
            deno100 = deno100,
            deno50 = deno50,
            deno20 = deno20,
            deno10 = deno10,
            deno5 = deno5,
            deno2 = deno2,
            deno1 = deno1
        ){isSuccess, message ->
            if(isSuccess){
                flmSlmReportInterfaceView.onCompleteJobSuccess()
            }else{
                // The message is either the server's error_message, a JSON parsing error or the
                // transport error text from RestApi.
                flmSlmReportInterfaceView.onCompleteJobNotSuccess(message)
            }
        }
    }

}
