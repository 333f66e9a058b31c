package fragment

import com.apollographql.apollo3.api.Fragment

// The game fragments that a game page's OnGame part spreads; their callers read no field of them
// beyond the game's type.

data class GameDetails(val __typename: String) : Fragment.Data

data class GameSummary(val __typename: String) : Fragment.Data

data class GameBillboard(val __typename: String) : Fragment.Data

data class GameTrailer(val __typename: String) : Fragment.Data

data class GameInstallationInfo(val __typename: String) : Fragment.Data

data class GameArtwork(val __typename: String) : Fragment.Data
