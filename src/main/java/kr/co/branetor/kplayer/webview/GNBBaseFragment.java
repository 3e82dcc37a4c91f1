/*
 * Hosts a top tab bar of up to seven buttons above a content area (R.id.content_layout) that shows
 * either a web page fragment or the player fragment. onCreateView ties button i to entry i of the
 * environment's menu list, sorted by order, and can swap a button's text for remotely loaded
 * selected and unselected images. It then adds the first content fragment and switches to the tab
 * passed as "gnb_code". Tab clicks and code-driven switches go through selectGnb, which debounces,
 * clears the back stack, replaces the content and highlights the tab. mCurrentFragment tracks the
 * content and drives back handling, orientation locking and JS responses, while a broadcast
 * receiver hides the tab bar during HTML5 fullscreen.
 */
package kr.co.branetor.kplayer.webview;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.OrientationEventListener;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;
import com.tnkfactory.ad.TnkSession;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import kr.co.branetor.comm.BaseLog;
import kr.co.branetor.kplayer.BaseFragment;
import kr.co.branetor.kplayer.Fragment.FragmentUtil;
import kr.co.branetor.kplayer.Fragment.FullMenuFragment;
import kr.co.branetor.kplayer.Fragment.FullMenuSettingFragment;
import kr.co.branetor.kplayer.MainActivity;
import kr.co.branetor.kplayer.MainApp;
import kr.co.branetor.kplayer.MainPlayerFragment;
import kr.co.branetor.kplayer.R;
import kr.co.branetor.kplayer.WebViewActivity;
import kr.co.branetor.kplayer.define.AppEnvironment;
import kr.co.branetor.kplayer.define.AppEnvironmentFactory;
import kr.co.branetor.kplayer.dto.MainMenu;
import kr.co.branetor.kplayer.dto.MainMenuV3;
import kr.co.branetor.kplayer.net.ApiUrlGetter;
import kr.co.branetor.sliding.SlidingMenu;

/**
 * Acts as its own click listener, so a single onClick handles the menu button, the search button,
 * every tab button and every tab's parent layout.
 */
public class GNBBaseFragment extends BaseFragment implements View.OnClickListener {
    
	/**
	 * Tag that getInstance looks up in the FragmentManager to reuse an attached instance.
	 */
	public static final String TAG = "gnb_main";
	
	/**
	 * The fragment this class last put into content_layout. It is set after each add or replace,
	 * and after a back-stack pop it is re-read with findFragmentById.
	 */
	public BaseFragment mCurrentFragment;
	
    private ImageView gnbRecommendImageView;
    private ImageView gnbChannelImageView;
    private ImageView gnbCountryImageView;
    private ImageView gnbCatchupImageView;
    private ImageView gnbHotclipImageView;
    private ImageView gnbReviewImageView;
    private ImageView gnbTempImageView;

    private Button gnbRecommendButton;
    private Button gnbChannelButton;
    private Button gnbCountryButton;
    private Button gnbCatchupButton;
    private Button gnbHotclipButton;
    private Button gnbReviewButton;
    private Button gnbTempButton;

    /**
     * Position i holds the button for menu entry i. The add order in onCreateView fixes this
     * mapping.
     */
    private List<Button> gnbButtonList;
    public RelativeLayout gnbWraaperLayout;
    
    /**
     * Menu entries sorted by ascending order. Index i here matches button i and image i.
     */
    public List<MainMenuV3> gnbMC;

    private View inflaterView;
    /**
     * Stays -1 until onCreateView reads the current configuration, then setOrientation updates it.
     * isLand compares it with ORIENTATION_LANDSCAPE.
     */
    private int mOrientation = -1;
	
	/**
	 * Sorts ascending by getOrder. The static lookups below sort again on each call, so their
	 * indices line up with the button positions bound in onCreateView.
	 */
	static class MainMenuCompare implements Comparator<MainMenuV3> {
		@Override
		public int compare(MainMenuV3 lhs, MainMenuV3 rhs) {
			return lhs.getOrder().compareTo(rhs.getOrder());
		}
	}
	
	/**
	 * Returns the fragment already registered under TAG, or a new, unattached one that the caller
	 * still has to add.
	 */
	public static GNBBaseFragment getInstance (FragmentManager fm) {
        GNBBaseFragment frag = 
        		(GNBBaseFragment) fm.findFragmentByTag(GNBBaseFragment.TAG);
        if (frag == null) {
            frag = new GNBBaseFragment ();
        }
        return frag;
    }
	
	/**
	 * These codes are accepted by loadContentFragment and selectGnb. A button's code comes from
	 * the menu entry at its position, not from its view id.
	 */
	public static final String GNB_RECOMMEND = "gnb_recommend";
	public static final String GNB_CHANNEL = "gnb_channel";
	public static final String GNB_COUNTRY = "gnb_country";
	public static final String GNB_CATCHUP = "gnb_catchup";
	public static final String GNB_HOTCLIP = "gnb_hotclip";
	public static final String GNB_REVIEW = "gnb_review";
	public static final String GNB_TEMP = "gnb_temp";
	public static final String GNB_RIO = "gnb_rio";
	
	/**
	 * The active tab code. loadContentFragment sets it directly, and setGnbCode sets it only when
	 * the code is present and enabled in the menu.
	 */
	public String mGnbCode = GNB_RECOMMEND;
	
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        
        View v = inflater.inflate(R.layout.fragment_gnb_main, container, false);
        inflaterView = v;
        // Seeds mOrientation from the configuration in effect when the view is built.
        mOrientation = getResources ().getConfiguration ().orientation;

        gnbWraaperLayout = (RelativeLayout)v.findViewById (R.id.gnb_wraaper_layout);
        v.findViewById (R.id.menuButton).setOnClickListener (this);
        v.findViewById (R.id.searchButton).setOnClickListener (this);
        
        final AppEnvironment ae = AppEnvironmentFactory.getDefaultEnvironment();
		// Any exception while fetching or sorting is swallowed, leaving gnbMC as it was.
		try {
			gnbMC = ae.getGNBMenuControl ();
			Collections.sort (gnbMC, new MainMenuCompare ());
		}
		catch (Exception e) {}
        
        // The list is reused and cleared on each view creation, so recreating the view does not
        // append a second set of seven buttons and shift the index mapping.
        if (null == gnbButtonList)
            gnbButtonList = new ArrayList<Button> ();
        gnbButtonList.clear ();

        gnbRecommendButton = (Button)v.findViewById (R.id.gnb_recommend);
        gnbChannelButton = (Button)v.findViewById (R.id.gnb_channel);
        gnbCountryButton = (Button)v.findViewById (R.id.gnb_country);
        gnbCatchupButton = (Button)v.findViewById (R.id.gnb_catchup);
        gnbHotclipButton = (Button)v.findViewById (R.id.gnb_hotclip);
        gnbReviewButton = (Button)v.findViewById (R.id.gnb_review);
        gnbTempButton = (Button)v.findViewById (R.id.gnb_temp);

        gnbRecommendButton.setOnClickListener (this);
        gnbChannelButton.setOnClickListener (this);
        gnbCountryButton.setOnClickListener (this);
        gnbCatchupButton.setOnClickListener (this);
        gnbHotclipButton.setOnClickListener (this);
        gnbReviewButton.setOnClickListener (this);
        gnbTempButton.setOnClickListener (this);
        
        // The parent layouts are clickable as well, so a tap beside the label still selects the
        // tab.
        v.findViewById (R.id.gnb_recommend_layout).setOnClickListener (this);
        v.findViewById (R.id.gnb_channel_layout).setOnClickListener (this);
        v.findViewById (R.id.gnb_country_layout).setOnClickListener (this);
        v.findViewById (R.id.gnb_catchup_layout).setOnClickListener (this);
        v.findViewById (R.id.gnb_hotclip_layout).setOnClickListener (this);
        v.findViewById (R.id.gnb_review_layout).setOnClickListener (this);
        v.findViewById (R.id.gnb_temp_layout).setOnClickListener (this);
        
        // This add order defines each button's index, which must match the menu's sorted order:
        // recommend 0 through temp 6.
        gnbButtonList.add (gnbRecommendButton);
        gnbButtonList.add (gnbChannelButton);
        gnbButtonList.add (gnbCountryButton);
        gnbButtonList.add (gnbCatchupButton);
        gnbButtonList.add (gnbHotclipButton);
        gnbButtonList.add (gnbReviewButton);
        gnbButtonList.add (gnbTempButton);

        List<ImageView> gnbImageList = new ArrayList<ImageView> ();
        
        gnbRecommendImageView = (ImageView)v.findViewById (R.id.gnb_recommend_image);
        gnbChannelImageView = (ImageView)v.findViewById (R.id.gnb_channel_image);
        gnbCountryImageView = (ImageView)v.findViewById (R.id.gnb_country_image);
        gnbCatchupImageView = (ImageView)v.findViewById (R.id.gnb_catchup_image);
        gnbHotclipImageView = (ImageView)v.findViewById (R.id.gnb_hotclip_image);
        gnbReviewImageView = (ImageView)v.findViewById (R.id.gnb_review_image);
        gnbTempImageView = (ImageView)v.findViewById (R.id.gnb_temp_image);
        
        // Each image stays hidden until an image load for it completes.
        gnbRecommendImageView.setVisibility (View.GONE);
        gnbChannelImageView.setVisibility (View.GONE);
        gnbCountryImageView.setVisibility (View.GONE);
        gnbCatchupImageView.setVisibility (View.GONE);
        gnbHotclipImageView.setVisibility (View.GONE);
        gnbReviewImageView.setVisibility (View.GONE);
        gnbTempImageView.setVisibility (View.GONE);

        gnbImageList.add (gnbRecommendImageView);
        gnbImageList.add (gnbChannelImageView);
        gnbImageList.add (gnbCountryImageView);
        gnbImageList.add (gnbCatchupImageView);
        gnbImageList.add (gnbHotclipImageView);
        gnbImageList.add (gnbReviewImageView);
        gnbImageList.add (gnbTempImageView);
        
        int i;
        // Every tab container is hidden first; only enabled menu entries make theirs visible
        // again.
        for (i=0; i<gnbButtonList.size (); i++) {
            Button view = gnbButtonList.get (i);
            View parent = (View)view.getParent ();
            parent.setVisibility (View.GONE);
        }
        
		// Entry i drives button i. The menu list must hold at most seven entries, one per button.
		for (i=0; i<gnbMC.size (); i++) {
			MainMenu menu = gnbMC.get (i);

			// A null or disabled entry is skipped, so its tab stays hidden.
			if (null == menu || !menu.getUse ())
				continue;
			
			Button view = gnbButtonList.get (i);
            View parent = (View)view.getParent ();
            parent.setVisibility (View.VISIBLE);

			// A non-empty name replaces the button label and is also used as its accessibility
			// description.
			if (null != menu.getName () && menu.getName ().length () > 0) {
	            TextView tv = (TextView)view;
	            tv.setText (menu.getName ());
	            view.setVisibility (View.VISIBLE);

	            view.setContentDescription (menu.getName ());
			}

			ImageView imageView = null;
			
			// Images are used only when the switch reads "on" in any letter case, for example
			// "ON".
			if (null != menu.getImgSwitchOnOff () && menu.getImgSwitchOnOff ().length () > 0 &&
                menu.getImgSwitchOnOff ().toLowerCase ().equals ("on")) {
				// Both URLs are required; with only one, the tab keeps its text label.
				if (null != menu.getImgOn () && menu.getImgOn ().length () > 0 &&
					null != menu.getImgOff () && menu.getImgOff ().length () > 0) {
					imageView = gnbImageList.get (i);
					imageView.setContentDescription (menu.getName ());
					setStateListDrawableFromUrl (view, imageView, menu.getImgOn (), menu.getImgOff ());
				}
			}
		}

		// The initial content is added before any "gnb_code" switch, so a switch replaces it.
		setContentFragment ();
		
        Bundle bundle = getArguments ();
        if (null != bundle) {
        	String gnbMenuCode = bundle.getString ("gnb_code");
        	loadContentFragment (gnbMenuCode);
        }
        
        // Registered once per view creation and paired with the unregister in onDestroyView.
        initRegisterReceiver ();

        // The transparent FrameLayout is added as the last child at full size, so it is drawn over
        // all earlier children.
        FrameLayout fl = new FrameLayout (getActivity ());
        fl.setBackgroundColor (getResources ().getColor (android.R.color.transparent));
        
        ((ViewGroup)v).addView (fl, new ViewGroup.LayoutParams (
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        
        return v;
    }
    
    /**
     * Holds strong references to pending Picasso targets. Picasso keeps targets only weakly, so an
     * unreferenced target can be collected before its image arrives.
     */
    private List<Target> targetList;
    
    /**
     * Builds one StateListDrawable from two downloads: selectedImageUrl for the selected state and
     * unselectedImageUrl for every other state. Whichever download finishes first puts the shared
     * drawable into imageView, shows the image and hides the text button.
     */
    public void setStateListDrawableFromUrl (
    		final View view, final ImageView imageView, String selectedImageUrl, String unselectedImageUrl) {

    	if (null == targetList)
    		targetList = new ArrayList<Target> ();

    	// Shared by both targets, so each callback adds its own state to the same drawable.
    	final StateListDrawable stateListDrawable = new StateListDrawable();
    	// Uses the application context, so the drawables do not hold onto the activity.
    	final Context mContext = MainApp.app.getApplicationContext ();
    	Picasso picasso = Picasso.with (mContext);
    	
    	final Target targetSelected = new Target() {
            @Override
            public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
                Drawable drawImage = new BitmapDrawable(mContext.getResources(), bitmap);
                // This state matches while the view is selected; setParentSelected toggles
                // selection on the tab's parent container.
                stateListDrawable.addState(new int[]{android.R.attr.state_selected}, drawImage);
                // Clearing first makes the view pick up the drawable again after a state was
                // added.
                imageView.setImageDrawable (null);
                imageView.setImageDrawable(stateListDrawable);
                imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                imageView.refreshDrawableState();

                imageView.setVisibility (View.VISIBLE);
                view.setVisibility (View.GONE);

                // Releases the reference once the load has finished.
                if (targetList.contains (this))
        			targetList.remove (this);
            }

            @Override
            public void onBitmapFailed(Drawable errorDrawable) {
                if (targetList.contains (this))
        			targetList.remove (this);
            }

            @Override
            public void onPrepareLoad(Drawable placeHolderDrawable) {
                if (targetList.contains (this))
        			targetList.remove (this);
            }
    	};

    	picasso.load (selectedImageUrl).into (targetSelected);

    	final Target targetNormal = new Target() {
            @Override
            public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
                Drawable drawImage = new BitmapDrawable(mContext.getResources(), bitmap);
                // The negative attribute matches any state in which the view is not selected.
                stateListDrawable.addState(new int[]{-android.R.attr.state_selected}, drawImage);
                imageView.setImageDrawable (null);
                imageView.setImageDrawable(stateListDrawable);
                imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                imageView.refreshDrawableState();

                imageView.setVisibility (View.VISIBLE);
                view.setVisibility (View.GONE);

                if (targetList.contains (this))
        			targetList.remove (this);
            }

            @Override
            public void onBitmapFailed(Drawable errorDrawable) {
                if (targetList.contains (this))
        			targetList.remove (this);
            }

            @Override
            public void onPrepareLoad(Drawable placeHolderDrawable) {
                if (targetList.contains (this))
        			targetList.remove (this);
            }
    	};

    	picasso.load (unselectedImageUrl).into (targetNormal);

    	// Targets are listed only after both into calls. A callback Picasso runs synchronously
    	// inside into, such as onPrepareLoad or onBitmapLoaded on a memory-cache hit, does not
    	// find its target listed yet.
    	if (!targetList.contains (targetSelected))
    		targetList.add (targetSelected);
    	if (!targetList.contains (targetNormal))
			targetList.add (targetNormal);
    }
    
    @Override
    public void onDestroyView () {
    	super.onDestroyView ();
    	// Pairs with initRegisterReceiver in onCreateView.
    	getActivity ().unregisterReceiver (receiver);
    }
    
    public static final String ACTION_ON_FULLSCREEN = "kr.co.branetor.kplayer.onFullscreen";
    public static final String ACTION_OFF_FULLSCREEN = "kr.co.branetor.kplayer.offFullscreen";

    /**
     * ON_FULLSCREEN hides the tab bar, flags the activity's HTML5 fullscreen, stores 0 as the
     * orientation setting and asks the activity to re-apply orientation. OFF_FULLSCREEN reverses
     * each step and stores ORIENTATION_PORTRAIT.
     */
    BroadcastReceiver receiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction ();
            
            if (null == action)
            	return;
            
            if (action.equals (ACTION_ON_FULLSCREEN)) {
            	gnbWraaperLayout.setVisibility (View.GONE);
            	MainApp.mainActivity.isHtml5Fullscreen = true;
            	// 0 is stored in place of ORIENTATION_PORTRAIT, which the orientation listener in
            	// onBackPressed requires before it releases orientation to the sensor.
            	MainApp.mainActivity.getSetting ().input ("orientation", 0);
            	MainApp.mainActivity.returnOrientation ();
            }
            else if (action.equals (ACTION_OFF_FULLSCREEN)) {
            	gnbWraaperLayout.setVisibility (View.VISIBLE);
            	MainApp.mainActivity.isHtml5Fullscreen = false;
            	MainApp.mainActivity.getSetting ().input ("orientation", Configuration.ORIENTATION_PORTRAIT);
            	MainApp.mainActivity.returnOrientation ();
            }
        }
    };
    
    private void initRegisterReceiver () {
        IntentFilter filter = new IntentFilter ();
        filter.addAction (ACTION_ON_FULLSCREEN);
        filter.addAction (ACTION_OFF_FULLSCREEN);
    	
    	getActivity ().registerReceiver (receiver, filter);
    }
	
	/**
	 * True for the channel and country tabs.
	 */
	public boolean getChannelMenu () {
		return mGnbCode.equals (GNB_CHANNEL) || mGnbCode.equals (GNB_COUNTRY);
	}

    /**
     * Picks the first content in this order: an instance of the BaseFragment class serialized
     * under "contents", created with its no-argument constructor; the player when "player" is
     * true; otherwise GNBHtml5WebFragment. Uses add with no tag and no back-stack entry.
     */
    public void setContentFragment() {
        Bundle bundle = getArguments();
        BaseFragment contents = null;

        if (null != bundle) {
            try {
                @SuppressWarnings("unchecked")
                Class<? extends BaseFragment> cls = (Class<? extends BaseFragment>) bundle
                        .getSerializable("contents");
                contents = cls.newInstance();
            } catch (Exception e) {
                BaseLog.e(e);
            }
            
            // The player is used only when the "contents" class was missing or failed to
            // instantiate.
            if (null == contents && bundle.getBoolean("player"))
            	contents = loadPlayer ();
        }

        if (null == contents) {
            try {
            	contents = new GNBHtml5WebFragment ();
            } catch (Exception e) {
                BaseLog.e(e);
            }
        }
        
        if (null != bundle) {
            // The same arguments, including any "gnb_code", are handed to the content fragment.
            contents.setArguments(bundle);
        }
        getFragmentManager().beginTransaction().add(R.id.content_layout, contents)
                .commit();
        mCurrentFragment = contents;
    }
    
    public void loadContentFragment (String gnbMenuCode) {
    	loadContentFragment (false, gnbMenuCode);
    }
    
    /**
     * Acts only on one of the eight GNB codes; null, empty or unknown codes do nothing. For a
     * valid code it selects the tab and, when isPlayer is true, pushes the player on top.
     */
    public void loadContentFragment (boolean isPlayer, String gnbMenuCode) {

    	boolean isGnbCode = false;
		if (null != gnbMenuCode && gnbMenuCode.length () > 0) {
			
			if (gnbMenuCode.equals (GNB_RECOMMEND)) {
				isGnbCode = true;
			}
			else if (gnbMenuCode.equals (GNB_CHANNEL)) {
				isGnbCode = true;
			}
			else if (gnbMenuCode.equals (GNB_COUNTRY)) {
				isGnbCode = true;
			}
			else if (gnbMenuCode.equals (GNB_CATCHUP)) {
				isGnbCode = true;
			}
			else if (gnbMenuCode.equals (GNB_HOTCLIP)) {
				isGnbCode = true;
			}
			else if (gnbMenuCode.equals (GNB_REVIEW)) {
				isGnbCode = true;
			}
			else if (gnbMenuCode.equals (GNB_TEMP)) {
				isGnbCode = true;
			}
			else if (gnbMenuCode.equals (GNB_RIO)) {
				isGnbCode = true;
			}
		}
		
		if (isGnbCode) {
			// Set before refreshContent, so refreshContent sees an equal code and takes its player
			// branch instead of calling back into this method.
			mGnbCode = gnbMenuCode;
			
			// With -1, nowCheckTime minus preCheckTime always reaches 500, so selectGnb's debounce
			// never drops this programmatic switch.
			preCheckTime = -1;
			selectGnb (gnbMenuCode);
	    	if (isPlayer)
	    		refreshContent (isPlayer, gnbMenuCode);
            
            // Re-applies the highlight even if selectGnb left before reaching setGnbCode, for
            // example after an exception.
            setGnbCode (gnbMenuCode);
		}
	}

    
    /**
     * Selection is set on the button's parent container, not on the button.
     */
    private void setParentSelected (View view, boolean isSelected) {
        View parent = (View)view.getParent ();
        parent.setSelected (isSelected);
    }
    
    /**
     * Looks the code up in the sorted menu. -1, meaning absent or disabled, changes nothing.
     * Otherwise it stores the code, resets every button to normal weight and unselected, then
     * bolds and selects the matching one. Example: an enabled catchup entry at sorted index 3
     * bolds the fourth button.
     */
    private void setGnbCode (String gnbCode) {

    	int index = getIndexFromCode (gnbCode);
    	if (index != -1)
    		mGnbCode = gnbCode;
    	
    	if (index != -1) {
        	for (int i=0; i<gnbButtonList.size (); i++) {
        		Button gnbBtn = gnbButtonList.get (i);
            	gnbBtn.setTypeface (Typeface.DEFAULT);
            	setParentSelected (gnbBtn, false);
        	}
        	// The menu can hold more entries than there are buttons, so the index is
        	// bounds-checked before use.
        	if (index < gnbButtonList.size ()) {
        		Button gnbBtn = gnbButtonList.get (index);
        		gnbBtn.setTypeface (Typeface.DEFAULT_BOLD);
        		setParentSelected (gnbBtn, true);
        	}
    	}
    }
    
    /**
     * A different non-null code switches tabs through loadContentFragment. For the same code or a
     * null one, with a player wanted and no player in the content, the player is pushed over the
     * current content, loaded with that code's menu URL.
     */
    public void refreshContent (boolean isPlayer, String gnbCode) {
    	if (null != gnbCode && !gnbCode.equals (mGnbCode)) {
    		loadContentFragment (isPlayer, gnbCode);
    	}
    	else if (isPlayer && !(mCurrentFragment instanceof MainPlayerFragment)) {
	    	BaseFragment frag = loadPlayer ();
	    	Bundle bundle = new Bundle();
			String url = getUrlFromCode (gnbCode);
			url.length ();
			bundle.putString ("url"
					, url);
	    	frag.setArguments (bundle);
	    	// A fragment that has not been added has a null tag, so the player is added untagged.
	    	String tag = frag.getTag ();
			FragmentManager fm = getFragmentManager();
			try {
			    FragmentTransaction ft = fm.beginTransaction();
			    ft.add(R.id.content_layout, frag, tag);
			    // The back-stack entry is named after the fragment being covered, and
			    // onBackPressed pops it to return there.
			    ft.addToBackStack(mCurrentFragment.getTag());
			    ft.commit();
			    mCurrentFragment = frag;
			} catch (IllegalStateException e) {
			}
    	}
    }
    
    /**
     * Back is tried in this order: the web content's own handling, the player's back key or its
     * WebView history, the switch from landscape to portrait, web history, a visible interstitial
     * ad, the back stack, a return to the recommend tab and, last, the exit ad.
     */
    @Override
    public boolean onBackPressed () {

        // Always returns true, so back never reaches the activity's default handling. Leaving the
        // app goes through the exit ad (showExitAd).
        MainActivity activity = (MainActivity) getActivity ();
        
        if (mCurrentFragment instanceof GNBHtml5WebFragment) {
            if (((GNBHtml5WebFragment)mCurrentFragment).onBackPressed ())
                return true;
        }
        else if (mCurrentFragment instanceof MainPlayerFragment) {
        	// On the rio tab, the player's back key comes first, then its WebView history, unless
        	// the WebView already shows the tab's own page.
        	if (GNB_RIO.equals (mGnbCode)) {
        		if (((MainPlayerFragment)mCurrentFragment).sendBackKey ()) {
        			return true;
        		}
        		else {
        			final WebView wv = ((MainPlayerFragment)mCurrentFragment).getWebview ();
        			String urlStr = wv.getUrl ();
        			try {
        				URL url = new URL (urlStr);
        				String gnbCodeUrlStr = getUrlFromCode (mGnbCode);
        				URL gnbCodeurl = new URL (gnbCodeUrlStr);
        				// Same host and path counts as the tab's home page, whatever the query;
        				// such a page falls through to the checks below instead of going back in
        				// history.
        				if (url.getHost ().equals (gnbCodeurl.getHost ()) &&
        					url.getPath ().equals (gnbCodeurl.getPath ())) {
        				}
        				else if (wv.canGoBack ()){
        					wv.goBack ();
        					return true;
        				}
        			}
        			catch (MalformedURLException e) {
        				e.printStackTrace ();
        			}
        		}
        	}
        	else if (((MainPlayerFragment)mCurrentFragment).sendBackKey ()) {
        		return true;
        	}
        }

        // In landscape, back only switches the stored orientation to portrait. It then watches the
        // sensor so the activity goes back to sensor-driven rotation once the device is held
        // upright.
        if (isLand ()) {
        	try {
				getSetting ().input ("orientation", Configuration.ORIENTATION_PORTRAIT);
			}
			catch (NotAttachedException e) {
				BaseLog.e (e);
			}
        	((MainActivity)getActivity ()).returnOrientation ();
        	
        	Activity act = null;
			try {
				act = getBaseActivity ();
			}
			catch (NotAttachedException e1) {
				e1.printStackTrace ();
			}
            OrientationEventListener orientationEventListener = new OrientationEventListener (act) {
                @Override
                public void onOrientationChanged(int orientation) {
                    try {
                        // For app types other than 2, readings shift by 90 degrees. For example,
                        // 100 becomes 10, which counts as upright, and 30 becomes 300, which does
                        // not.
                        final int type = AppEnvironmentFactory.getDefaultEnvironment ().getAppType1 ();
                        final int ori = getSetting ().getInt ("orientation", Configuration.ORIENTATION_PORTRAIT);
                        
                        if (type != 2) {
                            orientation -= 90;
                            if (orientation < 0)
                                orientation += 360;
                        }
                        
                        // once the device is held upright again, hand orientation back to the sensor
                        if (((orientation <= 45 && orientation >= 0) ||
                            (orientation < 360 && orientation > 310) ||
                            (orientation > 135 && orientation <= 225)) && ori == Configuration.ORIENTATION_PORTRAIT) {
                            
                            // Disables itself on the first matching reading, so only one restore
                            // timer is scheduled.
                            disable ();
                            
                            final Timer mRestoreOrientation = new Timer ();
                            // Waits 500 ms before unlocking, and the timer cancels itself after
                            // its single run.
                            mRestoreOrientation.schedule(new TimerTask() {
                                @Override
                                public void run() {
                                    try {
                                        getBaseActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
                                    }
                                    catch (NotAttachedException e) {
                                        BaseLog.e(e);
                                    }
                                    mRestoreOrientation.cancel ();
                                }
                            }, 500);
                        }
                    }
                    catch (Exception e) {
                		BaseLog.e (e);
                	}
                }
            };
            
            // Without an orientation sensor, the listener is never enabled and the orientation
            // stays as returnOrientation set it.
            if (orientationEventListener.canDetectOrientation ())
                orientationEventListener.enable ();
        }
        else {
            {
            	if (mCurrentFragment instanceof GNBHtml5WebFragment) {
            		// When offline, back from a web page goes straight to the exit ad without
            		// touching web history.
            		if (!MainApp.app.isCheckNetwork ()) {
            			((MainActivity) getActivity ()).showExitAd ();
            			
            			return true;
            		}
            		
                    // The web fragment's own back handling runs only when the device is online.
                    if (((GNBHtml5WebFragment)mCurrentFragment).onBackPressed ())
                        return true;
                    
                    // The same home-page test as the rio branch: a null URL or any parse error is
                    // logged and falls through.
                    try {
                	    WebView webView = ((GNBHtml5WebFragment)mCurrentFragment).getWebview ();
                		String urlStr = webView.getUrl ();
                		URL url = new URL (urlStr);
                		String gnbCodeUrlStr = getUrlFromCode (mGnbCode);
                		URL gnbCodeurl = new URL (gnbCodeUrlStr);
                		if (url.getHost ().equals (gnbCodeurl.getHost ()) &&
                			url.getPath ().equals (gnbCodeurl.getPath ())) {
                		}
                		else if (webView.canGoBack ()){
                			webView.goBack ();
                			return true;
                		}
                    }
                    catch (Exception e) {
                    	BaseLog.e (e);
                    }
                }

                try {
                	// While an interstitial ad is visible, back is consumed here and nothing else
                	// runs.
                	if (TnkSession.isInterstitalAdVisible (activity))
                		return true;
                }
                catch (Exception e) {
                    BaseLog.e (e);
                }

                // Entries come from refreshContent and onLoadFragment, while selectGnb empties the
                // stack.
                int backStackCount = getFragmentManager ().getBackStackEntryCount ();
                if (backStackCount > 0) {
                	getFragmentManager ().popBackStack ();

                	// popBackStack is asynchronous. A post to the main looper runs after the pop,
                	// so findFragmentById then sees the restored fragment.
                	new Handler().post (new Runnable() {
            			@Override
            			public void run () {
            				mCurrentFragment = (BaseFragment) (getFragmentManager().findFragmentById (R.id.content_layout));

                            if (null != MainApp.mainActivity)
                                loadOrientation ();
            			}
                	});
                }
                else {
                    // With an empty back stack, any tab other than recommend returns to recommend.
                    // Only back from recommend reaches the exit ad.
                    if (null != mGnbCode && !mGnbCode.equals (GNB_RECOMMEND)) {
                        // The recommend tab shows a web fragment, so the loadOrientation that
                        // follows locks portrait.
                        loadContentFragment (GNB_RECOMMEND);

                        if (null != MainApp.mainActivity)
                            loadOrientation ();
                    }
                    else {
                        ((MainActivity)getActivity ()).showExitAd ();
                    }
                }
            }
        }
        
        return true;
    }
    
    /**
     * Reflects the last orientation stored by onCreateView or setOrientation, not a live query.
     */
    private boolean isLand () {
        return mOrientation == Configuration.ORIENTATION_LANDSCAPE;
    }
      
    /**
     * mOrientation is always updated; view changes happen only once the view exists. Landscape
     * hides the tab bar, portrait shows it. For player content it also stores 0 or
     * ORIENTATION_PORTRAIT and has the player re-layout.
     */
    @Override
    public void setOrientation (int orientation) {
        mOrientation = orientation;

        if (gnbWraaperLayout != null) {
	        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
	        	gnbWraaperLayout.setVisibility (View.GONE);
	        	
	        	if (mCurrentFragment instanceof MainPlayerFragment) {
		    		try {
						getSetting ().input ("orientation", 0);
					} 
		    		catch (NotAttachedException e) {
		    			BaseLog.e (e);
					}
	        		
	        		((MainPlayerFragment)mCurrentFragment).changeLayoutByOrientation ();
	        	}
	        }
	        else {
	            gnbWraaperLayout.setVisibility (View.VISIBLE);
	            if (mCurrentFragment instanceof MainPlayerFragment) {
		    		try {
						getSetting ().input ("orientation", Configuration.ORIENTATION_PORTRAIT);
					} 
		    		catch (NotAttachedException e) {
		    			BaseLog.e (e);
					}
		    		
	        		((MainPlayerFragment)mCurrentFragment).changeLayoutByOrientation ();
	        	}
	        }
        }
    }
    
    /**
     * Throws NotAttachedException when the fragment has no activity.
     */
    public SlidingMenu getSlidingMenu() throws NotAttachedException {
        return ((MainActivity)getBaseActivity()).getSlidingMenu();
    }
    
    /**
     * Opens WebViewActivity for result with request code 2834: mode 1 loads the event page and
     * title, and any other mode loads the search page and title.
     */
    public void startWebView (int mode) throws NotAttachedException {
		AppEnvironment ae = AppEnvironmentFactory.getDefaultEnvironment();
		ApiUrlGetter urlGetter = ae.getUrlGetter();

		Intent intent = new Intent(getBaseActivity(), WebViewActivity.class);
		intent.putExtra("mode", mode);
		
		switch (mode) {
		case 1:
			intent.putExtra("mode", 1);
			intent.putExtra("title", new String(getResources().getString(
					R.string.event_title)));
			intent.putExtra("url", urlGetter.getEventUrl());
			break;

		case 0:
		default:
			intent.putExtra("title", getString(R.string.search_title));
			intent.putExtra("url", urlGetter.getSearchUrl());
			break;
		}

		// The result returns to the activity's onActivityResult, not to this fragment.
		getBaseActivity().startActivityForResult(intent, 2834);
    }

    @Override
    public void onClick(View v) {

        try {
        	
            // A button and its parent layout map to the same index. The code for that index comes
            // from the sorted menu, and a disabled entry yields "".
            switch (v.getId()) {
            case R.id.menuButton: {
            	final SlidingMenu sm = MainApp.mainActivity.getSlidingMenu ();
            	if (null != sm)
                	sm.toggle();
                break;
            }
            case R.id.backButton: {
                onBackPressed ();
                break;
            }
            case R.id.searchButton: {                
            	// When offline, search only shows the network error dialog.
            	if (!MainApp.app.isCheckNetwork ()) {
            		MainApp.app.showDialogNetworkException ();
                	break;
            	}
            	
                startWebView (0);
                break;
            }

            case R.id.gnb_recommend_layout:
            case R.id.gnb_recommend: {                
                // An empty code from a disabled slot still passes the debounce and clears the back
                // stack in selectGnb, but changes no content.
                selectGnb (getGnbCodeFromIndex (0));
                break;
            }

            case R.id.gnb_channel_layout:
            case R.id.gnb_channel: {                
                selectGnb (getGnbCodeFromIndex (1));
                break;
            }
            
            case R.id.gnb_country_layout:
            case R.id.gnb_country: {                
                selectGnb (getGnbCodeFromIndex (2));
                break;
            }
            
            case R.id.gnb_catchup_layout:
            case R.id.gnb_catchup: {                
                selectGnb (getGnbCodeFromIndex (3));
                break;
            }
            
            case R.id.gnb_hotclip_layout:
            case R.id.gnb_hotclip: {                
                selectGnb (getGnbCodeFromIndex (4));
                break;
            }
            
            case R.id.gnb_review_layout:
            case R.id.gnb_review: {                
                selectGnb (getGnbCodeFromIndex (5));
                break;
            } 
 
            case R.id.gnb_temp_layout:
            case R.id.gnb_temp: {                
                selectGnb (getGnbCodeFromIndex (6));
                break;
            }
           
            }
        }
        catch (Exception e) {
        	BaseLog.e (e);
        }
    }
    
    /**
     * Time in ms of the last accepted selectGnb; -1 lets the next call through.
     */
    private long preCheckTime = -1;
    
    public void selectGnb (String gnbCode) {
    	selectGnb (gnbCode, null);
    }
    
    /**
     * Accepts at most one call per 500 ms and first empties the back stack. Recommend, catchup,
     * hotclip, review and temp get a web fragment. Channel, country and rio get the player and
     * refresh channels. Then it highlights the tab, loads the URL into the new content and starts
     * the default playback for player tabs.
     */
    public void selectGnb (String gnbCode, String baseUrl) {

    	try {
	    	long nowCheckTime = System.currentTimeMillis ();
	        // Example: a call at 1000 ms is accepted, one at 1300 ms is dropped because 300 is
	        // under 500, and one at 1500 ms is accepted.
	        if (nowCheckTime - preCheckTime >= 500) {
	            preCheckTime = nowCheckTime;
	        }
	        else
	        	return;
	        
	        final FragmentManager fm = getFragmentManager();
	        if (fm.getBackStackEntryCount() > 0) {
	            // Passing a null name with POP_BACK_STACK_INCLUSIVE pops every entry synchronously
	            // before the replace below.
	            fm.popBackStackImmediate(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
	        }
	        
	        boolean isGnbCode = false;
	
	        BaseFragment fragment = null;
	
        	if (gnbCode.equals (GNB_RECOMMEND)) {
        		isGnbCode = true;
        		fragment = GNBHtml5WebFragment.class.newInstance ();
        	}
        	else if (gnbCode.equals (GNB_CHANNEL)) {
        		isGnbCode = true;
        		fragment = loadPlayer ();
        		
        		MainApp.app.refreshChannels(false);
        	}
        	else if (gnbCode.equals (GNB_COUNTRY)) {
        		isGnbCode = true;
        		
        		fragment = loadPlayer ();
        		MainApp.app.refreshChannels(false);
        	}
        	else if (gnbCode.equals (GNB_CATCHUP)) {
        		isGnbCode = true;
        		fragment = GNBHtml5WebFragment.class.newInstance ();
        	}
        	else if (gnbCode.equals (GNB_HOTCLIP)) {
        		isGnbCode = true;
        		fragment = GNBHtml5WebFragment.class.newInstance ();
        	}
        	else if (gnbCode.equals (GNB_REVIEW)) {
        		isGnbCode = true;
        		fragment = GNBHtml5WebFragment.class.newInstance ();
        	}
        	else if (gnbCode.equals (GNB_TEMP)) {
        		isGnbCode = true;
        		fragment = GNBHtml5WebFragment.class.newInstance ();
        	}
        	else if (gnbCode.equals (GNB_RIO)) {
        		isGnbCode = true;
        		fragment = loadPlayer ();
        		
        		MainApp.app.refreshChannels(false);
        	}
        	
	        if (isGnbCode) {
	        	setGnbCode (gnbCode);
	        	
	        	String url = baseUrl;
	
	        	// Without a baseUrl, the menu URL is used, which is "" if the code is absent or
	        	// disabled in the menu.
	        	if (null == baseUrl || baseUrl.length () == 0)
	        		url = getUrlFromCode (gnbCode);
	        		
	        	Bundle bundle = new Bundle ();
	        	bundle.putString ("url", url);
	        	
	        	if (null != fragment) {
		        	fragment.setArguments (bundle);
		        	mCurrentFragment = fragment;
		        	// The content fragment is left untagged, so the TAG lookup in getInstance finds
		        	// only this fragment in its FragmentManager.
		        	getFragmentManager ().beginTransaction ().replace (R.id.content_layout, fragment).commit ();
	    	    }
	        	
	        	// Channel plays the default "TV" channel and country plays the default "COUNTRY"
	        	// channel.
	        	if (gnbCode.equals (GNB_CHANNEL))
	        		((MainActivity)getBaseActivity ()).playDefaultChannel ("TV");
	        	
	        	if (gnbCode.equals (GNB_COUNTRY))
	        		((MainActivity)getBaseActivity ()).playDefaultChannel ("COUNTRY");
	        	
	        	// Rio plays the environment's default rio channel when that code is non-empty, and
	        	// otherwise falls back to the default "TV" channel.
	        	if (gnbCode.equals (GNB_RIO)) {
	        		boolean isRio = false;
	        		final AppEnvironment ae = AppEnvironmentFactory.getDefaultEnvironment ();
	        		if (null != ae) {
	        			String rioDefaultChannelCode = ae.getRioDefaultChannelCode ();
	        			if (null != rioDefaultChannelCode && rioDefaultChannelCode.length () > 0) {
	        				((MainActivity)getBaseActivity ()).playChannelByCode (rioDefaultChannelCode);
	        				isRio = true;
	        			}
	        		}

	        		if (!isRio)
	        			((MainActivity)getBaseActivity ()).playDefaultChannel ("TV");
	        	}
	        }
    	}
    	catch (Exception e) {
    		BaseLog.e (e);
    	}
    }

    @Override
    public void onResume () {
        super.onResume ();
    }
    
    /**
     * Creates a MainPlayerFragment and registers it with the activity's playerBinder under 101,
     * without adding it to any FragmentManager; the caller adds it. Returns null if creation or
     * registration throws.
     */
    public BaseFragment loadPlayer () {
    	final FragmentManager fm = getFragmentManager ();
    	BaseFragment contents = null;
    	
    	try {
            contents = MainPlayerFragment.class.newInstance ();
            ((MainActivity)getActivity ()).playerBinder.setPlayerViewFragment(
                    (MainPlayerFragment)contents, 101);
    	}
    	catch (Exception e) {
    		BaseLog.e (e);
    	}
    	
    	return contents;
    }

    /**
     * Shows a screen named by a FragmentUtil tag in the content, over the page (back returns to
     * it): the player (PLAYER, unless the content shows it now; a "live" type plays the channel in
     * "value", a "clip" type the hot clip), the web pages (WEBVIEW, WEBVIEW2), the full menu
     * (FULLMENU) or its settings (FULLMENUSETTING), with args.
     */
    public void onLoadFragment (String type, Bundle args) {
    	Fragment frag = null;
    	if (FragmentUtil.FRAGMENT_PLAYER.equals (type)) {
    		// An existing player in the content is kept, and the playback steps below still run.
    		if (!(getFragmentManager ().findFragmentById (R.id.content_layout) instanceof MainPlayerFragment))
    			frag = loadPlayer ();
    	}
    	else if (FragmentUtil.FRAGMENT_WEBVIEW.equals (type))
    		frag = new WebViewFragment ();
    	else if (FragmentUtil.FRAGMENT_WEBVIEW2.equals (type))
    		frag = new WebViewFragment2 ();
    	else if (FragmentUtil.FRAGMENT_FULL_MENU.equals (type))
    		frag = new FullMenuFragment ();
    	else if (FragmentUtil.FRAGMENT_FULL_MENU_SETTING.equals (type))
    		frag = new FullMenuSettingFragment ();

    	if (null != frag) {
    		// The fragment always gets arguments, an empty Bundle when args is null.
    		frag.setArguments (null != args ? args : new Bundle ());
    		// The type serves both as the fragment tag and as the back-stack entry name.
    		getFragmentManager ().beginTransaction ().replace (R.id.content_layout, frag, type)
    				.addToBackStack (type).commit ();
    		// attached now, before the player below plays in it
    		getFragmentManager ().executePendingTransactions ();
    		// Only BaseFragment subclasses become mCurrentFragment; any other fragment leaves the
    		// previous value in place.
    		if (frag instanceof BaseFragment)
    			mCurrentFragment = (BaseFragment) frag;
    	}

    	// Both playback paths need a non-null "value".
    	if (FragmentUtil.FRAGMENT_PLAYER.equals (type) && null != args && "live".equals (args.getString ("type"))
    			&& null != args.getString ("value"))
    		((MainActivity) getActivity ()).playChannelByCode (args.getString ("value"));
    	else if (FragmentUtil.FRAGMENT_PLAYER.equals (type) && null != args && "clip".equals (args.getString ("type"))
    			&& null != args.getString ("value"))
    		((MainActivity) getActivity ()).loadHotClipDetail (args.getString ("value"));
    }
    
	/**
	 * Returns "" when the code has no enabled menu entry, because the index is then -1.
	 */
	public static String getUrlFromCode (String gnbCode) {
		return getUrl (getIndexFromCode (gnbCode));
	}
    
	/**
	 * Fetches and sorts the menu on each call. Returns "" for index -1, an index past the end, a
	 * null or disabled entry, or an empty URL.
	 */
	public static String getUrl (int index) {
		final AppEnvironment ae = AppEnvironmentFactory.getDefaultEnvironment ();
		List<MainMenuV3> gnbMC = ae.getGNBMenuControl ();
		Collections.sort (gnbMC, new MainMenuCompare ());

		String url = "";
		
		if (index != -1 && gnbMC.size () > index) {
			MainMenu menu = gnbMC.get (index);
			if (null != menu && menu.getUse ()) {
				if (null != menu.getUrl () && menu.getUrl ().length () > 0) {
					url = menu.getUrl ();
				}
			}
		}
		
		return url;
	}
    
	/**
	 * Returns the position of the first enabled entry whose code matches, in the sorted list,
	 * which is also its button index. Example: orders 3, 1, 2 sort to 1, 2, 3, so the entry with
	 * order 2 is at index 1. Returns -1 otherwise.
	 */
	public static int getIndexFromCode (String gnbCode) {
		final AppEnvironment ae = AppEnvironmentFactory.getDefaultEnvironment ();
		List<MainMenuV3> gnbMC = ae.getGNBMenuControl ();
		Collections.sort (gnbMC, new MainMenuCompare ());

		if (null != gnbMC && gnbMC.size () > 0) {
			for (int i=0; i<gnbMC.size (); i++) {
				MainMenu menu = gnbMC.get (i);
				if (null != menu && null != gnbCode && menu.getCode ().equals (gnbCode) &&
					menu.getUse ()) {
					return i;
				}
			}
		}
		
		return -1;
	}

	/**
	 * Inverse of getIndexFromCode: returns "" for an out-of-range index, or for a null or disabled
	 * entry.
	 */
	public static String getGnbCodeFromIndex (int index) {
		String gnbCode = "";
		final AppEnvironment ae = AppEnvironmentFactory.getDefaultEnvironment ();
		List<MainMenuV3> gnbMC = ae.getGNBMenuControl ();
		Collections.sort (gnbMC, new MainMenuCompare ());
		
		if (index != -1 && gnbMC.size () > index) {
			MainMenu menu = gnbMC.get (index);
			if (null != menu && menu.getUse ()) {
				if (null != menu.getCode () && menu.getCode ().length () > 0) {
					gnbCode = menu.getCode ();
				}
			}
		}
		
		return gnbCode;
	}

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }
    
    /**
     * Forwards the intent only to web or player content; any other content ignores it.
     */
    public void sendResponseForJS(Intent intent) {

    	if (mCurrentFragment instanceof GNBHtml5WebFragment) {
    		((GNBHtml5WebFragment)mCurrentFragment).sendResponseForJS(intent);
    	}
    	else if (mCurrentFragment instanceof MainPlayerFragment) {
    		((MainPlayerFragment)mCurrentFragment).sendResponseForJS (intent);
    	}
    }
    
    /**
     * Web content locks portrait and player content releases the lock; any other content leaves
     * the lock as it is.
     */
    public void loadOrientation () {
    	if (mCurrentFragment instanceof GNBHtml5WebFragment) {
			MainApp.app.forceLockPortrait (true);
    	}
    	else if (mCurrentFragment instanceof MainPlayerFragment) {
			MainApp.app.forceLockPortrait (false);
    	}
    }
    
    /**
     * Does nothing unless the current content is the player.
     */
    public void setPlayerVisible (boolean isVisible) {
    	if (null != mCurrentFragment && mCurrentFragment instanceof MainPlayerFragment) {
    		((MainPlayerFragment)mCurrentFragment).setPlayerVisible (isVisible);
    	}
    }
}
