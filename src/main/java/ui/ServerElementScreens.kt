/*
 * Draws a server-provided section card, choosing a portrait or landscape layout from the current
 * device configuration. renderScaffold reads the orientation, and renderPortraitSection or
 * renderLandscapeSection finds the card in the section data. That function looks up the matching
 * orientation entry to decide whether renderBackground is drawn behind the card. renderElementCard
 * then lays out the card's optional caption row and body text. The sample values at the top build
 * the same model types in code.
 */
package ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.netflix.depp.api.ApiContext
import com.netflix.depp.impl.pinot.model.ServerElementSectionData
import com.netflix.hawkins.consumer.tokens.Token
import com.netflix.mediaclient.util.TestTags
import com.netflix.nfgsdk.R
import com.unity3d.player.UnityPlayerActivity
import render.ContentScope
import model.ElementCard
import model.ElementIcon
import model.IconBinding
import model.OrientationEntry
import model.SectionDetails
import model.SectionElement
import app.ui.text.TextComposables
import theme.ThemeColorResolver
import app.graphql.types.Orientation
import typography.TextStyles

// Sample section element with the background enabled for both orientations.
private val orientationEntries =
    listOf(
        OrientationEntry(Orientation.PORTRAIT, showBackground = true),
        OrientationEntry(Orientation.LANDSCAPE, showBackground = true),
    )

/**
 * Icon binding whose SVG content is produced by adjustValue from an encoded string rather than
 * written as a literal.
 */
private val iconBinding = IconBinding(
    svg = ElementIcon(content = UnityPlayerActivity.adjustValue("1B0201")),
)

/**
 * Sample card with a literal caption, an encoded body, the two-orientation list and the icon
 * binding above.
 */
private val elementCard = ElementCard(
    UnityPlayerActivity.adjustValue("5F"),
    caption = "A tail of cat",
    body = UnityPlayerActivity.adjustValue("2F50090E0941100C1E02500B0D0F151300004E09021442410510064E0902144E090613174E040241080D0611060B024D1506044706131A5E"),
    orientations = orientationEntries,
    icon = iconBinding,
)

/**
 * Wraps the sample card in a section element with no coachmark and no junicon binding.
 */
private val sectionElement = SectionElement(
    treatment = UnityPlayerActivity.adjustValue("3E19030E1A2C120906073808000A0D0E0B173D150E15070E0931000B11190C0B0F13"),
    coachmark = null,
    card = elementCard,
    juniconBinding = null,
)

@Composable
fun BoxScope.renderBackground() {
    // matchParentSize takes the Box's final size without adding to its measurement, so the fill
    // covers exactly the area the card occupies.
    Box(
        modifier = Modifier
            .matchParentSize()
            .background(ThemeColorResolver.resolve(Token.Color.Palette)),
    )
    // Emitted after the fill so it paints over it, and emitted before the card by its callers so
    // the card paints on top; it spans the full width but is at most 76dp tall.
    Image(
        painter = painterResource(id = R.drawable.discovery_home_content_background),
        contentDescription = null,
        alignment = Alignment.Center,
        contentScale = ContentScale.FillWidth,
        modifier = Modifier
            .align(Alignment.TopStart)
            .heightIn(max = 76.dp)
            .fillMaxWidth(),
    )
}

@Composable
fun renderLandscapeSection(data: ServerElementSectionData) {

    // The cast throws if the section is not a SectionDetails; a missing element or card returns
    // before anything is emitted.
    val card = (data.section() as SectionDetails).element?.card ?: return
    // Both the list and its entries may be null; with no landscape entry, entry is null and no
    // background is drawn.
    val entry = card.orientations?.firstOrNull { it?.orientation == Orientation.LANDSCAPE }

    Box(
        modifier = Modifier.fillMaxWidth(),
        contentAlignment = Alignment.Center,
    ) {
        if (entry != null && entry.showBackground) {
            renderBackground()
        }
        // The card is as wide as the whole screen, not its parent, and its test tag is a fixed
        // prefix followed by the section id.
        renderElementCard(
            element = card,
            modifier = TestTags.tag(
                Modifier.width(width = LocalConfiguration.current.screenWidthDp.dp),
                tag = StringBuilder(UnityPlayerActivity.adjustValue("3E19030E1A2C120906073808000A0D0E0B173D150E15070E0931000B11190C0B0F133A0154")).append(data.id()).toString(),
            ),
        )
    }
}

@Composable
fun renderPortraitSection(data: ServerElementSectionData) {

    // Same lookup as the landscape variant, but it matches the PORTRAIT entry, so each
    // orientation's showBackground flag is independent.
    val card = (data.section() as SectionDetails).element?.card ?: return
    val entry = card.orientations?.firstOrNull { it?.orientation == Orientation.PORTRAIT }

    Box(modifier = Modifier.fillMaxWidth(), contentAlignment = Alignment.Center) {
        if (entry != null && entry.showBackground) {
            renderBackground()
        }
        // Uses the same tag prefix as the landscape variant, so the tag depends only on the
        // section id, not on orientation.
        renderElementCard(
            element = card,
            modifier = TestTags.tag(
                Modifier.width(LocalConfiguration.current.screenWidthDp.dp),
                tag = StringBuilder(UnityPlayerActivity.adjustValue("3E19030E1A2C120906073808000A0D0E0B173D150E15070E0931000B11190C0B0F133A0154")).append(data.id()).toString(),
            ),
        )
    }
}

// Shows the portrait section in portrait orientation and the landscape section otherwise.
@Composable
fun ContentScope.renderScaffold(
    apiContext: ApiContext,
    data: ServerElementSectionData,
    content: @Composable () -> Unit,
    modifier: Modifier = Modifier,
) {

    // For an Int, hashCode returns the value itself, so the check below compares the raw
    // configuration orientation.
    val currentOrientation = LocalConfiguration.current.orientation
    // Only the portrait value takes this branch; landscape and any other value, such as undefined,
    // fall through to the landscape layout.
    if (currentOrientation.hashCode() == ORIENTATION_PORTRAIT) {
        Column(
            modifier = modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
        ) {
            renderPortraitSection(data = data)
            content()
        }
        // Returning here stops the landscape column from also being emitted, which would draw the
        // section twice.
        return
    }

    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
    ) {
        renderLandscapeSection(data = data)
        content()
    }
}

@Composable
internal fun renderElementCard(element: ElementCard, modifier: Modifier) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        val caption = element.caption
        // A null caption skips the whole row, including the controller icon.
        if (caption != null) {
            Row(
                modifier = Modifier.padding(start = 12.dp, top = 12.dp, end = 12.dp, bottom = 4.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top,
            ) {
                Image(
                    painter = painterResource(id = R.drawable.game_controller_small),
                    contentDescription = UnityPlayerActivity.adjustValue(""),
                    modifier = Modifier.align(Alignment.CenterVertically),
                )

                val style = TextStyles.CaptionTextStyle
                TextComposables.Text(
                    text = caption,
                    modifier = Modifier
                        .padding(start = 8.dp)
                        .fillMaxWidth()
                        .align(Alignment.CenterVertically),
                    style = style,
                )
            }
        }

        // The caption row's 4dp bottom padding and the body's 0dp top padding leave a 4dp gap
        // between them; if both are null, the column is empty.
        val body = element.body
        if (body != null) {
            val style = TextStyles.BodyStyle
            val color = Token.Color.ColorToken

            TextComposables.Text(
                text = body,
                modifier = Modifier.padding(start = 12.dp, top = 0.dp, end = 12.dp, bottom = 12.dp).fillMaxWidth(),
                color = color,
                style = style,
            )
        }
    }
}

/**
 * Equals Android's Configuration.ORIENTATION_PORTRAIT, which is 1.
 */
private const val ORIENTATION_PORTRAIT = 1
