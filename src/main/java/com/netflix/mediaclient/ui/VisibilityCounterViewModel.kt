/*
 * Keeps UiVisibilityManager's activity counter matched to this ViewModel's lifetime: init raises
 * it and onCleared lowers it, and each step is logged.
 */
package com.netflix.mediaclient.ui

import androidx.lifecycle.ViewModel
import com.netflix.mediaclient.Log

class VisibilityCounterViewModel : ViewModel() {
    init {
        Log.log(AccessibilityUtils.decodeUiString(""), AccessibilityUtils.decodeUiString(""))
        UiVisibilityManager.incrementActivityCounter()
    }

    /**
     * Runs once when the owner is gone for good, which balances the increment made in init.
     */
    public override fun onCleared() {
        super.onCleared()
        Log.log(AccessibilityUtils.decodeUiString(""), AccessibilityUtils.decodeUiString(""))
        UiVisibilityManager.decrementActivityCounter()
    }

    companion object
}
