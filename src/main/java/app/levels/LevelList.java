package app.levels;

import com.dorvolin.core.models.Level;

import java.util.ArrayList;

/** The levels of one category, posted on the event bus. */
public class LevelList {
    private ArrayList<Level> levels = new ArrayList<>();

    public ArrayList<Level> getLevels() {
        return levels;
    }

    public void setLevels(ArrayList<Level> levels) {
        this.levels = levels;
    }
}
