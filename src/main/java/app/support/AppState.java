package app.support;

import com.dorvolin.core.models.CategoryData;

import java.util.List;

/**
 * The app's in-memory state: the quiz mode (enabled = test mode, which runs on a timer, off =
 * preparation) and the cached top-level categories. Reached as AppState.instance and
 * AppState.getInstance().
 */
public class AppState {
    public static AppState instance = new AppState();

    private boolean enabled;
    private List<CategoryData> items;

    public static AppState getInstance() {
        return instance;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public boolean getEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isTimerEnabled() {
        return enabled;
    }

    public List<CategoryData> getItems() {
        return items;
    }

    public void setItems(List<CategoryData> items) {
        this.items = items;
    }
}
