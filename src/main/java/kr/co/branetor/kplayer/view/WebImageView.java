/*
 * Shows an image fetched from a URL, keeping a loading drawable on screen until the file is in the
 * app cache directory and decoded. setURL turns the URL into a cache file, tries a weak in-memory
 * cache and then the file, and otherwise joins or starts an ImageDownloadingTask on the shared
 * opQueue. TASK_MAP keeps one running task per URL, so several views showing the same URL share a
 * single download. When the task ends it calls setURL again on each registered view whose url
 * still matches, and that pass finds the decoded image in the cache. onDraw places the drawable
 * inside the padding according to mScaleType and can fade it in.
 */
package kr.co.branetor.kplayer.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.AsyncTask.Status;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.ImageView.ScaleType;

import com.operation.queue.OperationQueue;
import com.operation.queue.QueuedAsyncTask;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.ref.WeakReference;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import kr.co.branetor.comm.BaseLog;
import kr.co.branetor.kplayer.R;

public class WebImageView extends View {

	/**
	 * Shared by all instances and started once when the class loads. It runs as a daemon with at
	 * most five concurrent operations, and setURL adds downloads to it.
	 */
	private static final OperationQueue opQueue = new OperationQueue(); 

	static {
		opQueue.setDaemon(true);		
		opQueue.setMaxConcurrentOperations(5);
		
		opQueue.start();
	}
	
	/**
	 * The order matters: the scale type attribute is read as an index into this array, so 0 gives
	 * MATRIX and 3 gives FIT_CENTER.
	 */
	private static final ScaleType[] sScaleTypeArray = {
        ScaleType.MATRIX,
        ScaleType.FIT_XY,
        ScaleType.FIT_START,
        ScaleType.FIT_CENTER,
        ScaleType.FIT_END,
        ScaleType.CENTER,
        ScaleType.CENTER_CROP,
        ScaleType.CENTER_INSIDE
    };	
	/**
	 * Once this is true, setLoadingImage stops replacing what is on screen. Only
	 * recycleDownloadedDrawable sets it back to false.
	 */
	boolean imageLoaded = false;	
	Drawable downloadedImage;
	public ScaleType mAfterLoadingScaleType = ScaleType.FIT_CENTER;	
	
	private int mAlpha = 255;

	/**
	 * A single static instance, so all views share one memory cache keyed by absolute file path.
	 */
	public final static ImageGetter IMAGE_GETTER = new ImageGetter();
	
	@SuppressWarnings("serial")
	private final static HashMap<String, ImageDownloadingTask> TASK_MAP = new HashMap<String, ImageDownloadingTask>()
            {
            	@Override
            	public ImageDownloadingTask put(String key, ImageDownloadingTask value) {
            		return super.put(key, value);
            	}
            };
    private final static ThreadPoolExecutor WEB_IMAGE_THREAD_POOL = new ThreadPoolExecutor(1, 3, 20000, TimeUnit.MILLISECONDS, new ArrayBlockingQueue<Runnable>(200));
	
	public WebImageView(Context context) {
		this(context, null);
	}
	
	public WebImageView(Context context, AttributeSet attrs,
			int defStyle) {
		super(context, attrs, defStyle);
		init(context, attrs);
	}

	public WebImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context, attrs);
	}
	
	private void init(Context contex, AttributeSet attributeSet){
		TypedArray typedArray = contex.getTheme().obtainStyledAttributes(attributeSet, R.styleable.WebImageView, 0, 0);				
		
		try{
			// Attribute index 0 is the scale type used after loading. A value of -1 means it is
			// absent, and the FIT_CENTER default stays.
			int index = typedArray.getInt(0, -1);
			if(index >= 0){
				mAfterLoadingScaleType = sScaleTypeArray[index];
			}
			
			setLoadingImage(typedArray.getDrawable(2));
			// the array is recycled in the finally block
			if(isInEditMode()){
				return;
			}
			setURL(typedArray.getString(1));			
		}finally{
			typedArray.recycle();
		}
	}
	
	public void setLoadingImage(int resourceId){
		setLoadingImage(getResources().getDrawable(resourceId));
	}
	
	Drawable mLoadingImage;
	
	/**
	 * The new loading drawable is shown only while no web image is loaded. An AnimationDrawable is
	 * started here because nothing else starts it.
	 */
	public void setLoadingImage(Drawable drawable){
		mLoadingImage = drawable;
		
		if(!imageLoaded)
		{
			setImageDrawable(drawable); 
			if(drawable instanceof AnimationDrawable){
				AnimationDrawable animationDrawable = (AnimationDrawable)drawable;
				animationDrawable.start();
			}
		}
	}
	
	/**
	 * Takes 0 to 255. onDraw applies it directly, or as the ceiling of the fade-in.
	 */
	public void setAlpha(int pvAlpha){
		mAlpha = pvAlpha;
		invalidate();
	}

	boolean mFadeInAnimOnDownload = false; 
	long mImageSetTime = 0;
	long FADE_IN_ANIM_DURATION = 300;
	
	String url;

	@Override
	public void requestLayout() {
		super.requestLayout();
	}
	
	public String getUrl(){
		return url;
	}
	
	@Override
	    protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();
	    }
	
	Drawable mImage = null;
	
	/**
	 * Records when the image was set, because onDraw measures the fade-in from that time. It also
	 * switches to the after-loading scale type.
	 */
	protected void setWebImage(Drawable bitmap){
		imageLoaded = true;
		downloadedImage = bitmap;
		mImageSetTime = System.currentTimeMillis();
		setScaleType(mAfterLoadingScaleType);
		setImageDrawable(downloadedImage);
	}
	
    private void setImageDrawable(Drawable drawable) {
        mImage = drawable;
        invalidate();
    }
    
    ScaleType mScaleType = ScaleType.FIT_XY;
    
    public void setScaleType(ScaleType scaleType){
    	mScaleType = scaleType;
    	invalidate();
    }
    
    
    @Override
    protected void onDraw(Canvas canvas) {
    	// Each branch below only computes the drawable bounds. Alpha and drawing are shared after
    	// the switch.
    	super.onDraw(canvas);

        boolean needsInvalidate = false;
        if(mImage != null)
        {
        	int imageLeft = 0,
	    		imageTop = 0,
	    		imageRight = 0,
	    		imageBottom = 0;
        	
        	 switch (mScaleType) 
             {
                 case FIT_CENTER:
                 {
                	int viewHeight;
                	int viewWidth;
                	
                	int imgHeight;
                	int imgWidth;
                	
                	float ratioH;
                	float ratioW;
                	
                	viewHeight = getHeight() - getPaddingTop() - getPaddingBottom();
                	viewWidth = getWidth() - getPaddingLeft() - getPaddingRight() ; 
                	
                	imgHeight = mImage.getIntrinsicHeight();
                	imgWidth = mImage.getIntrinsicWidth();

                	 // Scale factors from image to padded view. The smaller one fits the whole
                	 // image. Example: view 200x100 and image 100x100 give ratioH 1 and ratioW 2.
                	 ratioH = (float)viewHeight / (float)imgHeight;
                	 ratioW = (float)viewWidth / (float)imgWidth;
                	
                	if(ratioH < ratioW)
        			{
        				// Continuing the example: hpadding = round((200 - 1*100)/2) = 50, so the
        				// bounds run from left 50 to right 150 at full height.
        				int hpadding = Math.round(((float)viewWidth - ratioH * (float)imgWidth) / 2.f);
        				
        				imageTop = getPaddingTop();
        				imageBottom = getHeight() - getPaddingBottom();
        				imageLeft = getPaddingLeft() + hpadding;
        				imageRight = getWidth() - getPaddingRight() - hpadding;
        			}else{
        				int vpadding = Math.round(((float)viewHeight - ratioW * (float)imgHeight) / 2.f);
        				imageTop = getPaddingTop() + vpadding;
        				imageBottom = getHeight() - getPaddingBottom() - vpadding;
        				imageLeft = getPaddingLeft();
        				imageRight = getWidth() - getPaddingRight();
        			}
                	 
                     break;
                 }
                 case FIT_START:
                 {
                	int viewHeight;
                 	int viewWidth;
                 	
                 	int imgHeight;
                 	int imgWidth;
                 	
                 	float ratioH;
                 	float ratioW;
                 	
                 	viewHeight = getHeight() - getPaddingTop() - getPaddingBottom();
                 	viewWidth = getWidth() - getPaddingLeft() - getPaddingRight() ; 
                 	
                 	imgHeight = mImage.getIntrinsicHeight();
                 	imgWidth = mImage.getIntrinsicWidth();

                 	 ratioH = (float)viewHeight / (float)imgHeight;
                 	 ratioW = (float)viewWidth / (float)imgWidth;
                 	
                 	// When height limits, the image keeps the left padding edge and the full gap,
                 	// twice hpadding, comes off the right side. Otherwise it is centred
                 	// vertically, the same as FIT_CENTER.
                 	if(ratioH < ratioW)
         			{
         				int hpadding = Math.round(((float)viewWidth - ratioH * (float)imgWidth) / 2.f);
         				
         				imageTop = getPaddingTop();
         				imageBottom = getHeight() - getPaddingBottom();
         				imageLeft = getPaddingLeft();
         				imageRight = getWidth() - getPaddingRight() - 2 * hpadding;
         			}else{
         				int vpadding = Math.round(((float)viewHeight - ratioW * (float)imgHeight) / 2.f);
         				imageTop = getPaddingTop() + vpadding;
         				imageBottom = getHeight() - getPaddingBottom() - vpadding;
         				imageLeft = getPaddingLeft();
         				imageRight = getWidth() - getPaddingRight();
         			}
                 	 
                     break;
                 }
                 default:{
                     // Every other scale type, FIT_XY included, stretches the drawable over the
                     // whole padded area.
                     imageBottom = getHeight() - getPaddingBottom();
                     imageRight = getWidth() - getPaddingRight();
                     imageTop = getPaddingTop();
                     imageLeft = getPaddingLeft();
                 	break;
                 }
             }
        	
        	long dt = System.currentTimeMillis() - mImageSetTime;
        	
        	if(mFadeInAnimOnDownload && dt < FADE_IN_ANIM_DURATION){
        		// Alpha grows in step with elapsed time. Example: dt 150 of 300 ms with mAlpha 255
        		// gives (int)127.5 = 127. Each such frame requests another draw until 300 ms have
        		// passed.
        		int alpha = (int)((float)dt / (float)FADE_IN_ANIM_DURATION * mAlpha);
        		mImage.setAlpha(alpha);
        		needsInvalidate = true;
        	}else
        	{
        		mImage.setAlpha(mAlpha);
        	}
        	
        	mImage.setBounds(imageLeft, imageTop, imageRight, imageBottom);
        	mImage.draw(canvas);
        }
        
        if (needsInvalidate) {
            invalidate();
        }
    }
	
	/**
	 * Drops the downloaded image and goes back to the loading drawable with FIT_XY. Clearing
	 * imageLoaded lets a later setLoadingImage show again.
	 */
	private void recycleDownloadedDrawable() {
		
		if(downloadedImage != null)
		{
			setScaleType(ScaleType.FIT_XY);
			setImageDrawable(mLoadingImage);
			downloadedImage = null;
			imageLoaded = false;
		}
	}
	
	/**
	 * Runs setURL again with the same URL. Because downloadedImage is null, the early return is
	 * skipped and the cache or file lookup now finds the image.
	 */
	private void noticeImageIsDownloaded() {
		setURL(url);
	}
	
	ImageDownloadingTask lastRegiTask;
	
	public void setURL(String url)
	{
		System.currentTimeMillis();	
		// The same URL is already showing its downloaded image, so nothing is reloaded.
		if(	this.url != null && this.url.equals(url) &&
			downloadedImage != null &&
			imageLoaded){
			return;
		}
		
		recycleDownloadedDrawable();
		// A null or empty URL leaves only the loading drawable shown.
		if(url == null || url.length() == 0)
		{
			setScaleType(ScaleType.FIT_XY);
			setImageDrawable(mLoadingImage);
			return;
		}
		String str = getCasheLocation();
		// getCasheLocation returns an empty string on failure. Then the call stops here, after the
		// downloaded image has already been dropped.
		if(TextUtils.isEmpty(str))
			return;
		String pathStr = str + "/images/" + url.substring(url.indexOf("/", 8) + 1, url.lastIndexOf("/") + 1);
		String fileStr = url.substring( url.lastIndexOf("/") + 1, url.length());
		
		File file = new File(pathStr, fileStr);
		// If the resolved file would fall outside cacheDir/images, for example through ".."
		// segments in the URL, no download happens and the loading drawable is shown.
		if(!isInsideFolder(new File(str, "images"), file))
		{
			setScaleType(ScaleType.FIT_XY);
			setImageDrawable(mLoadingImage);
			return;
		}

		// Creates the folders now so the download can open the file for writing.
		new File(pathStr).mkdirs();
		
		BitmapDrawable image = null;
		
		image = IMAGE_GETTER.getDrawableFromMemCache(file.getAbsolutePath());
		
		if(image == null)
		
		if(file.exists()){
			try {
				// Decoding can fail or throw. Either way image stays null and the download path
				// below is taken.
				if(IMAGE_GETTER.createCacheFromPath(this, file.getAbsolutePath()))
					image = IMAGE_GETTER.getDrawableFromMemCache(file.getAbsolutePath());
			} catch (Exception ex) {

			}
		}

		if(image != null){
	        this.url = url;
			setWebImage(image);
			return;
		}else{
			// With no task in flight, a file that exists but cannot be decoded is removed, so the
			// new download writes it from scratch.
			if(lastRegiTask == null)
				file.delete();
		}
			
				// A view follows at most one task. While that task is still running for the same
				// URL, the call returns here. Otherwise the view leaves it; unregistering may cancel
				// the task if this was its last view.
				if(lastRegiTask != null){
					if(lastRegiTask.getStatus() != Status.FINISHED && !lastRegiTask.isCancelled()
							&& url.equals(lastRegiTask.url))
						return;
					lastRegiTask.unregisterImageView(this);
					lastRegiTask = null;
				}

				// Another view may already be downloading this URL. Joining its task avoids a
				// second request for the same file.
				ImageDownloadingTask oldTask = TASK_MAP.get(url);
				if(oldTask != null &&  oldTask.getStatus() != Status.FINISHED && !oldTask.isCancelled()){
					this.url = url;
					lastRegiTask = oldTask;
					oldTask.registerImageView(this);
					return;
				}
				
				// The task goes into TASK_MAP before it is queued, so views that call setURL
				// afterwards find it and register with it.
				lastRegiTask = new ImageDownloadingTask(url, file);
				lastRegiTask.registerImageView(this);
				TASK_MAP.put(url, lastRegiTask);
		        this.url = url;
				opQueue.addOperation(lastRegiTask);
	        
            return;
	}

	/**
	 * One download per URL into the cache file xFile. The views list holds every view waiting for
	 * this URL, and the result handlers notify them.
	 */
	static class ImageDownloadingTask extends QueuedAsyncTask<Void, Void, String>{
		String url;
		File xFile;
		ArrayList<WebImageView> views;
		
		public ImageDownloadingTask(String url, File xFile) {
			super(new Void[0]);
			this.url = url;
			views = new ArrayList<WebImageView>();
			this.xFile = xFile;
			
		}
    	@Override
		protected String doInBackground(Void... params) {
			// Returns the file path on success and null on failure or cancellation.
			return IMAGE_GETTER.downloadBitmap(this, url, xFile);
		}

    	public void registerImageView(WebImageView imageView){
    		views.add(imageView);
    	}

    	/**
    	 * Cancels the download once no view is waiting for it.
    	 */
    	public void unregisterImageView(WebImageView imageView){
    		views.remove(imageView);
    		if(views.size() == 0){
    			cancel(true);
    			
    			removeFromMap();
    		}
    	}
    	
    	/**
    	 * Removes the entry only if it still points to this task, because a newer task for the
    	 * same URL may have replaced it.
    	 */
    	private void removeFromMap(){
    		ImageDownloadingTask oldTask = TASK_MAP.get(url);
    		if(oldTask == this)
    			TASK_MAP.remove(url);
    	}
    	
    	@Override
    	protected void onPostExecute(String result) {
    		super.onPostExecute(result);
    		
    		notifyToView(result);
    	}
    	
    	void notifyToView(String result)
    	{
    		// The entry is removed first, so a later setURL for this URL starts or finds a fresh
    		// task instead of this finished one.
    		removeFromMap();
    		
    		if(isCancelled() || url == null)
    		{
				Object[] objs = views.toArray();
				for(Object obj : objs)
				{
					WebImageView imageView = (WebImageView)obj;
					// A view that has moved on to another URL since registering is skipped.
					if(url.equals(imageView.url))
						imageView.noticeCanceled();
				}
				
				return;
			}
    		
			// A null result, which means the download or decode failed, leaves views on their
			// loading drawable.
			if(result != null)
			{
					Object[] objs = views.toArray();
					for(Object obj : objs)
					{
						WebImageView imageView = (WebImageView)obj;
						if(url.equals(imageView.url)){
							imageView.noticeImageIsDownloaded();
						}
					}
			}
    	}

    	@Override
    	protected void onCancelled() {
    		super.onCancelled();
    		
    		notifyToView(null);
    	}
    	
    	@Override
    	protected void onCancelled(String result) {
    		super.onCancelled(result);
    		

    		notifyToView(result);
    	}
	}
	
	public static class ImageGetter
	{
		/**
		 * Values are weak references, so an entry can empty out once no view holds the drawable. A
		 * lookup then reports a miss and the file is decoded again.
		 */
		HashMap<String, WeakReference<BitmapDrawable>> mMemoryCache = new HashMap<String, WeakReference<BitmapDrawable>>();
		public synchronized void recycleCache(){
			mMemoryCache.clear();
		}
		
		public String downloadBitmap(ImageDownloadingTask task, String url, File file) 
		{
			 String path = file.getAbsolutePath();
			 
			 // An existing file that decodes is used without any network access.
			 if(file.exists())
			 {
				 WebImageView webImageView = null;
				 try{
					 // The first registered view supplies the target size for subsampling. If the
					 // list is empty, the exception is swallowed and the decode is done at full
					 // size.
					 webImageView	 = task.views.get(0);
				 }catch(Exception ex){
					 
				 }
				 
				 if(createCacheFromPath(webImageView, path))
				 {
					 return path;
				 }
			 }
			 
			 try {
	            URL aURL = new URL(url);
	            
	            if(task.isCancelled()){
	            	return null;
	            }
	            
	            URLConnection conn = aURL.openConnection();
	            // Connect and read each give up after 10 seconds. The resulting IOException is
	            // logged and null is returned.
	            conn.setConnectTimeout(10000);
				conn.setReadTimeout(10000);
				
	            conn.connect();
	            
	            InputStream is = conn.getInputStream();
	            OutputStream fos = null;
	            try {
	            BufferedInputStream bis = new BufferedInputStream(is);
	            fos = new FileOutputStream(file);
	            byte[] bArr = new byte[1024];
	            
	            int readLen = bis.read(bArr);
	            while(readLen > 0)
	            {	
	            	// Cancellation is checked after every 1 KB chunk. The partial file is deleted
	            	// so it is never taken for a complete image.
	            	if(task.isCancelled()){
	            		is.close();
	            		fos.close();
	            		file.delete();
	            		return null;
	            	}
	            	fos.write(bArr, 0, readLen);
	            	fos.flush();
	            	readLen = bis.read(bArr);
	            }
	            
	            is.close();
	            fos.close();
	            } finally {
	            	try {
	            		is.close();
	            	} finally {
	            		if(fos != null)
	            			fos.close();
	            	}
	            }
	            
	            WebImageView webImageView = null;
				 try{
					 webImageView	 = task.views.get(0);
				 }catch(Exception ex){
					 
				 }
	            
	            IMAGE_GETTER.createCacheFromPath(webImageView, path);
	            return path;
	        } catch (MalformedURLException e) {
	            BaseLog.e(e);
	        } catch (IOException e) {
	        	BaseLog.e(e);
	        }catch(Exception e){
	        	BaseLog.e(e);
	        }
	        return null;
		}
		
		synchronized BitmapDrawable getDrawableFromMemCache(String path){
			WeakReference<BitmapDrawable> weakRef = mMemoryCache.get(path);
			// A hit also needs the bitmap to be present and not recycled. Otherwise the caller
			// decodes again.
			if( weakRef != null &&
				!weakRef.isEnqueued()){
				BitmapDrawable drawable = weakRef.get();
				if(drawable != null)
				{
					Bitmap bitmap = drawable.getBitmap();
					if(bitmap != null && !bitmap.isRecycled())
						return drawable;
				}
			}
			return null;
		}
		
		/**
		 * Returns true if the path is now cached, or was already cached. The decoded drawable is
		 * stored only through a weak reference.
		 */
		boolean createCacheFromPath(WebImageView webImageView, String path){
			if(getDrawableFromMemCache(path) != null)
				return true;
			
			  Bitmap bitmap = null;
			  BitmapFactory.Options options = new BitmapFactory.Options();
			  
			  if(webImageView != null){
				  int width = webImageView.getMeasuredWidth();
				  int height = webImageView.getMeasuredHeight();
				  LayoutParams lp = webImageView.getLayoutParams();
				  
				  
				  if(lp != null){
					  // Layout params replace a measured size that is not positive. A width or
					  // height that stays zero skips subsampling entirely.
					  if(width <= 0){
			              width = (lp.width > 0) ? lp.width : 0;
					  }
					  
					  if(height <= 0){
			              height = (lp.height > 0) ? lp.height : 0;
					  }
				  }
				  
				  int shortWidth = 0;
				  int shortHeight = 0;
				  
				  
				  // Subsampling runs only when both target dimensions are positive.
				  if(width > 0 && height > 0)
				  {
					  // read only the bounds first to pick a sample size for the view
					  options.inJustDecodeBounds = true;
					  BitmapFactory.decodeFile(path, options);
					  
					  shortHeight = options.outHeight;
					  shortWidth = options.outWidth;
					  
					  float heightSampleSize = (float)shortHeight / (float)height; 
					  float widthSampleSize = (float)shortWidth / (float)width; 
					  
					  // Uses the larger of the two ratios, rounded. Example: a 1000x800 image for
					  // a 200x200 view gives 5 and 4, so inSampleSize becomes 5. A ratio of 1 or
					  // less leaves the default.
					  float sampleSize = Math.round(heightSampleSize > widthSampleSize ? heightSampleSize : widthSampleSize);
					  options.inJustDecodeBounds = false;
					  
					  if(sampleSize > 1){
						  options.inSampleSize = (int)sampleSize;
					  }
				  }
			  }
			  
			  try {
			      bitmap = BitmapFactory.decodeFile(path, options);
			      if(bitmap != null)
			      {
			    	  WeakReference<BitmapDrawable> weakReference = new WeakReference<BitmapDrawable>(new BitmapDrawable(bitmap));
			    	  synchronized(this){
			    		  mMemoryCache.put(path, weakReference);
			    	  }
			  	}
			  } 
			  catch (Exception ex) 
			  {
			      BaseLog.e(ex);
			  }
			  
			  return (bitmap != null);
		}
	}
	
	private void noticeCanceled() {
		
	}
	
	private void startAsyncImageSetting() {
		
	}
	
	/**
	 * Applies the drawable in dr on the UI thread through setWebImage, and only when dr is
	 * non-null.
	 */
	class ImageSettingTask extends AsyncTask<Void, Void, Void>{
		Drawable dr;
		final String path;
		
		public ImageSettingTask(String path){
			this.path = path;
		}
		
		@Override
		protected void onPostExecute(Void result) {
			super.onPostExecute(result);
			
			if(dr != null)
			{
				setWebImage(dr);
			}
		}

		@Override
		protected Void doInBackground(Void... params) {
			return null;
		}
		
	}
	
    private static boolean isInsideFolder(File baseDir, File file)
    {
    	try
    	{
    		String basePath = baseDir.getCanonicalPath();
    		String filePath = file.getCanonicalPath();
    		// Both paths are canonical, so ".." and symbolic links are resolved before the
    		// comparison. The separator is appended so that a sibling folder such as images2 does
    		// not pass as inside images.
    		return filePath.startsWith(basePath + File.separator);
    	}catch(IOException ex)
    	{
    		BaseLog.e(ex);
    		return false;
    	}
    }

    /**
     * Returns the app's cache directory path, or an empty string if it cannot be read.
     */
    private String getCasheLocation()
    {
    	try
    	{
    		Context context = getContext();
    		return context.getCacheDir().getAbsolutePath();
    	}catch(Exception ex)
    	{
    		BaseLog.e(ex);
    		return "";
    	}
    }	
}
