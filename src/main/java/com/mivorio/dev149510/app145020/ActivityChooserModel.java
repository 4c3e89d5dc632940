/*
 * Keeps one shared model per history file, cached in a static map, which lists the activities the
 * package manager resolves for an intent, ordered so the most recently chosen come first. The
 * constructor loads the recorded choices, and setIntent queries, sorts and notifies the observer.
 * chooseActivity moves the pick to the end of the history, rewrites the XML file, re-sorts and
 * returns a copy of the intent aimed at that component. Only the cache lookup in get is
 * synchronized.
 */
package com.mivorio.dev149510.app145020;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.util.Xml;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlSerializer;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

/**
 * The activities that take an intent, those chosen most recently first. Each history file has one
 * model, and the choices are kept in that file.
 */
public class ActivityChooserModel
{
    /**
     * Cache keyed by history file name, guarded by its own monitor in get.
     */
    private static final HashMap<String, ActivityChooserModel> models = new HashMap<String, ActivityChooserModel>();

    private final Context context;
    private final String historyFile;
    /** Chosen activities as flattened component names, the most recent last. */
    private final List<String> history = new ArrayList<String>();
    /**
     * Activities resolved for the current intent; setIntent(null) leaves this empty.
     */
    private final List<ResolveInfo> activities = new ArrayList<ResolveInfo>();
    private Intent intent;
    private HistoryObserver historyObserver;

    private ActivityChooserModel(Context context, String historyFile)
    {
        this.context = context;
        this.historyFile = historyFile;
        readHistory();
    }

    public static ActivityChooserModel get(Context context, String historyFile)
    {
        synchronized (models)
        {
            // The application context is held rather than the caller's, so a cached model does not
            // keep an activity alive.
            Context appContext = context.getApplicationContext();
            ActivityChooserModel model = models.get(historyFile);
            // A cached model built with another application context is replaced, and the new one
            // reads the file again.
            if (model == null || model.context != appContext)
            {
                model = new ActivityChooserModel(appContext, historyFile);
                models.put(historyFile, model);
            }
            return model;
        }
    }

    public void setHistoryObserver(HistoryObserver observer)
    {
        historyObserver = observer;
    }

    public void setIntent(Intent newIntent)
    {
        Intent oldIntent = intent;
        intent = newIntent;
        activities.clear();
        if (newIntent != null)
            activities.addAll(context.getPackageManager().queryIntentActivities(newIntent, 0));
        // Sorting runs even when the list is empty, so a changed history always shows on the next
        // query.
        sortActivities();
        if (historyObserver != null)
            historyObserver.onHistoryChanged(historyFile, newIntent, oldIntent);
    }

    public Intent getIntent()
    {
        return intent;
    }

    public int getActivityCount()
    {
        return activities.size();
    }

    public ResolveInfo getActivity(int index)
    {
        return activities.get(index);
    }

    /**
     * Records the choice in the history file and returns the intent that starts that activity
     * with the shared intent, or null when there is no such activity.
     */
    public Intent chooseActivity(int index)
    {
        // An index outside the list, or an unset intent, records nothing and returns null.
        if (intent == null || index < 0 || index >= activities.size())
            return null;
        ActivityInfo info = activities.get(index).activityInfo;
        ComponentName component = new ComponentName(info.packageName, info.name);
        String key = component.flattenToString();
        // Removing before adding keeps each key at most once and moves it to the end; for example,
        // choosing A with history [A, B] gives [B, A].
        history.remove(key);
        history.add(key);
        // The file is written before the re-sort; a write failure is ignored and only the
        // in-memory history holds the choice.
        writeHistory();
        // After this sort the indexes differ, so callers must read getActivity again rather than
        // reuse an old index.
        sortActivities();
        // The copy keeps the shared intent's action, data and extras, and the explicit component
        // sends it to the chosen activity only.
        Intent choice = new Intent(intent);
        choice.setComponent(component);
        return choice;
    }

    /**
     * Each activity is ranked by its key's last position in history, the higher first; a key not
     * in history ranks -1. With history [X, Y], the order is Y (1), then X (0), then any unchosen
     * Z (-1).
     */
    private void sortActivities()
    {
        // Stable: activities never chosen keep the package manager's order after the others.
        Collections.sort(activities, (a, b) -> history.lastIndexOf(key(b)) - history.lastIndexOf(key(a)));
    }

    /**
     * This is the same flattened form chooseActivity stores, so the sort's lastIndexOf lookups
     * match.
     */
    private static String key(ResolveInfo info)
    {
        return new ComponentName(info.activityInfo.packageName, info.activityInfo.name).flattenToString();
    }

    /**
     * Appends each record in file order, so the last entry in the file is the most recent choice.
     */
    private void readHistory()
    {
        try (FileInputStream in = context.openFileInput(historyFile))
        {
            XmlPullParser parser = Xml.newPullParser();
            parser.setInput(in, "UTF-8");
            for (int type = parser.getEventType(); type != XmlPullParser.END_DOCUMENT; type = parser.next())
            {
                // Matching is by tag name at any depth; the root element's name is not checked.
                if (type == XmlPullParser.START_TAG && "historical-record".equals(parser.getName()))
                    history.add(parser.getAttributeValue(null, "activity"));
            }
        }
        catch (IOException | XmlPullParserException e)
        {
            // No history yet, or an unreadable one: start afresh.
        }
    }

    /**
     * The whole history is rewritten on each choice; MODE_PRIVATE replaces the file's previous
     * contents.
     */
    private void writeHistory()
    {
        try (FileOutputStream out = context.openFileOutput(historyFile, Context.MODE_PRIVATE))
        {
            XmlSerializer serializer = Xml.newSerializer();
            serializer.setOutput(out, "UTF-8");
            serializer.startDocument("UTF-8", true);
            serializer.startTag(null, "historical-records");
            for (String activity : history)
            {
                serializer.startTag(null, "historical-record");
                serializer.attribute(null, "activity", activity);
                serializer.endTag(null, "historical-record");
            }
            serializer.endTag(null, "historical-records");
            serializer.endDocument();
        }
        catch (IOException e)
        {
            // The choice still counts for this run.
        }
    }
}
