package gamefragments

/**
 * A game's rating from its advisory board: the board, the rating and its descriptions, and the
 * advisory icons.
 */
public data class AdvisoryDetails(
  private val boardName: String?,
  private val i18nRating: String?,
  private val i18nRatingAdvice: String?,
  private val ratingLevel: Int?,
  private val ratingDescription: String?,
  private val ratingShortDescription: String?,
  private val icons: List<Icon?>?,
) {
  public fun boardName(): String? = boardName

  public fun i18nRating(): String? = i18nRating

  public fun i18nRatingAdvice(): String? = i18nRatingAdvice

  public fun ratingLevel(): Int? = ratingLevel

  public fun ratingDescription(): String? = ratingDescription

  public fun ratingShortDescription(): String? = ratingShortDescription

  public fun icons(): List<Icon?>? = icons

  public data class Icon(
    private val key: String?,
    private val code: Int?,
  ) {
    public fun key(): String? = key

    public fun code(): Int? = code
  }
}
