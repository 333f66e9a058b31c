// Stand-in for the client-event-logging library: keeps the navigation levels that the logger has open.
package com.netflix.cl.util;

import com.netflix.cl.Logger;
import com.netflix.cl.model.event.session.NavigationLevel;
import com.netflix.cl.model.event.session.Session;
import com.netflix.cl.model.event.session.SessionEnded;
import java.util.ArrayList;
import java.util.List;

public final class NavigationLevelCollector {
    private static final List<NavigationLevel> open = new ArrayList<>();
    private static boolean listening;

    private NavigationLevelCollector() {
    }

    public static synchronized void initListener() {
        if (listening) return;
        listening = true;
        Logger.addSessionListeners(new SessionListener() {
            @Override
            public void onStartSession(Session session) {
                if (session instanceof NavigationLevel) {
                    synchronized (NavigationLevelCollector.class) {
                        open.add((NavigationLevel) session);
                    }
                }
            }

            @Override
            public void onEndSession(Session session, SessionEnded sessionEnded) {
                synchronized (NavigationLevelCollector.class) {
                    open.remove(session);
                }
            }
        });
    }

    /** The most recently started navigation level that is still open. */
    public static synchronized NavigationLevel getCurrentNavigationLevel() {
        return open.isEmpty() ? null : open.get(open.size() - 1);
    }
}
