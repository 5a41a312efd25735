package com.dormeto.wetrack_mobile.lock

import com.dormeto.wetrack_mobile.utils.Constants
import com.dormeto.wetrack_mobile.utils.NetworkUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * Runs connectivity and server checks, then forwards the lock result to the view.
 */
class LockPresenter(val lockInterfaceView: LockInterface.View): LockInterface.Presenter {
    private val lockModel = LockModel()
    override fun getRequestOpenLockUsingAPI(deliveryNoteDetailId: String, lockQuestion:String, action: String, userId: String) {
        // This cheap local check runs on the caller's thread before any coroutine starts.
        if(!NetworkUtils.isInternetConnected()) {
            // Tidak ada koneksi internet, tampilkan pesan kesalahan kepada pengguna
            lockInterfaceView.onRequestOpenLockError("No Internet Connection")
            return
        }

        // The pings are blocking network calls, so they run on the IO dispatcher. View callbacks
        // made in this block therefore run off the main thread.
        GlobalScope.launch(Dispatchers.IO) {
            // 1. Ambil BASE_URL dari konstanta
            val urlString = Constants.BASE_URL

            // 2. Periksa Koneksi Internet dengan Google
            val isInternetHealthy = NetworkUtils.pingUrl("https://www.google.com")

            // 3. Periksa Ketersediaan Server API
            val isApiHealthy = NetworkUtils.pingUrl(urlString)

            // Both pings finish before either is checked. If both fail, the general connectivity
            // message wins over the server message.
            if (!isInternetHealthy){
                lockInterfaceView.onRequestOpenLockError("No internet connection available, please check internet connection")
                return@launch
            }

            // 4. Jika Kedua Pemeriksaan Sukses, Lanjutkan dengan Request API
            if (isApiHealthy) {
                // The result arrives later through the callback. The coroutine does not wait for
                // it.
                lockModel.requestOpenLockUsingAPI(deliveryNoteDetailId, lockQuestion, action, userId) { isSuccess, data ->
                    if(isSuccess){
                        lockInterfaceView.onRequestOpenLockSuccess(data)
                    }
                    else{
                        lockInterfaceView.onRequestOpenLockError(data)
                    }
                }
            }
            else {
                // 5. Jika API Tidak Tersedia, Tampilkan Pesan Kesalahan
                lockInterfaceView.onRequestOpenLockError("Wetrack server is not available, please contact Northwind IT Department")
                return@launch
            }
        }
    }

    /**
     * Same check sequence as opening, with the close request at the end.
     */
    override fun getRequestCloseLockUsingAPI(deliveryNoteDetailId: String, closeSeal:String, action: String, userId: String){
        if(!NetworkUtils.isInternetConnected()) {
            // Tidak ada koneksi internet, tampilkan pesan kesalahan kepada pengguna
            lockInterfaceView.onRequestCloseLockError("No Internet Connection")
            return
        }
        GlobalScope.launch(Dispatchers.IO) {
            // 1. Ambil BASE_URL dari konstanta
            val urlString = Constants.BASE_URL

            // 2. Periksa Koneksi Internet dengan Google
            val isInternetHealthy = NetworkUtils.pingUrl("https://www.google.com")

            // 3. Periksa Ketersediaan Server API
            val isApiHealthy = NetworkUtils.pingUrl(urlString)

            if (!isInternetHealthy){
                lockInterfaceView.onRequestCloseLockError("No internet connection available, please check internet connection")
                return@launch
            }

            // 4. Jika Kedua Pemeriksaan Sukses, Lanjutkan dengan Request API
            if (isApiHealthy) {
                lockModel.requestCloseLockUsingAPI(deliveryNoteDetailId, closeSeal, action, userId) { isSuccess, data ->
                    if(isSuccess){
                        lockInterfaceView.onRequestCloseLockSuccess()
                    }
                    else{
                        lockInterfaceView.onRequestCloseLockError(data)
                    }
                }
            }
            else {
                // 5. Jika API Tidak Tersedia, Tampilkan Pesan Kesalahan
                lockInterfaceView.onRequestCloseLockError("Wetrack server is not available, please contact Northwind IT Department")
                return@launch
            }
        }
    }
}
