package app.events;

import org.greenrobot.eventbus.EventBus;

/** The network layer's name for EventBus's default bus, the one the screens register on. */
public final class EventDispatcher {

    public static EventBus getDefault() {
        return EventBus.getDefault();
    }
}
