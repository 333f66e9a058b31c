/*
 * ProfileSettingsSheet opens a modal bottom sheet, picks the game-handle button label and hands
 * off to Content. Content computes a top padding, remembers a coroutine scope and fills a
 * BoxWithConstraints with the lambda from profileSettingsContent, which chooses ContentTall or
 * ContentShort. Both layouts render profileSettingsBody, a header row with a close button and then
 * buttons that each forward a MenuUiEvent to the event handler, together with an AboutGame block.
 * Several labels, test tags and resource-lookup names are produced by decodeString from a shared,
 * lazily built key table.
 */
@file:OptIn(ExperimentalMaterial3Api::class)

package com.netflix.mediaclient.ui.menu.menu2

import android.content.res.Resources
import android.os.Build
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawing
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SheetState
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.netflix.hawkins.consumer.component.button.ButtonSize
import com.netflix.hawkins.consumer.component.button.ButtonStyle
import app.ui.buttons.IconButton
import color.colorOf
import com.netflix.hawkins.consumer.icons.HawkinsIcon
import com.netflix.hawkins.consumer.tokens.Token
import com.netflix.mediaclient.servicemgr.interface_.user.UserProfile
import com.netflix.mediaclient.ui.common.compose.UiEventHandler
import com.netflix.mediaclient.ui.menu.MenuAboutGame
import com.netflix.mediaclient.ui.menu.discoverylanding.compose.common.AboutGame
import com.netflix.mediaclient.ui.menu.discoverylanding.compose.common.ButtonFullForSheet
import com.netflix.mediaclient.util.withTestTag
import com.netflix.nfgsdk.R
import kotlinx.coroutines.CoroutineScope
import app.sheet.ActionLoadingSheet
import text.ThemedText
import typography.TextStyles

// Key stream shared by decodeString, built on first use.
@JvmField
var decodeTable: CharArray? = null

/**
 * Each of these vals is computed once, when the file's top-level properties are initialised, and
 * the first decodeString call builds decodeTable. They serve as two button labels, the test tags,
 * and the resource name, type and package that topInset looks up.
 */
private val dimensionPackage = decodeString("")
private val blockedPlayersLabel = decodeString("")
private val communityGuidelinesTag = decodeString("")
private val supportTitleTag = decodeString("")
private val gameHandleTag = decodeString("")
private val blockedPlayersTag = decodeString("")
private val switchProfileTag = decodeString("")
private val onlineVisibilityLabel = decodeString("")
private val aboutGameTag = decodeString("")
private val onlineVisibilityTag = decodeString("")
private val helpTag = decodeString("")
private val settingsTitleTag = decodeString("")
private val dimensionName = decodeString("")
private val dimensionType = decodeString("")
private val accountTag = decodeString("")
private val signOutTag = decodeString("")
private val contentTag = decodeString("")
private val closeButtonTag = decodeString("")

const val TEST_TAG_PROFILE_SETTINGS_SHEET = ""

// Strings are stored XOR-masked with a generated key stream.
fun decodeString(s1: String): String {
    // The table is filled only while decodeTable is null, so it is built once and reused by every
    // later call.
    if (decodeTable == null) {
        val table = CharArray(32767)
        // decodeTable is assigned before the loop fills the array in place, so later calls read
        // this same filled array.
        decodeTable = table
        var k = 3
        for (i in 0 until 32767) {
            // Each entry depends on the previous k and the index. The sum is never negative, so %
            // 63 keeps every entry in 0..62.
            k = (k + (k xor i) + 30) % 63
            table[i] = k.toChar()
        }
    }
    // This is non-null here because the block above assigns it whenever it is missing.
    val table = decodeTable!!
    val chars = CharArray(s1.length)
    val source = s1.toCharArray()
    // Character i of the input is XORed with table entry i. The same input always gives the same
    // output, and applying decodeString to its own result returns the input, because XOR undoes
    // itself.
    for (i in s1.indices) {
        chars[i] = (source[i].code xor table[i].code).toChar()
    }
    return String(chars)
}

/**
 * skipPartiallyExpanded = true gives the sheet only fully expanded and hidden states, with no
 * half-open stop. dragHandle = null removes the grab bar. The same sheetState is passed down so
 * the close button can hide it.
 */
@Composable
fun ProfileSettingsSheet(currentFullHandle: UserProfile?, profile: MenuAboutGame?, eventHandler: UiEventHandler, onDismiss: () -> Unit, modifier: Modifier = Modifier) {
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    ModalBottomSheet(onDismissRequest = { onDismiss() }, modifier = modifier, sheetState = sheetState, dragHandle = null) {
        // The manage label is chosen only when fullHandle is non-null and non-empty. A null
        // profile, a null handle or an empty handle all get the create label.
        val handleButtonText = if (currentFullHandle?.fullHandle.isNullOrEmpty().not()) { stringResource(R.string.menu_manage_game_handle_button) } else { stringResource(R.string.menu_create_game_handle_button) }
        Content(eventHandler, handleButtonText, profile, sheetState, onDismiss)
    }
}

/**
 * Emits its children straight into the caller's Column in a fixed order: the title row, three
 * profile buttons, a 30 dp gap, the support title, then five support buttons. Every button only
 * forwards a MenuUiEvent to eventHandler. onlineVisibilityLabel and blockedPlayersLabel come from
 * decodeString, and the other labels come from string resources.
 */
@Composable
private fun profileSettingsBody(sheetState: SheetState, scope: CoroutineScope, onDismiss: () -> Unit, eventHandler: UiEventHandler, profileScreenButtonText: String) {
    Row(verticalAlignment = Alignment.CenterVertically) {
        // weight(1f) gives the title all the width left in the row, which pushes the close button
        // to the right edge.
        sectionTitle(text = stringResource(R.string.g2g_discovery_profile_settings_section_title), modifier = Modifier.withTestTag(settingsTitleTag).weight(1f))
        IconButton(
            icon = HawkinsIcon.Close,
            contentDescription = stringResource(R.string.accessibility_close_button_description),
            onClick = { hideSheet(sheetState, scope, onDismiss) },
            modifier = Modifier.padding(16.dp).withTestTag(closeButtonTag),
            style = ButtonStyle.Secondary,
            size = ButtonSize.Small
        )
    }
    ButtonFullForSheet(onlineVisibilityLabel, HawkinsIcon.OnlineVisibility, Modifier.withTestTag(onlineVisibilityTag), onClick = {
        eventHandler.onUiEvent(MenuUiEvent.OpenOnlineVisibility)
    })
    // profileScreenButtonText is the manage-or-create label chosen in ProfileSettingsSheet.
    ButtonFullForSheet(profileScreenButtonText, HawkinsIcon.GameHandle, Modifier.withTestTag(gameHandleTag), onClick = {
        eventHandler.onUiEvent(MenuUiEvent.OpenGameHandle)
    })
    ButtonFullForSheet(stringResource(R.string.g2g_discovery_switch_profile), HawkinsIcon.SwitchProfile, Modifier.withTestTag(switchProfileTag), onClick = {
        eventHandler.onUiEvent(MenuUiEvent.OpenProfileSelector)
    })
    Spacer(modifier = Modifier.height(30.dp))
    sectionTitle(text = stringResource(R.string.g2g_discovery_support_section_title), modifier = Modifier.withTestTag(supportTitleTag))
    ButtonFullForSheet(stringResource(R.string.g2g_discovery_account), HawkinsIcon.Account, Modifier.withTestTag(accountTag), onClick = {
        eventHandler.onUiEvent(MenuUiEvent.OpenAccountSettings)
    })
    ButtonFullForSheet(blockedPlayersLabel, HawkinsIcon.BlockedPlayers, Modifier.withTestTag(blockedPlayersTag), onClick = {
        eventHandler.onUiEvent(MenuUiEvent.OpenBlockedPlayers)
    })
    ButtonFullForSheet(stringResource(R.string.g2g_discovery_game_community_guidelines), HawkinsIcon.CommunityGuidelines, Modifier.withTestTag(communityGuidelinesTag), onClick = {
        eventHandler.onUiEvent(MenuUiEvent.OpenCommunityGuidelines)
    })
    ButtonFullForSheet(stringResource(R.string.g2g_discovery_help), HawkinsIcon.Help, Modifier.withTestTag(helpTag), onClick = {
        eventHandler.onUiEvent(MenuUiEvent.OpenHelp)
    })
    ButtonFullForSheet(stringResource(R.string.g2g_discovery_sign_out), HawkinsIcon.SignOut, Modifier.withTestTag(signOutTag), onClick = {
        eventHandler.onUiEvent(MenuUiEvent.SignOut)
    })
}

/**
 * The outer Column gives the scrolling Box weight(1f), so it takes all the height AboutGame does
 * not use. verticalScroll comes before the insets and top padding, so those paddings are part of
 * the scrolled content and scroll away with it.
 */
@Composable
internal fun ContentTall(topPadding: Dp, sheetState: SheetState, scope: CoroutineScope, onDismiss: () -> Unit, eventHandler: UiEventHandler, profileScreenButtonText: String, profile: MenuAboutGame?) {
    Column {
        Box(modifier = Modifier.weight(1f)) {
            Column(modifier = Modifier
                .verticalScroll(rememberScrollState())
                .windowInsetsPadding(insets = WindowInsets.safeDrawing)
                .padding(top = topPadding)
                .fillMaxWidth()
                .wrapContentHeight()
                .withTestTag(contentTag), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
                profileSettingsBody(sheetState, scope, onDismiss, eventHandler, profileScreenButtonText)
            }
        }
        AboutGame(profile, modifier = Modifier
            .padding(8.dp)
            .withTestTag(aboutGameTag))
    }
}

/**
 * This uses the same scrolling column setup as ContentTall, but AboutGame is the column's last
 * child, so it takes no fixed space and scrolls with the buttons.
 */
@Composable
internal fun ContentShort(topPadding: Dp, sheetState: SheetState, scope: CoroutineScope, onDismiss: () -> Unit, eventHandler: UiEventHandler, profileScreenButtonText: String, profile: MenuAboutGame?) {
    Column(modifier = Modifier
        .verticalScroll(rememberScrollState())
        .windowInsetsPadding(insets = WindowInsets.safeDrawing)
        .padding(top = topPadding)
        .fillMaxWidth()
        .wrapContentHeight()
        .withTestTag(contentTag), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
        profileSettingsBody(sheetState, scope, onDismiss, eventHandler, profileScreenButtonText)
        AboutGame(profile, modifier = Modifier
            .padding(8.dp)
            .withTestTag(aboutGameTag))
    }
}

// Below API 30 the top padding comes from a dimension resource, converted from pixels to dp.
@Composable
private fun topInset(): Dp {
    // On API 30 and above this stays 0, so the result is 0 dp.
    var topInset = 0f
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
        val context = LocalContext.current
        // getIdentifier returns 0 when the named resource is not found, and the > 0 check then
        // gives a 0 px inset instead of a failed lookup.
        val resIdInt = context.resources.getIdentifier(dimensionName, dimensionType, dimensionPackage)
        val res = if (resIdInt > 0) context.resources.getDimensionPixelSize(resIdInt) else 0
        // Dividing by the system display density converts pixels to dp. For example, 72 px at
        // density 3.0 gives 24 dp.
        topInset = res / Resources.getSystem().displayMetrics.density
    }
    return topInset.dp
}

/**
 * Content is called by ProfileSettingsSheet and by the preview, and labelArg becomes
 * profileScreenButtonText. The padding and the remembered scope are computed here once and reach
 * whichever layout is chosen, and the scope is what hideSheet receives. The box fills the sheet
 * and paints the sheet background colour behind the content.
 */
@Composable
internal fun Content(eventHandler: UiEventHandler, labelArg: String, profile: MenuAboutGame?, sheetState: SheetState, onDismiss: () -> Unit) {
    val topPadding = topInset()
    val scope = rememberCoroutineScope()
    BoxWithConstraints(
        modifier = Modifier
            .background(color = colorOf(Token.Color.SheetBackground))
            .fillMaxSize(),
        content = profileSettingsContent(topPadding, sheetState, scope, onDismiss, eventHandler, labelArg, profile)
    )
}

/**
 * heading() marks the title for accessibility services, so users can move between the profile
 * settings and support sections. The 16 dp padding is applied after the caller's modifier.
 */
@Composable
private fun sectionTitle(text: String, modifier: Modifier = Modifier) {
    ThemedText(text, colorOf(Token.Color.SectionTitle), modifier
        .semantics { heading() }
        .padding(16.dp), TextStyles.Heading)
}

/**
 * Wraps dismiss in a lambda and hands it, with the sheet state and scope, to
 * ActionLoadingSheet.hideSheetThen. The close button is its only caller.
 */
private fun hideSheet(sheetState: SheetState, scope: CoroutineScope, dismiss: () -> Unit) {
    ActionLoadingSheet.hideSheetThen(sheetState, scope) { dismiss() }
}
