package token;

import android.content.Context;

/** What the message layer needs of its client: the app's context and the user it speaks for. */
public interface MessageWrapper {
    Context getContext();

    String getUserName();
}
