package com.mivorio.dev149510.app145020;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

/**
 * The share provider's action view: a button with the expand drawable. A click lists the
 * activities that take the shared intent and starts the one picked.
 */
public class ActivityChooserView extends ImageView implements View.OnClickListener, DialogInterface.OnClickListener
{
    private ActivityChooserModel model;
    private ShareActionProvider provider;

    public ActivityChooserView(Context context)
    {
        super(context);
    }

    public void setActivityChooserModel(ActivityChooserModel dataModel)
    {
        model = dataModel;
    }

    public void setExpandButtonDrawable(Drawable drawable)
    {
        setImageDrawable(drawable);
    }

    public void setProvider(ShareActionProvider shareActionProvider)
    {
        provider = shareActionProvider;
    }

    /**
     * Clicks open the chooser only after this call.
     */
    public void prepare()
    {
        setOnClickListener(this);
    }

    /**
     * Off while no activity takes the intent.
     */
    public void refresh()
    {
        // The model must be set before this is called.
        setEnabled(model.getActivityCount() > 0);
    }

    @Override
    public void onClick(View view)
    {
        PackageManager packageManager = getContext().getPackageManager();
        // The labels follow the model's order, so the dialog's index is the model's index.
        CharSequence[] labels = new CharSequence[model.getActivityCount()];
        for (int i = 0; i < labels.length; i++)
            labels[i] = model.getActivity(i).loadLabel(packageManager);
        new AlertDialog.Builder(getContext()).setItems(labels, this).show();
    }

    @Override
    public void onClick(DialogInterface dialog, int which)
    {
        // As the provider's submenu does; the intent carries the shared intent's extras.
        Intent launchIntent = model.chooseActivity(which);
        // chooseActivity returns null for an index out of range or when there is no intent; then
        // nothing starts.
        if (launchIntent != null)
            provider.context.startActivity(launchIntent);
    }
}
