/*
 * Callback pair reporting either loaded login configuration data or a failure Status.
 */
package login

import com.netflix.mediaclient.android.app.Status
import app.ngp.graphql.LoginConfigurationData

interface LoginCallback {
    fun onLoginConfigLoaded(response: LoginConfigurationData)
    fun onLoginFailed(res: Status)
}
