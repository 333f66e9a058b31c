package com.netflix.games.social

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.base.AbstractBase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

/** Hands each event of a social screen's view model to [handler] while [owner] is at least started. */
internal fun Flow<AbstractBase>.observe(owner: LifecycleOwner, handler: (AbstractBase) -> Unit) {
    owner.lifecycleScope.launch {
        owner.repeatOnLifecycle(Lifecycle.State.STARTED) { collect { handler(it) } }
    }
}
