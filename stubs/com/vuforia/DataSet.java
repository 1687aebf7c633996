// Stand-in for the Vuforia AR SDK (com.vuforia): a dataset of image targets, read from a dataset
// XML file in the app's assets: a root QCARConfig whose Tracking holds
// <ImageTarget name="..." size="w h"/> elements.
package com.vuforia;

import android.util.Xml;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class DataSet {
    private final List<Trackable> trackables = new CopyOnWriteArrayList<>();

    /**
     * Reads the targets' names from the asset at path (the app's assets are the only storage
     * simulated). False when it cannot be read or names no target.
     */
    public boolean load(String path, int storageType) {
        trackables.clear();
        try (InputStream in = Vuforia.activity.getAssets().open(path)) {
            XmlPullParser parser = Xml.newPullParser();
            parser.setInput(in, null);
            for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                if (event == XmlPullParser.START_TAG && parser.getName().equals("ImageTarget"))
                    trackables.add(new Trackable(parser.getAttributeValue(null, "name")));
            }
        } catch (IOException | XmlPullParserException e) {
            return false;
        }
        return !trackables.isEmpty();
    }

    /**
     * Active on the object tracker now initialised.
     */
    public boolean isActive() {
        ObjectTracker tracker = (ObjectTracker) TrackerManager.getInstance().getTracker(ObjectTracker.getClassType());
        return tracker != null && tracker.activeDataSets.contains(this);
    }

    public List<Trackable> getTrackables() {
        return trackables;
    }
}
