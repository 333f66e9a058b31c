/*
 * Shows the game details screen as a Compose page inside a fragment, driven by a view model that
 * is shared with the host activity. onCreateView reads the game id, shared metadata UUID and
 * tracking info from the fragment arguments. It builds the view model with them and starts the
 * fetch, then draws a loading, error or detail page from the view model's state stream. Clicks on
 * the detail page turn into launch, install, share or open-related-game intents, and each launch
 * or install choice is logged with the same tracking info.
 */
package com.netflix.mediaclient.ui.gdp

import com.netflix.nfgsdk.R
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.image.ImageRepositoryProvider
import com.netflix.cl.Logger
import com.netflix.cl.model.AppView
import com.netflix.cl.model.CommandValue
import com.netflix.cl.model.event.discrete.Presented
import com.netflix.cl.model.event.discrete.Selected
import com.netflix.games.discovery.cl.DiscoveryClImpl
import com.netflix.games.discovery.models.GameTrackingInfo
import com.netflix.imageloader.ImageRepository
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.ui.NetflixFragment
import com.netflix.mediaclient.ui.gdp.compose.GameDetailErrorPage
import com.netflix.mediaclient.ui.gdp.compose.GameDetailLoadingPage
import com.netflix.mediaclient.ui.gdp.compose.GameDetailPage
import com.netflix.mediaclient.ui.gdp.viewmodel.Async
import com.netflix.mediaclient.ui.gdp.viewmodel.GameDetailPageData
import com.netflix.mediaclient.ui.gdp.viewmodel.GdpViewModel
import com.netflix.mediaclient.ui.gdp.viewmodel.GdpViewModelFactory
import com.netflix.mediaclient.ui.gdp.viewmodel.SimilarGame
import com.netflix.mediaclient.util.ListSectionLambda
import logging.BaseLogger
import features.GameFeaturesSource
import unnamed.GameFeaturesHelper

class GdpFragment : NetflixFragment() {
  private val gameRepository: GameFeaturesSource = GameFeaturesHelper.getGameFeatures()

  /**
   * Assigned in onCreateView, so reading it before the view is created throws.
   */
  lateinit var viewModel: GdpViewModel

  /**
   * Lazy because requireActivity() only works once the fragment is attached; the first use happens
   * inside composition, after attachment.
   */
  private val imageRepository by lazy { ImageRepository.getInstance(requireActivity()) }

  private val discoveryCl: DiscoveryClImpl = DiscoveryClImpl()

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?,
  ): View? {
    // A missing argument bundle or key gives -1, which is passed to the view model factory
    // unchanged.
    val id = arguments?.getInt(gameIdKey) ?: -1
    val sharedMetadataUUID: String? = arguments?.getString(sharedMetadataUuidKey)
    // Tracking info travels as a string made by newInstance with toString(). If it is absent or
    // fails to parse, a default object with zero and empty fields is used, so the logging calls
    // never get null.
    val trackingInfo =
      arguments?.getString(trackingInfoKey)?.let {
        try {
          GameTrackingInfo.fromString(it)
        } catch (e: Exception) {
          null
        }
      } ?: GameTrackingInfo(0, "", "", 0, 0, null, null)

    // Scoped to the activity, so the factory only runs when the activity has no GdpViewModel yet.
    // An existing instance keeps the id and UUID it was first built with.
    viewModel =
      ViewModelProvider(requireActivity(), GdpViewModelFactory(gameRepository, id, sharedMetadataUUID))
        .get(GdpViewModel::class.java)

    viewModel.fetchGame()

    val composeView = ComposeView(requireContext())

    // Ties disposal of the composition to the view tree's lifecycle, so it is released when the
    // fragment's view is destroyed.
    composeView.setViewCompositionStrategy(
      ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed,
    )

    composeView.setContent {
      ImageRepositoryProvider(imageRepository) {
        val homeState = viewModel.state.collectAsStateWithLifecycle()

        // Both Uninitialized and Loading show the loading page, so the screen never stays blank
        // before the first fetch result.
        when (homeState.value) {
          Async.Uninitialized,
          is Async.Loading,
          -> GameDetailLoadingPage()

          is Async.Fail -> GameDetailErrorPage()

          is Async.Success -> {
            // Keyed on the state value, so the Presented events fire once per new Success value
            // rather than on every recomposition.
            LaunchedEffect(homeState.value) {
              val isGameInstalled = isInstalled(homeState.value()!!.packageName)
              // Box art is always logged as presented. The second event names the launch or
              // install button, matching the label the page will show.
              Logger.INSTANCE.logEvent(Presented(AppView.boxArt, false, trackingInfo))
              Logger.INSTANCE.logEvent(
                Presented(
                  if (isGameInstalled) {
                    AppView.gameLaunchButton
                  } else {
                    AppView.gameInstallButton
                  },
                  false,
                  trackingInfo,
                ),
              )
            }

            // The cast is safe only inside this Success branch. Invoking the Async value yields
            // its data.
            val gdpData = (homeState.value as Async.Success<GameDetailPageData>)()
            GameDetailPage(
              portraitUrl = gdpData.portraitBillboardImageUrl,
              landscapeUrl = gdpData.landscapeBillboardImageUrl,
              gameIcon = gdpData.appIconImageUrl,
              gameTitle = gdpData.gameName,
              gameSubTitle = gdpData.subGameName,
              genreText = gdpData.moreGameDetails.genre,
              isInstalled = isInstalled(gdpData.packageName),
              onInstallOrLaunchClick = getGameOnClick(gdpData, trackingInfo),
              onShareClick = shareOnClick(gdpData),
              synopsis = gdpData.synopsis,
              supplemental = gdpData.supplementalMessage,
              gameModes = gdpData.moreGameDetails.modes,
              screenshots = gdpData.mediaList,
              carouselItems = gdpData.relatedGames,
              onCarouselItemClick = onRelatedGameClick(composeView, trackingInfo),
              moreDetails = gdpData.moreGameDetails,
              orientation = gdpData.orientation,
              advisory = gdpData.advisory,
              certificationDescription = gdpData.certificationDescription,
              onBackClicked = { requireActivity().onBackPressed() },
            )
          }
        }
      }
    }

    return composeView
  }

  /**
   * These composable helpers only wrap the real actions in lambdas, so the page gets plain
   * callbacks and stays unaware of intents.
   */
  @Composable
  private fun shareOnClick(data: GameDetailPageData): () -> Unit {
    return { shareGame(data) }
  }

  @Composable
  private fun getGameOnClick(data: GameDetailPageData, trackingInfo: GameTrackingInfo): () -> Unit = {
    launchOrInstallGame(data, trackingInfo)
  }

  @Composable
  private fun onRelatedGameClick(
    composeView: ComposeView,
    trackingInfo: GameTrackingInfo,
  ): (SimilarGame) -> Unit {
    return { similarGame: SimilarGame -> openSimilarGame(composeView, trackingInfo, similarGame) }
  }

  private fun openSimilarGame(
    composeView: ComposeView,
    trackingInfo: GameTrackingInfo,
    similarGame: SimilarGame,
  ) {
    // Finishing the current activity first means the related game opens in a new activity, whose
    // activity-scoped view model is then built for that game's id.
    requireActivity().finish()
    ListSectionLambda.openGameDetails(
      composeView.context,
      similarGame.id,
      similarGame.sharedMetadataUUID,
      trackingInfo,
    )
  }

  /**
   * The branch depends on whether the package manager returns a launch intent. If one exists, the
   * game is launched; if not, the install path runs. A null context also falls into the install
   * branch.
   */
  private fun launchOrInstallGame(data: GameDetailPageData, trackingInfo: GameTrackingInfo) {
    val packageName = data.packageName

    val intent = context?.packageManager?.getLaunchIntentForPackage(packageName)

    if (intent != null) {
      Logger.INSTANCE.logEvent(
        Selected(
          AppView.gameLaunchButton,
          null,
          CommandValue.GameLaunchCommand,
          trackingInfo,
        ),
      )
      val launchIntent = requireActivity().packageManager.getLaunchIntentForPackage(data.packageName)
      if (launchIntent != null) {
        // The package name and both UUIDs go into the launched game's intent as extras.
        launchIntent.putExtra(GdpActivity.dMi(""), data.packageName)
        launchIntent.putExtra(GdpActivity.dMi(""), data.sharedUuid)
        launchIntent.putExtra(GdpActivity.dMi(""), data.sharedMetadataUUID)
        requireActivity().startActivity(launchIntent)
        Log.d(logTag, GdpActivity.dMi("") + data.packageName)
      }
    } else {
      Logger.INSTANCE.logEvent(
        Selected(
          AppView.gameInstallButton,
          null,
          CommandValue.GameInstallCommand,
          trackingInfo,
        ),
      )
      // The install path builds a URI from a fixed prefix plus the package name and wraps it in an
      // intent with a fixed action.
      val uri = Uri.parse(GdpActivity.dMi("") + data.packageName)
      val intent = Intent(GdpActivity.dMi(""), uri)
      // Checks that some activity can handle the intent before starting it. If none can, a short
      // toast is shown instead, so startActivity is never called with an unhandled intent.
      if (intent.resolveActivity(requireActivity().packageManager) != null) {
        requireActivity().startActivity(intent)
      } else {
        Log.c(logTag, GdpActivity.dMi(""))
        Toast.makeText(
          requireContext(),
          com.netflix.nfgsdk.R.string.browser_unavailable,
          Toast.LENGTH_SHORT,
        )
          .show()
      }
      Log.d(logTag, GdpActivity.dMi("") + data.packageName)
    }
  }

  /**
   * Returns true only when a launch intent exists. A detached fragment with a null context reports
   * false.
   */
  private fun isInstalled(packageName: String): Boolean {
    // TODO: this function checks for launch intent not existence of package
    val intent = context?.packageManager?.getLaunchIntentForPackage(packageName)
    return intent != null
  }

  private fun shareGame(data: GameDetailPageData) {
    // The share intent carries the game name plus a text built from the package name and the
    // shared metadata UUID. The package name doubles as the chooser title.
    val shareIntent =
      Intent(GdpActivity.dMi("")).apply {
        putExtra(GdpActivity.dMi(""), data.gameName)
        putExtra(
          GdpActivity.dMi(""),
          GdpActivity.dMi("") + data.packageName +
            GdpActivity.dMi("") + data.sharedMetadataUUID,
        )
        type = GdpActivity.dMi("")
        flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
      }
    startActivity(Intent.createChooser(shareIntent, data.packageName))
  }

  /**
   * Instances are meant to be built through newInstance, which writes the three argument keys that
   * onCreateView reads back.
   */
  companion object : BaseLogger(GdpActivity.dMi("")) {
    const val TAG = ""
    private var gameIdKey = GdpActivity.dMi("")
    private var sharedMetadataUuidKey = GdpActivity.dMi("")
    private var trackingInfoKey = GdpActivity.dMi("")
    fun newInstance(gameId: Int, sharedMetadataUUID: String, trackingInfo: GameTrackingInfo): GdpFragment {
      val fragment = GdpFragment()
      val args = Bundle()
      args.putSerializable(gameIdKey, gameId)
      args.putSerializable(sharedMetadataUuidKey, sharedMetadataUUID)
      // Stored as a string so that onCreateView can rebuild it with GameTrackingInfo.fromString.
      args.putSerializable(trackingInfoKey, trackingInfo.toString())
      fragment.arguments = args
      return fragment
    }
  }
}
