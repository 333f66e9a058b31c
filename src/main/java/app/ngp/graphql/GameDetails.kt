package app.ngp.graphql

import gamefragments.RatingInfo
import gametypes.OrientationType

/**
 * A game's details as the game detail page query returns them: the header, the media, the summary
 * (with its content advisory), the info shown below it and the playback action. The accessors with
 * parentheses are the forms that the page's view model calls; the response's field names are the
 * property names.
 */
data class GameDetails(
  private val header: Header,
  private val media: Media,
  private val summary: Summary,
  private val info: Info,
  private val playback: Playback,
) {
  fun header(): Header = header
  fun media(): Media = media
  fun summary(): Summary = summary
  fun info(): Info = info
  fun playback(): Playback = playback

  data class Header(val title: Title?, val subtitle: Subtitle?)

  data class Title(private val titleText: String?) {
    fun titleText(): String? = titleText
  }

  data class Subtitle(private val subtitleText: String?) {
    fun subtitleText(): String? = subtitleText
  }

  data class Media(val image: Image?)

  data class Image(private val imageUrl: String?) {
    fun imageUrl(): String? = imageUrl
  }

  data class Summary(
    val name: String?,
    val logo: Logo,
    override val advisory: RatingInfo.Advisory,
    val boxArts: List<BoxArt>?,
  ) : RatingInfo

  data class Logo(val logoImage: LogoImage?)

  data class LogoImage(private val logoUrl: String?) {
    fun logoUrl(): String? = logoUrl
  }

  data class BoxArt(private val boxArtUrl: String?) {
    fun boxArtUrl(): String? = boxArtUrl
  }

  data class Info(
    val background: Background?,
    val video: Video?,
    val orientation: OrientationType?,
    val portraitImages: List<PortraitImage>?,
    val landscapeImages: List<LandscapeImage>?,
    val similarGames: List<SimilarGameEntry?>?,
    val extras: Extras?,
    val category: String?,
    val labels: List<String>?,
    val download: Download?,
    val trailerUrl: String?,
    val downloadSize: Int?,
  )

  data class Background(private val backgroundUrl: String?) {
    fun backgroundUrl(): String? = backgroundUrl
  }

  data class Video(private val videoUrl: String?) {
    fun videoUrl(): String? = videoUrl
  }

  data class PortraitImage(private val portraitUrl: String?) {
    fun portraitUrl(): String? = portraitUrl
  }

  data class LandscapeImage(private val landscapeUrl: String?) {
    fun landscapeUrl(): String? = landscapeUrl
  }

  data class SimilarGameEntry(private val game: SimilarGameInfo?, private val artwork: Artwork?) {
    fun game(): SimilarGameInfo? = game
    fun artwork(): Artwork? = artwork
  }

  data class SimilarGameInfo(val titleId: Int?, val name: String?, val boxArts: List<BoxArt>?, val caption: String?)

  data class Artwork(val image: Image?)

  data class Extras(
    private val badges: List<String>?,
    private val ratingValue: Int?,
    private val ratingCount: Int?,
    private val subtitle: String?,
    private val flagText: String?,
  ) {
    fun badges(): List<String>? = badges
    fun ratingValue(): Int? = ratingValue
    fun ratingCount(): Int? = ratingCount
    fun subtitle(): String? = subtitle
    fun flagText(): String? = flagText
  }

  data class Download(private val downloadLabel: String?) {
    fun downloadLabel(): String? = downloadLabel
  }

  data class Playback(val primaryAction: Action?)

  /** The action's target: the package name of the game it opens or installs. */
  data class Action(private val target: String) {
    fun target(): String = target
  }
}
