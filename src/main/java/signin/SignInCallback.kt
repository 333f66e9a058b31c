package signin

import com.netflix.cl.model.event.discrete.game.mobile.SignedInFailedWithErrors

/** Told when an SSO sign-in failed, with the event that describes the failure. */
fun interface SignInCallback {
    fun onSignInFailed(errors: SignedInFailedWithErrors)
}
