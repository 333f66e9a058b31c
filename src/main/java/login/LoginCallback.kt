package login

import com.netflix.mediaclient.android.app.Status
import com.netflix.nfgsdk.internal.graphql.data.NgpLoginConfigurationQuery

interface LoginCallback {
    fun onLoginConfigLoaded(response: NgpLoginConfigurationQuery.Data)
    fun onLoginFailed(res: Status)
}
