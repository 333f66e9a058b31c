/*
 * Declares a named logger object with no members of its own.
 */
package app.tracing

import com.unity3d.player.UnityPlayerActivity
import logging.BaseLogger

object TraceDefaults : BaseLogger(UnityPlayerActivity.adjustValue("3E151F0701130A041C0D1539130F020237171E1F1F150B0525101B02140813"))
