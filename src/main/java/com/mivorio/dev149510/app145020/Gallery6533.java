/*
 * Activity that shows bundled photo assets in a grid and offers a long-press menu to set a photo
 * as wallpaper or to share it. onCreate registers a receiver for wallpaper-change broadcasts,
 * sizes the grid columns from the display, and attaches the adapter and click listener. The
 * settingWallpaper flag links the wallpaper actions to that receiver, so the success toast shows
 * only while the flag is set. On newer platforms, setting a wallpaper copies the asset to public
 * picture storage, finds or inserts its MediaStore row and offers a "set as" chooser, with
 * WallpaperManager as a fallback. Lifecycle callbacks forward to ActivityHooks and MenuHelper.
 */
package com.mivorio.dev149510.app145020;

import android.app.Dialog;
import android.app.WallpaperManager;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.AssetFileDescriptor;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.ContextMenu;
import android.view.Display;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.Toast;

import com.actionbarsherlock.app.ActionBar;
import com.actionbarsherlock.app.SherlockActivity;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuInflater;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class Gallery6533 extends SherlockActivity {
	/**
	 * Created in onCreate, and only when the grid view is found.
	 */
	IndexGridAdapter adapter;
	/**
	 * Holds -1 until onCreate fetches the style from MenuHelper; onStart applies it again.
	 */
	int menuTheme = -1;

	private int selectedIndex = -1;
	/**
	 * Both flags gate the context menu: its registration in onCreate, its entries in
	 * onCreateContextMenu and the actions in onContextItemSelected.
	 */
	private boolean wallpaperEnabled = false;
	private boolean shareEnabled = false;
	
	/**
	 * Set just before a wallpaper change starts; cleared on an IOException, by the receiver, or
	 * through clearSettingWallpaper.
	 */
	boolean settingWallpaper = false;	
	
	/**
	 * Registered in onCreate and unregistered in onDestroy. The two calls must stay paired,
	 * because unregistering a receiver that is not registered throws.
	 */
	private final BroadcastReceiver wallpaperReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			// Resetting the flag keeps later wallpaper changes that were not started here from
			// showing the toast.
			if(settingWallpaper) {
				String msg = getString(R.string.wallpaper_set_successfully);
				Toast.makeText(Gallery6533.this, msg + "!", Toast.LENGTH_LONG).show();
				
				settingWallpaper = false;
			}
		}
	};
	
	@Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.photo_index_gallery6533);
        
        // Register our receiver
        IntentFilter intentFilter = new IntentFilter("android.intent.action.WALLPAPER_CHANGED");
        registerReceiver(wallpaperReceiver, intentFilter);

       if(menuTheme == -1) {
        	menuTheme = MenuHelper.getActionBarStyle(this);
        }        
        ActionBar ab = getSupportActionBar();
        if(ab != null) {
        	MenuHelper.setHomeEnabled(ab, false);
        	MenuHelper.initActionBarStyle(ab, menuTheme);
        }   
        
        GridView grid = (GridView) findViewById(R.id.gridview);        
        if(grid != null) {
        	Display display = ((WindowManager)getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        			        	
        	// Item size starts at a third of the shorter side. The column count is rounded up so
        	// the grid fills the width, then the item size is recomputed per column minus 4 px;
        	// e.g. 800x1000 gives 266, 800/266.0 is 3.007 so 4 columns, then 800/4 - 4 = 196.
        	mGalleryItemSize = Math.min(display.getWidth()/3, display.getHeight()/3);
        	mNumGridColumns = (int)(display.getWidth()/mGalleryItemSize);
        	if(mNumGridColumns < ((double)display.getWidth()/(double)mGalleryItemSize)) {
        		mNumGridColumns++;
        	}
        	mGalleryItemSize = display.getWidth()/mNumGridColumns;
        	mGalleryItemSize -= 4;
        	
        	adapter = new IndexGridAdapter(this, this);
	        grid.setNumColumns(mNumGridColumns);
	        
        	grid.setAdapter(adapter);
	        
	        // The context menu is registered only when wallpaper or share is enabled.
	        if(wallpaperEnabled || shareEnabled) {
		    	registerForContextMenu(grid);
		    }
	        
	        grid.setOnItemClickListener(new GalleryItemClickListener(this));
        }

    	View layout = findViewById(R.id.contentLayout);

		ActivityHooks.isTrackingEnabled();
		StartupHelper.init(this);
	}
	
	
	/**
	 * Package-private and set in onCreate before the adapter is built; its field initializer runs
	 * at construction, so its position after onCreate changes nothing.
	 */
	int mGalleryItemSize = 0;
	private int mNumGridColumns = 0;

	/**
	 * Static helper that lets other classes in the package clear the flag on a given instance.
	 */
	static void clearSettingWallpaper(Gallery6533 gallery) {
		gallery.settingWallpaper = false;
	}

	
	@Override
	public void onBackPressed() {
		ActivityHooks.onActivityBackPressed(this);
	    super.onBackPressed();
	}

	@Override
	public boolean onContextItemSelected(MenuItem item) {
	    // The item id is the adapter position set in onCreateContextMenu; the group id picks the
	    // action: 1 wallpaper, 3 share, 2 no action.
	    switch (item.getItemId()) {
	    case -1:
	        break;
	    default:
	    	switch(item.getGroupId()){
			    case 1:
				    // Wallpaper selection
				    if(wallpaperEnabled) {
				    	if(wallpaperEnabled) {
				    		// Before API 9 the asset stream goes straight to WallpaperManager. The
				    		// flag is set first so the resulting broadcast shows the toast.
				    		if(Build.VERSION.SDK_INT < 9) {
								String assetPath = getPhotoAssetPath(item.getItemId());
								if(assetPath != "") {
									try {
										settingWallpaper = true;
										
										InputStream stream = getResources().getAssets().open(assetPath);
										WallpaperManager wm = WallpaperManager.getInstance(this);
										wm.setStream(stream);
					    			}
					    			catch(IOException io) {
					    				settingWallpaper = false;
					  					Toast.makeText(Gallery6533.this, R.string.failed_to_set_wallpaper, Toast.LENGTH_LONG).show();
									}
								}
				    		} else if(wallpaperEnabled) {
								String assetPath = getPhotoAssetPath(item.getItemId());
								if(assetPath != "") {
									// The asset is copied to public storage so that other apps can
									// reach it through a MediaStore content URI.
									Uri uri = copyPhotoToStorage(item.getItemId(), wallpaperEnabled);
									File f = new File(uri.getPath());
							        String absolutePath = f.getAbsolutePath();
							        
							        // MediaStore uses IDs instead of real URIs, so we got to find the real URI of the file according to its ID number
							        Uri uriToImage = null; 
							        // Looks up an existing row by file path. If there is none but
							        // the file exists, a row is inserted so the chooser still gets
							        // a content URI.
							        Cursor mmCursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new String[] { MediaStore.Images.ImageColumns._ID }, MediaStore.Images.ImageColumns.DATA + "=? ", new String[] {absolutePath}, null);
							        if(mmCursor != null && mmCursor.moveToFirst())
							        {
							        	// Found media store entry for existing file.
							            int id = mmCursor.getInt(mmCursor.getColumnIndex(MediaStore.MediaColumns._ID));
							            uriToImage = Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "" + id);
							        }
							        else if (f.exists()) 
							        {
							            ContentValues values = new ContentValues();
							            values.put(MediaStore.Images.Media.DATA, absolutePath);
							            uriToImage = getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
							        }
							        
							    	if(uriToImage != null) {
								        // ACTION_ATTACH_DATA with an image type lets the user pick
								        // any app that accepts an image to use, such as a
								        // wallpaper setter.
								        Intent it = new Intent(Intent.ACTION_ATTACH_DATA);
								        it.setDataAndType(uriToImage, "image/*");
								        it.putExtra("mimeType", "image/*");
								        
								        Intent chooserIntent = Intent.createChooser(it, getString(R.string.set_as_chooser_title));
									  			        
								        chooserIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
								        							        	
							        	try
						        		{
						        			startActivity(chooserIntent);
						        		}
							        	catch(ActivityNotFoundException e)
							        	{
											// If no activity can take the chooser, the wallpaper
											// is set directly from the asset stream instead.
											if(assetPath != "") {
												try {
													try {
														settingWallpaper = true;
														InputStream stream = getResources().getAssets().open(assetPath);
														WallpaperManager wm = WallpaperManager.getInstance(this);
														wm.setStream(stream);
									    			}
									    			catch(IOException io) {
									    				settingWallpaper = false;
									  					Toast.makeText(Gallery6533.this, R.string.failed_to_set_wallpaper, Toast.LENGTH_LONG).show();
													}
												}
												catch(NullPointerException npe)
								        		{
								        		}
											}
							        	}
							    	}
								}						    		
				    		}
				    	}
				    }
				break;

			    case 2:
			    	break;
		    	
			    case 3:
				    // Share
				    if(shareEnabled) {
				    	// mIntent stays null unless an asset path is found, and then nothing is
				    	// started.
				    	Intent mIntent = null;
					    if(shareEnabled) {
					        Intent shareIntent = new Intent(Intent.ACTION_SEND);
					        shareIntent.setType("image/jpeg");
							
							String assetPath = getPhotoAssetPath(item.getItemId());
				    		if(assetPath != "") {		    	
								// Shares the asset through a content URI built from its asset
								// path, so no copy is written to storage for sharing.
								Uri uri=Uri.parse("content://com.mivorio.dev149510.app145020.provider.FileAssetProvider/" + assetPath);

							    shareIntent.putExtra(android.content.Intent.EXTRA_STREAM, uri);
						        mIntent = Intent.createChooser(shareIntent, getString(R.string.share_using));
				    		}
					    }
	    				if(mIntent != null)
	    					startActivity(mIntent);
				    }
				    break;

			    default:
			    	// Unknown groups go to the superclass; handled groups return true to mark the
			    	// item as consumed.
			    	return super.onContextItemSelected(item);
	    	}
    		return true;
	    }	
	
		// Reached only for item id -1.
		return super.onContextItemSelected(item);
	}

	@Override
	public void onCreateContextMenu(ContextMenu menu, View v,
	                                ContextMenu.ContextMenuInfo menuInfo){
	    super.onCreateContextMenu(menu, v, menuInfo);
	    menu.setHeaderTitle(R.string.photo_context_menu_title);
	    
	    // The info is an AdapterContextMenuInfo because the menu is registered on the grid. Its
	    // position becomes the item id read in onContextItemSelected.
	    AdapterView.AdapterContextMenuInfo adapterMenuInfo = (AdapterView.AdapterContextMenuInfo) menuInfo;
	    
	    if(wallpaperEnabled) {
	    	menu.add(1, adapterMenuInfo.position, 0, R.string.photo_context_menu_wallpaper);
	    }
	    
	    if(shareEnabled) {
	    	menu.add(3, adapterMenuInfo.position, 0, R.string.photo_context_menu_share);
	    }
	}
	

	@Override
	protected Dialog onCreateDialog(int id)
	{
        Dialog dialog;
        switch(id) {
	        case 0:
	        	// Dialog id 0 is built by DialogFactory; other ids go to the platform.
	        	dialog = DialogFactory.createDialog(this);
	        	break;
	        default:
	        	dialog = super.onCreateDialog(id);
	        	break;
        }
		return dialog;
	}
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu)
	{
		MenuInflater inflater = getSupportMenuInflater();
		if(inflater != null) {
			inflater.inflate(R.menu.default_options_menu, menu);
		}
	    return super.onCreateOptionsMenu(menu);
	}

	@Override
	public void onDestroy() {
		ActivityHooks.onActivityDestroyed();
	    super.onDestroy();
	    
	    // Matches the registration in onCreate and runs after the superclass teardown.
	    unregisterReceiver(wallpaperReceiver);
	}

	@Override
	public boolean onOptionsItemSelected(com.actionbarsherlock.view.MenuItem item) {
	    // MenuHelper gets the first chance; the superclass sees only the items it does not handle.
	    return MenuHelper.handleOptionsItem(this, item) || super.onOptionsItemSelected(item);
	}	
	
	
	private Uri copyPhotoToStorage(int position, boolean wallpaper) {
		File f = null;
		Uri uri = null;

    	String assetPath = getPhotoAssetPath(position);
    	if(assetPath != "") {
			uri = Uri.parse(assetPath);
				
			if(uri != null){
		    	String imageFileName = uri.getLastPathSegment();		    	
		    	// The extension keeps its dot, e.g. photo.jpg gives .jpg.
		    	String imageFileExtension = imageFileName.substring(imageFileName.lastIndexOf("."));
		    	
		    	// For a wallpaper, the base name becomes wallpaper and the extension is kept, so
		    	// copies are named wallpaper.jpg, wallpaper1.jpg and so on.
		    	if(wallpaper == true) {
		    		if(imageFileName != null && !"".equals(imageFileName)) {
		            	imageFileName = "wallpaper";
		    			imageFileExtension = imageFileExtension.substring(imageFileExtension.lastIndexOf("."));
		    		} else {
		    			imageFileName = "wallpaper";
		    			imageFileExtension = ".jpg";
		    		}
		    	} else {		    		
		    		if(imageFileName != null && !"".equals(imageFileName)) {
		    		} else {
		    			imageFileName = "image";
		    			imageFileExtension = ".jpg";
		    		}
		    	}

		    	File dir;
		    	// getExternalStoragePublicDirectory exists from API 8; older versions build the
		    	// same Pictures path by hand.
		    	if(Build.VERSION.SDK_INT >= 8) {
			    	dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), File.separator + "Acme Studio");
		    	} else {
			    	dir = new File(Environment.getExternalStorageDirectory() + File.separator + "Pictures" + File.separator + "Acme Studio");
		    	}		    	
		        // mkdirs also creates any missing parent folders.
		        if(!dir.exists())
		            dir.mkdirs();
				String fString = dir.getAbsolutePath();
				
		        if(fString != null) {
		    		fString = buildUniqueFilePath(fString, imageFileName, imageFileExtension);	
		    	}
				if(fString != null) {
			    	uri = Uri.parse(fString);
					if(uri != null){
			        	f = new File(uri.getPath());
					}
				} else {
					uri = null;
				}
		        if(f != null)
		        {
		        	try
		        	{
						// openFd only works for assets stored uncompressed in the package;
						// otherwise it throws and the copy is skipped.
						AssetFileDescriptor descriptor = getResources().getAssets().openFd(assetPath);
						copyAsset(descriptor, f);
						// The scan broadcast asks the media scanner to index the new file so
						// gallery apps can see it.
						Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri);
					    sendBroadcast(mediaScanIntent);
					} catch (IOException e) {
						e.printStackTrace();
					
					}
		        }
			}
    	}
		return uri;
	}
	
	
	/**
	 * Maps a grid position to an asset path through the photo file array. The position must be
	 * within the array's bounds, and an empty entry yields an empty path.
	 */
	private String getPhotoAssetPath(int id) {
    	String assetPath = "";
    	
    	String imageNames[] = getResources().getStringArray(R.array.Gallery6533_photo_files);
		if(imageNames[id] != "") {
	    	assetPath = "Gallery6533/gallery_145020_149510_6533/" + imageNames[id];
		}
		
		return assetPath;
	}

	
	
    /**
     * This routine is used when saving images to the storage device.  Generates a non-conflicting filename 
     * so that no other images will be overwritten.
     *  
     * @param dir
     *              - The directory where this image will be saved.
     * @param fname
     *              - The filename
     * @param fext
     *              - The filename extension
     * @return - String containing the entire file location to this image.
     */
    private static String buildUniqueFilePath(String dir, String fname, String fext) {
        String newpath = fname + fext;
        File file = new File(dir, newpath);
        int counter = 0;
        while(file.exists()) {
            counter++;
            newpath = fname + counter + fext;
            file = new File(dir, newpath);
        }
        return "file://" + dir + File.separator + newpath;
    }
	
	  /**
	   * Copies the descriptor's stream to dest in 8 KB chunks. Errors are printed and rethrown,
	   * and both streams are closed in finally, input first.
	   */
	  private static void copyAsset(AssetFileDescriptor descriptor, File dest)
		        throws IOException {
		    InputStream is = null;
		    OutputStream os = null;
		    try {
		        is = new BufferedInputStream(descriptor.createInputStream());
		        os = new BufferedOutputStream(new FileOutputStream(dest));
		        byte[] buffer = new byte[8192]; // 8k buffer
		        int l;
		        // read returns -1 at the end of the stream; only the l bytes actually read are
		        // written.
		        while ((l = is.read(buffer)) != -1) {
		            os.write(buffer, 0, l);
		        }
		    } catch (IOException e) {
		        e.printStackTrace();
		        throw e;
		    } finally {
		        try {
		            if (is != null) {
		                is.close();
		            }
		            if(os != null) {
		                os.close();
		            }
		        } catch (IOException e) {
		            e.printStackTrace();
		            throw e;
		        }
		    }
		}
	
	@Override
	protected void onPause()
	{
		// Pending hook work is flushed before the pause hook and before the superclass pause.
		ActivityHooks.flushPending();
		ActivityHooks.onActivityPaused();

		super.onPause();
	}
	
	@Override
	protected void onPrepareDialog(int id, Dialog dialog)
	{
		super.onPrepareDialog(id, dialog);
	}


	@Override
	protected void onResume()
	{
		super.onResume();

		ActivityHooks.onActivityResumed(this);
	}

	@Override
	protected void onStart()
	{
		super.onStart();
		
		ActivityHooks.isAdsDisabled();
		// Reapplies on every start the style fetched in onCreate.
		MenuHelper.applyActionBarStyle(getSupportActionBar(), menuTheme );
	}

	@Override
	protected void onStop()
	{
		super.onStop();

		ActivityHooks.onActivityStopped();
	}
}
