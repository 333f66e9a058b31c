// Stand-in for the client-event-logging library: a session that lasts while one view is shown.
package com.netflix.cl.model.event.session;

import com.netflix.cl.model.AppView;

public class NavigationLevel extends Session {
    private final AppView view;

    public NavigationLevel(AppView view) {
        this.view = view;
    }

    public AppView getView() {
        return view;
    }
}
