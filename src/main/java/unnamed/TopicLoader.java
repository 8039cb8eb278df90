/*
 * Opens a LidaDatabaseHelper on every call and copies each phrase title into a Topic, keeping the
 * database's order; no titles give an empty list.
 */
package unnamed;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads the topics: the phrase categories of the database, named by their English title.
 */
public class TopicLoader {
    private final Context context;

    public TopicLoader(Context context) {
        this.context = context;
    }

    public List<Topic> getTopics() {
        List<Topic> topics = new ArrayList<>();
        for (PhraseTitleItem title : new LidaDatabaseHelper(context).getPhraseTitles()) {
            topics.add(new Topic(title.getTitleId(), title.getEnTitle()));
        }
        return topics;
    }
}
