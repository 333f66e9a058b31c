package com.netflix.mediaclient.ui.common.compose

/** Something the user did on a screen, handed to the screen's [UiEventHandler]. */
interface UiEvent
