package gamefragments

/**
 * The part of a game's data that carries its content advisory.
 */
public interface RatingInfo {
  public val advisory: Advisory

  public data class Advisory(
    public val details: AdvisoryDetails?,
  )
}
