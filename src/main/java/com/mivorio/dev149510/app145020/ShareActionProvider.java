/*
 * Action bar share provider built on an ActivityChooserModel, which is looked up by context and
 * history file name. It supplies a chooser view for the action bar and a submenu of share targets
 * whose item ids are the model's activity indexes, so the click listener can pass the id straight
 * to chooseActivity. recordShareIntent sets the intent on the model, and a click copies that
 * intent's extras onto the launch intent. When a history owner is set, setShareHistoryFile
 * registers an observer that retriggers the owner whenever that file's history changes.
 */
package com.mivorio.dev149510.app145020;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.View;

import com.actionbarsherlock.view.ActionProvider;
import com.actionbarsherlock.view.MenuItem;
import com.actionbarsherlock.view.SubMenu;

public class ShareActionProvider extends ActionProvider {

	final Context context;
	public ShareActionProvider(Context context) {
		super(context);
		this.context = context;
	}
	private final ShareItemClickListener menuClickHandler = new ShareItemClickListener();
	/**
	 * Every model lookup uses this name, so changing it moves all later views, submenus and clicks
	 * to another history.
	 */
	String shareHistoryFile  = "share_history.xml";
	
	PanCheck shareHistoryOwner;
	private HistoryObserver historyObserver;

	public final void recordShareIntent(Intent intent)
	{
		ActivityChooserModel dataModel = ActivityChooserModel.get(context, shareHistoryFile);
		dataModel.setIntent(intent);				
	}
	
	public final void setShareHistoryFile(String shareHistoryFile)
	{
		this.shareHistoryFile = shareHistoryFile;

		// The observer is registered only when there is an owner to retrigger; it is created once
		// and reused for each new file.
		if (shareHistoryOwner != null)
		{
	        if (historyObserver == null)
	            historyObserver = new ProviderVisibilityCallback();
	        ActivityChooserModel dataModel = ActivityChooserModel.get(context, shareHistoryFile);
			dataModel.setHistoryObserver(historyObserver);			
		}
	}

    /**
     * Always returns true, this provider will have a submenu
     */
    @Override
    public boolean hasSubMenu() {
        return true;
    }

    /**
     * Creates and returns an {@link ActivityChooserView ActivityChooserView}
     * backed by the share history model.
     */
    @Override
    public View onCreateActionView() {
        ActivityChooserModel dataModel = ActivityChooserModel.get(context, shareHistoryFile);
        // Create the backing object
        ActivityChooserView activityChooserView = new ActivityChooserView(context);
        // Set the model
        activityChooserView.setActivityChooserModel(dataModel);
        TypedValue outTypedValue = new TypedValue();
        // Resolving with references followed yields the resource id of the theme's share icon,
        // used for the expand button.
        context.getTheme().resolveAttribute(R.attr.actionModeShareDrawable, outTypedValue, true);

        Drawable drawable = context.getResources().getDrawable(outTypedValue.resourceId);        
        activityChooserView.setExpandButtonDrawable(drawable);
        activityChooserView.setProvider(this);
        activityChooserView.prepare();
        activityChooserView.refresh();        


        return activityChooserView;
    }

    /**
     * The submenu lists at most this many targets before adding a see-all entry.
     */
    private int maxVisibleActivities = 4;

	@Override
    public void onPrepareSubMenu(SubMenu subMenu) {
        subMenu.clear();
        ActivityChooserModel dataModel = ActivityChooserModel.get(context, shareHistoryFile);
        PackageManager packageManager = context.getPackageManager();
        int activityCount = dataModel.getActivityCount();
        
        int extraSpaceIndex;
        
        // With 6 activities, items 0 to 3 are added, then a see-all submenu with id 4 that lists
        // all six with ids 0 to 5. With 3 activities only items 0 to 2 appear.
        int count = Math.min(activityCount, maxVisibleActivities);
        for (int i = 0; i < count; i++) {
            ResolveInfo activity = dataModel.getActivity(i);
            subMenu.add(0, i, i, activity.loadLabel(packageManager))
                    .setIcon(activity.loadIcon(packageManager))
                    .setOnMenuItemClickListener(menuClickHandler);
        }
        extraSpaceIndex = count;

        if (count < activityCount) {
            SubMenu expandSubMenu = subMenu.addSubMenu(0, extraSpaceIndex, extraSpaceIndex,
                    context.getString(R.string.abs__activity_chooser_view_see_all));
            for (int i = 0; i < activityCount; i++) {
                ResolveInfo activity = dataModel.getActivity(i);
                expandSubMenu.add(0, i, i, activity.loadLabel(packageManager))
                        .setIcon(activity.loadIcon(packageManager))
                        .setOnMenuItemClickListener(menuClickHandler);
            }
        }        
    }


    private class ShareItemClickListener implements MenuItem.OnMenuItemClickListener
    {
        @Override
        public boolean onMenuItemClick(MenuItem item) {
            ActivityChooserModel dataModel = ActivityChooserModel.get(context, shareHistoryFile);

            // The item id is the model index assigned in onPrepareSubMenu.
            int itemId = item.getItemId();

            Intent launchIntent = dataModel.chooseActivity(itemId);
            if (launchIntent != null) {
                final Intent shareIntent = dataModel.getIntent();
                if (shareIntent != null)
                {
                	// The recorded share intent's extras are copied so the chosen app receives the
                	// shared content.
                	launchIntent.putExtras(shareIntent.getExtras());
                }
                context.startActivity(launchIntent);
            }
            // The click counts as handled even when the model returns no intent.
            return true;                
        }
    }
    
	private class ProviderVisibilityCallback implements HistoryObserver {
	
	    public void onHistoryChanged(String file, Intent newHistory, Intent oldHistory) {
	        // Changes to other history files are ignored.
	        if (shareHistoryFile.equals(file)) { 
		        if (shareHistoryOwner != null)
		        	shareHistoryOwner.retrigger();
	        }
	    }
	}		

	
}
