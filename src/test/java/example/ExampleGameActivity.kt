package example

import android.app.Activity
import android.os.Bundle
import com.netflix.games.NetflixGames

/** A short example game: its activity does the host's part, starting the SDK from onCreate as a game does. */
class ExampleGameActivity : Activity() {
    lateinit var games: NetflixGames

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        games = NetflixGames.initialize(this)
    }
}
